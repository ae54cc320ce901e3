/*
 * Builds a cache key by hashing the URI with LayoutRes2.hashKey and appending the URI's extension
 * when getExtension finds a short one after slashPos.
 */
package app.disk.cache;

import android.text.TextUtils;

import app.disk.util.LayoutRes2;

public class HashKeyGenerator implements KeyGenerator {
    @Override
    public String generate(String imageUri) {
        String extension = getExtension(imageUri);
        String hashedUrl = LayoutRes2.hashKey(imageUri);
        return !TextUtils.isEmpty(extension) ? hashedUrl + "." + extension : hashedUrl;
    }

    public final String getExtension(String url) {
        int dotPos = url.lastIndexOf(46);
        int slashPos = url.lastIndexOf(47);
        String extension = "";
        String suffix;
        // The suffix is kept only if at most four characters follow dotPos: with length 10, dotPos
        // 5 leaves 4 characters and passes, while dotPos 4 leaves 5 and the extension stays empty.
        if (dotPos != -1 && dotPos > slashPos && dotPos + 2 + 4 > url.length()) {
            suffix = url.substring(dotPos + 1, url.length());
            extension = suffix;
        }

        return extension;
    }


}
