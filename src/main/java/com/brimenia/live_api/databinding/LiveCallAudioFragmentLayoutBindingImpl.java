/*
 * Concrete binding for the audio call fragment layout. The constructor has mapBindings collect 20
 * view slots from the inflated tree, using sViewsWithIds to place each view that has an id at a
 * fixed index. It then passes the slots, cast to their types, to the abstract parent, binding the
 * two included layouts on the way. This binding has no expressions to evaluate, so executeBindings
 * only clears dirtyFlags. dirtyFlags is read and written while holding the instance lock.
 */
package com.brimenia.live_api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimenia.live_api.R;
import com.daltavia.core.uikit.view.UiKitSvgView;
import com.daltavia.core.uikit.view.UiKitWaveView;
import com.daltavia.core.uikit.view.common.UikitLoading;

public class LiveCallAudioFragmentLayoutBindingImpl extends LiveCallAudioFragmentLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 is a view found through its binding tag; neither appears
        // in this table. Ids fill slots 2 to 19. For example, R.id.tv_timer goes to slot 15, which
        // the constructor casts to TextView for tvTimer.
        sViewsWithIds.put(R.id.inlclue_notice_layout, 2);
        sViewsWithIds.put(R.id.bottom_control_button, 3);
        sViewsWithIds.put(R.id.view_top, 4);
        sViewsWithIds.put(R.id.tv_gift, 5);
        sViewsWithIds.put(R.id.clayout_owner_avatar, 6);
        sViewsWithIds.put(R.id.owner_avatar_wv, 7);
        sViewsWithIds.put(R.id.iv_owner_avatar, 8);
        sViewsWithIds.put(R.id.tv_owner_name, 9);
        sViewsWithIds.put(R.id.other_avatar_wv, 10);
        sViewsWithIds.put(R.id.iv_other_avatar, 11);
        sViewsWithIds.put(R.id.tv_other_name, 12);
        sViewsWithIds.put(R.id.tv_interest_title, 13);
        sViewsWithIds.put(R.id.rv_interests_tag, 14);
        sViewsWithIds.put(R.id.tv_timer, 15);
        sViewsWithIds.put(R.id.iv_svga, 16);
        sViewsWithIds.put(R.id.rl_load_layout, 17);
        sViewsWithIds.put(R.id.load_text, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, with all bits set, so a new binding reports pending work until invalidateAll
     * sets it to 1 and executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public LiveCallAudioFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, one more than the highest index, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public LiveCallAudioFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[3]!= null ? LiveCallAudioBottomViewIncludeAlyoutBinding.bind((View) bindings[3]) : null
            , (ConstraintLayout) bindings[6]
            , bindings[2]!= null ? LiveCallAudioTopIncludeLayoutBinding.bind((View) bindings[2]) : null
            , (ImageView) bindings[11]
            , (ImageView) bindings[8]
            , (UiKitSvgView) bindings[16]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[18]
            , (UiKitWaveView) bindings[10]
            , (UiKitWaveView) bindings[7]
            , (UikitLoading) bindings[19]
            , (RelativeLayout) bindings[17]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (View) bindings[4]
            );
        // Binding tags are only needed during mapBindings. setRootTag then tags the root with this
        // binding so DataBindingUtil can find it from the view.
        this.lLayoutContent.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which later runs executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There are no view properties to update, so clearing the flag completes the pass.
                dirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
            // Returns false for every field, so no observable change ever schedules a rebind.
            return false;
    }

}
