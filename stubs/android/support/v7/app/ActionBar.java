package android.support.v7.app;

/**
 * Stand-in for the app-compat action bar: hands on to the platform's.
 */
public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setElevation(float elevation) {
        actionBar.setElevation(elevation);
    }
}
