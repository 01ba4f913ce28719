// Stand-in for the support library's LoaderManager.LoaderCallbacks (renamed "am").
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v4.content.h;

public interface am<D> extends LoaderManager.LoaderCallbacks<D> {

    /** onCreateLoader */
    h<D> a(int id, Bundle args);

    /** onLoaderReset */
    void a(h<D> loader);

    /** onLoadFinished */
    void a(h<D> loader, D data);

    @Override
    default Loader<D> onCreateLoader(int id, Bundle args) {
        return a(id, args);
    }

    @Override
    default void onLoadFinished(Loader<D> loader, D data) {
        a((h<D>) loader, data);
    }

    @Override
    default void onLoaderReset(Loader<D> loader) {
        a((h<D>) loader);
    }
}
