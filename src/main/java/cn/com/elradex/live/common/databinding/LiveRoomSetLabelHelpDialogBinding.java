/*
 * Abstract binding for live_room_set_label_help_dialog, built through the static inflate methods.
 * Seven views reach the constructor, but only the set-topic text view is stored, so it is the one
 * view callers can reach from this binding.
 */
package cn.com.elradex.live.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.live.common.R;

public abstract class LiveRoomSetLabelHelpDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSetTopic;

    /**
     * Parameters run top image, set topic, its description, subtitle, topic title, topic where,
     * where title.
     */
    public LiveRoomSetLabelHelpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTopicTop, TextView tvSetTopic, TextView tvSetTopicDes, TextView tvSubTitle, TextView tvTopicTitle, TextView tvTopicWhere, TextView tvWhereTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSetTopic = tvSetTopic;

    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    @NonNull
    public static LiveRoomSetLabelHelpDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveRoomSetLabelHelpDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // Inflates the help dialog resource, attaching to container only when attachToParent is
        // true.
        return (LiveRoomSetLabelHelpDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_room_set_label_help_dialog, container, attachToParent, component);
    }
}
