/*
 * Base binding type for the notice item layout, with no view fields of its own. Callers get an
 * instance by inflating the layout through the static inflate methods, or by wrapping a root that
 * is already inflated with bind. Each path uses the default binding component.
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

/** Data binding of R.layout.daltavia_item_live_dynamic_msg_notice. */
public abstract class DaltaviaItemLiveDynamicMsgNoticeBinding extends ViewDataBinding {

    public DaltaviaItemLiveDynamicMsgNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DaltaviaItemLiveDynamicMsgNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.daltavia_item_live_dynamic_msg_notice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DaltaviaItemLiveDynamicMsgNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not applied until the root
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    public static DaltaviaItemLiveDynamicMsgNoticeBinding bind(@NonNull View view) {
        return (DaltaviaItemLiveDynamicMsgNoticeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.daltavia_item_live_dynamic_msg_notice);
    }
}
