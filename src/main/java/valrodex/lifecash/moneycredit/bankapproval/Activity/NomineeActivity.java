/*
 * Collects relation, name, contact number and date of birth for two nominees, saves them to
 * AppPreferences and then moves on to EligibilityActivity. Tapping a relation or birth-date field
 * goes through onClick, which opens either a six-option relation dialog or a date picker and
 * writes the choice back into the matching field. The Next button has its own listener: a confirm
 * dialog whose callback trims all eight fields, stores each under its own string key, starts
 * EligibilityActivity and finishes this screen. On the first resume of each instance the fields
 * are loaded from the stored values, so a returning user sees what was last saved.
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
 * Serves as the click listener for the four picker fields only; Next is wired to a separate
 * anonymous listener in onCreate.
 */
public class NomineeActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    private Button nextButton;
    private EditText name1Input, name2Input, contact1Input, contact2Input;
    /**
     * Assigned in onCreate; the relation dialog and date picker callbacks write their selections
     * into these.
     */
    public EditText relation1Input, relation2Input, dateOfBirth1Input, dateOfBirth2Input;

    /**
     * Set to this in onCreate and passed as the context to every dialog and picker call below.
     */
    public Activity activity;
    public Intent eligibilityIntent;
    /**
     * Starts false for each new instance and is not written to the saved-instance Bundle, so after
     * recreation, such as a rotation, the fields load from storage again and replace the text the
     * EditTexts restored themselves, because onRestoreInstanceState runs before onPostResume.
     */
    private boolean restored;

    @Override
    public void onAdClosed(Boolean isAdClosed) {
        // Closing an ad always leads to the exit dialog; the flag passed in is not read.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                // finish() runs whenever DialogHelper calls back, because the yes argument is not
                // checked here; whether a "no" answer reaches this callback depends on
                // DialogHelper.
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; the two relation cases use the same dialog layout
        // and differ only in which field receives the choice.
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
                        // same position in this array.
                        TextView[] relationViews = {
                                tvHusband,
                                tvWife,
                                tvMother,
                                tvFather,
                                tvSon,
                                tvDaughter
                        };

                        for (int i = 0; i < relationViews.length; i++) {
                            // A final copy of the loop index lets each anonymous listener capture
                            // its own position, so the fourth listener always reads
                            // relationViews[3].
                            final int position = i;
                            relationViews[i].setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog is dismissed first, then the tapped label,
                                    // trimmed, replaces the field's text, so a label " Son " is
                                    // stored in the field as "Son".
                                    dialog.dismiss();

                                    relation1Input.setText(relationViews[position].getText().toString().trim());
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.etNomineeRelation2:
                // Same dialog and per-option handling as the case above, but the chosen label goes
                // into the second relation field.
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

                                    relation2Input.setText(relationViews[position].getText().toString().trim());
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.etNomineeDateOfBirth1:
            case R.id.btnNext:
                // The picked date arrives from ActivityUtils as a ready-made string and is put
                // into the first birth-date field as it is.
                ActivityUtils.showDatePicker(activity, true, new ActivityUtils.DateCallback() {
                    @Override
                    public void onDateSelected(String dateInput) {
                        dateOfBirth1Input.setText(dateInput);
                    }
                });
                break;
            case R.id.etNomineeDateOfBirth2:
                // Same picker, writing into the second birth-date field.
                ActivityUtils.showDatePicker(activity, true, new ActivityUtils.DateCallback() {
                    @Override
                    public void onDateSelected(String dateInput) {
                        dateOfBirth2Input.setText(dateInput);
                    }
                });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nominee);
        // Set right after the layout is inflated, before any listener is attached, because every
        // dialog and picker reads this field as its context.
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

        // Only the relation and date fields route through onClick; the name and contact fields are
        // edited as plain text.
        relation1Input.setOnClickListener(this);
        relation2Input.setOnClickListener(this);
        dateOfBirth1Input.setOnClickListener(this);
        dateOfBirth2Input.setOnClickListener(this);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved until the confirm dialog calls back; without the callback the
                // fields stay unsaved and the screen stays open.
                DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean yes) {
                        // Values are read when the callback runs, and trim() drops surrounding
                        // spaces, so a contact typed as " 98765 " is stored as "98765".
                        String relation1 = relation1Input.getText().toString().trim();
                        String relation2 = relation2Input.getText().toString().trim();

                        String nominee1 = name1Input.getText().toString().trim();
                        String nominee2 = name2Input.getText().toString().trim();

                        String number1 = contact1Input.getText().toString().trim();
                        String number2 = contact2Input.getText().toString().trim();

                        String nomineeDob1 = dateOfBirth1Input.getText().toString().trim();
                        String nomineeDob2 = dateOfBirth2Input.getText().toString().trim();

                        // Every field is written under its own key, empty strings included; no
                        // field is checked for content before saving.
                        AppPreferences.putString("nomineeRelation1", relation1);
                        AppPreferences.putString("nomineeRelation2", relation2);
                        AppPreferences.putString("nomineeName1", nominee1);
                        AppPreferences.putString("nomineeName2", nominee2);
                        AppPreferences.putString("nomineeContact1", number1);
                        AppPreferences.putString("nomineeContact2", number2);
                        AppPreferences.putString("nomineeDateOfBirth1", nomineeDob1);
                        AppPreferences.putString("nomineeDateOfBirth2", nomineeDob2);

                        // Calling finish() after startActivity takes this screen off the back
                        // stack, so Back from EligibilityActivity does not come back here.
                        eligibilityIntent = new Intent(activity, EligibilityActivity.class);
                        startActivity(eligibilityIntent);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onPostResume() {
        // Only the first resume fills the fields from the stored values, so edits not yet saved
        // through Next survive leaving the screen for a while.
        super.onPostResume();
        if (restored) return;
        restored = true;

        // Each field is filled through its own AppPreferences getter; this runs once per instance
        // because of the guard above.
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
