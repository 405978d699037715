// Stand-in for the ad library's settings: keeps the values the splash screen copies in; no ad
// network is started.
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AdsConfig {

    public static List<String> serverHosts = new ArrayList<>();
    public static List<String> serverLabels = new ArrayList<>();
    public static List<String> serverRegions = new ArrayList<>();
    public static List<String> serverCities = new ArrayList<>();
    public static List<String> serverPorts = new ArrayList<>();

    public static String fbInterstitialId = "";
    public static String fbNativeId = "";
    public static String fbNativeBannerId = "";
    public static String adsMode = "";
    public static String adsType = "";
    public static String link = "";
    public static String nativeBtnTextColor = "";
    public static String admobNativeBgColor = "";
    public static String admobNativeContentTextColor = "";
    public static String animationType = "";
    public static String fbNativeBtnColor = "";
    public static String fbNativeBtnTextColor = "";
    public static String fbNativeBgColor = "";
    public static String fbNativeContentTextColor = "";
    public static String qurekaLink = "";

    public static Integer interAdmob = 0;
    public static Integer nativeAdmob = 0;
    public static Integer bannerQureka = 0;
    public static Integer adsOpenAdmob = 0;
    public static Integer interBackAdmob = 0;
    public static Integer nativeByPage = 0;
    public static Integer appOpenBackInterstitialClick = 0;
    public static Integer keySelector = 0;

    public static int adsClick;
    public static int backClick;
    public static int appOpenClick;

    public static boolean admobPage;
    public static boolean appOpenInterShow;
    public static boolean buttonAnimate;
    public static boolean isBigNativeQureka;
    public static boolean isSmallNativeQureka;
    public static boolean quizHeaderShow;

    /**
     * There is no ad network to start: does nothing.
     */
    public static void initialize(Context context) {
    }
}
