package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the dialog library's dialog: a platform AlertDialog.
 */
public class MaterialDialog extends AlertDialog {
    MaterialDialog(Context context) {
        super(context);
    }
}
