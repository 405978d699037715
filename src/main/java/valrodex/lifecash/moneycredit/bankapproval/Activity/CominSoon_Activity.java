/*
 * Shows the static coming-soon layout and nothing else, with no listeners or state.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.os.Bundle;

import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.BaseActivity;

public class CominSoon_Activity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comin_soon_);
    }
}
