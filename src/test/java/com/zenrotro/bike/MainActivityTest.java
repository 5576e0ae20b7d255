/*
 * Robolectric tests that start MainActivity against a local StationServer and check markers,
 * search, selection, location and the menu. Before each test the server starts on a free port,
 * SiteLoadTask.serviceBase is pointed at it, and the server is stopped afterwards. Stations load
 * off the main thread, so tests call startLoaded or waitFor, which idle the main looper until
 * markers or a toast appear. The helpers read markers back through the station each one carries
 * under data, and they build search rows straight from the list's adapter.
 */
package com.zenrotro.bike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.zenrotro.bike.model.BikeObj;
import com.zenrotro.bike.tasks.SiteLoadTask;
import com.zenrotro.bike.ui.AboutActivity;
import com.zenrotro.bike.ui.HelpActivity;
import com.zenrotro.bike.ui.OptionCallbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import stationservice.StationServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StationServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl supplies the resulting address.
        server = new StationServer(0);
        SiteLoadTask.serviceBase = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds, for work done off the main thread. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 1000 rounds of 10 ms, about ten seconds. Each round idles the main looper
        // so that results posted from background threads get delivered.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test when the condition never became true within the limit.
        assertTrue(done.getAsBoolean());
    }

    static BaiduMap map(MainActivity activity) {
        return ((MapView) activity.findViewById(R.id.main_map)).getMap();
    }

    static MainActivity startLoaded() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The map is ready once the first marker exists: showSites adds a load's markers in one
        // main-thread call, so the whole list is there by then.
        waitFor(() -> !map(activity).getOverlays().isEmpty());
        return activity;
    }

    static List<String> markedSites(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (Overlay overlay : map(activity).getOverlays()) {
            // Every overlay is cast to Marker, so this relies on the map holding only markers.
            names.add(((BikeObj) ((Marker) overlay).getExtraInfo().get("data")).getSitename());
        }
        return names;
    }

    private static View row(MainActivity activity, int position) {
        // Builds the row view straight from the adapter with no convertView, so it works while the
        // list is not laid out.
        return activity.searchResultView.getAdapter().getView(position, null, activity.searchResultView);
    }

    private static View searchRow(MainActivity activity, String query, int position) {
        // Passing false changes the text without submitting. This still fires onQueryTextChange
        // and so rebuilds the list.
        activity.searchView.setQuery(query, false);
        return row(activity, position);
    }

    private static void assertCentre(MainActivity activity, double latitude, double longitude) {
        LatLng centre = map(activity).getMapStatus().target;
        assertEquals(latitude, centre.latitude, 1e-9);
        assertEquals(longitude, centre.longitude, 1e-9);
    }

    @Test
    public void launcherStartsAndShowsOneMarkerPerStationRegularThenOutOfOrder() throws Exception {
        MainActivity activity = startLoaded();
        assertTrue(RuntimeEnvironment.getApplication() instanceof ProjectApplication);
        assertNotNull(ProjectApplication.getRequestQueue());
        assertTrue(activity.findViewById(R.id.main_map).isShown());
        // Order follows the loaded list: regular stations first, the out-of-order one last.
        assertEquals(Arrays.asList("钟楼", "南门", "小寨东", "小寨西", "北门（维修中）"), markedSites(activity));
        assertEquals(34.2610, ((Marker) map(activity).getOverlays().get(0)).getPosition().latitude, 1e-9);
    }

    @Test
    public void failedLoadGivesNullAndShowsToast() throws Exception {
        // Stopping the server before the activity starts makes the load fail, so showSites gets
        // null.
        server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "网点加载失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(map(activity).getOverlays().isEmpty());
    }

    @Test
    public void emptyStationListStillShowsOutOfOrderStations() throws Exception {
        Path dir = Files.createTempDirectory("stations");
        // An empty sites file is written next to a copy of the real out-of-order file. dataDir is
        // static and is swapped back in finally, so later tests see the original data.
        Files.write(dir.resolve("sites.json"), new byte[0]);
        Files.copy(Paths.get(StationServer.dataDir, "abnormal_sites.json"), dir.resolve("abnormal_sites.json"));
        String given = StationServer.dataDir;
        StationServer.dataDir = dir + "/";
        try {
            assertEquals(Arrays.asList("北门（维修中）"), markedSites(startLoaded()));
        } finally {
            StationServer.dataDir = given;
        }
    }

    @Test
    public void searchListsCurrentPositionThenMatchingStations() throws Exception {
        MainActivity activity = startLoaded();
        activity.searchView.setQuery("小寨", false);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < activity.searchResultView.getAdapter().getCount(); i++) {
            rows.add(((TextView) row(activity, i).findViewById(R.id.city_name)).getText().toString());
        }
        // Row 0 is always the current-position placeholder, followed by the matches in load order.
        assertEquals(Arrays.asList("当前位置", "小寨东", "小寨西"), rows);
        assertEquals(View.VISIBLE, activity.searchResultView.getVisibility());
        activity.searchView.setQuery("", false);
        assertEquals(View.GONE, activity.searchResultView.getVisibility());
    }

    @Test
    public void selectingStationsKeepsOneMarkerEach() throws Exception {
        MainActivity activity = startLoaded();
        // Row 1 is the first matching station, since row 0 is the placeholder.
        searchRow(activity, "小寨", 1).performClick();
        Marker first = activity.selectedMarker;
        assertEquals("小寨东", ((BikeObj) first.getExtraInfo().get("data")).getSitename());
        assertCentre(activity, 34.2230, 108.9490);
        String info = ((TextView) activity.findViewById(R.id.main_site_info)).getText().toString();
        // The info text must carry the name, the address and both counts, 11 and 9.
        assertTrue(info, info.contains("小寨东") && info.contains("长安中路小寨十字东") && info.contains("11") && info.contains("9"));
        assertEquals(View.GONE, activity.searchResultView.getVisibility());
        assertTrue(activity.searchView.isIconified());
        assertEquals("", activity.searchView.getQuery().toString());

        searchRow(activity, "小寨", 2).performClick();
        assertEquals("小寨西", ((BikeObj) activity.selectedMarker.getExtraInfo().get("data")).getSitename());
        // Selecting another station takes the previous selected marker off the map.
        assertFalse(map(activity).getOverlays().contains(first));
        assertTrue(map(activity).getOverlays().contains(activity.selectedMarker));
        // Five distinct names over five overlays means each station still has exactly one marker,
        // plain or selected.
        assertEquals(5, new HashSet<>(markedSites(activity)).size());
        assertEquals(5, map(activity).getOverlays().size());
    }

    @Test
    public void gpsFixCentresTheMapAndCurrentPositionReturnsThere() throws Exception {
        MainActivity activity = startLoaded();
        // Choosing the current-position row here comes before any fix; the simulated GPS location
        // that follows supplies one.
        searchRow(activity, "钟楼", 0).performClick();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.25);
        fix.setLongitude(108.95);
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(34.25, ProjectApplication.getInstance().location.getLatitude(), 1e-9);
        assertCentre(activity, 34.25, 108.95);
        // No update listeners remain, so locating stops after a fix is delivered.
        assertTrue(shadowOf(activity.getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());

        searchRow(activity, "钟楼", 1).performClick();
        // Row 1 centres on the station. Row 0 afterwards returns to the stored fix without another
        // GPS update.
        assertCentre(activity, 34.2610, 108.9470);
        searchRow(activity, "钟楼", 0).performClick();
        assertCentre(activity, 34.25, 108.95);
    }

    @Test
    public void menuOpensEachScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] items = {R.id.menu_help, R.id.menu_about, R.id.menu_callback};
        Class<?>[] screens = {HelpActivity.class, AboutActivity.class, OptionCallbackActivity.class};
        for (int i = 0; i < items.length; i++) {
            assertTrue(shadowOf(activity).clickMenuItem(items[i]));
            // items and screens are matched by index, so each menu entry must open the screen at
            // the same position.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
