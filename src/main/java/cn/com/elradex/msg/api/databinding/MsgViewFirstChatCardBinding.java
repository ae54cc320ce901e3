/*
 * Declares the abstract data binding for the first chat card and holds eight of its views as final
 * fields that the subclass fills from its mapped array. inflate and inflateWith do not inflate
 * anything. They bind an existing root view through ViewDataBinding.bind with this card's layout
 * id, so the view must come from that layout for the cast to hold.
 */
package cn.com.elradex.msg.api.databinding;

import cn.com.elradex.msg.api.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.google.android.material.imageview.ShapeableImageView;

public abstract class MsgViewFirstChatCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llContent2;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvCardName;
    @NonNull
    public final TextView tvFirstChat1;
    @NonNull
    public final TextView tvFirstChat2;
    @NonNull
    public final View vBottomBlank;

    @Deprecated
    public static MsgViewFirstChatCardBinding inflateWith(@NonNull View rootView, @Nullable Object component) {
        // The layout id selects which binding class the data binding mapper builds. The result is
        // cast to this type, which fails if the mapper returns another type.
        return (MsgViewFirstChatCardBinding) ViewDataBinding.bind(component, rootView, R.layout.msg_view_first_chat_card);
    }

    public static MsgViewFirstChatCardBinding inflate(@NonNull View rootView) {
        // Uses the component registered with DataBindingUtil as the default, which may be null if
        // none was set.
        return inflateWith(rootView, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view parameters arrive in the order the subclass constructor casts its bindings slots.
     * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks.
     */
    public MsgViewFirstChatCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnEdit, ConstraintLayout root, FrameLayout flContainer, ImageView ivClose, ImageView ivLogo, LinearLayout llContent, LinearLayout llContent2, ShapeableImageView siv, TextView tvCardName, TextView tvFirstChat1, TextView tvFirstChat2, TextView tvOneselfIntroduce, View vBottomBlank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.ivClose = ivClose;
        this.llContent = llContent;
        this.llContent2 = llContent2;
        this.tvCardName = tvCardName;
        this.tvFirstChat1 = tvFirstChat1;
        this.tvFirstChat2 = tvFirstChat2;
        this.vBottomBlank = vBottomBlank;
    }
}
