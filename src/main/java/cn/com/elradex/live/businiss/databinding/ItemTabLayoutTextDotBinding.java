/*
 * Base binding for the tab text-dot item layout, exposing no views through fields. Instances come
 * from the inflate overloads, which inflate the layout, or from bind, which wraps a root already
 * inflated from that layout. All of them go through the default binding component.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.elradex.live.businiss.R;

/** Data binding of R.layout.item_tab_layout_text_dot. */
public abstract class ItemTabLayoutTextDotBinding extends ViewDataBinding {

    public ItemTabLayoutTextDotBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemTabLayoutTextDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.item_tab_layout_text_dot, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTabLayoutTextDotBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: nothing is added to a parent and no parent layout parameters are
        // built.
        return inflate(inflater, null, false);
    }

    public static ItemTabLayoutTextDotBinding bind(@NonNull View view) {
        return (ItemTabLayoutTextDotBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_tab_layout_text_dot);
    }
}
