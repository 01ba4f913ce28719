// Stand-in for the support library's LoaderManager.LoaderCallbacks (renamed "am").
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.content.h;

public interface am<D> {

    /** onCreateLoader */
    h<D> a(int id, Bundle args);

    /** onLoaderReset */
    void a(h<D> loader);

    /** onLoadFinished */
    void a(h<D> loader, D data);
}
