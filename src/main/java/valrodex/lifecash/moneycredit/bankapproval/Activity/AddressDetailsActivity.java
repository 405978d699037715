/*
 * Collects a five-part postal address and prefills it from preferences on each resume. Pressing
 * Next opens the confirm dialog. Its callback joins the trimmed fields into one "address" string,
 * sends it through ActivityUtils.saveUserData and stores each field separately in preferences for
 * later prefilling. It then starts KycInfoActivity and finishes this screen.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.HashMap;

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;

public class AddressDetailsActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {
    public Activity activity;

    private EditText addressLine1Field;

    private EditText addressLine2Field;
    private Button next;

    private EditText cityField;

    private EditText stateField;

    private EditText pinCodeField;
    public Intent nextIntent;

    @Override
    public void onAdClosed(Boolean closed) {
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

    @Override
    public void onClick(final View view) {
        // Every click first shows the showConfirmDialog dialog. The action runs only in its callback and
        // only for btnNext.
        DialogHelper.showConfirmDialog(this.activity, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                if (view.getId() == R.id.btnNext) {
                    // Each value is trimmed before being stored or joined.
                    String addressLine1 = addressLine1Field.getText().toString().trim();
                    String addressLine2 = addressLine2Field.getText().toString().trim();
                    String city = cityField.getText().toString().trim();
                    String state = stateField.getText().toString().trim();
                    String pinCode = pinCodeField.getText().toString().trim();
                    HashMap hashMap = new HashMap();
                    // Fields are joined with ", " even when empty; for example, A, empty, C, D, E
                    // gives "A, , C, D, E".
                    hashMap.put("address", addressLine1 + ", " + addressLine2 + ", " + city + ", " + state + ", " + pinCode);
                    // The map sent here holds only the combined address; the separate parts are
                    // kept only in preferences.
                    ActivityUtils.saveUserData(activity, hashMap);
                    // Stored individually so onPostResume can refill each field on a later visit.
                    AppPreferences.putString("addressLine1", addressLine1);
                    AppPreferences.putString("addressLine2", addressLine2);
                    AppPreferences.putString("city", city);
                    AppPreferences.putString("state", state);
                    AppPreferences.putString("pinCode", pinCode);
                    nextIntent = new Intent(activity, KycInfoActivity.class);
                    startActivity(nextIntent);
                    // Finishing removes this screen from the back stack, so backing out of
                    // KycInfoActivity does not return here.
                    finish();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_address_details);
        this.activity = this;
        ActivityUtils.setHeaderText(this, "Address Details");
        this.addressLine1Field = findViewById(R.id.etAddressLine1);
        this.addressLine2Field = findViewById(R.id.etAddressLine2);
        this.cityField = findViewById(R.id.etCity);
        this.stateField = findViewById(R.id.etState);
        this.pinCodeField = findViewById(R.id.etPinCode);
        this.next = findViewById(R.id.btnNext);
        // Only the Next button is wired to onClick, so the id check in the callback matches every
        // click routed here.
        this.next.setOnClickListener(this);
    }

    /**
     * Runs on every resume, so stored values replace any text typed but not yet saved, for example
     * when the app returns from the background.
     */
    public void onPostResume() {
        super.onPostResume();
        this.addressLine1Field.setText(AppPreferences.getAddressLine1());
        this.addressLine2Field.setText(AppPreferences.getAddressLine2());
        this.cityField.setText(AppPreferences.getCity());
        this.stateField.setText(AppPreferences.getState());
        this.pinCodeField.setText(AppPreferences.getPinCode());
    }
}
