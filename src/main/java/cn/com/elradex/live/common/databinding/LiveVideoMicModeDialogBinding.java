package cn.com.elradex.live.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.elradex.live.common.R;

/** Data binding of R.layout.live_video_mic_mode_dialog. */
public abstract class LiveVideoMicModeDialogBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutVideo;

    @NonNull
    public final LinearLayout layoutAudio;

    @NonNull
    public final ImageView micClose;

    public LiveVideoMicModeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutVideo
        , LinearLayout layoutAudio
        , ImageView micClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutVideo = layoutVideo;
        this.layoutAudio = layoutAudio;
        this.micClose = micClose;
    }

    @NonNull
    public static LiveVideoMicModeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.live_video_mic_mode_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveVideoMicModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LiveVideoMicModeDialogBinding bind(@NonNull View view) {
        return (LiveVideoMicModeDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.live_video_mic_mode_dialog);
    }
}
