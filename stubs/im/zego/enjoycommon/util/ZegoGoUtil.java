// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.enjoycommon.util;

import android.content.Context;
import java.io.File;

public class ZegoGoUtil {
    /** The app's files folder on external storage, or the internal one when there is none. */
    public static String getStorageFilesPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        return dir.getAbsolutePath();
    }
}
