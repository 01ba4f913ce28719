// Stand-in for the support library's PagerAdapter in its renamed form "ax": the letter-named members of PagerAdapter.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class ax extends PagerAdapter {

    /** getCount() */
    public abstract int b();

    /** instantiateItem(container, position) */
    public abstract Object a(ViewGroup container, int position);

    /** destroyItem(container, position, object) */
    public abstract void a(ViewGroup container, int position, Object object);

    /** isViewFromObject(view, object) */
    public abstract boolean a(View view, Object object);

    /** getItemPosition(object): -1 unchanged, -2 gone. */
    public int a(Object object) {
        return POSITION_UNCHANGED;
    }

    /** notifyDataSetChanged() */
    public void c() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return a(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        a(container, position, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return a(view, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return a(object);
    }
}
