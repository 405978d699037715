/*
 * Acts as a hub for six identity document photos: Aadhaar, voter ID and licence, each front and
 * back. Every image view and the submit button share onClick, which first shows the confirm
 * dialog. It then either opens the matching capture activity or, for submit, marks isKyc2Done and
 * moves on to TaxDocumentActivity. The capture screens are started on top of this one, so
 * onPostResume reloads every stored thumbnail when the user comes back.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;
import app.core.ImageLoader;

public class AddressProofActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {
    /**
     * Held so the anonymous callbacks can use this activity as the Intent context.
     */
    public Activity activity;
    private ImageView aadhaarBackView;
    private ImageView aadhaarFrontView;
    private ImageView voterIdBackView;
    private ImageView voterIdFrontView;
    private ImageView licenceFrontView;
    private ImageView licenceBackView;

    private Button submitButton;
    public Intent nextIntent;

    @Override
    public void onAdClosed(Boolean closed) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // finish runs inside the exit dialog's callback, not straight away.
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                finish();
            }
        });
    }

    @Override
    public void onClick(final View view) {
        // Every click first shows the showConfirmDialog dialog, and the switch runs only in its
        // callback.
        DialogHelper.showConfirmDialog(this.activity, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                // view is final so the callback can still read its id after the dialog closes.
                switch (view.getId()) {
                    case R.id.btnSubmit:
                        // The flag is set whether or not any document image has been stored.
                        AppPreferences.putBoolean("isKyc2Done", true);
                        nextIntent = new Intent(activity, TaxDocumentActivity.class);
                        startActivity(nextIntent);
                        // Only submit finishes this screen, so it is not left on the back stack
                        // behind TaxDocumentActivity.
                        finish();
                        return;
                    case R.id.imgAadhaarBack:
                        // Image screens are opened without finishing this one, so closing them
                        // returns here.
                        nextIntent = new Intent(activity, AadhaarBackActivity.class);
                        startActivity(nextIntent);
                        return;
                    case R.id.imgAadhaarFront:
                        nextIntent = new Intent(activity, AadhaarFrontActivity.class);
                        startActivity(nextIntent);
                        return;
                    case R.id.imgLicenceBack:
                        nextIntent = new Intent(activity, LicenceBackActivity.class);
                        startActivity(nextIntent);
                        return;
                    case R.id.imgLicenceFront:
                        // A local Intent is used here instead of nextIntent; both only start the
                        // chosen activity.
                        Intent licenceFrontIntent = new Intent(activity, LicenceFrontActivity.class);
                        startActivity(licenceFrontIntent);
                        return;
                    case R.id.imgVoterIdBack:
                        Intent voterIdBackIntent = new Intent(activity, VoterIdBackActivity.class);
                        startActivity(voterIdBackIntent);
                        return;
                    case R.id.imgVoterIdFront:
                        Intent voterIdFrontIntent = new Intent(activity, VoterIdFrontActivity.class);
                        startActivity(voterIdFrontIntent);
                        return;
                    // Any other id does nothing once the dialog reports back.
                    default:
                        return;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_address_proof);
        this.activity = this;
        ActivityUtils.setHeaderText(this, "Address Proof");
        this.aadhaarFrontView = findViewById(R.id.imgAadhaarFront);
        this.aadhaarBackView = findViewById(R.id.imgAadhaarBack);
        this.voterIdFrontView = findViewById(R.id.imgVoterIdFront);
        this.voterIdBackView = findViewById(R.id.imgVoterIdBack);
        this.licenceFrontView = findViewById(R.id.imgLicenceFront);
        this.licenceBackView = findViewById(R.id.imgLicenceBack);
        this.submitButton = findViewById(R.id.btnSubmit);
        // Seven views share this one listener, and the switch in onClick tells them apart by id.
        this.aadhaarFrontView.setOnClickListener(this);
        this.aadhaarBackView.setOnClickListener(this);
        this.voterIdFrontView.setOnClickListener(this);
        this.voterIdBackView.setOnClickListener(this);
        this.licenceFrontView.setOnClickListener(this);
        this.licenceBackView.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Each slot is filled only when its preference yields a bitmap; otherwise the view keeps
        // the image from the layout.
        if (AppPreferences.getAadhaarFrontBitmap() != null) {
            ImageLoader.with(this.activity).load(AppPreferences.getAadhaarFrontBitmap()).applyDefaults().into(this.aadhaarFrontView);
        }
        if (AppPreferences.getAadhaarBackBitmap() != null) {
            ImageLoader.with(this.activity).load(AppPreferences.getAadhaarBackBitmap()).applyDefaults().into(this.aadhaarBackView);
        }
        if (AppPreferences.getVoterIdFrontBitmap() != null) {
            ImageLoader.with(this.activity).load(AppPreferences.getVoterIdFrontBitmap()).applyDefaults().into(this.voterIdFrontView);
        }
        if (AppPreferences.getVoterIdBackBitmap() != null) {
            ImageLoader.with(this.activity).load(AppPreferences.getVoterIdBackBitmap()).applyDefaults().into(this.voterIdBackView);
        }

        // The same check-then-load pattern repeats for the licence images, with each getter called
        // twice: once for the test and once to load.
        if (AppPreferences.getLicenceFrontBitmap() != null) {
            ImageLoader.with(this.activity).load(AppPreferences.getLicenceFrontBitmap()).applyDefaults().into(this.licenceFrontView);
        }
        if (AppPreferences.getLicenceBackBitmap() != null) {
            ImageLoader.with(this.activity).load(AppPreferences.getLicenceBackBitmap()).applyDefaults().into(this.licenceBackView);
        }
    }
}
