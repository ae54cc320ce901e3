/*
 * Gives typed access to the love-test declaration screen's views and inflates its layout through
 * the data binding framework. Unlike the other bindings in this package, the root layout is a
 * field here, supplied by the subclass from slot 0. Two included layouts, the toolbar and a bottom
 * section, are held as nested bindings. The concrete subclass returned by inflate passes all
 * located views into the constructor.
 */
package cn.com.elradex.mine.editInfo.databinding;

import cn.com.elradex.mine.editInfo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;

import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class FragmentMineLoveTestDeclarationBinding extends ViewDataBinding {

    /**
     * Kept in this class so the subclass can clear its tag right after construction without
     * holding its own copy.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final IncludeCommonToolbarBinding topBar;

    @NonNull
    public final EditText declarationContent;

    /**
     * Nested binding for the included bottom section, built from that include's root view.
     */
    @NonNull
    public final IncludeLoveTestBottomLayoutBinding bottomLayout;

    @NonNull
    public final UikitLoading loadingView;

    @NonNull
    public final TextView declarationTitleText;

    @NonNull
    public final TextView lengthText;

    /**
     * Stores the views the subclass passes in its parameter order; localFieldCount goes to the
     * base class unchanged.
     */
    public FragmentMineLoveTestDeclarationBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout,
            IncludeCommonToolbarBinding topBar, EditText declarationContent, IncludeLoveTestBottomLayoutBinding bottomLayout, UikitLoading loadingView,
            TextView declarationTitleText, TextView demoContentText, TextView demoTitleText, TextView lengthText, ConstraintLayout loveDesDemoLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.topBar = topBar;
        this.declarationContent = declarationContent;
        this.bottomLayout = bottomLayout;
        this.loadingView = loadingView;
        this.declarationTitleText = declarationTitleText;
        this.lengthText = lengthText;
    }

    @NonNull
    public static FragmentMineLoveTestDeclarationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
         // Fills in the default component from DataBindingUtil, then uses the four-argument
         // overload.
         return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineLoveTestDeclarationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
         // Inflates and binds the declaration layout in one step and casts the result to this
         // type.
         return (FragmentMineLoveTestDeclarationBinding) ViewDataBinding.inflateInternal(inflater,
                 R.layout.fragment_mine_love_test_declaration, parent, attachToParent, component);
    }
}
