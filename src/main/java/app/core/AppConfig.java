/*
 * Keeps the app's settings, ad unit values, server details and user flags in one private
 * SharedPreferences file reached through AppController. Each getter reads one key and falls back
 * to a fixed default. Each setter writes one key through apply. The class holds no state of its
 * own; all shared state lives in that file and its in-memory copy. Calls need no order: a getter
 * run before any setter just returns its default. The getter and setter of a pair must name the
 * same key constant and the same value type.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import valrodex.lifecash.moneycredit.bankapproval.Other.AppController;

/**
 * Static accessors over one SharedPreferences file. Each constant's string value is the key on
 * disk. Changing a value, as opposed to the constant's name, leaves data stored under the old key
 * behind, and the getter falls back to its default. Each key must also keep one value type.
 * Reading with getInt a key that an older install wrote with putString throws ClassCastException.
 */
public class AppConfig {
    private static final String IS_VPN_CONNECT = "isVpnConnect";
    private static final String IS_LIVE = "isLive";
    private static final String IS_PRO_SHOW = "isProShow";
    private static final String DEVICE_TOKEN = "deviceToken";
    private static final String ACCESS_TOKEN = "accessToken";
    private static final String LINK = "link";
    private static final String LAN_ID = "lan_id";
    private static final String TERMS_OF_USE = "terms_of_use";
    private static final String PRIVACY_POLICY = "privacy_policy";
    private static final String PRIVACY_POLICY_HTML_TWO = "privacy_policy_html_two";
    private static final String PRIVACY_POLICY_HTML = "privacy_policy_html";
    private static final String NAME = "name";
    private static final String CONTACTUS_MAIL = "contactus_mail";
    private static final String EMAIL = "email";
    private static final String NUMBER = "number";
    private static final String NATIVE_BTN_TEXT_COLOR = "native_btn_text_color";
    private static final String NATIVE_BUTTON_COLOR = "native_button_color";
    private static final String KEY_SELECTOR = "key_selector";
    private static final String AFTER_NATIVE_POSITION = "after_native_position";
    private static final String NATIVE_BY_PAGE = "native_by_page";
    private static final String INTER_BACK_ADMOB = "inter_back_admob";
    private static final String INTER_ADMOB = "inter_admob";
    private static final String NATIVE_ADMOB = "native_admob";
    private static final String CHECKED_STRING = "checked_string";
    private static final String COLOR = "color";
    private static final String QUIZ_HEADER_SHOW = "quiz_header_show";
    private static final String SERVER_IMAGE = "server_image";
    private static final String SERVER_SHORT = "server_short";
    private static final String SERVER_PASS = "server_pass";
    private static final String SERVER_USERNAME = "server_username";
    private static final String SERVER_NAME = "server_name";
    private static final String SHOW_ADS_TYPE = "show_ads_type";
    private static final String BOTTOM_ADS_TYPE = "bottom_ads_type";
    private static final String SPLASH_ADS_TYPE = "splash_ads_type";
    private static final String BUTTON_STYLE_POSITION = "button_style_position";
    /**
     * The key text is spelled differently from the constant name. Only the text matters on disk,
     * so changing it to match the name would leave every saved value behind under the old
     * spelling.
     */
    private static final String BANNER_QURECA = "banner_qureka";
    private static final String APP_OPEN_BACK_INTERSTITIAL_CLICK = "app_open_back_interstitial_click";
    private static final String AURA_USER_ID = "aura_user_id";
    private static final String APP_OPEN_INTER_SHOW = "appOpen_inter_show";
    private static final String APP_OPEN_CLICK = "appOpen_click";
    private static final String ADS_OPEN_ADMOB = "ads_open_admob";
    private static final String GALLERY_APP = "gallery_app";
    private static final String GALLERY_SHOW = "gallery_show";
    private static final String VPN_SHOW = "VPN_Show";
    private static final String VPN_IP_SHOW = "vpn_ip_show";
    private static final String STATE_NAME_VPN = "StateNameVPN";
    private static final String IS_USER_INFO_DONE = "isUserInfoDone";
    /**
     * The stored key text drops a letter that the constant name has. Keep the text as it is, or
     * stored country names stop being found.
     */
    private static final String COUNTRY_NAME_VPN = "CountryNmeVPN";
    private static final String THEME_NUMBER = "theme_number";
    /**
     * The key text is spelled differently from the constant and from getRandomServer. Editing the
     * text would make the flag read false again on existing installs.
     */
    private static final String RANDOM_SERVER = "rendomserver";
    private static final String CITY_NAME_VPN = "CityNameVPN";
    private static final String DIALPAD_VIBRATION = "dialpad_vibration";
    private static final String RANDOM_VIDEO = "random_video";
    private static final String DIALPAD_TONE = "dialpad_tone";
    private static final String ADMOB_NATIVE_BG_COLOR = "admob_native_bg_color";
    private static final String AUTO_START = "auto_start";
    private static final String VPN_TIME_DATE = "VPNTime_date";
    private static final String WHATSAPP_URI = "Whatsapp_URI";
    private static final String VN_HEADER_SHOW = "vn_header_show";
    private static final String VN_DIRECT_CONNECT = "vn_direct_connect";
    private static final String VNID = "vnid";
    private static final String VNPASSWORD = "vnpassword";
    private static final String DAILY_PREF = "daily_pref";
    private static final String ADS_CLICK = "ads_click";
    private static final String CALLER_SCREEN = "caller_Screen";
    private static final String VIDEOCALL_SHOW = "videocall_show";
    private static final String COMING_SOON = "coming_soon";
    private static final String ADS_TYPE = "ads_type";
    private static final String SET_FB_BANNER = "setFb_Banner";
    private static final String FB_NATIVE_BANNER = "fb_native_Banner";
    private static final String FB_INTERSTITIAL = "fb_interstitial";
    private static final String FB_NATIVE_BANNER_ID = "fb_native_banner_id";
    private static final String FB_INTERSTITIAL_ID = "fb_interstitial_id";
    private static final String FB_NATIVE_ID = "fb_native_id";
    private static final String FB_NATIVE_BTN_COLOR = "fb_native_btn_color";
    private static final String FB_NATIVE_BTN_TEXT_COLOR = "fb_native_btn_text_color";
    private static final String FB_NATIVE_CONTENT_TEXT_COLOR = "fb_native_content_text_color";
    private static final String FB_NATIVE_BG_COLOR = "fb_native_bg_color";
    private static final String FB_NATIVE = "fb_native";
    private static final String CURRENT_DATE = "current_date";
    private static final String QUREKA_SHOW_ADS = "qureka_show_Ads";
    private static final String QUREKA_LINK = "qureka_link";
    private static final String IS_SMALL_NATIVE_QUREKA = "is_small_native_qureka";
    private static final String IS_BIG_NATIVE_QUREKA = "is_big_native_qureka";
    private static final String RATE = "rate";
    private static final String IS_UPDATE = "isUpdate";
    private static final String VERSION_CODE = "versionCode";
    private static final String UPDATE_URL = "updateUrl";
    private static final String BACK_CLICK = "back_click";
    private static final String ADMOB_SPLASH_INTERSTITIAL = "admob_splash_interstitial";
    private static final String ADMOB_INTERSTITIAL = "admob_interstitial";
    private static final String ADMOB_INTERSTITIAL_SPLASH = "admob_interstitial_splash";
    private static final String ADMOB_NATIVE = "admob_native";
    private static final String VIDEOPLAYER_SHOW = "videoplayer_show";
    private static final String ADMOB_NATIVE_TWO = "admob_native_two";
    private static final String ADD_OPEN_INTERSTITIAL = "add_open_interstitial";
    private static final String BUTTON_ANIMATE = "buttonanimate";
    private static final String PERCENTAGE = "percentage";
    private static final String OPENTIME_CHECK = "opentime_check";
    private static final String ADS_OPEN_TIME = "Ads_open_time";
    private static final String SCREEN_SHOW = "screen_show";
    private static final String SHORT_CUT_ICON = "short_cut_icon";
    private static final String ADS_BUTTON_BLINK = "ads_button_blink";
    private static final String ADMOB_PAGE = "admob_page";
    private static final String ANIMATION_TYPE = "animationtype";
    /**
     * The key text has two letters swapped compared with the constant name. getAdmobBanner and
     * setAdmobBanner both go through this constant, so both keep working only while the text stays
     * as it is.
     */
    private static final String ADMOB_BANNER = "admbo_banner";
    private static final String PRIVACY_ACCEPT = "privacy_accept";
    private static final String ADMOB_NATIVE_CONTENT_TEXT_COLOR = "admob_native_content_text_color";

    /**
     * Keys are case-sensitive, so "islive" here and "isLive" in IS_LIVE name two separate entries.
     */
    private static final String ISLIVE = "islive";

    /**
     * Not a preference key. ApiClient gives it to Retrofit as the base URL, and relative paths
     * such as "api/user" in ApiService resolve against it. Retrofit rejects a base URL whose path
     * does not end in "/", so the trailing slash must stay.
     */
    public static final String BASE_URL = "http://203.0.113.10:1209/";

    private static final String IS_QUIZ = "is_quiz";

    /**
     * Every accessor goes through here, looking up the file by name on each call. Renaming
     * "App_Controller" points every getter at a new, empty file, so all of them return their
     * defaults. AppController.getInstance() must return a usable context at call time, because the
     * file is reached through it.
     */
    public static SharedPreferences getPrefs() {
        // The framework returns one shared SharedPreferences object per file name in a process, so
        // repeated lookups all see the same in-memory values. MODE_PRIVATE keeps the file readable
        // only by this app.
        return AppController.getInstance().getSharedPreferences("App_Controller", Context.MODE_PRIVATE);
    }


    /**
     * Returns the literal "NOT checked" when nothing is stored, not an empty string, so callers
     * test for that text.
     */
    public static String getCheckedString() {
        return getPrefs().getString(CHECKED_STRING, "NOT checked");
    }

    /**
     * apply() updates the in-memory copy at once, so a following get in the same process sees the
     * new value. The disk write happens in the background and reports no failure. Every setter
     * here behaves this way.
     */
    public static void setCheckedString(String checkedString) {
        // Passing null to putString removes the key, so the next getCheckedString returns "NOT
        // checked" again rather than null.
        getPrefs().edit().putString(CHECKED_STRING, checkedString).apply();
    }

    public static int getColor() {
        // An unset key and a stored 0 read the same. Used as an ARGB color int, 0 is fully
        // transparent.
        return getPrefs().getInt(COLOR, 0);
    }

    public static void setColor(int color) {
        getPrefs().edit().putInt(COLOR, color).apply();
    }

    public static boolean getQuizHeaderShow() {
        // False on a fresh install until setQuizHeaderShow(true) is stored.
        return getPrefs().getBoolean(QUIZ_HEADER_SHOW, false);
    }

    public static void setQuizHeaderShow(boolean show) {
        getPrefs().edit().putBoolean(QUIZ_HEADER_SHOW, show).apply();
    }

    public static String getServerImage() {
        // Empty when unset, so check isEmpty before using the value as an image reference.
        return getPrefs().getString(SERVER_IMAGE, "");
    }

    public static void setServerImage(String serverImage) {
        getPrefs().edit().putString(SERVER_IMAGE, serverImage).apply();
    }

    /**
     * Defaults to "US" rather than to an empty string.
     */
    public static String getServerShort() {
        return getPrefs().getString(SERVER_SHORT, "US");
    }

    public static void setServerShort(String serverShort) {
        // Storing null removes the key, and getServerShort then falls back to "US" rather than
        // returning null.
        getPrefs().edit().putString(SERVER_SHORT, serverShort).apply();
    }

    public static String getServerPass() {
        // Empty when unset. An empty result cannot be told apart from a stored empty string.
        return getPrefs().getString(SERVER_PASS, "");
    }

    public static void setServerPass(String serverPass) {
        getPrefs().edit().putString(SERVER_PASS, serverPass).apply();
    }

    public static String getServerUsername() {
        return getPrefs().getString(SERVER_USERNAME, "");
    }

    public static void setServerUsername(String serverUsername) {
        getPrefs().edit().putString(SERVER_USERNAME, serverUsername).apply();
    }

    public static String getServerName() {
        return getPrefs().getString(SERVER_NAME, "");
    }

    /**
     * The server name, username, password, short code and image are separate keys written by
     * separate apply calls. A reader on another thread between two setter calls can see the new
     * name next to the old password.
     */
    public static void setServerName(String serverName) {
        getPrefs().edit().putString(SERVER_NAME, serverName).apply();
    }

    public static String getShowAdsType() {
        // Empty when unset. Callers choosing an ad path by this text need a branch for the empty
        // case.
        return getPrefs().getString(SHOW_ADS_TYPE, "");
    }

    public static void setShowAdsType(String showAdsType) {
        getPrefs().edit().putString(SHOW_ADS_TYPE, showAdsType).apply();
    }

    public static String getBottomAdsType() {
        // Empty when unset, like getShowAdsType. The two types are independent keys, and setting
        // one never changes the other.
        return getPrefs().getString(BOTTOM_ADS_TYPE, "");
    }

    public static void setBottomAdsType(String bottomAdsType) {
        getPrefs().edit().putString(BOTTOM_ADS_TYPE, bottomAdsType).apply();
    }

    public static String getSplashAdsType() {
        // Empty when unset. The splash, bottom and show ad types are read separately, so each must
        // be stored on its own.
        return getPrefs().getString(SPLASH_ADS_TYPE, "");
    }

    public static void setSplashAdsType(String splashAdsType) {
        getPrefs().edit().putString(SPLASH_ADS_TYPE, splashAdsType).apply();
    }

    /**
     * Returns Integer boxed from the primitive getInt result, so it is never null. Compare two
     * such results with equals, not ==. Boxes are shared only for -128..127, so 3 == 3 holds but
     * 500 == 500 may not. The same holds for every Integer getter here.
     */
    public static Integer getButtonStylePosition() {
        return getPrefs().getInt(BUTTON_STYLE_POSITION, 0);
    }

    /**
     * Unboxing a null argument throws NullPointerException before anything is written. This holds
     * for every setter taking Integer or Boolean.
     */
    public static void setButtonStylePosition(Integer buttonStylePosition) {
        getPrefs().edit().putInt(BUTTON_STYLE_POSITION, buttonStylePosition).apply();
    }

    /**
     * Defaults to 3 when unset. So do getAdsOpenAdmob, getAfterNativePosition, getKeySelector,
     * getNativeByPage, getInterBackAdmob, getInterAdmob and getNativeAdmob, so a fresh install
     * behaves as if 3 had been stored.
     */
    public static Integer getBannerQureka() {
        return getPrefs().getInt(BANNER_QURECA, 3);
    }

    public static void setBannerQureka(Integer bannerQureka) {
        // Storing 3 and never storing anything give the same result from getBannerQureka, so a
        // caller cannot tell an explicit 3 from a fresh install.
        getPrefs().edit().putInt(BANNER_QURECA, bannerQureka).apply();
    }

    /**
     * Defaults to 2 when unset, not 0.
     */
    public static Integer getAppOpenBackInterstitialClick() {
        return getPrefs().getInt(APP_OPEN_BACK_INTERSTITIAL_CLICK, 2);
    }

    public static void setAppOpenBackInterstitialClick(Integer appOpenBackInterstitialClick) {
        // Any Integer is stored as given. Storing 2 is indistinguishable from the unset default.
        getPrefs().edit().putInt(APP_OPEN_BACK_INTERSTITIAL_CLICK, appOpenBackInterstitialClick).apply();
    }

    /**
     * Stored as a long. Reading this key with getInt instead of getLong would throw
     * ClassCastException.
     */
    public static long getAuraUserId() {
        return getPrefs().getLong(AURA_USER_ID, 0);
    }

    public static void setAuraUserId(long auraUserId) {
        // Takes a primitive long, so unlike the Integer setters a null argument cannot reach it.
        getPrefs().edit().putLong(AURA_USER_ID, auraUserId).apply();
    }

    public static boolean getAppOpenInterShow() {
        // False until true is stored.
        return getPrefs().getBoolean(APP_OPEN_INTER_SHOW, false);
    }

    public static void setAppOpenInterShow(boolean appOpenInterShow) {
        getPrefs().edit().putBoolean(APP_OPEN_INTER_SHOW, appOpenInterShow).apply();
    }

    /**
     * Counter that starts at 0. Raising it takes a get and then a set, which are separate steps.
     * Two threads doing this together can both read 5 and both store 6, losing one step. The same
     * applies to getAdsClick and getBackClick.
     */
    public static int getAppOpenClick() {
        return getPrefs().getInt(APP_OPEN_CLICK, 0);
    }

    public static void setAppOpenClick(int appOpenClick) {
        // Stores any int with no bound. A caller that adds 1 to Integer.MAX_VALUE wraps around and
        // stores Integer.MIN_VALUE.
        getPrefs().edit().putInt(APP_OPEN_CLICK, appOpenClick).apply();
    }

    public static Integer getAdsOpenAdmob() {
        return getPrefs().getInt(ADS_OPEN_ADMOB, 3);
    }

    public static void setAdsOpenAdmob(Integer adsOpenAdmob) {
        getPrefs().edit().putInt(ADS_OPEN_ADMOB, adsOpenAdmob).apply();
    }

    public static boolean getGalleryShow() {
        // False until setGalleryShow(true) is stored.
        return getPrefs().getBoolean(GALLERY_SHOW, false);
    }

    public static void setGalleryShow(boolean galleryShow) {
        getPrefs().edit().putBoolean(GALLERY_SHOW, galleryShow).apply();
    }

    public static String getEmail() {
        return getPrefs().getString(EMAIL, "");
    }

    public static void setEmail(String email) {
        // Storing null removes the key, so getEmail returns the empty default again.
        getPrefs().edit().putString(EMAIL, email).apply();
    }

    public static String getContactusMail() {
        return getPrefs().getString(CONTACTUS_MAIL, "");
    }

    public static void setContactusMail(String contactusMail) {
        // Same null rule as setEmail: a null argument clears the key instead of storing null.
        getPrefs().edit().putString(CONTACTUS_MAIL, contactusMail).apply();
    }

    /**
     * Unlike most flags here, this defaults to true, so the feature stays on until false is
     * stored.
     */
    public static boolean getVpnShow() {
        return getPrefs().getBoolean(VPN_SHOW, true);
    }

    public static void setVpnShow(boolean vpnShow) {
        // Because the default is true, removing this key, for example by clearing the whole file,
        // turns the feature back on.
        getPrefs().edit().putBoolean(VPN_SHOW, vpnShow).apply();
    }

    public static String getStateNameVpn() {
        return getPrefs().getString(STATE_NAME_VPN, "");
    }

    public static void setStateNameVpn(String stateNameVpn) {
        getPrefs().edit().putString(STATE_NAME_VPN, stateNameVpn).apply();
    }

    public static boolean getIsUserInfoDone() {
        // False on a fresh install, so code gated on it treats the user info as not yet given
        // until true is stored.
        return getPrefs().getBoolean(IS_USER_INFO_DONE, false);
    }

    public static void setIsUserInfoDone(boolean isUserInfoDone) {
        getPrefs().edit().putBoolean(IS_USER_INFO_DONE, isUserInfoDone).apply();
    }

    public static String getCountryNameVpn() {
        return getPrefs().getString(COUNTRY_NAME_VPN, "");
    }

    public static void setCountryNameVpn(String countryNameVpn) {
        // Each of the state, country and city names is its own key. Writing one leaves the other
        // two unchanged.
        getPrefs().edit().putString(COUNTRY_NAME_VPN, countryNameVpn).apply();
    }

    /**
     * The getter returns Integer while the setter takes int. Both use the same int entry.
     */
    public static Integer getThemeNumber() {
        return getPrefs().getInt(THEME_NUMBER, 0);
    }

    public static void setThemeNumber(int themeNumber) {
            // Takes a primitive int, so no unboxing NullPointerException can happen here, unlike
            // setButtonStylePosition.
            getPrefs().edit().putInt(THEME_NUMBER, themeNumber).apply();

    }

    public static boolean getRandomServer() {
        // Reads the key whose text is spelled differently from this method's name. Both this
        // getter and setRandomServer use the same constant, so they stay in step.
        return getPrefs().getBoolean(RANDOM_SERVER, false);
    }

    public static void setRandomServer(boolean randomServer) {
        getPrefs().edit().putBoolean(RANDOM_SERVER, randomServer).apply();
    }

    public static String getCityNameVpn() {
        return getPrefs().getString(CITY_NAME_VPN, "");
    }

    public static void setCityNameVpn(String cityNameVpn) {
        getPrefs().edit().putString(CITY_NAME_VPN, cityNameVpn).apply();
    }

    /**
     * Boolean boxed from the primitive getBoolean result, so it is never null. The same holds for
     * the other Boolean getters.
     */
    public static Boolean getDialpadVibration() {
        return getPrefs().getBoolean(DIALPAD_VIBRATION, false);
    }

    public static void setDialpadVibration(Boolean dialpadVibration) {
        getPrefs().edit().putBoolean(DIALPAD_VIBRATION, dialpadVibration).apply();
    }

    public static Boolean getRandomVideo() {
        return getPrefs().getBoolean(RANDOM_VIDEO, false);
    }

    public static void setRandomVideo(Boolean randomVideo) {
        getPrefs().edit().putBoolean(RANDOM_VIDEO, randomVideo).apply();
    }

    public static Boolean getDialpadTone() {
        // Defaults to true when unset, unlike getDialpadVibration beside it.
        return getPrefs().getBoolean(DIALPAD_TONE, true);
    }

    public static void setDialpadTone(Boolean dialpadTone) {
        // Null unboxes with a NullPointerException before anything is written, and false is the
        // only way to turn the tone off, since the default is true.
        getPrefs().edit().putBoolean(DIALPAD_TONE, dialpadTone).apply();
    }

    /**
     * Colors are kept as text. The empty default is not a color string, so check it before
     * parsing. The same applies to the fb color getters below.
     */
    public static String getAdmobNativeBgColor() {
        return getPrefs().getString(ADMOB_NATIVE_BG_COLOR, "");
    }

    public static void setAdmobNativeBgColor(String admobNativeBgColor) {
        // The text is stored unchecked. A value such as "#zz" is kept here and fails only later,
        // when a reader parses it as a color.
        getPrefs().edit().putString(ADMOB_NATIVE_BG_COLOR, admobNativeBgColor).apply();
    }

    public static Boolean getAutoStart() {
        // False until true is stored.
        return getPrefs().getBoolean(AUTO_START, false);
    }

    public static void setAutoStart(Boolean autoStart) {
        getPrefs().edit().putBoolean(AUTO_START, autoStart).apply();
    }

    /**
     * Holds whatever text the caller supplies, with no date format enforced here. Comparing two
     * stored values works only if every writer uses one format.
     */
    public static String getVpnTimeDate() {
        return getPrefs().getString(VPN_TIME_DATE, "");
    }

    public static void setVpnTimeDate(String vpnTimeDate) {
        // Null removes the key, and getVpnTimeDate then returns the empty default.
        getPrefs().edit().putString(VPN_TIME_DATE, vpnTimeDate).apply();
    }

    public static String getWhatsappUri() {
        // Empty when unset. Check isEmpty before turning it into a Uri.
        return getPrefs().getString(WHATSAPP_URI, "");
    }

    public static void setWhatsappUri(String whatsappUri) {
        getPrefs().edit().putString(WHATSAPP_URI, whatsappUri).apply();
    }

    public static boolean getVnHeaderShow() {
        return getPrefs().getBoolean(VN_HEADER_SHOW, false);
    }

    public static void setVnHeaderShow(boolean visibility) {
        // The parameter name says visibility, but the value is written as the VN_HEADER_SHOW
        // boolean that getVnHeaderShow reads.
        getPrefs().edit().putBoolean(VN_HEADER_SHOW, visibility).apply();
    }

    public static boolean getVnDirectConnect() {
        return getPrefs().getBoolean(VN_DIRECT_CONNECT, false);
    }

    public static void setVnDirectConnect(boolean visibility) {
        // Same pattern as setVnHeaderShow: the visibility argument is stored as the
        // VN_DIRECT_CONNECT flag.
        getPrefs().edit().putBoolean(VN_DIRECT_CONNECT, visibility).apply();
    }

    /**
     * The default is a fixed non-empty text, so an isEmpty check cannot tell an unset id from a
     * stored one. Compare with that default instead.
     */
    public static String getVnid() {
        return getPrefs().getString(VNID, "YOUR_VPN_ID");
    }

    public static void setVnid(String vnid) {
        // Storing the exact default text that getVnid returns makes the stored value
        // indistinguishable from an unset key.
        getPrefs().edit().putString(VNID, vnid).apply();
    }

    /**
     * Same rule as getVnid: the unset default is non-empty, so emptiness does not signal "not
     * stored".
     */
    public static String getVnPassword() {
        return getPrefs().getString(VNPASSWORD, "YOUR_VPN_PASSWORD");
    }

    public static void setVnPassword(String vnPassword) {
        // Storing null removes the key, so getVnPassword falls back to its fixed default text, not
        // to an empty string.
        getPrefs().edit().putString(VNPASSWORD, vnPassword).apply();
    }

    public static Boolean getDailyPref() {
        // False until true is stored. A null argument to setDailyPref throws before any write.
        return getPrefs().getBoolean(DAILY_PREF, false);
    }

    public static void setDailyPref(Boolean dailyPref) {
        getPrefs().edit().putBoolean(DAILY_PREF, dailyPref).apply();
    }

    public static int getAdsClick() {
        return getPrefs().getInt(ADS_CLICK, 0);
    }

    public static void setAdsClick(int adsClick) {
        // Any int is stored, including negatives. The counter only moves when a caller reads,
        // changes and writes it back.
        getPrefs().edit().putInt(ADS_CLICK, adsClick).apply();
    }

    public static String getCallerScreen() {
        // Empty when unset. The value is free text, so callers compare it with equals.
        return getPrefs().getString(CALLER_SCREEN, "");
    }

    public static void setCallerScreen(String callerScreen) {
        getPrefs().edit().putString(CALLER_SCREEN, callerScreen).apply();
    }

    public static Boolean getVideocallShow() {
        // False until true is stored.
        return getPrefs().getBoolean(VIDEOCALL_SHOW, false);
    }

    public static void setVideocallShow(Boolean videocallShow) {
        getPrefs().edit().putBoolean(VIDEOCALL_SHOW, videocallShow).apply();
    }

    public static boolean getComingSoon() {
        // False until setComingSoon(true) is stored.
        return getPrefs().getBoolean(COMING_SOON, false);
    }

    public static void setComingSoon(boolean comingSoon) {
        getPrefs().edit().putBoolean(COMING_SOON, comingSoon).apply();
    }

    /**
     * Written as a String through the same key that getAdmobNativeContentTextColor reads. The text
     * is not checked as a color here.
     */
    public static void setAdmobNativeContentTextColor(String admobNativeContentTextColor) {
        getPrefs().edit().putString(ADMOB_NATIVE_CONTENT_TEXT_COLOR, admobNativeContentTextColor).apply();
    }

    public static String getAdmobNativeContentTextColor() {
        return getPrefs().getString(ADMOB_NATIVE_CONTENT_TEXT_COLOR, "");
    }

    public static void setPrivacyAccept(Boolean privacyAccept) {
        // Privacy acceptance reads as false on a fresh install, so code gated on it shows as not
        // accepted until true is stored.
        getPrefs().edit().putBoolean(PRIVACY_ACCEPT, privacyAccept).apply();
    }

    public static Boolean getPrivacyAccept() {
        return getPrefs().getBoolean(PRIVACY_ACCEPT, false);
    }

    /**
     * Empty when unset. Callers choosing behavior by this text need a branch for the empty case.
     */
    public static String getAdsType() {
        return getPrefs().getString(ADS_TYPE, "");
    }

    public static void setAdsType(String adsType) {
        // Storing null removes the key, and getAdsType returns to empty.
        getPrefs().edit().putString(ADS_TYPE, adsType).apply();
    }

    public static String getFbBanner() {
        // The key text starts with "setFb", which differs from the getter's name. Keep the text
        // unchanged so stored banner values are still found.
        return getPrefs().getString(SET_FB_BANNER, "");
    }

    public static void setFbBanner(String fbBanner) {
        getPrefs().edit().putString(SET_FB_BANNER, fbBanner).apply();
    }

    public static String getFbNativeBanner() {
        // Empty when unset. This key is separate from FB_NATIVE_BANNER_ID, which
        // getFbNativeBannerId reads.
        return getPrefs().getString(FB_NATIVE_BANNER, "");
    }

    public static void setFbNativeBanner(String fbNativeBanner) {
        getPrefs().edit().putString(FB_NATIVE_BANNER, fbNativeBanner).apply();
    }

    public static String getFbInterstitialId() {
        // Empty when unset. Check before handing the id to an ad loader.
        return getPrefs().getString(FB_INTERSTITIAL_ID, "");
    }

    public static void setFbInterstitialId(String fbInterstitialId) {
        getPrefs().edit().putString(FB_INTERSTITIAL_ID, fbInterstitialId).apply();
    }

    public static String getFbNativeId() {
        // Empty when unset, like the other fb ids.
        return getPrefs().getString(FB_NATIVE_ID, "");
    }

    public static void setFbNativeId(String fbNativeId) {
        getPrefs().edit().putString(FB_NATIVE_ID, fbNativeId).apply();
    }

    public static String getFbNativeBtnColor() {
        // Empty when unset, unlike getNativeButtonColor, whose default is "#ffffff".
        return getPrefs().getString(FB_NATIVE_BTN_COLOR, "");
    }

    public static void setFbNativeBtnColor(String fbNativeBtnColor) {
        getPrefs().edit().putString(FB_NATIVE_BTN_COLOR, fbNativeBtnColor).apply();
    }

    public static String getFbNativeBtnTextColor() {
        // Empty default. The same check-before-parsing rule applies as for the other color
        // strings.
        return getPrefs().getString(FB_NATIVE_BTN_TEXT_COLOR, "");
    }

    public static void setFbNativeBtnTextColor(String fbNativeBtnTextColor) {
        getPrefs().edit().putString(FB_NATIVE_BTN_TEXT_COLOR, fbNativeBtnTextColor).apply();
    }

    public static String getFbNativeContentTextColor() {
        return getPrefs().getString(FB_NATIVE_CONTENT_TEXT_COLOR, "");
    }

    public static void setFbNativeContentTextColor(String fbNativeContentTextColor) {
        getPrefs().edit().putString(FB_NATIVE_CONTENT_TEXT_COLOR, fbNativeContentTextColor).apply();
    }

    public static String getFbNativeBannerId() {
        // Empty when unset. This is a different key from FB_NATIVE_BANNER, so setFbNativeBanner
        // does not fill it.
        return getPrefs().getString(FB_NATIVE_BANNER_ID, "");
    }

    public static void setFbNativeBannerId(String fbNativeBannerId) {
        getPrefs().edit().putString(FB_NATIVE_BANNER_ID, fbNativeBannerId).apply();
    }

    public static String getFbNativeBgColor() {
        return getPrefs().getString(FB_NATIVE_BG_COLOR, "");
    }

    public static void setFbNativeBgColor(String fbNativeBgColor) {
        getPrefs().edit().putString(FB_NATIVE_BG_COLOR, fbNativeBgColor).apply();
    }

    /**
     * Holds caller-supplied text in no enforced format. Day-change checks built on it work only if
     * every writer formats the date the same way.
     */
    public static String getCurrentDate() {
        return getPrefs().getString(CURRENT_DATE, "");
    }

    public static void setCurrentDate(String currentDate) {
        // Null removes the key. The next getCurrentDate returns an empty string, which any
        // day-change check must treat as no stored date.
        getPrefs().edit().putString(CURRENT_DATE, currentDate).apply();
    }

    public static String getQurekaLink() {
        // Empty when unset. Check before opening the link.
        return getPrefs().getString(QUREKA_LINK, "");
    }

    public static void setQurekaLink(String qurekaLink) {
        getPrefs().edit().putString(QUREKA_LINK, qurekaLink).apply();
    }

    public static boolean getIsSmallNativeQureka() {
        // False until true is stored. The small and big flags are independent, so both can be true
        // at once.
        return getPrefs().getBoolean(IS_SMALL_NATIVE_QUREKA, false);
    }

    public static void setIsSmallNativeQureka(boolean isSmallNativeQureka) {
        getPrefs().edit().putBoolean(IS_SMALL_NATIVE_QUREKA, isSmallNativeQureka).apply();
    }

    public static boolean getIsBigNativeQureka() {
        // False until true is stored, with no link to getIsSmallNativeQureka.
        return getPrefs().getBoolean(IS_BIG_NATIVE_QUREKA, false);
    }

    public static void setIsBigNativeQureka(boolean isBigNativeQureka) {
        getPrefs().edit().putBoolean(IS_BIG_NATIVE_QUREKA, isBigNativeQureka).apply();
    }

    public static Boolean getRate() {
        // Defaults to true, so the rate prompt counts as pending until false is stored.
        return getPrefs().getBoolean(RATE, true);
    }

    public static void setRate(boolean rate) {
        // Takes a primitive boolean, while getRate returns Boolean. Storing false is the only way
        // to end the pending state, because the default is true.
        getPrefs().edit().putBoolean(RATE, rate).apply();
    }

    /**
     * Held as a String, not a boolean, so callers compare text. The unset default is empty.
     */
    public static String getIsUpdate() {
        return getPrefs().getString(IS_UPDATE, "");
    }

    public static void setIsUpdate(String isUpdate) {
        // Comparisons on this text are exact and case-sensitive, so a stored "true" and a stored
        // "TRUE" are different values to callers.
        getPrefs().edit().putString(IS_UPDATE, isUpdate).apply();
    }

    /**
     * The version code is kept as a String. Integer.parseInt on the empty default throws
     * NumberFormatException, so check for empty before parsing. A stored "42" parses to 42.
     */
    public static String getVersionCode() {
        return getPrefs().getString(VERSION_CODE, "");
    }

    public static void setVersionCode(String versionCode) {
        // The text is stored as given. A value such as "42 " with a trailing space makes
        // Integer.parseInt throw unless it is trimmed first.
        getPrefs().edit().putString(VERSION_CODE, versionCode).apply();
    }

    public static String getUpdateUrl() {
        // Empty when unset. Check before opening it.
        return getPrefs().getString(UPDATE_URL, "");
    }

    public static void setUpdateUrl(String updateUrl) {
        getPrefs().edit().putString(UPDATE_URL, updateUrl).apply();
    }

    public static int getBackClick() {
        return getPrefs().getInt(BACK_CLICK, 0);
    }

    public static void setBackClick(int backClick) {
        // Any int is stored as given. Pairing it with getBackClick to count presses is subject to
        // the same lost-update rule as getAppOpenClick.
        getPrefs().edit().putInt(BACK_CLICK, backClick).apply();
    }

    public static String getAdmobInterstitial() {
        // Empty when unset. Check isEmpty before loading an ad with it.
        return getPrefs().getString(ADMOB_INTERSTITIAL, "");
    }

    public static void setAdmobInterstitial(String admobInterstitial) {
        getPrefs().edit().putString(ADMOB_INTERSTITIAL, admobInterstitial).apply();
    }

    public static String getAdmobInterstitialSplash() {
        // Empty when unset. It reads ADMOB_INTERSTITIAL_SPLASH, a key separate from
        // ADMOB_INTERSTITIAL.
        return getPrefs().getString(ADMOB_INTERSTITIAL_SPLASH, "");
    }

    public static void setAdmobInterstitialSplash(String admobInterstitialSplash) {
        getPrefs().edit().putString(ADMOB_INTERSTITIAL_SPLASH, admobInterstitialSplash).apply();
    }

    public static String getAdmobNative() {
        // Empty when unset. This key is separate from ADMOB_NATIVE_TWO.
        return getPrefs().getString(ADMOB_NATIVE, "");
    }

    public static void setAdmobNative(String admobNative) {
        getPrefs().edit().putString(ADMOB_NATIVE, admobNative).apply();
    }

    public static boolean getVideoplayerShow() {
        // False until true is stored.
        return getPrefs().getBoolean(VIDEOPLAYER_SHOW, false);
    }

    public static void setVideoplayerShow(boolean videoplayerShow) {
        getPrefs().edit().putBoolean(VIDEOPLAYER_SHOW, videoplayerShow).apply();
    }

    public static String getAdmobNativeTwo() {
        // Empty when unset, with no fallback to getAdmobNative.
        return getPrefs().getString(ADMOB_NATIVE_TWO, "");
    }

    public static void setAdmobNativeTwo(String admobNativeTwo) {
        getPrefs().edit().putString(ADMOB_NATIVE_TWO, admobNativeTwo).apply();
    }

    public static String getAddOpenInterstitial() {
        // Empty when unset.
        return getPrefs().getString(ADD_OPEN_INTERSTITIAL, "");
    }

    public static void setAddOpenInterstitial(String addOpenInterstitial) {
        getPrefs().edit().putString(ADD_OPEN_INTERSTITIAL, addOpenInterstitial).apply();
    }

    public static boolean getButtonAnimate() {
        // False until true is stored.
        return getPrefs().getBoolean(BUTTON_ANIMATE, false);
    }

    public static void setButtonAnimate(boolean buttonAnimate) {
        getPrefs().edit().putBoolean(BUTTON_ANIMATE, buttonAnimate).apply();
    }

    /**
     * No range check here: any int is stored as given, such as 150 or -5. Callers treating this as
     * a percent must clamp it themselves.
     */
    public static int getPercentage() {
        return getPrefs().getInt(PERCENTAGE, 0);
    }

    public static void setPercentage(int percentage) {
        // Writes any int, including 150 or -5, with no clamp.
        getPrefs().edit().putInt(PERCENTAGE, percentage).apply();
    }

    /**
     * Defaults to 1 when unset.
     */
    public static Integer getOpentimeCheck() {
        return getPrefs().getInt(OPENTIME_CHECK, 1);
    }

    public static void setOpentimeCheck(Integer opentimeCheck) {
        // A null argument throws before writing. Storing 1 reads the same as never storing.
        getPrefs().edit().putInt(OPENTIME_CHECK, opentimeCheck).apply();
    }

    public static Integer getAdsOpenTime() {
        // Defaults to 0, unlike getOpentimeCheck beside it, whose default is 1.
        return getPrefs().getInt(ADS_OPEN_TIME, 0);
    }

    public static void setAdsOpenTime(Integer adsOpenTime) {
        getPrefs().edit().putInt(ADS_OPEN_TIME, adsOpenTime).apply();
    }

    /**
     * Defaults to 2 when unset.
     */
    public static Integer getScreenShow() {
        return getPrefs().getInt(SCREEN_SHOW, 2);
    }

    public static void setScreenShow(Integer screenShow) {
        // Storing 2 cannot be told apart from the unset default.
        getPrefs().edit().putInt(SCREEN_SHOW, screenShow).apply();
    }

    public static Integer getAfterNativePosition() {
        return getPrefs().getInt(AFTER_NATIVE_POSITION, 3);
    }

    public static void setAfterNativePosition(Integer afterNativePosition) {
        // Any Integer is kept, and an explicit 3 reads the same as the unset default.
        getPrefs().edit().putInt(AFTER_NATIVE_POSITION, afterNativePosition).apply();
    }

    public static String getShortCutIcon() {
        // Empty when unset.
        return getPrefs().getString(SHORT_CUT_ICON, "");
    }

    public static void setShortCutIcon(String shortCutIcon) {
        getPrefs().edit().putString(SHORT_CUT_ICON, shortCutIcon).apply();
    }

    public static boolean getAdmobPage() {
        // False until true is stored.
        return getPrefs().getBoolean(ADMOB_PAGE, false);
    }

    public static void setAdmobPage(boolean admobPage) {
        getPrefs().edit().putBoolean(ADMOB_PAGE, admobPage).apply();
    }

    /**
     * Defaults to "alpha" when unset, so callers mapping this text to an animation always get a
     * non-empty value on a fresh install.
     */
    public static String getAnimationType() {
        return getPrefs().getString(ANIMATION_TYPE, "alpha");
    }

    public static void setAnimationType(String animationType) {
        // Null removes the key, so the getter returns "alpha" again. A stored empty string,
        // however, is returned as empty and not replaced by "alpha".
        getPrefs().edit().putString(ANIMATION_TYPE, animationType).apply();
    }

    public static void setName(String name) {
        // Setters in this group come before their getters. Each pair shares one key constant and
        // stores plain text.
        getPrefs().edit().putString(NAME, name).apply();
    }

    public static String getName() {
        return getPrefs().getString(NAME, "");
    }

    public static void setPrivacyPolicy(String privacyPolicy) {
        getPrefs().edit().putString(PRIVACY_POLICY, privacyPolicy).apply();
    }

    public static String getPrivacyPolicy() {
        // Empty when unset. The plain, HTML and second HTML privacy texts are three independent
        // keys.
        return getPrefs().getString(PRIVACY_POLICY, "");
    }

    public static void setPrivacyPolicyHtml(String privacyPolicyHtml) {
        getPrefs().edit().putString(PRIVACY_POLICY_HTML, privacyPolicyHtml).apply();
    }

    public static String getPrivacyPolicyHtml() {
        return getPrefs().getString(PRIVACY_POLICY_HTML, "");
    }

    public static void setPrivacyPolicyHtmlTwo(String privacyPolicyHtmlTwo) {
        getPrefs().edit().putString(PRIVACY_POLICY_HTML_TWO, privacyPolicyHtmlTwo).apply();
    }

    public static String getPrivacyPolicyHtmlTwo() {
        // Empty when unset, with no fallback to getPrivacyPolicyHtml.
        return getPrefs().getString(PRIVACY_POLICY_HTML_TWO, "");
    }

    public static void setTermsOfUse(String termsOfUse) {
        getPrefs().edit().putString(TERMS_OF_USE, termsOfUse).apply();
    }

    public static String getTermsOfUse() {
        // Empty when unset. Check before showing it.
        return getPrefs().getString(TERMS_OF_USE, "");
    }

    public static void setLanId(String lanId) {
        getPrefs().edit().putString(LAN_ID, lanId).apply();
    }

    public static String getLanId() {
        // Empty when unset. The value is text, not a number, so compare it with equals.
        return getPrefs().getString(LAN_ID, "");
    }

    public static void setNumber(String number) {
        getPrefs().edit().putString(NUMBER, number).apply();
    }

    public static String getNumber() {
        // Empty when unset. Stored as text, so any leading zeros are kept.
        return getPrefs().getString(NUMBER, "");
    }

    public static void setLink(String link) {
        getPrefs().edit().putString(LINK, link).apply();
    }

    public static String getLink() {
        // Empty when unset. Check before opening it.
        return getPrefs().getString(LINK, "");
    }

    public static void setAccessToken(String accessToken) {
        getPrefs().edit().putString(ACCESS_TOKEN, accessToken).apply();
    }

    public static String getAccessToken() {
        // Empty when unset rather than null, so an isEmpty check tells whether a token was stored.
        return getPrefs().getString(ACCESS_TOKEN, "");
    }

    /**
     * An instance method, so it needs an AppConfig object even though it reads only static
     * state. Its default is null, unlike the empty strings of the other String getters, so callers
     * must check for null.
     */
    public String getDeviceToken() {
        return getPrefs().getString(DEVICE_TOKEN, null);
    }

    public static void setNativeButtonColor(String color) {
        // Stores any text. Storing "" makes getNativeButtonColor return "" instead of "#ffffff".
        getPrefs().edit().putString(NATIVE_BUTTON_COLOR, color).apply();
    }

    /**
     * The "#ffffff" default applies only when the key is absent. A stored empty string is returned
     * as is.
     */
    public static String getNativeButtonColor() {
        return getPrefs().getString(NATIVE_BUTTON_COLOR, "#ffffff");
    }

    public static void setNativeBtnTextColor(String color) {
        // Same as setNativeButtonColor: an empty argument replaces the "#ffffff" fallback with "".
        getPrefs().edit().putString(NATIVE_BTN_TEXT_COLOR, color).apply();
    }

    public static String getNativeBtnTextColor() {
        // Same rule as getNativeButtonColor: "#ffffff" is used only while the key is absent.
        return getPrefs().getString(NATIVE_BTN_TEXT_COLOR, "#ffffff");
    }

    public static void setKeySelector(Integer value) {
        // A null argument throws NullPointerException while unboxing, before any write. Storing 3
        // reads the same as unset.
        getPrefs().edit().putInt(KEY_SELECTOR, value).apply();
    }

    public static Integer getKeySelector() {
        return getPrefs().getInt(KEY_SELECTOR, 3);
    }

    public static void setNativeByPage(Integer value) {
        // Same unboxing rule as setKeySelector, and the same default of 3 when unset.
        getPrefs().edit().putInt(NATIVE_BY_PAGE, value).apply();
    }

    public static Integer getNativeByPage() {
        return getPrefs().getInt(NATIVE_BY_PAGE, 3);
    }

    public static void setInterBackAdmob(Integer value) {
        // Same unboxing and default-of-3 rules as setKeySelector.
        getPrefs().edit().putInt(INTER_BACK_ADMOB, value).apply();
    }

    public static Integer getInterBackAdmob() {
        return getPrefs().getInt(INTER_BACK_ADMOB, 3);
    }

    public static void setInterAdmob(Integer value) {
        // Same as setInterBackAdmob, but for its own key INTER_ADMOB.
        getPrefs().edit().putInt(INTER_ADMOB, value).apply();
    }

    public static Integer getInterAdmob() {
        return getPrefs().getInt(INTER_ADMOB, 3);
    }

    public static void setNativeAdmob(Integer value) {
        // Same rules again, for NATIVE_ADMOB.
        getPrefs().edit().putInt(NATIVE_ADMOB, value).apply();
    }

    public static Integer getNativeAdmob() {
        return getPrefs().getInt(NATIVE_ADMOB, 3);
    }

    public static void setAdmobBanner(String admobBanner) {
        getPrefs().edit().putString(ADMOB_BANNER, admobBanner).apply();
    }

    public static String getAdmobBanner() {
        // Empty when unset. Reads the key whose text differs in spelling from the constant name.
        return getPrefs().getString(ADMOB_BANNER, "");
    }

    /**
     * A String, unlike the boolean is* flags such as IS_QUIZ and IS_VPN_CONNECT, so callers
     * compare text.
     */
    public static void setIsProShow(String isProShow) {
        getPrefs().edit().putString(IS_PRO_SHOW, isProShow).apply();
    }

    public static String getIsProShow() {
        // Empty when unset, so a text comparison against any non-empty value fails on a fresh
        // install.
        return getPrefs().getString(IS_PRO_SHOW, "");
    }

    public static void setIsQuiz(boolean isQuiz) {
        // Primitive boolean, so no null can reach it.
        getPrefs().edit().putBoolean(IS_QUIZ, isQuiz).apply();
    }

    public static boolean getIsQuiz() {
        // False until setIsQuiz(true) is stored.
        return getPrefs().getBoolean(IS_QUIZ, false);
    }

    public static void setIsVpnConnect(boolean isVpnConnect) {
        // Writes the IS_VPN_CONNECT flag with apply, so a getIsVpnConnect call right after sees
        // the new value in this process.
        getPrefs().edit().putBoolean(IS_VPN_CONNECT, isVpnConnect).apply();
    }

    public static boolean getIsVpnConnect() {
        // False on a fresh install until true is stored.
        return getPrefs().getBoolean(IS_VPN_CONNECT, false);
    }
}
