// Stand-in for the ad library's header ad view: an empty layout; no ad is ever shown.
package com.ads.adsdemosp.AdsView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class quiz_Header_AdsView extends LinearLayout {

    public quiz_Header_AdsView(Context context) {
        super(context);
    }

    public quiz_Header_AdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
