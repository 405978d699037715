/*
 * Each started intent becomes the next screen built, so extras pass along as they would on a
 * device. A screen that starts nothing ends the walk, but only after TestSupport.settle has waited
 * out its full ten seconds.
 */
package valrodex.lifecash.moneycredit.bankapproval;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command, not a test (surefire's default includes leave it out): starts the
 * server stand-in behind the proxy and the manifest's launcher under Robolectric, starts each
 * screen the app opens until none opens another, then prints the screen reached and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Caps the walk so that screens which start each other cannot loop forever; at most ten
     * screens are built.
     */
    private static final int MAX_SCREENS = 10;

    @Test
    public void run() throws ClassNotFoundException {
        TestSupport.startServer();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = null;
        // The loop also stops on an intent with no component, such as an implicit one, because
        // there is no class to build.
        for (int i = 0; i < MAX_SCREENS && intent != null && intent.getComponent() != null; i++) {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity current = Robolectric.buildActivity(type, intent).setup().get();
            // peek leaves the recorded intent in place, so the next line can still take it.
            TestSupport.settle(() -> shadowOf(current).peekNextStartedActivity() != null);
            intent = shadowOf(current).getNextStartedActivity();
            screen = current;
        }
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    private static void printTexts(View view) {
        // Hidden views are skipped together with all their children, because isShown is false when
        // any ancestor is not visible.
        if (!view.isShown()) return;
        // Buttons and EditTexts are TextViews too, so their labels and entered text are printed as
        // well; empty ones are left out.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
