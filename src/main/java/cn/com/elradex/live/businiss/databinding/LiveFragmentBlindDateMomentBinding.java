/*
 * Typed handle to the blind date moment screen's refresh and list views, a back icon and a text
 * view, with all four stored once in final fields. Instances come from inflating the layout,
 * attached to a parent or not, or from bind on a root that is already inflated. Each route uses
 * the default binding component.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.elradex.live.businiss.R;

/** Data binding of R.layout.live_fragment_blind_date_moment. */
public abstract class LiveFragmentBlindDateMomentBinding extends ViewDataBinding {

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView navigateBackIcon;

    @NonNull
    public final TextView noLikesText;

    /**
     * The constructor only assigns. The views arrive already found by the caller, in this argument
     * order.
     */
    public LiveFragmentBlindDateMomentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RefreshLayout refreshLayout
        , RecyclerView recyclerView
        , ImageView navigateBackIcon
        , TextView noLikesText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.navigateBackIcon = navigateBackIcon;
        this.noLikesText = noLikesText;
    }

    @NonNull
    public static LiveFragmentBlindDateMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.live_fragment_blind_date_moment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveFragmentBlindDateMomentBinding inflate(@NonNull LayoutInflater inflater) {
        // A detached inflate: the caller adds the root to a parent later.
        return inflate(inflater, null, false);
    }

    public static LiveFragmentBlindDateMomentBinding bind(@NonNull View view) {
        // Returns the binding for the view, cast to this type, using the layout id to pick it.
        return (LiveFragmentBlindDateMomentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.live_fragment_blind_date_moment);
    }
}
