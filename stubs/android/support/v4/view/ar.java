package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the shrunk pager adapter: the served PagerAdapter, handing on to the short names.
 */
public abstract class ar extends PagerAdapter {
    public abstract int a();

    public abstract boolean a(View view, Object object);

    public abstract Object a(ViewGroup container, int position);

    public abstract void a(ViewGroup container, int position, Object object);

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return a(view, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return a(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        a(container, position, object);
    }
}
