/*
 * Builds a horizontal header row from code, with a fixed-width back label on the left and a title
 * that fills the remaining width. setTitle sets the title text and wires the back label to the
 * given callback. Nothing else in the class shows ads.
 */
package valrodex.lifecash.moneycredit.bankapproval.Other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The header bar at R.id.layout_header: a back control and a title. Back reports
 * onAdClosed(true) to the callback given in setTitle.
 */
public class Qureka_Ads extends LinearLayout {
    private final TextView backView;
    private final TextView titleView;

    public interface AdCallback {
        void onAdClosed(Boolean closed);
    }

    public Qureka_Ads(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        backView = new TextView(context);
        backView.setText("Back");
        backView.setPadding(24, 0, 24, 0);
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setTextSize(18);
        // A zero width with weight 1 gives the title all the space left after the back label.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Until this is called, tapping back does nothing. Each call replaces the earlier listener,
     * and the callback is only invoked once back is tapped.
     */
    public void setTitle(String text, AdCallback callback) {
        titleView.setText(text);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back always reports true, so callers cannot tell one back press from another.
                callback.onAdClosed(true);
            }
        });
    }
}
