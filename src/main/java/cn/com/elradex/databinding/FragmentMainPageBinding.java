/*
 * Exposes the main page's content container, bottom navigation bar and top float view, plus a
 * proxy for the float view stub. The three static methods inflate or bind fragment_main_page
 * through the default component. stubProxy wraps a ViewStub, whose view exists only after the stub
 * has been inflated.
 */
package cn.com.elradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.ViewStubProxy;
import com.daltavia.core.uikit.view.UiKitTopFloatView;
import com.daltavia.core.uikit.view.navigationbar.UiKitBottomNavigationBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.elradex.R;

/** Data binding of R.layout.fragment_main_page. */
public abstract class FragmentMainPageBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final UiKitBottomNavigationBar navigationBar;

    /**
     * Before the stub inflates, only its ViewStub exists; check isInflated before reading the
     * inflated root through the proxy.
     */
    @NonNull
    public final ViewStubProxy stubProxy;

    @NonNull
    public final UiKitTopFloatView topFloatView;

    public FragmentMainPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , UiKitBottomNavigationBar navigationBar
        , ViewStubProxy stubProxy
        , UiKitTopFloatView topFloatView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.navigationBar = navigationBar;
        this.stubProxy = stubProxy;
        this.topFloatView = topFloatView;
    }

    @NonNull
    public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_main_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    public static FragmentMainPageBinding bind(@NonNull View view) {
        // Binds a root already inflated from fragment_main_page; the cast relies on that layout id
        // resolving to this class's subclass.
        return (FragmentMainPageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_main_page);
    }
}
