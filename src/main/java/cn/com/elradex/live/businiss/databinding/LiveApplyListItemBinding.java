/*
 * Exposes the apply-list item's nickname, avatar, gender-age-location and button-text views as
 * final typed fields filled by the constructor. Callers get an instance by inflating the layout,
 * with or without a parent, or by binding an existing root view of that layout. Each route uses
 * the default binding component.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.elradex.live.businiss.R;

/** Data binding of R.layout.live_apply_list_item. */
public abstract class LiveApplyListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView tvGenderAgeLocation;

    @NonNull
    public final TextView btnBgText;

    /**
     * Three of the arguments are TextViews, so only their position maps each one to tvNickName,
     * tvGenderAgeLocation or btnBgText.
     */
    public LiveApplyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvNickName
        , ImageView avatarView
        , TextView tvGenderAgeLocation
        , TextView btnBgText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNickName = tvNickName;
        this.avatarView = avatarView;
        this.tvGenderAgeLocation = tvGenderAgeLocation;
        this.btnBgText = btnBgText;
    }

    @NonNull
    public static LiveApplyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.live_apply_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveApplyListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LiveApplyListItemBinding bind(@NonNull View view) {
        // The view should be the root of an inflated live_apply_list_item. The result is cast to
        // this type.
        return (LiveApplyListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.live_apply_list_item);
    }
}
