/*
 * Tests a second nominee form that stores the same eight nominee values as the Nominee screen. On
 * Next it also marks the insurance step complete and finishes, with no next screen checked. Its
 * helpers open a relation choice dialog or a date picker from a field and act on the dialog
 * Robolectric recorded last. The refusal test checks that a birth date exactly 17 years back is
 * rejected with a toast and a blank field.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;

@RunWith(RobolectricTestRunner.class)
public class NomineeDetailsActivityTest {
    /**
     * Returns the field's text as a plain String, which is empty when nothing was set.
     */
    private static String text(NomineeDetailsActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static void pickRelation(NomineeDetailsActivity activity, int field, int option) {
        activity.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Calendar month constants are zero-based, so they can be passed straight to updateDate.
     */
    private static void pickDate(NomineeDetailsActivity activity, int field, int year, int month, int day) {
        activity.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void nextSavesTheNomineesAndMarksTheInsuranceComplete() {
        NomineeDetailsActivity activity = Robolectric.buildActivity(NomineeDetailsActivity.class).setup().get();
        pickRelation(activity, R.id.etNomineeRelation1, R.id.tvMother);
        pickRelation(activity, R.id.etNomineeRelation2, R.id.tvHusband);
        pickDate(activity, R.id.etNomineeDateOfBirth1, 1960, Calendar.MAY, 15);
        pickDate(activity, R.id.etNomineeDateOfBirth2, 1985, Calendar.DECEMBER, 1);
        ((EditText) activity.findViewById(R.id.etNomineeName1)).setText("Lata");
        ((EditText) activity.findViewById(R.id.etNomineeName2)).setText("Ravi");
        ((EditText) activity.findViewById(R.id.etNomineeContact1)).setText("9000000001");
        ((EditText) activity.findViewById(R.id.etNomineeContact2)).setText("9000000002");
        // No TestSupport.yes() follows this click, so the assertions expect saving and finishing
        // to be complete as soon as the click returns.
        activity.findViewById(R.id.btnNext).performClick();

        assertEquals("Mother", AppPreferences.getNomineeRelation1());
        assertEquals("Husband", AppPreferences.getNomineeRelation2());
        // Calendar.MAY is index 4 and is stored as 05; day 1 is stored as 01.
        assertEquals("15-05-1960", AppPreferences.getNomineeDateOfBirth1());
        assertEquals("01-12-1985", AppPreferences.getNomineeDateOfBirth2());
        assertEquals("Lata", AppPreferences.getNomineeName1());
        assertEquals("Ravi", AppPreferences.getNomineeName2());
        assertEquals("9000000001", AppPreferences.getNomineeContact1());
        assertEquals("9000000002", AppPreferences.getNomineeContact2());
        // The insurance flag is the effect this screen has beyond storing the nominees.
        assertTrue(AppPreferences.isInsuranceComplete());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dateOfBirthUnderEighteenIsRefused() {
        NomineeDetailsActivity activity = Robolectric.buildActivity(NomineeDetailsActivity.class).setup().get();
        // Taking 17 years off today's full date gives someone exactly 17 on any run, which is
        // under the 18 limit.
        Calendar young = Calendar.getInstance();
        young.add(Calendar.YEAR, -17);
        pickDate(activity, R.id.etNomineeDateOfBirth1, young.get(Calendar.YEAR), young.get(Calendar.MONTH), young.get(Calendar.DAY_OF_MONTH));
        assertEquals("Allow only 18+ user", ShadowToast.getTextOfLatestToast());
        // A refused date leaves the field blank rather than keeping the picked value.
        assertEquals("", text(activity, R.id.etNomineeDateOfBirth1));
    }
}
