// Stand-in for the ad library's session flag: whether the splash screen is running.
package app.core;

public class AdSession {

    public static boolean isSplash;
}
