/*
 * Implements the title bar binding by mapping its inflated tree into nineteen slots. It passes
 * each slot, cast to its view type, to the parent constructor. viewIndexMap assigns slots 1 to 18
 * by view id, and slot 0 holds the root. There are no layout variables, so the only state is
 * dirtyFlags. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;


public class UikitViewTitleBarBindingImpl extends UikitViewTitleBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.headerLayout, 1);
        viewIndexMap.put(R.id.backIcon, 2);
        viewIndexMap.put(R.id.subtitleText, 3);
        viewIndexMap.put(R.id.leftContainer, 4);
        viewIndexMap.put(R.id.leftText, 5);
        viewIndexMap.put(R.id.rightText, 6);
        viewIndexMap.put(R.id.shareIcon, 7);
        viewIndexMap.put(R.id.svgaAvatar, 8);
        viewIndexMap.put(R.id.centerText, 9);
        viewIndexMap.put(R.id.rightContainer, 10);
        viewIndexMap.put(R.id.badgeText, 11);
        viewIndexMap.put(R.id.actionText, 12);
        viewIndexMap.put(R.id.menuLayout, 13);
        viewIndexMap.put(R.id.menuText, 14);
        viewIndexMap.put(R.id.moreIcon, 15);
        viewIndexMap.put(R.id.actionButton, 16);
        viewIndexMap.put(R.id.titleText, 17);
        viewIndexMap.put(R.id.dividerView, 18);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running bindings only marks them done.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the pending flag under the lock before asking the runtime to schedule a rebind.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false because no observable values are tracked, so no change triggers a rebind.
        return false;
    }

    public UikitViewTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 19 is the 18 mapped views plus the root at slot 0; it must stay above
        // the largest value in viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIndexMap));
    }

    public UikitViewTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: dividerView comes first
        // but lives in slot 18, and headerLayout comes fourth from slot 1.
        super(bindingComponent, root, 0
                , (View) bindings[18]
                , (TextView) bindings[17]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (Button) bindings[16]
                , (ImageView) bindings[15]
                , (RelativeLayout) bindings[13]
                , (TextView) bindings[14]
                , (UiKitSVGAImageView) bindings[8]
                , (RelativeLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the binding starts with a pending rebind, and hasPendingBindings returns
        // true until executeBindings clears dirtyFlags.
        invalidateAll();
    }
}
