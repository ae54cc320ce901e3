// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The round cover of a song. */
public class SongCoverImageView extends ImageView {
    public SongCoverImageView(Context context) {
        super(context);
    }

    public SongCoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SongCoverImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
