package app.core;

/**
 * One Java identifier-start character followed by any number of identifier-part characters.
 */
@RegexPattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface JavaIdentifier {
}
