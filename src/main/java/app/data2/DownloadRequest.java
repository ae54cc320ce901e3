/*
 * Holds the settings for one download in public, mutable fields that a single constructor fills,
 * with getters that return each field as stored. Nothing here checks or copies the values, so the
 * caller and this object share the headers map and the file.
 */
package app.data2;

import java.io.File;
import java.util.Map;

public class DownloadRequest {

    public String tag;
    public String url;

    public Map<String, String> headers;


    public float scale;
    public boolean cacheable;
    public boolean retryable;

    public File file;

    /**
     * The arguments come in a different order from the field declarations: scale sits between
     * cacheable and retryable, and tag comes last.
     */
    public DownloadRequest(String url, Map<String, String> headers, boolean cacheable, float scale, boolean retryable, File file, String tag) {
        this.url = url;
        this.headers = headers;
        this.cacheable = cacheable;
        this.scale = scale;
        this.retryable = retryable;
        this.file = file;
        this.tag = tag;
    }

    public File getFile() {
        return file;
    }

    public Map<String, String> getHeaders(){
        return headers;
    }

    public String getTag(){
        return tag;
    }

    public float getScale(){
        return scale;
    }

    public boolean isRetryable(){
        return retryable;
    }

    public String getUrl(){
        return url;
    }


    public boolean isCacheable(){
        return cacheable;
    }
}
