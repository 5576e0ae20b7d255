/*
 * Caches child views per container in a SparseArray kept as the container's tag, so repeated
 * lookups skip findViewById; the tag must not hold anything else.
 */
package com.zenrotro.bike.adapters;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder
{
  public ViewHolder() {}
  
  public static <T extends View> T findView(View container, int viewId)
  {
    SparseArray<View> holder = (SparseArray)container.getTag();
    if (holder == null)
    {
      holder = new SparseArray<>();
      container.setTag(holder);
    }
    View view = holder.get(viewId);
    if (view == null)
    {
      view = container.findViewById(viewId);
      holder.put(viewId, view);
    }
    return (T) view;
  }
}
