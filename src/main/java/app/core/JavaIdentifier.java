/*
 * Marks strings that must form a Java identifier: a start character followed by identifier-part
 * characters.
 */
package app.core;

import org.intellij.lang.annotations.Pattern;

@Pattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface JavaIdentifier {
}
