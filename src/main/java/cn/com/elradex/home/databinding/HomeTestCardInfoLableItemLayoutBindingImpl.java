/*
 * Concrete label item binding: mapBindings fills a three-slot array, the image and text views are
 * cast from slots 1 and 2, and the LinearLayout root is taken from slot 0 and retagged for this
 * binding. The dirty flag is its only state and is changed under the object's lock.
 * invalidateAll() sets it and requests a rebind, and executeBindings() clears it without touching
 * any view.
 */
package cn.com.elradex.home.databinding;

import cn.com.elradex.home.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class HomeTestCardInfoLableItemLayoutBindingImpl extends HomeTestCardInfoLableItemLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // Slot numbers must match the indexes cast in the constructor: iv_label is 1 and tv_label
        // is 2. That leaves 0 for the root, so the array has 3 entries.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_label, 1);
        sViewsWithIds.put(R.id.tv_label, 2);
    }

    public HomeTestCardInfoLableItemLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public HomeTestCardInfoLableItemLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // -1 keeps hasPendingBindings() true until invalidateAll() sets the flag to 1 and executeBindings() clears it.
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        // Clears the root's mapping tag before setRootTag stores this binding on the view for
        // later lookup.
        linearLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns false because nothing observable is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
