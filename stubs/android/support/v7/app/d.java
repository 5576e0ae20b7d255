package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the app-compat activity: a plain Activity whose action bar is the platform's.
 */
public class d extends Activity {
    /** Sets the toolbar as this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar. */
    public a f() {
        return new a(getActionBar());
    }
}
