package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class I7bDebugTest {
    @Test
    public void dbg() throws Exception {
        TestSupport.startServer();
        ShadowChoreographer.setPaused(true);
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("I7B dialog " + d + " showing=" + d.isShowing());
        android.widget.Button b = ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
        System.out.println("I7B button " + b + " text=" + b.getText() + " hasOnClick=" + b.hasOnClickListeners());
        java.lang.reflect.Field f = android.os.MessageQueue.class.getDeclaredField("mMessages");
        f.setAccessible(true);
        b.performClick();
        for (android.os.Message m = (android.os.Message) f.get(android.os.Looper.getMainLooper().getQueue()); m != null; ) {
            System.out.println("I7B msg when=" + m.getWhen() + " now=" + android.os.SystemClock.uptimeMillis() + " cb=" + m.getCallback() + " target=" + m.getTarget() + " what=" + m.what);
            java.lang.reflect.Field nf = android.os.Message.class.getDeclaredField("next"); nf.setAccessible(true); m = (android.os.Message) nf.get(m);
        }
        ShadowLooper.idleMainLooper();
        System.out.println("I7B showing=" + d.isShowing() + " finishing=" + a.isFinishing());
    }
}
