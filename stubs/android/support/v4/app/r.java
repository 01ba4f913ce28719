// Stand-in for the support library's FragmentManager (renamed "r"): wraps the activity's android.app.FragmentManager.
package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentManager;

public class r {

    final Activity activity;
    final FragmentManager fm;

    r(Activity activity) {
        this.activity = activity;
        this.fm = activity.getFragmentManager();
    }

    /** beginTransaction() */
    public ad a() {
        return new ad(activity, fm.beginTransaction());
    }
}
