package cn.com.elradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.elradex.R;

/** Data binding of R.layout.fragment_tab_cupid. */
public abstract class FragmentTabCupidBinding extends ViewDataBinding {

    public FragmentTabCupidBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentTabCupidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_tab_cupid, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabCupidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTabCupidBinding bind(@NonNull View view) {
        return (FragmentTabCupidBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tab_cupid);
    }
}
