/*
 * Serializable description of one media item: an id, a title, a path, an optional clip window in
 * milliseconds and an integer file type. Both clip bounds default to -1.
 */
package media;

import java.io.Serializable;

public class MediaInfo implements Serializable {
    public String id;
    public String title;
    public String path;
    /**
     * 指定起点，毫秒
     */
    public Long startMillisecond = -1L;
    /**
     * 指定终点，毫秒
     */
    public Long endMillisecond = -1L;

    public int fileType = 0;

    @Override
    public String toString() {
        // Lists every field, with the three strings in quotes.
        return "MediaInfo{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", path='" + path + '\'' +
                ", startMillisecond=" + startMillisecond +
                ", endMillisecond=" + endMillisecond +
                ", fileType=" + fileType +
                '}';
    }
}
