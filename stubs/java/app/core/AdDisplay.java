// Stand-in for the ad library's display flag: whether an ad is on screen (never, here).
package app.core;

public class AdDisplay {

    public static boolean isShowing;
}
