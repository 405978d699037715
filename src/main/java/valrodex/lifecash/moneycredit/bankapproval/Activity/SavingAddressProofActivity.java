/*
 * Address-proof hub for the saving flow, with six image tiles for the fronts and backs of three
 * document types and a submit button. Each tile opens its own capture screen. onPostResume redraws
 * every tile whose picture is stored in AppPreferences, so pictures taken on those screens appear
 * when the user comes back here. Submit sets isSavingKyc2Done and moves on to
 * SavingTaxDocumentActivity, finishing this screen.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;
import app.core.ImageLoader;

public class SavingAddressProofActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    /**
     * Set in onCreate and used as the Context for intents and image loading inside callbacks.
     */
    public Activity activity;
    public Intent intent;

    @Override
    public void onAdClosed(Boolean closed) {
        // Closing an ad leads to the exit dialog rather than finishing directly.
        onBackPressed();


    }

    @Override
    public void onBackPressed() {
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                finish();
            }
        });
    }

    // find all the views by it's id
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_saving_address_proof);

        activity = this;
        ActivityUtils.setHeaderText(this, "Address Proof");


        imgFrontAadhaar = findViewById(R.id.imgAadhaarFront);
        imgBackAadhaar = findViewById(R.id.imgAadhaarBack);
        imgFrontVoterId = findViewById(R.id.imgVoterIdFront);
        imgBackVoterId = findViewById(R.id.imgVoterIdBack);
        imgFrontLicence = findViewById(R.id.imgLicenceFront);
        imgBackLicence = findViewById(R.id.imgLicenceBack);
        btnSubmit = findViewById(R.id.btnSubmit);

        // click listeners for all the above components
        imgFrontAadhaar.setOnClickListener(this);
        imgBackAadhaar.setOnClickListener(this);
        imgFrontVoterId.setOnClickListener(this);
        imgBackVoterId.setOnClickListener(this);
        imgFrontLicence.setOnClickListener(this);
        imgBackLicence.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    // manage the click to get proper operation
    // click actions are handle here
    @Override
    public void onClick(final View view) {
        // Every tap, tiles included, goes through showConfirmDialog first. The chosen action runs only
        // from its callback.
        DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                // The tapped view is captured as final so the callback can read its id after the
                // dialog answers.
                switch (view.getId()) {
                    case R.id.imgAadhaarBack:
                        intent = new Intent(activity, AadhaarBackActivity.class);
                        // Tile screens open without finishing this one, so coming back resumes it
                        // and onPostResume redraws the tiles.
                        startActivity(intent);
                        break;
                    case R.id.imgVoterIdFront:
                        intent = new Intent(activity, VoterIdFrontActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.imgVoterIdBack:
                        intent = new Intent(activity, VoterIdBackActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.imgLicenceFront:
                        intent = new Intent(activity, LicenceFrontActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.imgLicenceBack:
                        intent = new Intent(activity, LicenceBackActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.imgAadhaarFront:
                        // Uses the outer-class reference instead of activity; both refer to this
                        // instance.
                        intent = new Intent(SavingAddressProofActivity.this, AadhaarFrontActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.btnSubmit:
                        // Submit sets the flag whether or not any tile has a stored picture;
                        // nothing here checks them.
                        AppPreferences.putBoolean("isSavingKyc2Done", true);
                        intent = new Intent(activity, SavingTaxDocumentActivity.class);
                        startActivity(intent);
                        // Finishing after starting the next screen takes this hub off the back
                        // stack.
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Each tile shows the picture stored for it and, when tapped, leads to the matching capture
     * screen.
     */
    private ImageView imgFrontAadhaar;
    private ImageView imgBackAadhaar;
    private ImageView imgFrontVoterId;
    private ImageView imgBackVoterId;
    private ImageView imgFrontLicence;
    private ImageView imgBackLicence;
    private Button btnSubmit;

    // manage the resume state
    @Override
    public void onPostResume() {
        // Each tile is checked on its own, so only tiles that have a stored picture are redrawn
        // and the rest keep their layout image.
        super.onPostResume();

        // aadhaar front
        if (AppPreferences.getAadhaarFrontBitmap() != null) {
            // The preference getter is called twice per tile, once for the null check and once for
            // loading.
            ImageLoader
                    .with(activity)
                    .load(AppPreferences.getAadhaarFrontBitmap())
                    .applyDefaults()
                    .into(imgFrontAadhaar);
        }

        // aadhaar back
        if (AppPreferences.getAadhaarBackBitmap() != null) {
            ImageLoader
                    .with(activity)
                    .load(AppPreferences.getAadhaarBackBitmap())
                    .applyDefaults()
                    .into(imgBackAadhaar);
        }

        // voter id front
        if (AppPreferences.getVoterIdFrontBitmap() != null) {
            ImageLoader
                    .with(activity)
                    .load(AppPreferences.getVoterIdFrontBitmap())
                    .applyDefaults()
                    .into(imgFrontVoterId);
        }

        // voter id back
        if (AppPreferences.getVoterIdBackBitmap() != null) {
            ImageLoader
                    .with(activity)
                    .load(AppPreferences.getVoterIdBackBitmap())
                    .applyDefaults()
                    .into(imgBackVoterId);
        }

        // licence front
        if (AppPreferences.getLicenceFrontBitmap() != null) {
            ImageLoader
                    .with(activity)
                    .load(AppPreferences.getLicenceFrontBitmap())
                    .applyDefaults()
                    .into(imgFrontLicence);
        }

        // licence back
        if (AppPreferences.getLicenceBackBitmap() != null) {
            ImageLoader
                    .with(activity)
                    .load(AppPreferences.getLicenceBackBitmap())
                    .applyDefaults()
                    .into(imgBackLicence);
        }
    }

}
