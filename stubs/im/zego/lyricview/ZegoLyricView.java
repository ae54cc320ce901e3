// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.lyricview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import im.zego.lyricview.model.ZGKTVLyric;

/** Shows the lyric line at the current play time. */
public class ZegoLyricView extends TextView {
    public interface OnLyricFinishLineListener {
        void onLyricFinishLine(int position, int lastPosition, ZGKTVLyric.Line lineInfo);
    }

    private ZGKTVLyric lyric;
    private float defaultTextSizeSp = 14f;
    private float shaderTextSizeSp = 14f;
    private float lineSpaceDp = 8f;
    private float highLightTextSizeSp = 16f;
    private float hintTextSizeSp = 14f;
    private int highLightTextColor;
    private int maxDisplayLine = 2;
    private int currentLine = -1;
    private OnLyricFinishLineListener finishLineListener;

    public ZegoLyricView(Context context) {
        super(context);
    }

    public ZegoLyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZegoLyricView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupLyric(ZGKTVLyric lyric) {
        this.lyric = lyric;
        currentLine = -1;
        setText("");
    }

    public void reset(String hint) {
        lyric = null;
        currentLine = -1;
        setText(hint);
    }

    public void setCurrentTimeMillis(long timeMillis) {
        if (lyric == null || lyric.getLines() == null) return;
        int line = -1;
        for (int i = 0; i < lyric.getLines().size(); i++) {
            if (lyric.getLines().get(i).beginTime <= timeMillis) line = i;
        }
        if (line != currentLine) {
            int last = currentLine;
            currentLine = line;
            if (last >= 0 && finishLineListener != null) {
                finishLineListener.onLyricFinishLine(line, last, lyric.getLines().get(last));
            }
            setText(line >= 0 ? lyric.getLines().get(line).content : "");
        }
    }

    public void setOnLyricFinishLineListener(OnLyricFinishLineListener listener) {
        this.finishLineListener = listener;
    }

    /**
     * In this stub these sizes, the color and the line spacing are only stored, apart from the
     * default size and max lines, which go to TextView, and only the current line's plain text is
     * shown, while the library view draws several lines with the current one highlighted.
     */
    public void setHighLightTextSizeSp(float sp) { highLightTextSizeSp = sp; }
    public void setHighLightTextColor(int color) { highLightTextColor = color; }
    public void setHintTextSizeSp(float sp) { hintTextSizeSp = sp; }
    public float getDefaultTextSizeSp() { return defaultTextSizeSp; }
    public void setDefaultTextSizeSp(float sp) { defaultTextSizeSp = sp; setTextSize(sp); }
    public float getShaderTextSizeSp() { return shaderTextSizeSp; }
    public void setShaderTextSizeSp(float sp) { shaderTextSizeSp = sp; }
    public float getLineSpaceDp() { return lineSpaceDp; }
    public void setLineSpaceDp(float dp) { lineSpaceDp = dp; }
    public int getMaxDisplayLine() { return maxDisplayLine; }
    public void setMaxDisplayLine(int lines) { maxDisplayLine = lines; setMaxLines(lines); }
}
