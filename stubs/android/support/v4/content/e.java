// Stand-in for the support library's CursorLoader (renamed "e"): the framework's android.content.CursorLoader.
package android.support.v4.content;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class e extends android.content.CursorLoader implements h<Cursor> {

    public e(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }
}
