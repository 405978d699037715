/*
 * Checks that the exit and confirm dialogs call back only on a positive answer, and that each
 * positive answer calls back once. Both dialogs write into the same list, so the test can check
 * the total count and the order of the answers.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import valrodex.lifecash.moneycredit.bankapproval.Activity.CominSoon_Activity;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {
    @Test
    public void yesCallsBackWithTrueAndNoCallsNothing() {
        Activity activity = Robolectric.buildActivity(CominSoon_Activity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        // answers::add records every value the dialog passes back, which makes a call on the
        // negative answer visible.
        DialogHelper.showExitDialog(activity, answers::add);
        TestSupport.answerLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        // A negative answer must still dismiss the dialog, not just skip the callback.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        DialogHelper.showConfirmDialog(activity, answers::add);
        TestSupport.answerLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        // Neither negative answer produced a callback, so the list is still empty.
        assertEquals(0, answers.size());

        DialogHelper.showExitDialog(activity, answers::add);
        TestSupport.yes();
        DialogHelper.showConfirmDialog(activity, answers::add);
        TestSupport.yes();
        // Each positive answer added exactly one true, in call order, which gives two entries.
        assertEquals(List.of(true, true), answers);
    }
}
