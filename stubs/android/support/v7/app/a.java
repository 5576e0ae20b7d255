package android.support.v7.app;

import android.app.ActionBar;

/**
 * Stand-in for the app-compat action bar: hands on to the platform's.
 */
public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows home as up. */
    public void a(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Sets the elevation. */
    public void a(float elevation) {
        actionBar.setElevation(elevation);
    }
}
