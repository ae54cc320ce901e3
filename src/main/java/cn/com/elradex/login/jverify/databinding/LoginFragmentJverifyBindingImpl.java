/*
 * Implements the login fragment binding for a layout that declares no binding variables. The
 * constructor lets mapBindings collect the views into an array indexed by viewIdMap and passes
 * them up as typed fields. It then tags the root and marks everything dirty. Since nothing is
 * bound, executeBindings only clears the dirty state set by invalidateAll.
 */
package cn.com.elradex.login.jverify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;

import cn.com.elradex.login.jverify.R;
public class LoginFragmentJverifyBindingImpl extends LoginFragmentJverifyBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Values are slots in the array built by mapBindings; slot 0 is the tagged root, so
        // thirteen entries plus the root give the count of 14 passed below.
        viewIdMap.put(R.id.back_button, 1);
        viewIdMap.put(R.id.title_text, 2);
        viewIdMap.put(R.id.root_container, 3);
        viewIdMap.put(R.id.logo_image, 4);
        viewIdMap.put(R.id.agreement_text, 5);
        viewIdMap.put(R.id.phone_text, 6);
        viewIdMap.put(R.id.login_button, 7);
        viewIdMap.put(R.id.slogan_text, 8);
        viewIdMap.put(R.id.guideline_start, 9);
        viewIdMap.put(R.id.guideline_end, 10);
        viewIdMap.put(R.id.privacy_check_box, 11);
        viewIdMap.put(R.id.href_text, 12);
        viewIdMap.put(R.id.loading_view, 13);
    }
    @NonNull
    public final ConstraintLayout rootConstraint;
    /**
     * Starts at -1 with every bit set, so the binding reports pending work until executeBindings
     * first runs.
     */
    public long dirtyFlags = -1L;
    public LoginFragmentJverifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, viewIdMap));
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables or expressions exist, so executing bindings only resets the dirty bits.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting a nonzero value makes hasPendingBindings true until the scheduled rebind
            // calls executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingComponent) {
        // No observable fields are registered, so a change notification never causes a rebind.
        return false;
    }

    public LoginFragmentJverifyBindingImpl(DataBindingComponent bindingComponent,
 View root,
 Object[] bindings) {
        // Each argument is taken from the slot given in viewIdMap, for example the root container
        // from slot 3 and the loading view from slot 13.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3],
 (UiKitLoadingView) bindings[13],
 (ImageButton) bindings[1],
 (TextView) bindings[2],
 (CheckBox) bindings[11],
            (Guideline) bindings[10],
 (Guideline) bindings[9],
 (UiKitHrefTextView) bindings[12],
 (ImageView) bindings[4],
            (Button) bindings[7],
 (TextView) bindings[5],
            (TextView) bindings[8],
 (TextView) bindings[6]);
        // Slot 0 is the layout root, cast to ConstraintLayout; clearing its tag removes the layout
        // tag that getDataBinder checked.
        this.rootConstraint = (ConstraintLayout) bindings[0];
        this.rootConstraint.setTag(null);

        // Stores this binding on the root so it can later be found from the view.
        setRootTag(root);
        // Marks all bindings dirty and requests a rebind right after construction.
        invalidateAll();
    }
}
