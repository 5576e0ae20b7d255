/*
 * Shows bike stations as markers on a map, with a search box that picks a station or the user's
 * position. onCreate wires the views, starts a SiteLoadTask whose JSON result showSites turns into
 * BikeObj entries and plain markers, and starts locating so that each fix recentres the map. Typed
 * text goes to showSearchResult, which fills the result list. selectSite and addSelectedMarker
 * take a station's plain marker, tracked in plainMarkers, off the map, and addSelectedMarker puts
 * a selected-icon marker in its place. Every marker carries its station in its extra info under
 * the key data.
 */
package com.zenrotro.bike;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrotro.bike.model.BikeObj;
import com.zenrotro.bike.tasks.SiteLoadTask;
import com.zenrotro.bike.ui.AboutActivity;
import com.zenrotro.bike.ui.BaseActivity;
import com.zenrotro.bike.ui.HelpActivity;
import com.zenrotro.bike.ui.OptionCallbackActivity;
import com.zenrotro.bike.util.ActivityNavigator;
import com.zenrotro.bike.util.LocationCallback;
import com.zenrotro.bike.util.LocationHelper;
import com.zenrotro.bike.util.NumberParser;
import com.zenrotro.bike.util.ToastUtil;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The map of stations, with a search box whose results select a station or the user's position.
 */
public class MainActivity extends BaseActivity {
    ListView searchResultView;
    View searchCloseView;
    SearchView searchView;
    Marker selectedMarker;
    private BaiduMap baiduMap;
    private TextView siteInfoView;
    private final List<BikeObj> sites = new ArrayList<>();
    /** Each station's plain marker while it is on the map. */
    private final Map<BikeObj, Marker> plainMarkers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        baiduMap = ((MapView) findViewById(R.id.main_map)).getMap();
        siteInfoView = (TextView) findViewById(R.id.main_site_info);
        searchResultView = (ListView) findViewById(R.id.main_search_result);
        searchView = (SearchView) findViewById(R.id.main_search);
        // The close button is looked up by its full framework resource name, so getIdentifier
        // needs no separate type or package.
        searchCloseView = searchView.findViewById(getResources().getIdentifier("android:id/search_close_btn", null, null));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; the list
                // already follows every keystroke through onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Runs on every change, including clearing the box, which hides the list.
                showSearchResult(query);
                return true;
            }
        });
        new SiteLoadTask() {
            @Override
            protected void onPostExecute(JSONArray result) {
                // A null result stands for a failed load, which showSites reports with a toast.
                showSites(result);
            }
        }.execute();
        // Locating starts without waiting for the stations, so the map may be centred before any
        // marker exists.
        startLocating();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_help:
                ActivityNavigator.startActivity(this, HelpActivity.class);
                return true;
            case R.id.menu_about:
                ActivityNavigator.startActivity(this, AboutActivity.class);
                return true;
            case R.id.menu_callback:
                ActivityNavigator.startActivity(this, OptionCallbackActivity.class);
                return true;
        }
        // Items other than the three screens fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    private void showSites(JSONArray result) {
        if (result == null) {
            ToastUtil.showToast("网点加载失败，请检查网络");
            return;
        }
        // The anonymous TypeToken subclass keeps the generic List<BikeObj> type, which a plain
        // class literal would lose, so Gson builds BikeObj elements.
        List<BikeObj> loaded = new Gson().fromJson(result.toString(), new TypeToken<List<BikeObj>>() {
        }.getType());
        // Kept for searching; the markers added below are keyed by these same objects in
        // plainMarkers.
        sites.addAll(loaded);
        for (BikeObj site : loaded) {
            addPlainMarker(this, site);
        }
    }

    /** Lists the user's position and the stations whose name holds the query; hides the list for none. */
    private void showSearchResult(String query) {
        if (TextUtils.isEmpty(query)) {
            searchResultView.setVisibility(View.GONE);
            return;
        }
        List<BikeObj> result = new ArrayList<>();
        // The first row is always a placeholder BikeObj with only its name set, standing for the
        // user's position. With two matching stations, for example, the list has three rows, with
        // the placeholder at position 0.
        BikeObj currentPosition = new BikeObj();
        currentPosition.setSitename("当前位置");
        result.add(currentPosition);
        for (BikeObj site : sites) {
            // A plain substring test: case-sensitive, and the query may match anywhere in the
            // name.
            if (site.getSitename().contains(query)) {
                result.add(site);
            }
        }
        // A new adapter is built on each change, so the list shows only the latest query's
        // matches.
        searchResultView.setAdapter(new SearchResultAdapter(this, result));
        searchResultView.setVisibility(View.VISIBLE);
    }

    private void startLocating() {
        // The helper is given the application context rather than the activity's.
        LocationHelper.getInstance().start(getApplicationContext(), new LocationCallback() {
            @Override
            public void onLocationChanged(BDLocation location) {
                centerMap(MainActivity.this, location.getLatitude(), location.getLongitude());
            }
        });
    }

    void moveToCurrentLocation() {
        // Uses the last fix kept on the application. Without one it starts locating, and the map
        // moves only once a fix arrives.
        BDLocation location = ProjectApplication.getInstance().location;
        if (location == null) {
            startLocating();
        } else {
            centerMap(this, location.getLatitude(), location.getLongitude());
        }
    }

    /** Takes the station's plain marker off the map and shows the station. */
    void selectSite(BikeObj site) {
        removePlainMarker(site);
        // Shows name and location, then the bikes available to borrow (locknum) and the free docks
        // (emptynum), on three lines.
        siteInfoView.setText(site.getSitename() + "\n" + site.getLocation()
                + "\n可借车辆：" + site.getLocknum() + "　可还车位：" + site.getEmptynum());
        siteInfoView.setVisibility(View.VISIBLE);
    }

    private void removePlainMarker(BikeObj site) {
        // The entry is dropped before the overlay is removed, so a second call for the same
        // station finds null and does nothing.
        Marker marker = plainMarkers.remove(site);
        if (marker != null) {
            marker.remove();
        }
    }

    private Marker addMarker(BikeObj site, int icon) {
        Bundle extraInfo = new Bundle();
        // The station rides on the marker under the key data, which is how code holding only the
        // marker gets its station back.
        extraInfo.putSerializable("data", site);
        // Coordinates arrive as text, and missing or non-numeric text becomes 0 instead of
        // throwing. For example, "34.2610" gives latitude 34.261, while an empty latitude places
        // the marker at 0.
        LatLng position = new LatLng(NumberParser.parseDoubleOrZero(site.getLatitude()), NumberParser.parseDoubleOrZero(site.getLongitude()));
        return (Marker) baiduMap.addOverlay(new MarkerOptions().position(position)
                .icon(BitmapDescriptorFactory.fromResource(icon)).extraInfo(extraInfo));
    }

    /** Centres the map. */
    static void centerMap(MainActivity activity, double latitude, double longitude) {
        activity.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }

    /** Puts the station's plain marker on the map. */
    static void addPlainMarker(MainActivity activity, BikeObj site) {
        // The marker is recorded so removePlainMarker can later take exactly this overlay off the
        // map.
        activity.plainMarkers.put(site, activity.addMarker(site, R.drawable.marker_site));
    }

    /** Puts the station's selected marker on the map, in place of its plain one. */
    static Marker addSelectedMarker(MainActivity activity, BikeObj site) {
        // Taking the plain marker off first keeps one marker per station. The returned selected
        // marker is not tracked here, so the caller must remove it.
        activity.removePlainMarker(site);
        return activity.addMarker(site, R.drawable.marker_site_selected);
    }
}
