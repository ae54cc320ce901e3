/*
 * Declares typed fields for fragment_mine_chat_count: a RefreshLayout, a RecyclerView, the toolbar
 * binding and a divider, plus inflate helpers for that layout. Here the toolbar parameter comes
 * after the views, so the subclass passes slot 1 sixth.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.setting.R;

import com.daltavia.core.uikit.view.recyclerview.RefreshLayout;

public abstract class FragmentMineChatCountBinding extends ViewDataBinding {
    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final IncludeCommonToolbarBinding toolbarBinding;

    @NonNull
    public final View dividerView;

    /**
     * Parameter names differ from field names: chatRefreshView is stored as refreshLayout and
     * titleBar as toolbarBinding.
     */
    public FragmentMineChatCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView chatCount1TextView, TextView chatCount2TextView, TextView chatCount3TextView,
            RefreshLayout chatRefreshView, RecyclerView recyclerView, IncludeCommonToolbarBinding titleBar,
            View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = chatRefreshView;
        this.recyclerView = recyclerView;
        this.toolbarBinding = titleBar;
        this.dividerView = dividerView;
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentMineChatCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_mine_chat_count and returns its concrete binding; attachToRoot
     * controls whether the view joins root.
     */
    @Deprecated
    @NonNull
    public static FragmentMineChatCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_chat_count, root, attachToRoot, component);
    }
}
