/*
 * Backs the help pager with a fixed list of prebuilt views. It adds a page's view to the container
 * when the pager asks for that page and removes the same view when the page is dropped.
 */
package com.zenrotro.bike.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 帮助页面盛放markdown语法Viewpager的adapter
 */
class HelpPagerAdapter extends PagerAdapter {
    private ArrayList<View> lists;

    HelpPagerAdapter(HelpActivity helpActivity, ArrayList list) {
        super();
        lists = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than an exception.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // page's key.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View data = lists.get(position);
        container.addView(data);
        return data;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view to remove is looked up by position in the same list, so it is exactly the one
        // instantiateItem added.
        container.removeView(lists.get(position));
    }


}
