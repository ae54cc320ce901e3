/*
 * Builds the member detail info binding by letting mapBindings collect the layout's views into a
 * 40-slot array and then handing the slots to the base constructor in its parameter order. The
 * layout has no binding variables, so invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear mDirtyFlags. The constructor ends by attaching the binding to its root and
 * scheduling one rebind.
 */
package cn.com.elradex.member_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elradex.member_detail.R;

public class DetailViewInfoBindingImpl extends DetailViewInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id gets a slot from 1 to 39 and slot 0 is reserved for the root; the slot number
        // here must agree with the index the constructor reads for that view.
        sViewsWithIds.put(R.id.ScrollView, 1);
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
        sViewsWithIds.put(R.id.detail_info_id_and_report, 32);
        sViewsWithIds.put(R.id.clay_mine_account, 33);
        sViewsWithIds.put(R.id.tv_id_title, 34);
        sViewsWithIds.put(R.id.tv_copy, 35);
        sViewsWithIds.put(R.id.tv_id_value, 36);
        sViewsWithIds.put(R.id.detail_info_report_bt, 37);
        sViewsWithIds.put(R.id.d1, 38);
        sViewsWithIds.put(R.id.scroll_bar, 39);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public DetailViewInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 40 slots are the 39 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    public DetailViewInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameters, not slot order. Trace: R.id.rv_photo
        // maps to slot 23, bindings[23] is passed as rvPhoto and ends up in the photoList field;
        // card_living_desc_tv in slot 5 goes second, before the svga view in slot 4. Putting a
        // slot at the wrong position either stores the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.daltavia.core.uikit.view.UiKitSvgView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.view.View) bindings[38]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (cn.com.elradex.member_detail.view.MyScrollBar) bindings[39]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            );
        // The root is the ConstraintLayout in slot 0, separate from the NestedScrollView found in
        // slot 1.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared first; setRootTag then stores this binding on it.
        this.root.setTag(null);

        setRootTag(root);
        // Marks the binding dirty so a first bind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits-set starting value with a single set bit; any non-zero
                // value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so no change ever requests a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views, so a pass only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
