// Stand-in for the support library's FragmentTransaction (renamed "ad"): hands on to android.app.FragmentTransaction; view animations run on the fragment views.
package android.support.v4.app;

import android.app.FragmentTransaction;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

public class ad {

    private final FragmentTransaction tx;
    private int enterAnim;
    private final List<Fragment> shown = new ArrayList<Fragment>();

    ad(FragmentTransaction tx) {
        this.tx = tx;
    }

    /** add(containerViewId, fragment) */
    public ad a(int containerViewId, Fragment fragment) {
        tx.add(containerViewId, fragment);
        return this;
    }

    /** hide(fragment) */
    public ad a(Fragment fragment) {
        tx.hide(fragment);
        return this;
    }

    /** show(fragment) */
    public ad b(Fragment fragment) {
        tx.show(fragment);
        shown.add(fragment);
        return this;
    }

    /**
     * setCustomAnimations(enter, exit). The callers pass view animations (android.R.anim), which
     * the framework's manager, taking only animator resources, would throw on; so the enter
     * animation runs on the shown fragments' views instead and the exit one is left out.
     */
    public ad a(int enter, int exit) {
        enterAnim = enter;
        return this;
    }

    /** commit() */
    public int a() {
        if (enterAnim != 0) {
            for (Fragment f : shown) {
                View v = f.getView();
                if (v != null) {
                    v.startAnimation(AnimationUtils.loadAnimation(v.getContext(), enterAnim));
                }
            }
        }
        return tx.commit();
    }
}
