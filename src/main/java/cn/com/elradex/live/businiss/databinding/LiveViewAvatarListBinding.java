package cn.com.elradex.live.businiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.elradex.live.businiss.R;

/** Data binding of R.layout.live_view_avatar_list. */
public abstract class LiveViewAvatarListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public LiveViewAvatarListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static LiveViewAvatarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.live_view_avatar_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveViewAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LiveViewAvatarListBinding bind(@NonNull View view) {
        return (LiveViewAvatarListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.live_view_avatar_list);
    }
}
