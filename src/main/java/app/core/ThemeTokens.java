/*
 * Holds only compile-time constants; the private constructors block instances, and
 * TransitionHelper.setDuration treats a zero attribute as no attribute.
 */
package app.core;

/**
 * Theme attributes the app's transitions read.
 */
public final class ThemeTokens {

    private ThemeTokens() {
    }

    /**
     * Duration attributes. The app's theme defines none, so each is 0, which leaves a
     * transition's own duration in place.
     */
    public static final class StyleIds {
        public static final int ENTER_DURATION = 0;
        public static final int EXIT_DURATION = 0;
        public static final int DURATION = 0;

        private StyleIds() {
        }
    }
}
