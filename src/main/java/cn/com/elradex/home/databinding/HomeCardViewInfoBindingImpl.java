/*
 * Concrete binding for the card info layout that locates each view once by resource id and passes
 * them all to the abstract parent. The static sViewsWithIds table assigns every id a slot, and
 * mapBindings walks the inflated tree to fill a 40-slot array. The second constructor then casts
 * each slot to its view type and retags the root for this binding. There are no variables or
 * observable fields, so the dirty flag is the only state: invalidateAll() sets it to 1 under the
 * object's lock and executeBindings() sets it to 0.
 */
package cn.com.elradex.home.databinding;

import cn.com.elradex.home.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elradex.member_detail.view.MyScrollBar;

import com.daltavia.core.uikit.view.UiKitSvgView;

public class HomeCardViewInfoBindingImpl extends HomeCardViewInfoBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array. Slots 1 to 39 are taken here
     * and slot 0 is left for the root, which is why mapBindings is asked for 40 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The slot numbers are the indexes the constructor casts. For example, R.id.ScrollView
        // goes to slot 1, so bindings[1] is cast to NestedScrollView. Renumbering an entry without
        // changing the matching cast would throw ClassCastException or bind the wrong view.
        sparseIntArray.put(R.id.ScrollView, 1);
        sViewsWithIds.put(R.id.iv_card_avatar, 2);
        sViewsWithIds.put(R.id.ll_card_living, 3);
        sViewsWithIds.put(R.id.card_living_svga, 4);
        sViewsWithIds.put(R.id.card_living_desc_tv, 5);
        sViewsWithIds.put(R.id.ll_certification_des, 6);
        sViewsWithIds.put(R.id.tv_certification, 7);
        sViewsWithIds.put(R.id.ll_base_info, 8);
        sViewsWithIds.put(R.id.tv_education, 9);
        sViewsWithIds.put(R.id.tv_card_info_name, 10);
        sViewsWithIds.put(R.id.iv_vip, 11);
        sViewsWithIds.put(R.id.ll_certification_type, 12);
        sViewsWithIds.put(R.id.iv_real_name, 13);
        sViewsWithIds.put(R.id.iv_real_avatar, 14);
        sViewsWithIds.put(R.id.iv_real_education, 15);
        sViewsWithIds.put(R.id.tv_base_info, 16);
        sViewsWithIds.put(R.id.rv_base_info, 17);
        sViewsWithIds.put(R.id.tv_introduce_title, 18);
        sViewsWithIds.put(R.id.tv_introduce_des, 19);
        sViewsWithIds.put(R.id.tv_certification_title, 20);
        sViewsWithIds.put(R.id.rv_certification, 21);
        sViewsWithIds.put(R.id.tv_photo_title, 22);
        sViewsWithIds.put(R.id.rv_photo, 23);
        sViewsWithIds.put(R.id.rl_same_tag_title, 24);
        sViewsWithIds.put(R.id.tv_same_tag_title, 25);
        sViewsWithIds.put(R.id.tv_same_tag_show_all, 26);
        sViewsWithIds.put(R.id.rv_same_interests, 27);
        sViewsWithIds.put(R.id.rl_interests_title, 28);
        sViewsWithIds.put(R.id.tv_interests_title, 29);
        sViewsWithIds.put(R.id.tv_interests_show_all, 30);
        sViewsWithIds.put(R.id.rv_interests, 31);
        sViewsWithIds.put(R.id.clay_mine_account, 32);
        sViewsWithIds.put(R.id.tv_id_title, 33);
        sViewsWithIds.put(R.id.tv_copy, 34);
        sViewsWithIds.put(R.id.tv_id_value, 35);
        sViewsWithIds.put(R.id.tv_card_info_report, 36);
        sViewsWithIds.put(R.id.tv_sent_flower, 37);
        sViewsWithIds.put(R.id.tv_chat, 38);
        sViewsWithIds.put(R.id.scroll_bar, 39);
    }

    public HomeCardViewInfoBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Walks the view tree under view once and returns the filled array, so later code never
        // has to search for these views again.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 40, sIncludes, sViewsWithIds));
    }

    public HomeCardViewInfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: tv_sent_flower in slot 37
        // comes last as sentFlower, and scroll_bar in slot 39 goes in as the MyScrollBar.
        super(dataBindingComponent, view, 0, (NestedScrollView) bindings[1], (TextView) bindings[5], (UiKitSvgView) bindings[4], (ConstraintLayout) bindings[32], (ImageView) bindings[2], (ImageView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[13], (ImageView) bindings[11], (LinearLayout) bindings[8], (LinearLayout) bindings[3], (LinearLayout) bindings[6], (LinearLayout) bindings[12], (RelativeLayout) bindings[28], (RelativeLayout) bindings[24], (RecyclerView) bindings[17], (RecyclerView) bindings[21], (RecyclerView) bindings[31], (RecyclerView) bindings[23], (RecyclerView) bindings[27], (MyScrollBar) bindings[39], (TextView) bindings[16], (TextView) bindings[10], (TextView) bindings[36], (TextView) bindings[7], (TextView) bindings[20], (TextView) bindings[38], (TextView) bindings[34], (TextView) bindings[9], (TextView) bindings[33], (TextView) bindings[35], (TextView) bindings[30], (TextView) bindings[29], (TextView) bindings[19], (TextView) bindings[18], (TextView) bindings[22], (TextView) bindings[26], (TextView) bindings[25], (LinearLayout) bindings[37]);
        // -1 sets every bit, so hasPendingBindings() reports pending work until invalidateAll() narrows the flag to 1 and executeBindings()
        // clears it.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the tag the root carried for mapping; setRootTag then records this binding on the
        // view so DataBindingUtil.getBinding can return it.
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        // Runs last so the first rebind is requested only after every field above is set.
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
     * No observable object is registered, so a change notification never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is evaluated here. Clearing the flag under the same lock as invalidateAll() and hasPendingBindings() is the whole
     * job.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * True while any flag bit is set. Reading under the lock sees the value written by invalidateAll() or executeBindings().
     */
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
