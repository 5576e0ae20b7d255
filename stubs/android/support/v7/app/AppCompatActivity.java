package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the app-compat activity: a plain Activity whose action bar is the platform's.
 */
public class AppCompatActivity extends Activity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Never null, unlike app-compat.
     */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
