/*
 * Lists search results by site name and, on a tap, moves the main screen's map to the chosen site.
 * A fixed sentinel name jumps to the user's own location instead. Any other item acts only if it
 * has both coordinates, then becomes the single selected marker. Either branch closes the search
 * view afterwards.
 */
package com.zenrotro.bike;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrotro.bike.adapters.BaseListAdapter;
import com.zenrotro.bike.adapters.ViewHolder;
import com.zenrotro.bike.model.BikeObj;
import com.zenrotro.bike.util.NumberParser;

import java.util.List;

class SearchResultAdapter
  extends BaseListAdapter<BikeObj>
{
  final MainActivity activity;
  
  protected SearchResultAdapter(MainActivity activity, List<BikeObj> items)
  {
    super(items);
    this.activity = activity;
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null) {
      // Rows are inflated only when no recycled view is given; otherwise convertView is reused and
      // only its text and click listener are replaced.
      convertView = activity.getLayoutInflater().inflate(R.layout.ac_main_search_item, null);
    }
    final BikeObj item = (BikeObj)getItem(position);
    ((TextView)ViewHolder.findView(convertView, R.id.city_name)).setText(item.getSitename());
    convertView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // This name marks the entry that stands for the current location rather than a station.
        if ("当前位置".equals(item.getSitename()))
        {
          activity.moveToCurrentLocation();
          activity.searchResultView.setVisibility(View.GONE);
          activity.searchCloseView.performClick();
          activity.searchView.setIconified(true);
        }
        else if ((!TextUtils.isEmpty(item.getLongitude())) && (!TextUtils.isEmpty(item.getLatitude())))
        {
          activity.selectSite(item);
          MainActivity.centerMap(activity, NumberParser.parseDoubleOrZero(item.getLatitude()), NumberParser.parseDoubleOrZero(item.getLongitude()));
          activity.searchResultView.setVisibility(View.GONE);
          // The previously selected marker is removed and its site passed to addPlainMarker before the
          // new marker is created.
          if (activity.selectedMarker != null)
          {
            BikeObj obj = (BikeObj)activity.selectedMarker.getExtraInfo().get("data");
            activity.selectedMarker.remove();
            activity.selectedMarker = null;
            MainActivity.addPlainMarker(activity, obj);
          }
          activity.searchCloseView.performClick();
          activity.searchView.setIconified(true);
          // The new marker is stored so that the next selection can turn it back into a plain
          // marker.
          activity.selectedMarker = MainActivity.addSelectedMarker(activity, item);
          activity.searchView.clearFocus();
        }
      }
    });
    return convertView;
  }
}
