package com.zenrotro.bike;

import android.app.Activity;
import android.content.Intent;

import com.zenrotro.bike.tasks.SiteLoadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stationservice.StationServer;

/**
 * Starts the app as Android does, in Robolectric, against the station service stand-in, and prints
 * what the main screen shows. Not part of the test run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Launches through the package's launch intent, as the launcher would, so the manifest's
     * launcher activity and application class are what run. The cast fails if that activity is not
     * MainActivity.
     */
    @Test
    public void start() throws Exception {
        StationServer server = new StationServer(0);
        SiteLoadTask.serviceBase = server.baseUrl();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = (MainActivity) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        MainActivityTest.waitFor(() -> !MainActivityTest.map(main).getOverlays().isEmpty());
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Station markers: " + MainActivityTest.map(main).getOverlays().size());
        System.out.println("Stations: " + MainActivityTest.markedSites(main));
        server.stop();
    }
}
