// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** The footer of a song list: loading, or the end of the list. */
public class KTVLoadMoreView extends TextView {
    public KTVLoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }

    public void showLoading() {
        setText("加载中…");
    }

    public void showFinish() {
        setText("没有更多了");
    }
}
