package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an annotation whose strings must match the given regular expression.
 */
@Retention(RetentionPolicy.CLASS)
public @interface RegexPattern {

    String value();
}
