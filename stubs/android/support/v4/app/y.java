// Stand-in for the support library's FragmentPagerAdapter (renamed "y"): pages are fragments, added to and detached from the pager through the framework's FragmentManager.
package android.support.v4.app;

import android.app.FragmentTransaction;
import android.support.v4.view.ax;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public abstract class y extends ax {

    private final r manager;
    private final Set<android.app.Fragment> added = new HashSet<android.app.Fragment>();
    private FragmentTransaction transaction;

    public y(r fm) {
        this.manager = fm;
    }

    /** getItem(position): the fragment of that page. */
    public abstract Fragment a(int position);

    @Override
    public Object a(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = manager.fm.beginTransaction();
        }
        String tag = "android:switcher:" + container.getId() + ":" + position;
        android.app.Fragment fragment = manager.fm.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = a(position);
        }
        if (fragment.isAdded() || added.contains(fragment)) {
            transaction.attach(fragment);
        } else {
            transaction.add(container.getId(), fragment, tag);
            added.add(fragment);
        }
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = manager.fm.beginTransaction();
        }
        transaction.detach((android.app.Fragment) object);
    }

    @Override
    public boolean a(View view, Object object) {
        return ((android.app.Fragment) object).getView() == view;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
        }
    }
}
