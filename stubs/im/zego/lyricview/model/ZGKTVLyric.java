// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.lyricview.model;

import java.util.ArrayList;
import java.util.List;

/** A song's lyric: its lines, each with a start time and duration in milliseconds. */
public class ZGKTVLyric {
    public static class Line {
        public long beginTime;
        public long duration;
        public String content;
    }

    private List<Line> lines = new ArrayList<>();

    public List<Line> getLines() {
        return lines;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines == null ? new ArrayList<>() : lines;
    }
}
