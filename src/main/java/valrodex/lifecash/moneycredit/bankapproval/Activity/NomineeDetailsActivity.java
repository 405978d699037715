/*
 * Gathers the same two-nominee relation, name, contact and birth-date fields, saves them to
 * AppPreferences, marks the insurance step complete and closes, returning to whichever screen
 * opened it. Every tap, Next included, goes through onClick: the relation fields open a six-option
 * dialog, the date fields open a date picker, and Next trims and stores all eight values plus the
 * isInsuranceComplete flag before finish(). onPostResume reloads every field from storage on each
 * resume, so the form always starts from the last save.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.CustomDialog;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;

/**
 * Registered as the click listener for the four picker fields and for the Next button.
 */
public class NomineeDetailsActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    private Button nextButton;
    /**
     * Set to this in onCreate and used as the context for every dialog and picker.
     */
    private Activity activity;
    private Intent eligibilityIntent;
    private EditText name1Input, name2Input, contact1Input, contact2Input;
    /**
     * Assigned in onCreate; the relation dialog and date picker callbacks write into these.
     */
    public EditText relation1Input, relation2Input, dateOfBirth1Input, dateOfBirth2Input;

    @Override
    public void onAdClosed(Boolean isAdClosed) {
        // Any ad close leads to the exit dialog; the flag passed in is not read.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                // finish() runs whenever DialogHelper calls back; the yes argument is not checked
                // here.
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; the relation cases share one dialog layout and
        // differ only in the target field.
        switch (v.getId()) {
            case R.id.etNomineeRelation1:
                ActivityUtils.showViewDialog(activity, R.layout.dialog_nominee_relation, new ActivityUtils.ViewCallback() {
                    @Override
                    public void onShow(final CustomDialog dialog) {
                        TextView tvHusband = (TextView) dialog.findViewById(R.id.tvHusband);
                        TextView tvWife = (TextView) dialog.findViewById(R.id.tvWife);
                        TextView tvMother = (TextView) dialog.findViewById(R.id.tvMother);
                        TextView tvFather = (TextView) dialog.findViewById(R.id.tvFather);
                        TextView tvSon = (TextView) dialog.findViewById(R.id.tvSon);
                        TextView tvDaughter = (TextView) dialog.findViewById(R.id.tvDaughter);

                        // The six options in display order; loop index i refers to the view at the
                        // same position.
                        TextView[] relationViews = {
                                tvHusband,
                                tvWife,
                                tvMother,
                                tvFather,
                                tvSon,
                                tvDaughter
                        };

                        for (int i = 0; i < relationViews.length; i++) {
                            // A final copy of the index gives each anonymous listener its own
                            // position, so the second listener always reads relationViews[1].
                            final int position = i;
                            relationViews[i].setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dismisses the dialog, then copies the tapped label, trimmed,
                                    // into the first relation field, replacing earlier text.
                                    dialog.dismiss();

                                    relation1Input.setText(relationViews[position].getText().toString().trim());
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.etNomineeRelation2:
                ActivityUtils.showViewDialog(activity, R.layout.dialog_nominee_relation, new ActivityUtils.ViewCallback() {
                    @Override
                    public void onShow(final CustomDialog dialog) {
                        TextView tvHusband = (TextView) dialog.findViewById(R.id.tvHusband);
                        TextView tvWife = (TextView) dialog.findViewById(R.id.tvWife);
                        TextView tvMother = (TextView) dialog.findViewById(R.id.tvMother);
                        TextView tvFather = (TextView) dialog.findViewById(R.id.tvFather);
                        TextView tvSon = (TextView) dialog.findViewById(R.id.tvSon);
                        TextView tvDaughter = (TextView) dialog.findViewById(R.id.tvDaughter);

                        TextView[] relationViews = {
                                tvHusband,
                                tvWife,
                                tvMother,
                                tvFather,
                                tvSon,
                                tvDaughter
                        };

                        for (int i = 0; i < relationViews.length; i++) {
                            final int position = i;
                            relationViews[i].setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();

                                    // Same handling as above, writing the trimmed label into the
                                    // second relation field.
                                    relation2Input.setText(relationViews[position].getText().toString().trim());
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.etNomineeDateOfBirth1:
                ActivityUtils.showDatePicker(activity, true, new ActivityUtils.DateCallback() {
                    @Override
                    public void onDateSelected(String dateInput) {
                        // The date string from ActivityUtils is put into the field as it is.
                        dateOfBirth1Input.setText(dateInput);
                    }
                });
                break;
            case R.id.etNomineeDateOfBirth2:
                ActivityUtils.showDatePicker(activity, true, new ActivityUtils.DateCallback() {
                    @Override
                    public void onDateSelected(String dateInput) {
                        dateOfBirth2Input.setText(dateInput);
                    }
                });
                break;
            // Saves with no confirmation step: all eight fields are read and trimmed, and a value
            // typed as " Anil " is stored as "Anil".
            case R.id.btnNext:
                String relation1 = relation1Input.getText().toString().trim();
                String relation2 = relation2Input.getText().toString().trim();

                String nominee1 = name1Input.getText().toString().trim();
                String nominee2 = name2Input.getText().toString().trim();

                String number1 = contact1Input.getText().toString().trim();
                String number2 = contact2Input.getText().toString().trim();

                String nomineeDob1 = dateOfBirth1Input.getText().toString().trim();
                String nomineeDob2 = dateOfBirth2Input.getText().toString().trim();

                // Every field is stored under its own key, empty strings included; no field is
                // checked for content.
                AppPreferences.putString("nomineeRelation1", relation1);
                AppPreferences.putString("nomineeRelation2", relation2);
                AppPreferences.putString("nomineeName1", nominee1);
                AppPreferences.putString("nomineeName2", nominee2);
                AppPreferences.putString("nomineeContact1", number1);
                AppPreferences.putString("nomineeContact2", number2);
                AppPreferences.putString("nomineeDateOfBirth1", nomineeDob1);
                AppPreferences.putString("nomineeDateOfBirth2", nomineeDob2);

                // Set to true on every save, whatever the fields hold; this class never sets it
                // back to false.
                AppPreferences.putBoolean("isInsuranceComplete", true);

                // Closes without starting another screen, so the user lands on the activity
                // beneath this one.
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nominee_details);
        // Set before listeners are attached, because every dialog and picker call reads it as the
        // context.
        activity = this;

        ActivityUtils.setHeaderText(this, "Nominee");

        relation1Input = findViewById(R.id.etNomineeRelation1);
        relation2Input = findViewById(R.id.etNomineeRelation2);

        name1Input = findViewById(R.id.etNomineeName1);
        name2Input = findViewById(R.id.etNomineeName2);

        contact1Input = findViewById(R.id.etNomineeContact1);
        contact2Input = findViewById(R.id.etNomineeContact2);

        dateOfBirth1Input = findViewById(R.id.etNomineeDateOfBirth1);
        dateOfBirth2Input = findViewById(R.id.etNomineeDateOfBirth2);

        nextButton = findViewById(R.id.btnNext);

        relation1Input.setOnClickListener(this);
        relation2Input.setOnClickListener(this);
        dateOfBirth1Input.setOnClickListener(this);
        dateOfBirth2Input.setOnClickListener(this);

        // Next uses the shared onClick dispatcher and reaches its btnNext case.
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // Runs on every resume with no guard, so text typed but not yet saved with Next is
        // replaced by the stored values whenever the activity resumes, for example when the app
        // comes back from the background.
        relation1Input.setText(AppPreferences.getNomineeRelation1());
        relation2Input.setText(AppPreferences.getNomineeRelation2());

        name1Input.setText(AppPreferences.getNomineeName1());
        name2Input.setText(AppPreferences.getNomineeName2());

        contact1Input.setText(AppPreferences.getNomineeContact1());
        contact2Input.setText(AppPreferences.getNomineeContact2());

        dateOfBirth1Input.setText(AppPreferences.getNomineeDateOfBirth1());
        dateOfBirth2Input.setText(AppPreferences.getNomineeDateOfBirth2());
    }
}
