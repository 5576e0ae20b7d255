package android.support.v4.view;

/**
 * Stand-in for the shrunk page-change listener: the served ViewPager's, handing on to the short names.
 */
public abstract class cb implements ViewPager.OnPageChangeListener {
    /** A page was selected. */
    public abstract void a(int position);

    /** The pages scrolled. */
    public abstract void a(int position, float offset, int offsetPixels);

    /** The scroll state changed. */
    public abstract void b(int state);

    @Override
    public void onPageSelected(int position) {
        a(position);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        a(position, offset, offsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        b(state);
    }
}
