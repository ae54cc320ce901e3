/*
 * Typed access to the cupid tab layout: a recycler view, its refresh layout and a text view, plus
 * friendFootprintsLayout, which is not a view but the nested binding of an included layout. All
 * four are final and set by the constructor. The static inflate and bind methods create or wrap
 * the layout with the default binding component.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.elradex.live.businiss.R;

/** Data binding of R.layout.live_fragment_cupidtab. */
public abstract class LiveFragmentCupidtabBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final TextView noLikesText;

    /**
     * This is a binding object for the included layout, so its views are reached through it, for
     * example friendFootprintsLayout.getRoot() for its root.
     */
    @NonNull
    public final LiveLayoutCupidFootprintsBinding friendFootprintsLayout;

    public LiveFragmentCupidtabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , RefreshLayout refreshLayout
        , TextView noLikesText
        , LiveLayoutCupidFootprintsBinding friendFootprintsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.noLikesText = noLikesText;
        this.friendFootprintsLayout = friendFootprintsLayout;
    }

    @NonNull
    public static LiveFragmentCupidtabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.live_fragment_cupidtab, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveFragmentCupidtabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static LiveFragmentCupidtabBinding bind(@NonNull View view) {
        // Casts the binding found for this view under live_fragment_cupidtab.
        return (LiveFragmentCupidtabBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.live_fragment_cupidtab);
    }
}
