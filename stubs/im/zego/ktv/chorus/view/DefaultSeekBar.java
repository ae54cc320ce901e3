// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DefaultSeekBar extends SeekBar {
    public DefaultSeekBar(Context context) {
        super(context);
    }

    public DefaultSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
