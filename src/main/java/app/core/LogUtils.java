/*
 * Offers a static error-logging hook; calling it has no effect.
 */
package app.core;

public final class LogUtils {

    public static void logError(String tag, String message, Throwable throwable) {
        // No action
    }
}
