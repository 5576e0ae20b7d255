package com.afollestad.materialdialogs;

/**
 * Stand-in for the dialog library's button callback.
 */
public abstract class d {
    /** The positive button was pressed. */
    public abstract void a(MaterialDialog dialog);
}
