/*
 * Concrete binding for the one-key bind layout: it maps the layout's ids to slots in an array,
 * hands the matching views to the base class, and tracks pending work through a dirty-flag word.
 * The layout declares no variables, so a rebind only clears the flags and never changes any view.
 */
package cn.com.elradex.login.captcha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.login.captcha.R;
public class LoginFragmentOneKeyBindBindingImpl extends LoginFragmentOneKeyBindBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices in the bindings array; slot 0 holds the
        // root, which is why the values start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.one_key_container, 1);
        sViewsWithIds.put(R.id.logo_image, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
        sViewsWithIds.put(R.id.skip_text, 4);
        sViewsWithIds.put(R.id.one_key_title_text, 5);
        sViewsWithIds.put(R.id.bind_button, 6);
        sViewsWithIds.put(R.id.agreement_text, 7);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings;
     * after construction it is only touched inside synchronized(this).
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoginFragmentOneKeyBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root slot plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LoginFragmentOneKeyBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the base constructor's parameter type in parameter order; for
        // example slot 5, one_key_title_text, becomes titleText, and a view of another type fails
        // here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.elradex.login.common.view.ClickSpanTextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

}
