/*
 * Base for list adapters backed by a List, treating a null list as empty and using each row's
 * position as its id.
 */
package com.zenrotro.bike.adapters;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T>
  extends BaseAdapter
{
  protected List<T> items;
  
  protected BaseListAdapter(List<T> items)
  {
    this.items = items;
  }
  
  public int getCount()
  {
    return items == null ? 0 : items.size();
  }
  
  public Object getItem(int position)
  {
    return items == null ? null : items.get(position);
  }
  
  public long getItemId(int position)
  {
    return position;
  }
}
