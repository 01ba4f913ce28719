// Stand-in for the support library's Loader (renamed "h"): marks a loader that is an android.content.Loader.
package android.support.v4.content;

public interface h<D> extends Loader<D> {
}
