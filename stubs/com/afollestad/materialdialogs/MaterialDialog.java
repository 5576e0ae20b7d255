/*
 * The builder drops what the library acts on: customView ignores wrapInScrollView, which the
 * library uses to wrap the view in a ScrollView, and titleGravity ignores its gravity.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the dialog library's dialog: a platform AlertDialog.
 */
public class MaterialDialog extends AlertDialog {
    MaterialDialog(Context context) {
        super(context);
    }

    /**
     * Builds a platform AlertDialog with a custom view and two buttons.
     */
    public static class Builder {
        private final MaterialDialog dialog;
        private ButtonCallback callback;

        public Builder(Context context) {
            dialog = new MaterialDialog(context);
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            dialog.setView(view);
            return this;
        }

        /** The platform dialog keeps its own gravity. */
        public Builder titleGravity(GravityEnum gravity) {
            return this;
        }

        public Builder positiveText(String text) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (callback != null) {
                        callback.onPositive(dialog);
                    }
                }
            });
            return this;
        }

        public Builder negativeText(String text) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, (DialogInterface.OnClickListener) null);
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public MaterialDialog show() {
            dialog.show();
            return dialog;
        }
    }

    /**
     * The dialog's button callback.
     */
    public abstract static class ButtonCallback {
        public abstract void onPositive(MaterialDialog dialog);
    }
}
