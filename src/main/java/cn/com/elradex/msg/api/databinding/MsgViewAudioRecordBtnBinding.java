/*
 * Finds the views of the audio record button layout and keeps four of them plus the RelativeLayout
 * root. bind tries the ids in a fixed order, and each lookup runs only if the one before it
 * succeeded. Because id always holds the id being tried, a failed lookup leaves it naming the
 * missing view. The constructor itself does no checks.
 */
package cn.com.elradex.msg.api.databinding;

import cn.com.elradex.msg.api.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.view.CircleProgressView;

public final class MsgViewAudioRecordBtnBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public final FrameLayout audioBtn;
    @NonNull
    public final ImageView audioBtnIcon;
    @NonNull
    public final TextView audioHint;
    @NonNull
    public final CircleProgressView viewTime;

    public MsgViewAudioRecordBtnBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout audioBtn, @NonNull ImageView audioBtnIcon, @NonNull TextView audioHint, @NonNull RelativeLayout layoutAudio, @NonNull CircleProgressView viewTime) {
    this.rootView = rootView;
        this.audioBtn = audioBtn;
        this.audioBtnIcon = audioBtnIcon;
        this.audioHint = audioHint;
        this.viewTime = viewTime;
    }

    @NonNull
    public static MsgViewAudioRecordBtnBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when the chain stops it still holds the id that
        // returned null.
        int id = R.id.audio_btn;
        FrameLayout audioBtn = (FrameLayout) rootView.findViewById(id);
        if (audioBtn != null) {
            id = R.id.audio_btn_icon;
            ImageView audioBtnIcon = (ImageView) rootView.findViewById(id);
            if (audioBtnIcon != null) {
                id = R.id.audio_hint;
                TextView audioHint = (TextView) rootView.findViewById(id);
                if (audioHint != null) {
                    id = R.id.layout_audio;
                    RelativeLayout layoutAudio = (RelativeLayout) rootView.findViewById(id);
                    if (layoutAudio != null) {
                        id = R.id.view_time;
                        CircleProgressView viewTime = (CircleProgressView) rootView.findViewById(id);
                        if (viewTime != null) {
                            // The root is cast to RelativeLayout only after all five lookups
                            // succeed, so a root of another type raises ClassCastException instead
                            // of the missing-view error.
                            return new MsgViewAudioRecordBtnBinding((RelativeLayout) rootView, audioBtn, audioBtnIcon, audioHint, layoutAudio, viewTime);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the failing id, which makes
        // the exception message point at the exact view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
