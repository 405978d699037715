package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;
import app.core.ImageLoader;

/**
 * Hub for the address proof images. Each thumbnail opens its own capture screen. Submit sets
 * "isKyc2Done" and moves on to TaxDocumentActivity.
 */
public class AddressProofActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {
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
        // Closing an ad goes through the same back dialog as the back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                AddressProofActivity.this.finish();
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
                // A switch on resource ids needs them to be compile-time constants, which holds
                // for the R class of an application module.
                switch (view.getId()) {
                    case valrodex.lifecash.moneycredit.bankapproval.R.id.btnSubmit:
                        // The flag is set without checking which images are stored.
                        AppPreferences.putBoolean("isKyc2Done", true);
                        AddressProofActivity addressProofActivity = AddressProofActivity.this;
                        addressProofActivity.nextIntent = new Intent(addressProofActivity.activity, TaxDocumentActivity.class);
                        AddressProofActivity addressProofActivity2 = AddressProofActivity.this;
                        addressProofActivity2.startActivity(addressProofActivity2.nextIntent);
                        // Only submit finishes this screen. The image screens are started on top
                        // of it, so returning lands here and onPostResume shows the new image.
                        AddressProofActivity.this.finish();
                        return;
                    case valrodex.lifecash.moneycredit.bankapproval.R.id.imgAadhaarBack:
                        AddressProofActivity addressProofActivity3 = AddressProofActivity.this;
                        // nextIntent is overwritten on each click and only holds the most recently
                        // launched intent.
                        addressProofActivity3.nextIntent = new Intent(addressProofActivity3.activity, AadhaarBackActivity.class);
                        AddressProofActivity addressProofActivity4 = AddressProofActivity.this;
                        addressProofActivity4.startActivity(addressProofActivity4.nextIntent);
                        return;
                    case valrodex.lifecash.moneycredit.bankapproval.R.id.imgAadhaarFront:
                        AddressProofActivity addressProofActivity5 = AddressProofActivity.this;
                        addressProofActivity5.nextIntent = new Intent(addressProofActivity5.activity, AadhaarFrontActivity.class);
                        AddressProofActivity addressProofActivity6 = AddressProofActivity.this;
                        addressProofActivity6.startActivity(addressProofActivity6.nextIntent);
                        return;
                    case valrodex.lifecash.moneycredit.bankapproval.R.id.imgLicenceBack:
                        AddressProofActivity addressProofActivity7 = AddressProofActivity.this;
                        addressProofActivity7.nextIntent = new Intent(addressProofActivity7.activity, LicenceBackActivity.class);
                        AddressProofActivity addressProofActivity8 = AddressProofActivity.this;
                        addressProofActivity8.startActivity(addressProofActivity8.nextIntent);
                        return;
                    case valrodex.lifecash.moneycredit.bankapproval.R.id.imgLicenceFront:
                        Intent licenceFrontIntent = new Intent(AddressProofActivity.this.activity, LicenceFrontActivity.class);
                        AddressProofActivity.this.startActivity(licenceFrontIntent);
                        return;
                    case valrodex.lifecash.moneycredit.bankapproval.R.id.imgVoterIdBack:
                        Intent voterIdBackIntent = new Intent(AddressProofActivity.this.activity, VoterIdBackActivity.class);
                        AddressProofActivity.this.startActivity(voterIdBackIntent);
                        return;
                    case valrodex.lifecash.moneycredit.bankapproval.R.id.imgVoterIdFront:
                        Intent voterIdFrontIntent = new Intent(AddressProofActivity.this.activity, VoterIdFrontActivity.class);
                        AddressProofActivity.this.startActivity(voterIdFrontIntent);
                        return;
                    default:
                        return;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(valrodex.lifecash.moneycredit.bankapproval.R.layout.activity_address_proof);
        this.activity = this;
        ActivityUtils.setHeaderText(this, "Address Proof");
        this.aadhaarFrontView = (ImageView) findViewById(valrodex.lifecash.moneycredit.bankapproval.R.id.imgAadhaarFront);
        this.aadhaarBackView = (ImageView) findViewById(valrodex.lifecash.moneycredit.bankapproval.R.id.imgAadhaarBack);
        this.voterIdFrontView = (ImageView) findViewById(valrodex.lifecash.moneycredit.bankapproval.R.id.imgVoterIdFront);
        this.voterIdBackView = (ImageView) findViewById(valrodex.lifecash.moneycredit.bankapproval.R.id.imgVoterIdBack);
        this.licenceFrontView = (ImageView) findViewById(valrodex.lifecash.moneycredit.bankapproval.R.id.imgLicenceFront);
        this.licenceBackView = (ImageView) findViewById(valrodex.lifecash.moneycredit.bankapproval.R.id.imgLicenceBack);
        this.submitButton = (Button) findViewById(valrodex.lifecash.moneycredit.bankapproval.R.id.btnSubmit);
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
        // Each slot is loaded only when its preference is non-null. An empty slot keeps the image
        // from the layout.
        super.onPostResume();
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

        if (AppPreferences.getLicenceFrontBitmap() != null) {
            ImageLoader.with(this.activity).load(AppPreferences.getLicenceFrontBitmap()).applyDefaults().into(this.licenceFrontView);
        }
        if (AppPreferences.getLicenceBackBitmap() != null) {
            ImageLoader.with(this.activity).load(AppPreferences.getLicenceBackBitmap()).applyDefaults().into(this.licenceBackView);
        }
    }
}
