/*
 * Fetches bike station data on a background thread by calling two SOAP services in turn and
 * merging their JSON array replies into one array. The first reply becomes the list, and each
 * object of the second is appended after it. Any exception in either call is logged and yields
 * null.
 */
package com.zenrotro.bike.tasks;

import android.os.AsyncTask;

import com.zenrotro.bike.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SiteLoadTask
  extends AsyncTask<Void, Void, JSONArray>
{
  /** The address both station services sit under. */
  public static String serviceBase = "http://www.xazxc.com/service/";
  private JSONArray sites;
  
  public SiteLoadTask() {}
  
  protected JSONArray loadSites(Void... params)
  {
    try
    {
      SoapObject findBikes = new SoapObject("http://inter.webservice.web.ptpportal.guloo.org", "findBikeSites");
      SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(110);
      envelope1.bodyOut = findBikes;
      HttpTransportSE httpTransport = new HttpTransportSE(serviceBase + "IBikeSitesService");
      httpTransport.call(null, envelope1);
      if (envelope1.getResponse() != null) {
        sites = new JSONArray(envelope1.getResponse().toString());
      }
      SoapObject abnoraml = new SoapObject("http://inter.webservice.web.ptpportal.guloo.org", "findAbnormalSites");
      SoapSerializationEnvelope envelope2 = new SoapSerializationEnvelope(110);
      envelope2.bodyOut = abnoraml;
      httpTransport = new HttpTransportSE(serviceBase + "IAbnormalSiteService");
      httpTransport.call(null, envelope2);
      if (envelope2.getResponse() != null)
      {
        JSONArray json = new JSONArray(envelope2.getResponse().toString());
        // If the first service gave no reply, the appended entries start a new array.
        if (sites == null) {
          sites = new JSONArray();
        }
        if (json.length() > 0) {
          for (int i = 0; i < json.length(); i++)
          {
            JSONObject o = json.getJSONObject(i);
            sites.put(o);
          }
        }
      }
      return sites;
    }
    catch (Exception e)
    {
      // Because one try block covers both calls, a failure in the second discards the first reply
      // as well, and the method returns null.
      LogUtil.logMessageWithTag("fuck", "network error...");
    }
    return null;
  }
  
  @Override
  protected JSONArray doInBackground(Void... params)
  {
    return loadSites(params);
  }
}
