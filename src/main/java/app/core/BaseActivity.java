/*
 * Every screen shares one Qureka_Ads.AdCallback: onAdClosed ignores its Boolean, even null, and
 * runs the activity's back handling.
 */
package app.core;

import androidx.appcompat.app.AppCompatActivity;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;

/**
 * Superclass of every screen. The header's back control reports through onAdClosed, which goes
 * back.
 */
public class BaseActivity extends AppCompatActivity implements Qureka_Ads.AdCallback {

    @Override
    public void onAdClosed(Boolean closed) {
        onBackPressed();
    }
}
