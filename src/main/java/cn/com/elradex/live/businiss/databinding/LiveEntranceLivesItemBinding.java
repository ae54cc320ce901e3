/*
 * Gives typed access to the nine views of the live entrance list item, set once by the constructor
 * and final afterwards. The inflate overloads create the layout, optionally inside a parent, and
 * bind wraps a root view already inflated from it. Every route passes the default binding
 * component and returns an instance that does the view lookup.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.daltavia.core.uikit.view.UiKitLiveVideoSvgView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.elradex.live.businiss.R;

/** Data binding of R.layout.live_entrance_lives_item. */
public abstract class LiveEntranceLivesItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvItemAgeLoc;

    @NonNull
    public final TextView tvItemLiveName;

    @NonNull
    public final TextView tvItemLiveStatus;

    @NonNull
    public final ConstraintLayout clLabel;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final ImageView bigAvatarImage;

    @NonNull
    public final UiKitLiveVideoSvgView liveStatusIcon;

    /**
     * Declared as a plain View, as is imgLiveStatusBg, so neither exposes more than View methods
     * without a cast.
     */
    @NonNull
    public final View vBigAvatarShadowBg;

    @NonNull
    public final View imgLiveStatusBg;

    /**
     * The TextView and View arguments repeat types, so swapping a pair would still compile. The
     * order must match the field assignments below.
     */
    public LiveEntranceLivesItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvItemAgeLoc
        , TextView tvItemLiveName
        , TextView tvItemLiveStatus
        , ConstraintLayout clLabel
        , TextView tvLabel
        , ImageView bigAvatarImage
        , UiKitLiveVideoSvgView liveStatusIcon
        , View vBigAvatarShadowBg
        , View imgLiveStatusBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItemAgeLoc = tvItemAgeLoc;
        this.tvItemLiveName = tvItemLiveName;
        this.tvItemLiveStatus = tvItemLiveStatus;
        this.clLabel = clLabel;
        this.tvLabel = tvLabel;
        this.bigAvatarImage = bigAvatarImage;
        this.liveStatusIcon = liveStatusIcon;
        this.vBigAvatarShadowBg = vBigAvatarShadowBg;
        this.imgLiveStatusBg = imgLiveStatusBg;
    }

    @NonNull
    public static LiveEntranceLivesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.live_entrance_lives_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveEntranceLivesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the item is inflated detached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static LiveEntranceLivesItemBinding bind(@NonNull View view) {
        // Casts the binding that the default component finds for this view and layout.
        return (LiveEntranceLivesItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.live_entrance_lives_item);
    }
}
