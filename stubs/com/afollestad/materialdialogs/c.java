package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the dialog library's builder: builds a platform AlertDialog with a custom view and
 * two buttons.
 */
public class c {
    private final MaterialDialog dialog;
    private d callback;

    public c(Context context) {
        dialog = new MaterialDialog(context);
    }

    /** The custom view. */
    public c a(View view, boolean wrapInScrollView) {
        dialog.setView(view);
        return this;
    }

    /** The gravity; the platform dialog keeps its own. */
    public c a(GravityEnum gravity) {
        return this;
    }

    /** The positive button's text. */
    public c a(String text) {
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (callback != null) {
                    callback.a(dialog);
                }
            }
        });
        return this;
    }

    /** The negative button's text. */
    public c b(String text) {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, (DialogInterface.OnClickListener) null);
        return this;
    }

    /** The callback for the positive button. */
    public c a(d callback) {
        this.callback = callback;
        return this;
    }

    /** Shows the dialog. */
    public MaterialDialog c() {
        dialog.show();
        return dialog;
    }
}
