/*
 * Shows a static about screen from its layout and makes the toolbar's home button act as a back
 * press.
 */
package com.zenrotro.bike.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.zenrotro.bike.R;

public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isFinish;
        // The home (up) item closes the screen the normal back way and reports the event as
        // handled; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            isFinish = true;
        } else {
            isFinish = super.onOptionsItemSelected(item);
        }
        return isFinish;
    }
}
