/*
 * Robolectric test for the in-app web page screen, which reads title and url extras, shows the
 * title in its header and loads the url. A progress dialog stays up until the WebViewClient
 * reports the page finished. Back steps through the web history first and finishes the screen only
 * when none is left.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import valrodex.lifecash.moneycredit.bankapproval.R;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void loadsThePageUnderItsTitleAndBackStepsThroughHistory() {
        Intent intent = new Intent().putExtra("title", "Privacy Policy").putExtra("url", "http://example.com/privacy");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ViewGroup header = activity.findViewById(R.id.layout_header);
        // The title is read from the header's child at index 1, so the test depends on that header
        // layout order.
        assertEquals("Privacy Policy", ((TextView) header.getChildAt(1)).getText().toString());

        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(webView);
        assertEquals("http://example.com/privacy", page.getLastLoadedUrl());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The activity's own WebViewClient is called by hand, because nothing in the test loads
        // the page for real.
        page.getWebViewClient().onPageFinished(webView, "http://example.com/privacy");
        assertFalse(progress.isShowing());

        // Two history entries allow one step back: the first back must call goBack once and keep
        // the screen open, and the second, with no history left, finishes it.
        page.pushEntryToHistory("http://example.com/privacy");
        page.pushEntryToHistory("http://example.com/terms");
        activity.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
