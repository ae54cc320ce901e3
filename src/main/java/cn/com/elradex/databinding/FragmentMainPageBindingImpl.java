/*
 * Builds the main page binding from an inflated root. mapBindings fills five slots: the root at 0
 * and the four views with ids at 1 through 4. The constructor hands them to the superclass in that
 * order, wrapping slot 3's ViewStub in a ViewStubProxy. With no variables, the dirty flag only
 * records that a rebind is pending.
 */
package cn.com.elradex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewStubProxy;
import com.daltavia.core.uikit.view.UiKitTopFloatView;
import com.daltavia.core.uikit.view.navigationbar.UiKitBottomNavigationBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import cn.com.elradex.R;

/** Binding of R.layout.fragment_main_page: its views by id, with no variables and nothing observed. */
public class FragmentMainPageBindingImpl extends FragmentMainPageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // main_container fills slot 1 and becomes the container field, so the field name differs
        // from the id.
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.navigation_bar, 2);
        sViewsWithIds.put(R.id.stub_float_view, 3);
        sViewsWithIds.put(R.id.top_float_view, 4);
    }

    private long mDirtyFlags = -1L;

    public FragmentMainPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must cover the highest slot, 4, plus the root at 0, which gives 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentMainPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (UiKitBottomNavigationBar) bindings[2]
            , new ViewStubProxy((android.view.ViewStub) bindings[3])
            , (UiKitTopFloatView) bindings[4]
        );
        ((View) bindings[0]).setTag(null);
        // Gives the proxy this binding, which it uses when the stub is inflated later; this must
        // run after super has stored stubProxy.
        this.stubProxy.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
