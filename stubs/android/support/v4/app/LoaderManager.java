// Stand-in for the support library's LoaderManager (initLoader/destroyLoader renamed): hands on to android.app.LoaderManager.
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.content.Loader;

public class LoaderManager {

    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    private final android.app.LoaderManager manager;

    LoaderManager(android.app.LoaderManager manager) {
        this.manager = manager;
    }

    /** initLoader, for both callback forms (am is a LoaderCallbacks); the loader must be an android.content.Loader. */
    public <D> void a(int id, Bundle args, final LoaderCallbacks<D> callbacks) {
        manager.initLoader(id, args, new android.app.LoaderManager.LoaderCallbacks<D>() {
            @Override
            @SuppressWarnings("unchecked")
            public android.content.Loader<D> onCreateLoader(int i, Bundle b) {
                return (android.content.Loader<D>) callbacks.onCreateLoader(i, b);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onLoadFinished(android.content.Loader<D> loader, D data) {
                callbacks.onLoadFinished((Loader<D>) loader, data);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onLoaderReset(android.content.Loader<D> loader) {
                callbacks.onLoaderReset((Loader<D>) loader);
            }
        });
    }

    /** destroyLoader */
    public void a(int id) {
        manager.destroyLoader(id);
    }
}
