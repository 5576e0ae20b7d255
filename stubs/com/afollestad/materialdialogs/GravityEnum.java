package com.afollestad.materialdialogs;

/**
 * Stand-in for the dialog library's gravity.
 */
public enum GravityEnum {
    CENTER
}
