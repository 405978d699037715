/*
 * Shows three document choices as tappable text boxes, keeps the one picked in documentType and
 * passes it on to the IFSC code screen. Each tap goes through onClick into highlightSelected,
 * which restyles all three boxes and copies the chosen box's text into documentType. onPostResume
 * replays a tap on the saved choice, so a resumed screen shows the stored type as selected. Next
 * asks for confirmation, then stores documentType in preferences, starts IfscCodeActivity and
 * finishes this screen.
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

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;

public class DocumentTypeActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback
{
    /**
     * Kept so the anonymous dialog callbacks can use this activity as their Context.
     */
    public Activity activity;
    public Intent nextIntent;

    private TextView passbookView, statementView, chequeView;
    private Button nextButton;

    /**
     * Stays empty until a box is tapped, and onClick saves whatever it holds at that moment, so
     * pressing Next with no selection stores an empty string.
     */
    public String documentType = "";

    @Override
    public void onAdClosed(Boolean isAdClosed) {

        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        // The callback finishes the activity without reading isConfirm.
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback()
        {
            @Override
            public void onResult(boolean isConfirm)
            {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_type);

        activity = this;
        ActivityUtils.setHeaderText(this, "Document Type");

        passbookView = (TextView) findViewById(R.id.tvPassbook);
        statementView = (TextView) findViewById(R.id.tvStatement);
        chequeView = (TextView) findViewById(R.id.tvCheque);

        nextButton = (Button) findViewById(R.id.btnNext);

        passbookView.setOnClickListener(this);
        statementView.setOnClickListener(this);
        chequeView.setOnClickListener(this);

        nextButton.setOnClickListener(this);
    }

    @Override
    public void onPostResume() {

        super.onPostResume();

        // Re-select the previously saved document type
        if (AppPreferences.getDocumentType().equals("First Page of Passbook"))
        {
            passbookView.performClick();
        }
        else if (AppPreferences.getDocumentType().equals("Bank Statement"))
        {
            statementView.performClick();
        }
        else if (AppPreferences.getDocumentType().equals("Cancelled Cheque"))
        {
            chequeView.performClick();
        }
    }

    public void highlightSelected(TextView textView)
    {
        // Boxes are compared by reference. Tapping the statement box, for example, gives
        // documentType that box's trimmed text and turns it white on the theme box, while passbook
        // and cheque turn black on light gray. A view not in this array greys all three and leaves
        // documentType as it was.
        TextView textViewArray[] = {passbookView, statementView, chequeView};

        for (int i = 0; i < textViewArray.length; i++)
        {
            if (textViewArray[i] == textView)
            {
                documentType = textViewArray[i].getText().toString().trim();
                textViewArray[i].setBackgroundResource(R.drawable.ic_box_theme);
                textViewArray[i].setTextColor(getResources().getColor(R.color.white));
            }
            else
            {
                textViewArray[i].setBackgroundResource(R.drawable.ic_box_light_gray);
                textViewArray[i].setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tvPassbook:

                highlightSelected(passbookView);
                break;

            case R.id.tvStatement:

                highlightSelected(statementView);
                break;

            case R.id.tvCheque:

                highlightSelected(chequeView);
                break;

            case R.id.btnNext:

                // The callback does not read isConfirm. It saves under "documentType", opens the
                // next screen and finishes, so back does not return here.
                DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean isConfirm)
                    {
                        AppPreferences.putString("documentType", documentType);
                        nextIntent = new Intent(activity, IfscCodeActivity.class);
                        startActivity(nextIntent);
                        finish();
                    }
                });
                break;
        }
    }
}
