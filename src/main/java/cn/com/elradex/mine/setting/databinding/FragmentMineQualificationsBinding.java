/*
 * Declares the fields for fragment_mine_qualifications, a toolbar binding and a PhotoView, and
 * inflate helpers that create its concrete binding.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.setting.R;

import com.welridor.library.PhotoView;

public abstract class FragmentMineQualificationsBinding extends ViewDataBinding {
    /**
     * Nothing in this class sets the image shown in this view.
     */
    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final IncludeCommonToolbarBinding toolbarBinding;

    /**
     * The order is toolbar, then PhotoView, matching the subclass arguments taken from slots 1 and
     * 2.
     */
    public FragmentMineQualificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeCommonToolbarBinding toolbarBinding, PhotoView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.photoView = photoView;
    }

    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentMineQualificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_mine_qualifications; attachToRoot controls whether the view joins
     * root.
     */
    @Deprecated
    @NonNull
    public static FragmentMineQualificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_qualifications, root, attachToRoot, component);
    }
}
