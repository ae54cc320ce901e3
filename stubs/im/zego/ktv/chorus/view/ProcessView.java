// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A loading spinner shown over a container. */
public class ProcessView extends FrameLayout {
    private boolean showShade = true;
    private boolean cancelable = true;

    public ProcessView(Context context) {
        super(context);
        ProgressBar bar = new ProgressBar(context);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    public ProcessView setIsShowShade(boolean showShade) {
        this.showShade = showShade;
        setBackgroundColor(showShade ? 0x66000000 : 0);
        return this;
    }

    public ProcessView setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        setClickable(!cancelable);
        return this;
    }

    public void show(ViewGroup parent) {
        if (parent == null || getParent() == parent) return;
        dismiss();
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
