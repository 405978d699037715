/*
 * Holds the app API's config answer: data, with the nested settings, plus three top-level values.
 * Nothing here checks values or supplies defaults, so a field the answer does not set keeps Java's
 * default of null, false or 0. Private members are read through getters and public ones are read
 * directly.
 */
package app.core;

import java.util.List;

/**
 * The app API's config, which SplashActivity stores in AppConfig.
 */
public class ConfigResponse {
    /**
     * Null when the answer has no data object, so getData can return null.
     */
    private Data data;
    public boolean vpnShow;
    public String appData;
    public String privacyPolicyHtml;

    public Data getData() {
        return data;
    }

    /**
     * Mixes private fields behind getters with public fields read in place; neither kind has
     * setters here.
     */
    public static class Data {
        private List<String> serverCities;
        private List<String> serverLabels;
        private List<String> serverRegions;
        private List<String> serverHosts;
        private List<String> serverPorts;
        private String appVersion;
        private boolean alertMessage;
        private String message;
        private String updateUrl;

        public String fbInterstitialId;
        public String fbNativeBannerId;
        public String fbNativeId;
        public String bottomAdsType;
        public String adsType;
        public String vnId;
        public String vnPassword;
        public String serverShort;
        public String serverName;
        public String serverImage;
        public String animationType;
        public String qurekaLink;
        public String nativeButtonColor;
        public String nativeBtnTextColor;
        public String admobNativeContentTextColor;
        public String admobNativeBgColor;
        public String fbNativeBtnColor;
        public String fbNativeBtnTextColor;
        public String fbNativeContentTextColor;
        public String fbNativeBgColor;
        public String privacyPolicy;
        public String isUpdate;
        public String versionCode;
        public String contactusMail;
        public String analyticsUserId;

        /**
         * Primitive counts read 0 when the answer omits them.
         */
        public int adsClick;
        public int backClick;
        public int appOpenClick;
        /**
         * These boxed counts stay null when absent; unboxing a null one into an int throws
         * NullPointerException.
         */
        public Integer nativeByPage;
        public Integer interAdmob;
        public Integer nativeAdmob;
        public Integer bannerQureka;
        public Integer adsOpenAdmob;
        public Integer interBackAdmob;
        public Integer appOpenBackInterstitialClick;
        public Integer screenShow;

        /**
         * Primitive flags read false when the answer omits them.
         */
        public boolean admobPage;
        public boolean vnDirectConnect;
        public boolean vnHeaderShow;
        public boolean randomServer;
        public boolean appOpenInterShow;
        public boolean buttonAnimate;
        public boolean isQuiz;
        public boolean quizHeaderShow;
        public boolean isSmallNativeQureka;
        public boolean isBigNativeQureka;
        public boolean comingSoon;

        public List<String> getServerCities() {
            return serverCities;
        }

        public List<String> getServerLabels() {
            return serverLabels;
        }

        public List<String> getServerRegions() {
            return serverRegions;
        }

        public List<String> getServerHosts() {
            return serverHosts;
        }

        public List<String> getServerPorts() {
            return serverPorts;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public boolean isAlertMessage() {
            return alertMessage;
        }

        public String getMessage() {
            return message;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }
    }
}
