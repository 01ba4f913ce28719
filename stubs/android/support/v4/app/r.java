// Stand-in for the support library's FragmentManager (renamed "r"): wraps the activity's android.app.FragmentManager.
package android.support.v4.app;

import android.app.FragmentManager;

public class r {

    final FragmentManager fm;

    r(FragmentManager fm) {
        this.fm = fm;
    }

    /** beginTransaction() */
    public ad a() {
        return new ad(fm.beginTransaction());
    }
}
