/*
 * Shows ProfileFragment filling the activity's content area.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.os.Bundle;

import app.core.BaseActivity;
import app.core.ProfileFragment;

/**
 * Hosts the profile screen.
 */
public class ProfileActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a first creation; after recreation the fragment manager restores the
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProfileFragment()).commit();
    }
}
