/*
 * Adds nothing to Dialog; the caller sets its content and shows it.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain dialog whose content the caller sets.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }
}
