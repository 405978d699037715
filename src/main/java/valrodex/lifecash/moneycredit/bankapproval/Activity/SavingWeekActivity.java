/*
 * Lets the user pick one of two saving plans shown as labels, stores the chosen label's text under
 * savingWeek, and continues to SavingAmountActivity after a confirm dialog. Both labels route
 * through selectPlan, which highlights the tapped label, greys the other and copies the tapped
 * label's text into selectedWeek. Each resume replays a click on the label matching the stored
 * plan, so the previous choice reappears selected.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;
import app.core.ActivityUtils;

public class SavingWeekActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback
{
    public Activity context;
    private Button nextButton;
    private TextView plan25View, plan125View;
    /**
     * Holds the trimmed text of the selected label, not an id. It is empty until a label is tapped
     * and is saved as it stands, even when empty, once Next is confirmed.
     */
    public String selectedWeek = "";
    public Intent nextIntent;

    @Override
    public void onAdClosed(Boolean closed)
    {
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback()
        {
            @Override
            public void onResult(boolean yes)
            {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_week);
        context = this;
        ActivityUtils.setHeaderText(this, "Saving Plans");

        plan25View = findViewById(R.id.tv25Weeks);
        plan125View = findViewById(R.id.tv125Weeks);
        nextButton = findViewById(R.id.btnNext);
        plan25View.setOnClickListener(this);
        plan125View.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onPostResume()
    {
        super.onPostResume();
        // The stored value is label text, so these literals must equal the layout's trimmed label
        // texts or nothing is restored; getSavingWeek must also not return null.
        if (AppPreferences.getSavingWeek().equals("25 Weeks"))
            plan25View.performClick();
        else if (AppPreferences.getSavingWeek().equals("125 Weeks"))
            plan125View.performClick();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv25Weeks:
            case R.id.tv125Weeks:
                selectPlan((TextView) v);
                break;

            case R.id.btnNext:
                DialogHelper.showConfirmDialog(context, new DialogHelper.BooleanCallback()
                {
                    @Override
                    public void onResult(boolean yes)
                    {
                        // Nothing checks that a plan was picked before this value is stored and
                        // the next screen opens.
                        AppPreferences.putString("savingWeek", selectedWeek);
                        nextIntent = new Intent(context, SavingAmountActivity.class);
                        startActivity(nextIntent);
                        finish();
                    }
                });
                break;
        }
    }

    public void selectPlan(TextView textView)
    {
        // The array lists every plan label. Adding a plan means adding its view here and a case in
        // onClick.
        TextView[] textViews = new TextView[]{plan25View, plan125View};
        for (int i = 0; i < textViews.length; i++)
        {
            // Compared by reference, so only the tapped label gets the theme box and white text,
            // and every other label is reset.
            if (textViews[i] == textView)
            {
                selectedWeek = textViews[i].getText().toString().trim();
                textViews[i].setBackgroundResource(R.drawable.ic_box_theme);
                textViews[i].setTextColor(getResources().getColor(R.color.white));
            }
            else
            {
                textViews[i].setBackgroundResource(R.drawable.ic_box_light_gray);
                textViews[i].setTextColor(getResources().getColor(R.color.black));
            }
        }
    }
}
