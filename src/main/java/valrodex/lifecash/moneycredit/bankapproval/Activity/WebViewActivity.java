/*
 * Shows a web page with JavaScript enabled, taking its header title and address from the starting
 * intent's "title" and "url" extras. Back first steps through the WebView's own history and leaves
 * the screen only when there is none.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.BaseActivity;

public class WebViewActivity extends BaseActivity {

    private Activity activity;

    private WebView webView;

    private String title;
    private String url;

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        activity = this;
        // getStringExtra gives null for an extra the caller did not supply.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        ActivityUtils.setHeaderText(activity, title);
        webView = findViewById(R.id.webView);

        // Shown before loadUrl so it covers the load. onPageFinished can run more than once, for
        // example after redirects, and each run calls dismissProgress.
        ActivityUtils.showProgress(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ActivityUtils.dismissProgress();
            }
        });
        webView.loadUrl(url);
    }
}
