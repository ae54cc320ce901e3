package cn.com.elradex.live.businiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.elradex.live.businiss.R;

/** Data binding of R.layout.daltavia_item_live_dynamic_msg_item. */
public abstract class DaltaviaItemLiveDynamicMsgItemBinding extends ViewDataBinding {

    public DaltaviaItemLiveDynamicMsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DaltaviaItemLiveDynamicMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.daltavia_item_live_dynamic_msg_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DaltaviaItemLiveDynamicMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DaltaviaItemLiveDynamicMsgItemBinding bind(@NonNull View view) {
        return (DaltaviaItemLiveDynamicMsgItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.daltavia_item_live_dynamic_msg_item);
    }
}
