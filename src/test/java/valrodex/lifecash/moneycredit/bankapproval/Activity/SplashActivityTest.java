/*
 * Robolectric tests for the splash screen's startup path, which needs a network connection and a
 * config API answer before it moves on. Each test points the HTTP proxy port at a local server and
 * evicts the config client's pooled connections so that the next request really goes there. It
 * then checks the screen the config leads to, the values stored in AppConfig and AdsConfig, and
 * the dialogs and toast shown when the call fails. setUp and tearDown restore the default server
 * and VPN state so that proxy and VPN changes do not leak between tests.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.core.AdsConfig;
import app.core.ApiClient;
import app.core.CompletionCallback;
import app.core.AppConfig;
import app.core.NetworkUtils;
import app.core.VpnSdk;
import okhttp3.OkHttpClient;
import valrodex.lifecash.moneycredit.bankapproval.Activity.starting.First_Activity;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;
import valrodex.lifecash.moneycredit.bankapproval.connection.Sample_Connection;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Every server started by serveConfig or a test is kept here so that tearDown can stop it.
     */
    private final List<HttpServer> servers = new ArrayList<>();

    @Before
    public void setUp() {
        // Starts each test from the default server, a fresh connection pool and a reset VPN SDK,
        // so that an earlier test's proxy, connections or VPN state cannot decide the screen
        // shown.
        TestSupport.startServer();
        dropConnections();
        VpnSdk.reset();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops each server at once; startServer and the eviction then point later
        // tests away from the stopped ports.
        for (HttpServer server : servers) server.stop(0);
        TestSupport.startServer();
        dropConnections();
    }

    /** The config client keeps its connections: drop them when the proxy changes. */
    private static void dropConnections() {
        ((OkHttpClient) ApiClient.getClient().callFactory()).connectionPool().evictAll();
    }

    /**
     * Only the proxy port changes here; the host stays whatever was already set, and the eviction
     * stops a pooled connection to the old port from being reused.
     */
    private static void useProxyPort(int port) {
        System.setProperty("http.proxyPort", String.valueOf(port));
        dropConnections();
    }

    /** Points the proxy at a server whose config API answers config.json as edit changes it. */
    private void serveConfig(Consumer<JsonObject> edit) throws IOException {
        JsonObject config;
        try (InputStream in = getClass().getResourceAsStream("/config.json")) {
            // Starts from the bundled config.json test resource, so each test changes only the
            // fields its edit touches.
            config = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        edit.accept(config);
        byte[] body = config.toString().getBytes(StandardCharsets.UTF_8);
        // Port 0 makes the system choose a free loopback port, read back below for the proxy.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/config", exchange -> {
            // The body is fully built before the server starts, so its exact length can be sent as
            // the content length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        servers.add(server);
        useProxyPort(server.getAddress().getPort());
    }

    /**
     * Fills the stored VPN country, state and city before launch, for the tests that serve their
     * own config.
     */
    private static void storeLocation() {
        AppConfig.setCountryNameVpn("India");
        AppConfig.setStateNameVpn("Kerala");
        AppConfig.setCityNameVpn("Kochi");
    }

    private static Intent nextScreen(SplashActivity activity) {
        // peek leaves the intent queued, so the wait does not use it up and getNextStartedActivity
        // on the next line can still return it.
        TestSupport.settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void withNetworkStoresConfigAndOpensFirstScreen() {
        // Uses the default server from setUp, so the topic, location, screen count, contact mail
        // and ad settings below are the values that server's config produces.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = nextScreen(activity);
        assertEquals(First_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("loancash_nine_AV"));
        assertEquals("Mumbai", AppConfig.getCityNameVpn());
        assertEquals("India", AppConfig.getCountryNameVpn());
        assertFalse(AppConfig.getIsVpnConnect());
        assertEquals(5, (int) AppConfig.getScreenShow());
        assertEquals("support@example.com", AppConfig.getContactusMail());
        assertEquals("native", AdsConfig.adsMode);
        assertEquals(3, AdsConfig.backClick);
    }

    @Test
    public void configPicksTheNextScreen() throws IOException {
        storeLocation();
        // comingSoon is set inside the data object, and on its own it sends startup to the coming
        // soon screen and finishes the splash.
        serveConfig(c -> c.getAsJsonObject("data").addProperty("comingSoon", true));
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(CominSoon_Activity.class.getName(), nextScreen(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // vpnShow is added at the top level, not under data, and must lead to Sample_Connection
        // with type_connection set to connection. Each serveConfig starts a new server and moves
        // the proxy to it, while earlier servers keep running until tearDown.
        serveConfig(c -> c.addProperty("vpnShow", true));
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextScreen(activity);
        assertEquals(Sample_Connection.class.getName(), next.getComponent().getClassName());
        assertEquals("connection", next.getStringExtra("type_connection"));
        assertTrue(AppConfig.getVpnShow());

        // An unchanged config with the VPN already started must still open the first intro screen,
        // and both VPN flags must read false afterwards.
        serveConfig(c -> { });
        VpnSdk.getInstance().getVpn().start("in", CompletionCallback.EMPTY);
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(First_Activity.class.getName(), nextScreen(activity).getComponent().getClassName());
        assertFalse(AppConfig.getIsVpnConnect());
        assertFalse(NetworkUtils.vpnConnected);
    }

    @Test
    public void alertOrNewerVersionShowsUpdateDialog() throws IOException {
        storeLocation();
        // alertMessage in data must show the update dialog with a Download button instead of
        // moving on; the dialog is captured for the comparison in the second half.
        serveConfig(c -> c.getAsJsonObject("data").addProperty("alertMessage", true));
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.settle(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Download", ((TextView) dialog.findViewById(R.id.txt_download)).getText().toString());
        assertEquals("A new version is available.", ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString());
        dialog.findViewById(R.id.txt_download).performClick();
        // The Download click must open a view intent aimed at the com.android.vending package, and
        // the queue is then empty, so no other screen was started.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        assertNull(shadowOf(activity).getNextStartedActivity());

        serveConfig(c -> c.getAsJsonObject("data").addProperty("appVersion", "2"));
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first dialog is still the latest one, so the wait is for a different dialog. A newer
        // appVersion in the config must label the button Update and start no screen.
        TestSupport.settle(() -> ShadowDialog.getLatestDialog() != dialog);
        TextView button = ShadowDialog.getLatestDialog().findViewById(R.id.txt_download);
        assertEquals("Update", button.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedConfigCallShowsToast() throws IOException {
        storeLocation();
        int closedPort;
        // Binding port 0 and closing the socket yields a port with nothing listening, so the
        // proxied config call fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        useProxyPort(closedPort);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something Wen't Wrong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After the toast, the no-network dialog held in NetworkUtils.dialog must be the one
        // shown, and no next screen is started.
        assertTrue(TestSupport.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() == NetworkUtils.dialog));
    }

    @Test
    public void refusedConfigOffersRetryThatGoesOn() throws IOException {
        storeLocation();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers 500 with a response length of -1, which means no body, so the config
        // request gets a server error rather than a connection failure.
        server.createContext("/", exchange -> { exchange.sendResponseHeaders(500, -1); exchange.close(); });
        server.start();
        servers.add(server);
        useProxyPort(server.getAddress().getPort());
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestSupport.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() == NetworkUtils.dialog));
        assertEquals("Something Wen't Wrong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Puts the default server back and drops the connection to the failing one before
        // retrying, so that TestSupport.yes() can complete the startup and the retry dialog
        // closes.
        TestSupport.startServer();
        dropConnections();
        TestSupport.yes();
        assertFalse(NetworkUtils.dialog.isShowing());
        assertEquals(First_Activity.class.getName(), nextScreen(activity).getComponent().getClassName());
    }

    @Test
    public void withoutNetworkRetryGoesOnOnceOnline() {
        // The current network info is saved so it can be restored later; setting it to null makes
        // the device look offline before launch.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(NetworkUtils.dialog.isShowing());

        // A retry while still offline must leave the dialog showing.
        NetworkUtils.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(NetworkUtils.dialog.isShowing());

        shadowOf(manager).setActiveNetworkInfo(online);
        // Once the network is restored, the same button must close the dialog and let startup open
        // the first intro screen.
        NetworkUtils.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(NetworkUtils.dialog.isShowing());
        assertEquals(First_Activity.class.getName(), nextScreen(activity).getComponent().getClassName());
    }

    @Test
    public void backShowsExitDialogThatCloses() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waiting for the first screen lets startup finish first, so the dialog read after back is
        // the exit dialog and not one from startup.
        nextScreen(activity);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.imgClose).performClick();
        assertFalse(dialog.isShowing());
        // Closing the exit dialog with imgClose dismisses it without finishing the splash.
        assertFalse(activity.isFinishing());
    }
}
