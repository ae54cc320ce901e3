/*
 * Binds an audio message item laid out as a LinearLayout that holds three icons and two duration
 * labels. bind finds the views in a fixed order and throws with the resource name of the first
 * missing one. It passes the root view in both root positions of the constructor, so getRoot
 * returns the very view given to bind.
 */
package cn.com.elradex.msg.api.databinding;

import cn.com.elradex.msg.api.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


public final class MsgViewItemAudioViewBinding implements ViewBinding {
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvLeftDuration;
    @NonNull
    public final TextView tvRightDuration;

    public MsgViewItemAudioViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstIcon, @NonNull ImageView icon, @NonNull ImageView secondIcon, @NonNull LinearLayout root, @NonNull TextView tvLeftDuration, @NonNull TextView tvRightDuration) {
        this.firstIcon = firstIcon;
        this.icon = icon;
        this.secondIcon = secondIcon;
        this.root = root;
        this.tvLeftDuration = tvLeftDuration;
        this.tvRightDuration = tvRightDuration;
    }

    @NonNull
    public static MsgViewItemAudioViewBinding bind(@NonNull View rootView) {
        int id = R.id.audio_item_first_icon;
        ImageView firstIcon = (ImageView) rootView.findViewById(id);
        if (firstIcon != null) {
            id = R.id.audio_item_icon;
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon != null) {
                id = R.id.audio_item_second_icon;
                ImageView secondIcon = (ImageView) rootView.findViewById(id);
                if (secondIcon != null) {
                    // The cast happens only after the three icons are found. A non-LinearLayout
                    // root with an icon missing therefore gets the missing-view error, while one
                    // with all icons present gets ClassCastException here.
                    LinearLayout root = (LinearLayout) rootView;
                    id = R.id.tv_audio_item_left_duration;
                    TextView tvLeftDuration = (TextView) rootView.findViewById(id);
                    if (tvLeftDuration != null) {
                        id = R.id.tv_audio_item_right_duration;
                        TextView tvRightDuration = (TextView) rootView.findViewById(id);
                        if (tvRightDuration != null) {
                            // The same object fills both the rootView and root parameters, so the
                            // root field is bind's argument.
                            return new MsgViewItemAudioViewBinding(root, firstIcon, icon, secondIcon, root, tvLeftDuration, tvRightDuration);
                        }
                    }
                }
            }
        }
        // id holds the lookup that failed, for example R.id.tv_audio_item_right_duration when only
        // that label is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the root field, which bind sets to the view it was given.
        return root;
    }
}
