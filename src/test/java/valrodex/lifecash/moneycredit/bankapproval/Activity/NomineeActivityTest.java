/*
 * Robolectric tests for the two-nominee form. Relations come from a choice dialog and dates of
 * birth from a DatePickerDialog. Next must store all eight values in AppPreferences, start
 * EligibilityActivity and finish. Another test shows that a date making the nominee under eighteen
 * is rejected with a toast and leaves the field empty. A third shows that text typed into the form
 * is kept when the screen is paused and resumed. The helpers act on whichever dialog was shown
 * last, so each must run right after the click that opens its dialog.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class NomineeActivityTest {
    /**
     * month is zero-based as in Calendar, so 0 means January.
     */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // The positive button fires the date callback, and idling the main looper then runs any
        // work it posted before the caller checks results.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * relation is the id of an option view inside the dialog. Choosing it must also dismiss the
     * dialog.
     */
    private static void pickRelation(NomineeActivity activity, int field, int relation) {
        activity.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(relation).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nomineesAreStoredThenEligibilityOpens() {
        NomineeActivity activity = Robolectric.buildActivity(NomineeActivity.class).setup().get();
        pickRelation(activity, R.id.etNomineeRelation1, R.id.tvMother);
        pickRelation(activity, R.id.etNomineeRelation2, R.id.tvSon);
        ((EditText) activity.findViewById(R.id.etNomineeName1)).setText(" Meena ");
        ((EditText) activity.findViewById(R.id.etNomineeName2)).setText("Arjun");
        ((EditText) activity.findViewById(R.id.etNomineeContact1)).setText("9000000001");
        ((EditText) activity.findViewById(R.id.etNomineeContact2)).setText("9000000002");
        activity.findViewById(R.id.etNomineeDateOfBirth1).performClick();
        pickDate(1965, 0, 15);
        activity.findViewById(R.id.etNomineeDateOfBirth2).performClick();
        pickDate(1995, 11, 3);

        activity.findViewById(R.id.btnNext).performClick();
        TestSupport.yes();
        assertEquals("Mother", AppPreferences.getNomineeRelation1());
        assertEquals("Son", AppPreferences.getNomineeRelation2());
        // The name was typed with spaces around it and is expected to be stored trimmed.
        assertEquals("Meena", AppPreferences.getNomineeName1());
        assertEquals("Arjun", AppPreferences.getNomineeName2());
        assertEquals("9000000001", AppPreferences.getNomineeContact1());
        assertEquals("9000000002", AppPreferences.getNomineeContact2());
        // Dates are stored as day-month-year with two digits for day and month. Month index 0
        // becomes 01, month index 11 becomes 12 and day 3 becomes 03.
        assertEquals("15-01-1965", AppPreferences.getNomineeDateOfBirth1());
        assertEquals("03-12-1995", AppPreferences.getNomineeDateOfBirth2());
        assertEquals(EligibilityActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nomineeUnderEighteenIsRefused() {
        NomineeActivity activity = Robolectric.buildActivity(NomineeActivity.class).setup().get();
        activity.findViewById(R.id.etNomineeDateOfBirth1).performClick();
        // The current year minus 17, with month 0 and day 1, always gives a nominee aged exactly
        // 17 on the day the test runs, one year short of the limit.
        pickDate(Calendar.getInstance().get(Calendar.YEAR) - 17, 0, 1);
        assertEquals("Allow only 18+ user", ShadowToast.getTextOfLatestToast());
        // A refused date is not written into the field.
        assertEquals("", ((EditText) activity.findViewById(R.id.etNomineeDateOfBirth1)).getText().toString());
    }

    @Test
    public void typedNamesStayWhenTheScreenResumesAgain() {
        // A stored name exists before the screen is built, so the form can start with it filled
        // in.
        AppPreferences.putString("nomineeName1", "Old");
        ActivityController<NomineeActivity> controller = Robolectric.buildActivity(NomineeActivity.class).setup();
        ((EditText) controller.get().findViewById(R.id.etNomineeName1)).setText("Meena");
        // After the full pause, resume and postResume pass, the check expects the typed value
        // rather than the stored Old.
        controller.pause().resume().postResume();
        assertEquals("Meena", ((EditText) controller.get().findViewById(R.id.etNomineeName1)).getText().toString());
    }
}
