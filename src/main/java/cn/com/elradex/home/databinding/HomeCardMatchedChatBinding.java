/*
 * Abstract data-binding base for a matched chat card, keeping its button, root layout, images,
 * texts and background views as final fields. The constructor takes fourteen views in one fixed
 * order, which the generated subclass fills from its slot array. The static inflate() methods
 * build that subclass from R.layout.home_card_matched_chat.
 */
package cn.com.elradex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.home.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.daltavia.core.uikit.view.UiKitCustomLoadingButton;

public abstract class HomeCardMatchedChatBinding extends ViewDataBinding {


    @NonNull
    public final UiKitCustomLoadingButton btnSayHi;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView ivBlurBg;

    @NonNull
    public final ShapeableImageView sivFemale;

    @NonNull
    public final ShapeableImageView sivMale;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewBg0;

    /**
     * The layout's root arrives as root0 because the name root already carries the View passed to
     * ViewDataBinding. The subclass in this package fills root0 from bindings[0].
     */
    public HomeCardMatchedChatBinding( Object bindingComponent,  View root, int localFieldCount,
         UiKitCustomLoadingButton btnSayHi,  ConstraintLayout root0,
         ShapeableImageView ivBlurBg,  ImageView ivLocked,  ImageView ivReadHeart,
         ShapeableImageView sivFemale,  ShapeableImageView sivMale,  TextView tvCancel,
         TextView tvLocked,  TextView tvSubtitle,  TextView tvTips,  TextView tvTitle,
         View viewBg,  View viewBg0) {
        super(bindingComponent, root, localFieldCount);
        this.btnSayHi = btnSayHi;
        // Inside this constructor the bare name root means the View parameter, so the this. prefix
        // is needed to store root0 in the field.
        this.root = root0;
        this.ivBlurBg = ivBlurBg;
        this.sivFemale = sivFemale;
        this.sivMale = sivMale;
        this.tvCancel = tvCancel;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
        this.viewBg0 = viewBg0;
    }


    @NonNull
    public static HomeCardMatchedChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeCardMatchedChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot, @Nullable Object bindingComponent) {
        // This returns the generated subclass created by inflateInternal, typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_card_matched_chat, root, attachToRoot, bindingComponent);
    }

}
