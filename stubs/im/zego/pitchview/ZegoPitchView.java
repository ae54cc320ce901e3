// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.pitchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import im.zego.pitchview.model.ZGKTVPitch;
import java.util.ArrayList;
import java.util.List;

/** Draws the standard pitch line of a song and the singer's pitch. */
public class ZegoPitchView extends View {
    public interface PitchHeightListener {
        void onPitchHeight(float width, float top);
    }

    /**
     * This stub has no onDraw, so the stored pitch line and the singer's pitch are never drawn,
     * unlike the library view, which renders both as the song plays.
     */
    private List<ZGKTVPitch.PitchInfo> standardPitch = new ArrayList<>();
    private long progress;
    private int currentPitch;
    private final List<PitchHeightListener> heightListeners = new ArrayList<>();

    public ZegoPitchView(Context context) {
        super(context);
    }

    public ZegoPitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZegoPitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStandardPitch(List<ZGKTVPitch.PitchInfo> pitch) {
        standardPitch = pitch == null ? new ArrayList<>() : pitch;
        invalidate();
    }

    public void setCurrentSongProgress(long progress, int pitch) {
        this.progress = progress;
        this.currentPitch = pitch;
        invalidate();
    }

    public void reset() {
        standardPitch = new ArrayList<>();
        progress = 0;
        currentPitch = 0;
        invalidate();
    }

    public void addPitchHeightListener(PitchHeightListener listener) {
        if (listener != null) heightListeners.add(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (PitchHeightListener l : heightListeners) l.onPitchHeight(w, getTop());
    }
}
