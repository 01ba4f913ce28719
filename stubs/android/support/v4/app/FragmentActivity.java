// Stand-in for the support library's FragmentActivity (renamed form): an Activity whose fragment manager is the framework's.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    /** getSupportFragmentManager(), renamed. */
    public r f() {
        return getSupportFragmentManager();
    }

    public r getSupportFragmentManager() {
        return new r(getFragmentManager());
    }
}
