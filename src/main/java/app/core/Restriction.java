package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type as meant for use only within the given scope.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Restriction {

    RestrictionScope value();

    enum RestrictionScope {
        LIBRARY
    }
}
