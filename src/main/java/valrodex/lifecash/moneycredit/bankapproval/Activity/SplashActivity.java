/*
 * Runs the app's startup sequence. It checks connectivity, subscribes to a messaging topic, reads
 * the VPN SDK state, resolves the device location and downloads the remote configuration. Then,
 * depending on flags in that configuration, it initializes and authenticates the VPN SDK and
 * grants the subscriber traffic before a splash ad and the jump to the next screen. Each step is
 * an asynchronous callback that starts the next, so control runs as one chain: initMessaging,
 * checkVpnState, detectIpLocation or fetchConfig, setupVpnSdk, loginToServer, loginToVpn,
 * continueWithTraffic, verifyTraffic, grantTraffic, checkAdsAndContinue and routeToNextScreen.
 * Most failures skip ahead rather than stop. A failed configuration fetch instead halts on a retry
 * dialog. Steps share state through static AppConfig values and the static server lists, which
 * fetchConfig fills and applyConfigToSdk copies into AdsConfig.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.Activity.starting.First_Activity;
import valrodex.lifecash.moneycredit.bankapproval.connection.Sample_Connection;

import app.core.ActivityUtils;
import app.core.AdDisplay;
import app.core.AdSession;
import app.core.AdsConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import app.core.ApiClient;
import retrofit2.Response;
import app.core.CustomDialog;
import app.core.AppInitializer;
import app.core.AppConfig;
import app.core.AuthType;
import app.core.BaseActivity;
import app.core.CompletionCallback;
import app.core.ConfigResponse;
import app.core.ConnectionState;
import app.core.DefaultTransport;
import app.core.IpLocation;
import retrofit2.converter.gson.GsonConverterFactory;
import app.core.LifecashInterface;
import app.core.NetworkUtils;
import androidx.annotation.NonNull;
import app.core.PartnerResponse;
import retrofit2.Retrofit;
import app.core.SdkHandle;
import app.core.SplashAdManager;
import app.core.TransportSettings;
import app.core.VpnCallback;
import app.core.VpnError;
import app.core.VpnSdk;
import app.core.VpnUser;

/**
 * Splash screen that owns the whole startup chain, and all its network callbacks are delivered on
 * the main thread so each step may show dialogs or start activities.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Overwritten from the response body in fetchConfig and then stored with AppConfig.setVpnShow;
     * the routing code reads AppConfig.getVpnShow rather than this field.
     */
    public boolean vpnShow = true;
    /**
     * Only continueWithTraffic reads this, and no code here sets it to false, so the traffic check
     * and grant path is the one taken.
     */
    public boolean useTrafficLimit = true;

    /**
     * These server lists are empty until fetchConfig succeeds. It then replaces each one with the
     * list object from the response rather than adding to it, and applyConfigToSdk hands those
     * same references to AdsConfig.
     */
    public static List<String> serverLabels = new ArrayList<>();
    public static List<String> serverRegions = new ArrayList<>();
    public static List<String> serverHosts = new ArrayList<>();
    public static List<String> serverPorts = new ArrayList<>();
    public static List<String> serverCities = new ArrayList<>();

    /**
     * Used as both the channel id and its visible name, and passed to the SDK notification config
     * so the VPN notification is posted on the channel createNotificationChannel made.
     */
    private static final String CHANNEL_ID = "VPNMaster";
    /**
     * Holds the handle returned by VpnSdk.initialize; the other SDK calls here go through the
     * static VpnSdk.getInstance instead.
     */
    public SdkHandle vpnSdk;
    public Activity activity;
    /**
     * Both credentials stay empty until setupVpnSdk copies them from AppConfig. The login becomes
     * the carrier id, and both values go into the partner login query.
     */
    public String userLogin = "", userPassword = "";

    /**
     * Reads the SDK's own connection state to pick the next step. An SDK error or IDLE means the
     * app's own tunnel is down. In that case another VPN found by isVpnConnected blocks startup
     * with the conflict dialog; otherwise the location is looked up first if it is incomplete, and
     * then the configuration is fetched. CONNECTED goes straight to fetchConfig. Any other state
     * starts no further step.
     */
    private void checkVpnState() {
        VpnSdk.getVpnState(new VpnCallback<ConnectionState>() {
            @Override
            public void onError(@NonNull VpnError error) {
                // Unlike the IDLE branch, this error branch leaves NetworkUtils.vpnConnected
                // unchanged and only clears the AppConfig flag.
                AppConfig.setIsVpnConnect(false);
                if (!isVpnConnected()) {
                    // One missing part is enough to trigger the lookup: a stored country and state
                    // with an empty city still calls detectIpLocation.
                    if (AppConfig.getCountryNameVpn().isEmpty() || AppConfig.getStateNameVpn().isEmpty() || AppConfig.getCityNameVpn().isEmpty()) {
                        detectIpLocation();
                    } else {
                        fetchConfig();
                    }
                } else {
                    showVpnConflictDialog();
                }
            }

            @Override
            public void onSuccess(@NonNull ConnectionState state) {
                switch (state) {
                    case IDLE:
                        AppConfig.setIsVpnConnect(false);
                        NetworkUtils.vpnConnected = false;
                        if (!isVpnConnected()) {
                            if (AppConfig.getCountryNameVpn().isEmpty() || AppConfig.getStateNameVpn().isEmpty() || AppConfig.getCityNameVpn().isEmpty()) {
                                detectIpLocation();
                            } else {
                                fetchConfig();
                            }
                        } else {
                            showVpnConflictDialog();
                        }
                        break;
                    // The other-VPN scan is skipped here because, with the app's own tunnel up,
                    // isVpnConnected could match that tunnel's interface.
                    case CONNECTED:
                        AppConfig.setIsVpnConnect(true);
                        NetworkUtils.vpnConnected = true;
                        fetchConfig();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Checks the subscriber's traffic record before granting more. A 2xx reply passes the limit on
     * to grantTraffic. A network failure or non-2xx reply skips the grant and goes straight to
     * checkAdsAndContinue, so this check never blocks startup. The subscriber id comes from
     * loginToVpn and the token from loginToServer, whichever values AppConfig last stored.
     */
    private void verifyTraffic(long traffic_value) {
        LifecashInterface lifecashInterface = new Retrofit.Builder()
                .baseUrl("https://developer.anchorfree.com/api/prod/partner/subscribers/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build()
                .create(LifecashInterface.class);
        // The relative path is resolved against the base URL. For example, id 42 and token abc
        // give "42/traffic?access_token=abc" appended after "subscribers/".
        Call<PartnerResponse> call = lifecashInterface.traffic(String.valueOf(AppConfig.getAuraUserId()) + "/traffic?access_token=" + AppConfig.getAccessToken());
        call.enqueue(new Callback<PartnerResponse>() {
            @Override
            public void onFailure(Call<PartnerResponse> call, Throwable t) {
                checkAdsAndContinue();
            }

            @Override
            public void onResponse(Call<PartnerResponse> call, Response<PartnerResponse> response) {
                if (response.isSuccessful()) {
                    grantTraffic(traffic_value);
                } else {
                    checkAdsAndContinue();
                }
            }
        });
    }

    /**
     * Shared by showVpnConflictDialog and its click listeners, and replaced with new views each
     * time that dialog is built.
     */
    public Dialog dialog;
    public TextView maintenance_msg;
    public Button btn_ok, btn_cancel;

    /**
     * Reuses the maintenance dialog layout to tell the user to turn off another VPN. The dialog
     * cannot be cancelled, so back or an outside tap cannot close it. The settings button is set
     * up but hidden, so the only visible action is the relabelled cancel button, which ends the
     * app. Startup never continues past this point.
     */
    private void showVpnConflictDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own shape show, and the full-width
        // layout is applied after setContentView so it sizes the inflated content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_undermaintenanace);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.show();
        maintenance_msg = dialog.findViewById(R.id.tv_maintenance_msg);
        btn_ok = dialog.findViewById(R.id.btn_ok);
        btn_cancel = dialog.findViewById(R.id.btn_cancel);

        maintenance_msg.setText("Please disconnect other VPN, after use our APP!");
        btn_ok.setText("Setting");
        btn_cancel.setVisibility(View.VISIBLE);
        btn_cancel.setText("Ok");
        // With btn_ok gone, only btn_cancel, now labelled "Ok", is visible.
        btn_ok.setVisibility(View.GONE);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens the system VPN settings screen with request code 10, as a new task.
                Intent intent = new Intent(Settings.ACTION_VPN_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 10);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // finishAffinity closes this activity and every activity below it in the task,
                // which exits the app.
                finishAffinity();
            }
        });
    }

    /**
     * Sets the ad flags before any ad code can run, then starts the chain only when a network is
     * available. When offline, a retry dialog is shown whose listener proceeds only once
     * connectivity is back. A retry while still offline leaves the dialog open.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;
        AppInitializer.init(this);
        AdSession.isSplash = true;
        AdDisplay.isShowing = false;
        if (NetworkUtils.isNetworkAvailable(this)) {
            initMessaging();
        } else {
            NetworkUtils.showNoInternetDialog(this);
            NetworkUtils.setRetryListener(new NetworkUtils.RetryListener() {
                @Override
                public void onRetry() {
                    if (NetworkUtils.isNetworkAvailable(SplashActivity.this)) {
                        initMessaging();
                        // The dialog dismissed here is the static one NetworkUtils showed.
                        // initMessaging only enqueues asynchronous work, so dismissing it
                        // afterwards does not delay the chain.
                        NetworkUtils.dialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Notification channels exist only from API 26, so older devices skip this. The channel must
     * exist before the SDK notification config that names CHANNEL_ID is applied in setupVpnSdk.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("VPN notification");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * The topic subscription runs in the background, and its empty completion listener means its
     * result is ignored. The try/catch keeps a synchronous failure in the messaging setup from
     * stopping startup. checkVpnState is called at once, without waiting for the subscription.
     */
    private void initMessaging() {
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("loancash_nine_AV").addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkVpnState();
    }

    /**
     * Sends the traffic limit for the subscriber through the interface's login call. Success and
     * failure both lead to checkAdsAndContinue, so the grant outcome never changes the route.
     */
    private void grantTraffic(long traffic_value) {
        LifecashInterface lifecashInterface = new Retrofit.Builder()
                .baseUrl("https://developer.anchorfree.com/api/prod/partner/subscribers/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build()
                .create(LifecashInterface.class);
        String value = String.valueOf(traffic_value);
        // With id 42, token abc and the default value, the path becomes
        // "42/traffic?access_token=abc&traffic_limit=1048576000".
        Call<PartnerResponse> call = lifecashInterface.login(String.valueOf(AppConfig.getAuraUserId()) + "/traffic?access_token=" + AppConfig.getAccessToken() + "&traffic_limit=" + value);
        call.enqueue(new Callback<PartnerResponse>() {
            @Override
            public void onFailure(Call<PartnerResponse> call, Throwable t) {
                checkAdsAndContinue();
            }

            @Override
            public void onResponse(Call<PartnerResponse> call, Response<PartnerResponse> response) {
                if (response.isSuccessful()) {
                    checkAdsAndContinue();
                } else {
                    checkAdsAndContinue();
                }
            }
        });
    }

    /**
     * Looks up region, country and city from the device's public IP over plain HTTP and stores
     * them in AppConfig, where fetchConfig reads them and checkVpnState's emptiness test sees
     * them. Every outcome ends in fetchConfig, so a failed lookup just sends whatever location
     * values AppConfig already holds.
     */
    private void detectIpLocation() {
        new Retrofit.Builder()
                .baseUrl("http://ip-api.com/json/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build()
                .create(LifecashInterface.class).ipLocation()
                .enqueue(new Callback<IpLocation>() {
                    @Override
                    public void onFailure(Call<IpLocation> call, Throwable t) {
                        fetchConfig();
                    }

                    @Override
                    public void onResponse(Call<IpLocation> call, Response<IpLocation> response) {
                        if (response.isSuccessful()) {
                            String stateName = response.body().getRegionName();
                            String countryName = response.body().getCountry();
                            String cityName = response.body().getCity();
                            AppConfig.setStateNameVpn(stateName);
                            AppConfig.setCountryNameVpn(countryName);
                            AppConfig.setCityNameVpn(cityName);
                        }
                        fetchConfig();
                    }
                });
    }

    /**
     * Every startup path meets here. When the coming-soon flag is off, the ad SDK is initialized
     * before the splash ad is requested. Routing then runs when the ad finishes, whether or not an
     * ad was actually shown, since adShown is not read.
     */
    public void checkAdsAndContinue() {
        if (!AppConfig.getComingSoon()) {
            initSdk();
        }
        SplashAdManager.showSplashAd(this, new SplashAdManager.AdListener() {
            @Override
            public void onAdComplete(boolean adShown) {
                routeToNextScreen();
            }
        });
    }

    /**
     * Reused by openFirstActivity, so it holds the most recently started intent.
     */
    public Intent i;

    /**
     * Unlike the other routes, this one does not call finish, so the splash activity stays in the
     * back stack beneath First_Activity.
     */
    public void openFirstActivity() {
        i = new Intent(activity, First_Activity.class);
        startActivity(i);
    }

    /**
     * Shows no ad itself. It stops the app's VPN with the reason tag "m_ui" and then opens
     * First_Activity. On success both connection flags are cleared. On error the flags keep their
     * old values, but the next screen still opens.
     */
    public void showInterstitialThenOpen() {
        VpnSdk.getInstance().getVpn().stop("m_ui", new CompletionCallback() {
            @Override
            public void onComplete() {
                NetworkUtils.vpnConnected = false;
                AppConfig.setIsVpnConnect(false);
                openFirstActivity();
            }

            @Override
            public void onError(@NonNull VpnError error) {
                openFirstActivity();
            }
        });
    }

    /**
     * Shows a dialog that cannot be cancelled and has one button, and nothing in this method calls
     * further into the startup chain, so launching stops on this dialog. A type_cancel of
     * "alert_msg" labels the button "Download"; any other value labels it "Update". The click
     * first tries to view the URL in the store app's package. If startActivity throws, for example
     * because that package is not installed, it opens the URL with any app that handles it.
     */
    public void showUpdateDialog(String msg, final String update_url, String type_cancel) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.version_check_dialogue);
        dialog.show();
        TextView txt_download = dialog.findViewById(R.id.txt_download);
        TextView textView = dialog.findViewById(R.id.txt_message);
        textView.setText(msg);
        if (type_cancel.equals("alert_msg")) {
            txt_download.setText("Download");
        } else {
            txt_download.setText("Update");
        }
        txt_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse(update_url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage("com.android.vending");
                    startActivity(intent);
                } catch (Exception e) {
                    Intent i_update = new Intent(Intent.ACTION_VIEW);
                    i_update.setData(Uri.parse(update_url));
                    startActivity(i_update);
                }
            }
        });
    }

    /**
     * The order of these steps matters. The credentials are read from AppConfig, where fetchConfig
     * stored them. The notification channel is created before the notification config names it.
     * Transports are set, the SDK is initialized with the login as carrier id, and then
     * notification and tunneling settings are applied. loginToServer runs last, once the SDK
     * exists.
     */
    public void setupVpnSdk() {
        userLogin = AppConfig.getVnid();
        userPassword = AppConfig.getVnPassword();
        createNotificationChannel();
        ClientInfo clientInfo = ClientInfo.newBuilder()
                .baseUrl("https://d2isj403unfbyl.cloudfront.net")
                .carrierId(userLogin)
                .build();
        // A single default transport is registered, and its completion result is ignored through
        // CompletionCallback.EMPTY.
        List<TransportSettings> transports = new ArrayList<>();
        transports.add(DefaultTransport.create());

        VpnSdk.updateTransports(transports, CompletionCallback.EMPTY);
        vpnSdk = VpnSdk.initialize(clientInfo, UnifiedSDKConfig.newBuilder()
                .idfaEnabled(false)
                .build()
        );

        VpnSdk.updateNotification(NotificationConfig.newBuilder()
                .title(getResources().getString(R.string.app_name))
                .channelId(CHANNEL_ID)
                .build()
        );
        VpnSdk.setTunnelingMode(2);
        loginToServer();
    }

    /**
     * Logs in to the partner API and, when the body status is "OK", stores the returned access
     * token that verifyTraffic and grantTraffic put into their URLs. Every outcome moves on to
     * loginToVpn, so a failed login only leaves the previously stored token in place.
     */
    private void loginToServer() {
        LifecashInterface loginapi = new Retrofit.Builder()
                .baseUrl("https://api-prod.northghost.com/partner/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build()
                .create(LifecashInterface.class);
        // The login and password are concatenated into the query unencoded, for example
        // "login?login=u&password=p", so they must not contain characters with query meaning such
        // as & or #.
        Call<PartnerResponse> callUser = loginapi.login("login?login=" + userLogin + "&password=" + userPassword);
        callUser.enqueue(new Callback<PartnerResponse>() {
            @Override
            public void onFailure(Call<PartnerResponse> call, Throwable t) {
                loginToVpn();
            }

            @Override
            public void onResponse(Call<PartnerResponse> call, Response<PartnerResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().status.equals("OK")) {
                        AppConfig.setAccessToken(response.body().accessToken);
                        loginToVpn();
                    } else {
                        loginToVpn();
                    }
                } else {
                    loginToVpn();
                }
            }
        });
    }

    /**
     * Authenticates anonymously with the SDK backend. On success it stores the subscriber id that
     * the traffic calls use as their path. On error it turns the VPN feature off in AppConfig and
     * keeps the old subscriber id. Both outcomes continue to the traffic step.
     */
    public void loginToVpn() {
        Log.e("MainActivity12", "loginToVpn");
        AuthType credentials = AuthType.anonymous();
        VpnSdk.getInstance().getBackend().authenticate(credentials, new VpnCallback<VpnUser>() {
            @Override
            public void onError(@NonNull VpnError vpnException) {
                // With VpnShow false, routeToNextScreen never opens the connection screen; it goes
                // to First_Activity, stopping the VPN first if it is connected.
                AppConfig.setVpnShow(false);
                continueWithTraffic();
                Log.e("MainActivity12", "success = " + vpnException);
            }

            @Override
            public void onSuccess(@NonNull VpnUser auth) {
                AppConfig.setAuraUserId(auth.getSubscriber().getId());
                Log.e("MainActivity12", "success" + auth);
                continueWithTraffic();
            }
        });
    }


    /**
     * Copies the stored configuration into the static AdsConfig fields that the ad code reads.
     * fetchConfig calls it after all of its setters so it sees fresh values, and before
     * checkAdsAndContinue initializes the ad SDK. Some values copied here, such as the link and
     * key selector, are not set in fetchConfig, so they carry whatever AppConfig already held. The
     * server lists are passed by reference, not copied.
     */
    private void applyConfigToSdk() {
        AdsConfig.serverHosts = serverHosts;
        AdsConfig.serverLabels = serverLabels;
        AdsConfig.serverRegions = serverRegions;
        AdsConfig.serverCities = serverCities;
        AdsConfig.serverPorts = serverPorts;
        AdsConfig.fbInterstitialId = AppConfig.getFbInterstitialId();
        AdsConfig.fbNativeId = AppConfig.getFbNativeId();
        AdsConfig.fbNativeBannerId = AppConfig.getFbNativeBannerId();
        AdsConfig.adsMode = AppConfig.getBottomAdsType();
        AdsConfig.admobPage = AppConfig.getAdmobPage();
        AdsConfig.interAdmob = AppConfig.getInterAdmob();
        AdsConfig.nativeAdmob = AppConfig.getNativeAdmob();
        AdsConfig.bannerQureka = AppConfig.getBannerQureka();
        AdsConfig.adsOpenAdmob = AppConfig.getAdsOpenAdmob();
        AdsConfig.interBackAdmob = AppConfig.getInterBackAdmob();
        AdsConfig.adsType = AppConfig.getAdsType();
        AdsConfig.adsClick = AppConfig.getAdsClick();
        AdsConfig.backClick = AppConfig.getBackClick();
        AdsConfig.nativeByPage = AppConfig.getNativeByPage();
        AdsConfig.appOpenClick = AppConfig.getAppOpenClick();
        AdsConfig.appOpenInterShow = AppConfig.getAppOpenInterShow();
        AdsConfig.appOpenBackInterstitialClick = AppConfig.getAppOpenBackInterstitialClick();
        AdsConfig.link = AppConfig.getLink();
        AdsConfig.keySelector = AppConfig.getKeySelector();
        AdsConfig.nativeBtnTextColor = AppConfig.getNativeBtnTextColor();
        AdsConfig.admobNativeBgColor = AppConfig.getAdmobNativeBgColor();
        AdsConfig.admobNativeContentTextColor = AppConfig.getAdmobNativeContentTextColor();
        AdsConfig.buttonAnimate = AppConfig.getButtonAnimate();
        AdsConfig.animationType = AppConfig.getAnimationType();
        AdsConfig.isBigNativeQureka = AppConfig.getIsBigNativeQureka();
        AdsConfig.isSmallNativeQureka = AppConfig.getIsSmallNativeQureka();
        AdsConfig.quizHeaderShow = AppConfig.getQuizHeaderShow();
        AdsConfig.fbNativeBtnColor = AppConfig.getFbNativeBtnColor();
        AdsConfig.fbNativeBtnTextColor = AppConfig.getFbNativeBtnTextColor();
        AdsConfig.fbNativeBgColor = AppConfig.getFbNativeBgColor();
        AdsConfig.fbNativeContentTextColor = AppConfig.getFbNativeContentTextColor();
        AdsConfig.qurekaLink = AppConfig.getQurekaLink();
    }

    /**
     * Requests the remote configuration, sending the package name and the stored location. On
     * success every field is written to AppConfig, and then one of three paths is chosen: an alert
     * or update dialog, which stops startup; VPN setup; or straight to the ads and routing step. A
     * network failure or non-2xx reply shows a toast and a retry dialog instead.
     */
    public void fetchConfig() {
        HashMap<String, String> map = new HashMap<>();
        map.put("package", getPackageName());
        map.put("country", AppConfig.getCountryNameVpn());
        map.put("state", AppConfig.getStateNameVpn());
        map.put("city", AppConfig.getCityNameVpn());
        ApiClient.getClient().create(LifecashInterface.class)
                .getConfig(map)
                .enqueue(new Callback<ConfigResponse>() {
                    @Override
                    public void onFailure(Call<ConfigResponse> call, Throwable t) {
                        Log.d("newsanpdata_check", "PLAY" + t.getMessage());
                        Toast.makeText(SplashActivity.this, "Something Wen't Wrong", Toast.LENGTH_SHORT).show();
                        NetworkUtils.showNoInternetDialog(SplashActivity.this);
                        NetworkUtils.setRetryListener(new NetworkUtils.RetryListener() {
                            @Override
                            public void onRetry() {
                                if (NetworkUtils.isNetworkAvailable(SplashActivity.this)) {
                                    fetchConfig();
                                    NetworkUtils.dialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<ConfigResponse> call, Response<ConfigResponse> response) {

                        // A non-2xx reply is turned into an HttpException and handled by the same
                        // failure path, so the user sees the retry dialog, and the return stops
                        // the parsing below. The isSuccessful test that follows is therefore
                        // always true.
                        if (!response.isSuccessful()) { onFailure(call, new HttpException(response)); return; }
                        if (response.isSuccessful()) {
                            ConfigResponse.Data config = response.body().getData();
                            serverCities = response.body().getData().getServerCities();
                            serverLabels = response.body().getData().getServerLabels();
                            serverRegions = response.body().getData().getServerRegions();
                            serverHosts = response.body().getData().getServerHosts();
                            serverPorts = response.body().getData().getServerPorts();
                            AppConfig.setFbInterstitialId(config.fbInterstitialId);
                            AppConfig.setFbNativeBannerId(config.fbNativeBannerId);
                            AppConfig.setFbNativeId(config.fbNativeId);
                            // vpnShow and appData come from the top level of the body, while the
                            // rest comes from its data object.
                            vpnShow = response.body().vpnShow;
                            AppConfig.setBottomAdsType(config.bottomAdsType);
                            AppConfig.setAdsType(config.adsType);
                            AppConfig.setAdsClick(config.adsClick);
                            AppConfig.setBackClick(config.backClick);
                            AppConfig.setNativeByPage(config.nativeByPage);
                            AppConfig.setAdmobPage(config.admobPage);
                            AppConfig.setInterAdmob(config.interAdmob);
                            AppConfig.setNativeAdmob(config.nativeAdmob);
                            AppConfig.setBannerQureka(config.bannerQureka);
                            AppConfig.setAdsOpenAdmob(config.adsOpenAdmob);
                            AppConfig.setInterBackAdmob(config.interBackAdmob);
                            NetworkUtils.appData = response.body().appData;

                            // Stored credentials are replaced only when both are non-empty. A
                            // present vnId with an empty vnPassword changes nothing. A missing
                            // field throws NullPointerException, which is caught, so the earlier
                            // credentials stay in place and parsing continues.
                            try {
                                if (!response.body().getData().vnId.isEmpty() && !response.body().getData().vnPassword.isEmpty()) {
                                    AppConfig.setVnid(response.body().getData().vnId);
                                    AppConfig.setVnPassword(response.body().getData().vnPassword);
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            AppConfig.setVpnShow(vpnShow);
                            AppConfig.setVnDirectConnect(config.vnDirectConnect);
                            AppConfig.setVnHeaderShow(config.vnHeaderShow);
                            AppConfig.setRandomServer(response.body().getData().randomServer);
                            AppConfig.setServerShort(response.body().getData().serverShort);
                            AppConfig.setServerName(response.body().getData().serverName);
                            AppConfig.setServerImage(response.body().getData().serverImage);

                            AppConfig.setAppOpenClick(config.appOpenClick);
                            AppConfig.setAppOpenInterShow(config.appOpenInterShow);
                            AppConfig.setAppOpenBackInterstitialClick(config.appOpenBackInterstitialClick);
                            AppConfig.setAnimationType(config.animationType);
                            AppConfig.setButtonAnimate(config.buttonAnimate);

                            AppConfig.setQurekaLink(config.qurekaLink);
                            AppConfig.setIsQuiz(config.isQuiz);
                            AppConfig.setQuizHeaderShow(config.quizHeaderShow);
                            AppConfig.setIsSmallNativeQureka(config.isSmallNativeQureka);
                            AppConfig.setIsBigNativeQureka(config.isBigNativeQureka);
                            AppConfig.setNativeButtonColor(config.nativeButtonColor);
                            AppConfig.setNativeBtnTextColor(config.nativeBtnTextColor);
                            AppConfig.setAdmobNativeContentTextColor(config.admobNativeContentTextColor);
                            AppConfig.setAdmobNativeBgColor(config.admobNativeBgColor);

                            AppConfig.setFbNativeBtnColor(config.fbNativeBtnColor);
                            AppConfig.setFbNativeBtnTextColor(config.fbNativeBtnTextColor);
                            AppConfig.setFbNativeContentTextColor(config.fbNativeContentTextColor);
                            AppConfig.setFbNativeBgColor(config.fbNativeBgColor);

                            AppConfig.setPrivacyPolicy(config.privacyPolicy);
                            AppConfig.setComingSoon(config.comingSoon);
                            AppConfig.setScreenShow(config.screenShow);

                            AppConfig.setIsUpdate(config.isUpdate);
                            AppConfig.setVersionCode(config.versionCode);
                            AppConfig.setPrivacyPolicyHtml(response.body().privacyPolicyHtml);
                            AppConfig.setContactusMail(config.contactusMail);
                            FirebaseAnalytics.getInstance(SplashActivity.this).setUserId(config.analyticsUserId);
                            // Must run after every AppConfig setter above so AdsConfig receives
                            // the values just downloaded.
                            applyConfigToSdk();
                            // The app version must be a decimal integer string; otherwise parseInt
                            // throws and none of the routing below runs.
                            int version_code = Integer.parseInt(response.body().getData().getAppVersion());
                            if (response.body().getData().isAlertMessage()) {
                                showUpdateDialog(response.body().getData().getMessage(), response.body().getData().getUpdateUrl(), "alert_msg");
                            } else {
                                // The version is compared with the constant 1. For example, "2"
                                // shows the update dialog, while "1" or "0" continues startup.
                                if (version_code > 1) {
                                    showUpdateDialog(response.body().getData().getMessage(), response.body().getData().getUpdateUrl(), "update");
                                } else {
                                    // Reads back the value stored with setVpnShow above, so VPN
                                    // setup happens only when the server enabled it.
                                    if (AppConfig.getVpnShow()) {
                                        setupVpnSdk();
                                    } else {
                                        checkAdsAndContinue();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Chooses between checking and granting traffic and going straight to ads; the grant path
     * calls verifyTraffic.
     */
    private void continueWithTraffic() {
        if (useTrafficLimit) {
            grantDefaultTraffic();
        } else {
            checkAdsAndContinue();
        }
    }

    /**
     * Supplies the default limit to verifyTraffic, which passes it to grantTraffic if the check
     * succeeds.
     */
    private void grantDefaultTraffic() {
        // 1000 MB
        long traffic_value = 1048576000;
        verifyTraffic(traffic_value);
    }

    /**
     * Decides the next screen from three flags. When coming soon is on, a connected VPN is stopped
     * before First_Activity opens; otherwise the coming-soon screen opens and the splash finishes.
     * When it is off, a connected VPN is kept if VpnShow is on, or stopped first if it is off. A
     * disconnected VPN with VpnShow on opens the connection screen and finishes the splash.
     * Otherwise First_Activity opens.
     */
    private void routeToNextScreen() {
        if (AppConfig.getComingSoon()) {
            if (AppConfig.getIsVpnConnect()) {
                showInterstitialThenOpen();
            } else {
                startActivity(new Intent(this, CominSoon_Activity.class));
                finish();
            }
        } else {
            if (AppConfig.getIsVpnConnect()) {
                if (AppConfig.getVpnShow()) {
                    openFirstActivity();
                } else {
                    showInterstitialThenOpen();
                }
            } else {
                if (AppConfig.getVpnShow()) {
                    // The connection screen receives "connection" under the key "type_connection".
                    Intent i = new Intent(this, Sample_Connection.class);
                    i.putExtra("type_connection", "connection");
                    startActivity(i);
                    finish();
                } else {
                    // This re-reads the connection flag that the outer branch already found false.
                    if (AppConfig.getIsVpnConnect()) {
                        showInterstitialThenOpen();
                    } else {
                        openFirstActivity();
                    }
                }
            }
        }
    }

    /**
     * Called from checkAdsAndContinue only when the coming-soon flag is off, after
     * applyConfigToSdk has filled AdsConfig.
     */
    private void initSdk() {
        AdsConfig.initialize(this);
    }

    /**
     * Detects another VPN by scanning network interface names for "tun", "ppp" or "pptp". iface
     * holds the name of the most recent interface that was up, so an up interface named "tun0"
     * returns true. A SocketException while listing interfaces is printed and the method returns
     * false.
     */
    public boolean isVpnConnected() {
        try {
            Iterator<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            String iface = "";
            while (interfaces.hasNext()) {
                NetworkInterface networkInterface = interfaces.next();
                if (networkInterface.isUp()) iface = networkInterface.getName();
                // Tunnel and point-to-point interfaces belong to a running VPN
                if (iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
                    return true;

                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Does not call super, so back never leaves the splash screen. It only shows the exit dialog,
     * whose close icon dismisses that dialog.
     */
    @Override
    public void onBackPressed() {

        ActivityUtils.showViewDialog(activity, R.layout.dialog_exit, new ActivityUtils.ViewCallback() {
            @Override
            public void onShow(CustomDialog customDialog) {

                ImageView imgClose = customDialog.findViewById(R.id.imgClose);

                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });
            }
        });

    }
}
