/*
 * Wraps the video chat layout in a RelativeLayout by inflating it into itself at construction, and
 * exposes the generated binding so callers can reach its child views.
 */
package cn.com.elradex.live.businiss.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.com.elradex.live.businiss.R;
import cn.com.elradex.live.businiss.databinding.DaltaviaViewVideoChatBinding;

public class LiveVideoChatView extends RelativeLayout {
    public DaltaviaViewVideoChatBinding binding;

    public LiveVideoChatView(Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true adds the inflated views as children of this view.
        binding = (DaltaviaViewVideoChatBinding) DataBindingUtil.inflate(inflater, R.layout.daltavia_view_video_chat, this, true);
    }

}
