/*
 * Turns a content Uri into a Cursor for thumbnail lookups.
 */
package media.thumbnail;

import android.database.Cursor;
import android.net.Uri;

public interface CursorSource {
    Cursor query(Uri uri);
}
