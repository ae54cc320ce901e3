/*
 * Concrete binding for the tourist login layout: it maps the layout's ids to slots in an array,
 * passes the found views to the base class in constructor order, and tracks pending work in a
 * dirty-flag word. No variables are declared for this layout, so executeBindings only clears the
 * flags. Every read or write of the flags after construction happens under synchronized(this).
 */
package cn.com.elradex.login.captcha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.login.captcha.R;
public class LoginFragmentTouristBindingImpl extends LoginFragmentTouristBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; values run from 1 to 25 with no
        // gaps, since slot 0 is taken by the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_layout, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.hint_text, 4);
        sViewsWithIds.put(R.id.countdown_text, 5);
        sViewsWithIds.put(R.id.agree_check_box, 6);
        sViewsWithIds.put(R.id.group_view, 7);
        sViewsWithIds.put(R.id.agreement_text, 8);
        sViewsWithIds.put(R.id.content_frame, 9);
        sViewsWithIds.put(R.id.footer_layout, 10);
        sViewsWithIds.put(R.id.error_text, 11);
        sViewsWithIds.put(R.id.code_input, 12);
        sViewsWithIds.put(R.id.back_image, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.help_text, 15);
        sViewsWithIds.put(R.id.submit_button, 16);
        sViewsWithIds.put(R.id.loading_view, 17);
        sViewsWithIds.put(R.id.close_image, 18);
        sViewsWithIds.put(R.id.top_layout, 19);
        sViewsWithIds.put(R.id.phone_hint_text, 20);
        sViewsWithIds.put(R.id.timer_text, 21);
        sViewsWithIds.put(R.id.container, 22);
        sViewsWithIds.put(R.id.phone_input, 23);
        sViewsWithIds.put(R.id.eye_image, 24);
        sViewsWithIds.put(R.id.tip_text, 25);
    }
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoginFragmentTouristBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the root slot plus the twenty-five mapped ids, matching the highest index 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public LoginFragmentTouristBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's parameter order, not in index order. For
        // example, the first argument, container, comes from slot 22 because R.id.container maps
        // to 22. A layout view of another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.Button) bindings[16]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (com.daltavia.core.uikit.view.UiKitHrefTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.EditText) bindings[12]
            );
        // The root is not in the id map, so it is taken from slot 0; its tag is cleared before
        // setRootTag stores this binding on the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        // Marks the binding dirty and schedules a rebind right away, so hasPendingBindings reports
        // true until that rebind runs.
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

    /**
     * No observable fields are registered, since the local field count passed to the base class is
     * 0, so no change ever triggers a rebind from here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

}
