// Stand-in for the support library's PagerAdapter: supplies the pages of a ViewPager.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;

    private ViewPager pager;

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    /** The new position of a page's object, POSITION_UNCHANGED or POSITION_NONE (page gone). */
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    /** Called after the pager instantiated or destroyed pages. */
    public void finishUpdate(ViewGroup container) {
    }

    /** Makes the pager re-query the positions of its pages. */
    public void notifyDataSetChanged() {
        if (pager != null) {
            pager.dataSetChanged();
        }
    }

    void setPager(ViewPager pager) {
        this.pager = pager;
    }
}
