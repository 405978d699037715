package app.core;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain dialog whose content the caller sets.
 */
public class AppDialog2 extends Dialog {

    public AppDialog2(Context context) {
        super(context);
    }
}
