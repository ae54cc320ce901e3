/*
 * Concrete binding for the first chat card. A static table maps twelve view ids to slots 1 to 12,
 * mapBindings fills a thirteen-slot array with the root ConstraintLayout at slot 0, and the
 * constructor casts each slot into the parent's parameter order. executeBindings clears
 * mDirtyFlags, invalidateAll sets it to 1 and requests a rebind, and hasPendingBindings reports
 * whether it is non-zero. All three methods use the object's own lock.
 */
package cn.com.elradex.msg.api.databinding;

import cn.com.elradex.msg.api.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for the first chat card. It binds no variables, so the single dirty bit from invalidateAll() is its
 * only state.
 */
public class MsgViewFirstChatCardBindingImpl extends MsgViewFirstChatCardBinding {

    /**
     * Null, so mapBindings binds no included layouts separately.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Each id maps to the index that the three-argument constructor casts, for example
     * R.id.btn_edit to 11, which becomes the first TextView argument.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.siv, 1);
        sparseIntArray.put(R.id.iv_logo, 2);
        sparseIntArray.put(R.id.tv_card_name, 3);
        sparseIntArray.put(R.id.iv_close, 4);
        sparseIntArray.put(R.id.fl_container, 5);
        sparseIntArray.put(R.id.ll_content, 6);
        sparseIntArray.put(R.id.tv_first_chat1, 7);
        sparseIntArray.put(R.id.tv_first_chat2, 8);
        sparseIntArray.put(R.id.ll_content2, 9);
        sparseIntArray.put(R.id.tv_oneself_introduce, 10);
        sparseIntArray.put(R.id.btn_edit, 11);
        sparseIntArray.put(R.id.v_bottom_blank, 12);
    }

    /**
     * Always false, because the parent was told there are 0 observable fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public MsgViewFirstChatCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 13 is the root at index 0 plus the twelve ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    public MsgViewFirstChatCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is cast to ConstraintLayout and becomes the parent's root field, which the
        // lines below rely on.
        super(bindingComponent, root, 0, (TextView) bindings[11], (ConstraintLayout) bindings[0], (FrameLayout) bindings[5], (ImageView) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[6], (LinearLayout) bindings[9], (ShapeableImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[10], (View) bindings[12]);
        // Starts with every bit set. invalidateAll() narrows this to 1.
        this.mDirtyFlags = -1;
        // this.root was set by the parent constructor from bindings[0]. Its layout tag is cleared
        // before setRootTag attaches this binding to the root view.
        this.root.setTag((Object) null);
        setRootTag(root);
        // Marks the single dirty bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings() reports no pending work until invalidateAll() runs again.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs outside the lock, so the flag update is complete before the rebind is scheduled.
        requestRebind();
    }
}
