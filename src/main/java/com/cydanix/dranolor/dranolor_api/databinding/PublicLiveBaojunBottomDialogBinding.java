/*
 * Binds public_live_baojun_bottom_dialog, a ConstraintLayout root with thirty-three child views,
 * to public final fields that other code reads directly. inflate builds the view tree and hands
 * its root to bind. bind looks up every child by ID in the order the fields are declared and stops
 * at the first one absent. The result is all or nothing: either every field refers to a view found
 * under the root, or a NullPointerException names the first missing ID and no binding is made.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.R;
import com.cydanix.dranolor.dranolor_api.view.baojun.PublicLiveBaoJunProgressView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

import danmu.BaojunDanmuView;

/**
 * Holds public_live_baojun_bottom_dialog: the boss fight panel (the boss, its blood, rage and
 * defense bars, the rank lists, the member's own bar and the attack and revive buttons).
 */
public final class PublicLiveBaojunBottomDialogBinding implements ViewBinding {
    /**
     * Public here, and getRoot returns this same reference.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvExitTime;
    /**
     * svgaBaojun and svgaAttack share one view type, so bind tells them apart only by ID. Swapping
     * their IDs in the layout would swap which field each view lands in, and no error would be
     * raised.
     */
    @NonNull
    public final UiKitSVGAImageView svgaBaojun;
    @NonNull
    public final UiKitSVGAImageView svgaAttack;
    @NonNull
    public final ImageView ivBaojunAvatar;
    /**
     * Four fields use PublicLiveBaoJunProgressView: the three bars here and progressMyHp further
     * down. The layout must place that class or a subclass under each ID, or the assignment in
     * bind fails with ClassCastException.
     */
    @NonNull
    public final PublicLiveBaoJunProgressView progressBaojunBlood;
    @NonNull
    public final PublicLiveBaoJunProgressView progressBaojunAnger;
    @NonNull
    public final PublicLiveBaoJunProgressView progressBaojunDefense;
    @NonNull
    public final ImageView ivAttackTip;
    /**
     * A ConstraintLayout like the root but a separate view; lookups never return the root itself,
     * so this field and rootView never hold the same object.
     */
    @NonNull
    public final ConstraintLayout layoutNumberContainer;
    /**
     * Its type comes from the danmu package, so the layout must place that class, or a subclass,
     * under this ID.
     */
    @NonNull
    public final BaojunDanmuView danmuContainer;
    @NonNull
    public final TextView tvNotMyFamilyTip;
    /**
     * bind attaches no listeners. Click handling for this and the other btn fields is left to the
     * code that holds the binding.
     */
    @NonNull
    public final TextView btnIntimacyRank;
    /**
     * The three rank sections each pair a LinearLayout with a RecyclerView, and bind requires both
     * halves of every pair. Neither an adapter nor a layout manager is set here.
     */
    @NonNull
    public final LinearLayout layoutDamageRank;
    @NonNull
    public final RecyclerView rvDamageRank;
    @NonNull
    public final LinearLayout layoutRageRank;
    @NonNull
    public final RecyclerView rvRageRank;
    @NonNull
    public final LinearLayout layoutDefenseRank;
    @NonNull
    public final RecyclerView rvDefenseRank;
    @NonNull
    public final ImageView ivMyAvatar;
    @NonNull
    public final PublicLiveBaoJunProgressView progressMyHp;
    @NonNull
    public final TextView tvMyAttack;
    /**
     * ivReduceBlood, ivReduceAnger and ivReduceDefense are ImageViews of one type; as with the
     * other same-typed groups, only their IDs keep them apart.
     */
    @NonNull
    public final ImageView ivReduceBlood;
    @NonNull
    public final ImageView ivReduceAnger;
    @NonNull
    public final ImageView ivReduceDefense;
    /**
     * btnNormalAttack and btnStrongAttack are LinearLayouts rather than Buttons. Each is followed
     * by its own cost TextView, which is looked up separately, so each cost text needs its own ID
     * under the root.
     */
    @NonNull
    public final LinearLayout btnNormalAttack;
    @NonNull
    public final TextView tvNormalAttackCost;
    @NonNull
    public final LinearLayout btnStrongAttack;
    @NonNull
    public final TextView tvStrongAttackCost;
    /**
     * These last three fields are the final lookups in bind. A missing tvReliveCountDown is found
     * only after all thirty-two earlier lookups have succeeded.
     */
    @NonNull
    public final LinearLayout layoutRelive;
    @NonNull
    public final TextView tvReliveNow;
    @NonNull
    public final TextView tvReliveCountDown;

    /**
     * Public constructor that takes every view in field order and stores the references without
     * checking them. The non-null guarantee comes only from bind, so direct callers must pass real
     * views themselves.
     */
    public PublicLiveBaojunBottomDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBackground,
            @NonNull ImageView ivClose,
            @NonNull TextView tvExitTime,
            @NonNull UiKitSVGAImageView svgaBaojun,
            @NonNull UiKitSVGAImageView svgaAttack,
            @NonNull ImageView ivBaojunAvatar,
            @NonNull PublicLiveBaoJunProgressView progressBaojunBlood,
            @NonNull PublicLiveBaoJunProgressView progressBaojunAnger,
            @NonNull PublicLiveBaoJunProgressView progressBaojunDefense,
            @NonNull ImageView ivAttackTip,
            @NonNull ConstraintLayout layoutNumberContainer,
            @NonNull BaojunDanmuView danmuContainer,
            @NonNull TextView tvNotMyFamilyTip,
            @NonNull TextView btnIntimacyRank,
            @NonNull LinearLayout layoutDamageRank,
            @NonNull RecyclerView rvDamageRank,
            @NonNull LinearLayout layoutRageRank,
            @NonNull RecyclerView rvRageRank,
            @NonNull LinearLayout layoutDefenseRank,
            @NonNull RecyclerView rvDefenseRank,
            @NonNull ImageView ivMyAvatar,
            @NonNull PublicLiveBaoJunProgressView progressMyHp,
            @NonNull TextView tvMyAttack,
            @NonNull ImageView ivReduceBlood,
            @NonNull ImageView ivReduceAnger,
            @NonNull ImageView ivReduceDefense,
            @NonNull LinearLayout btnNormalAttack,
            @NonNull TextView tvNormalAttackCost,
            @NonNull LinearLayout btnStrongAttack,
            @NonNull TextView tvStrongAttackCost,
            @NonNull LinearLayout layoutRelive,
            @NonNull TextView tvReliveNow,
            @NonNull TextView tvReliveCountDown) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivClose = ivClose;
        this.tvExitTime = tvExitTime;
        this.svgaBaojun = svgaBaojun;
        this.svgaAttack = svgaAttack;
        this.ivBaojunAvatar = ivBaojunAvatar;
        this.progressBaojunBlood = progressBaojunBlood;
        this.progressBaojunAnger = progressBaojunAnger;
        this.progressBaojunDefense = progressBaojunDefense;
        this.ivAttackTip = ivAttackTip;
        this.layoutNumberContainer = layoutNumberContainer;
        this.danmuContainer = danmuContainer;
        this.tvNotMyFamilyTip = tvNotMyFamilyTip;
        this.btnIntimacyRank = btnIntimacyRank;
        this.layoutDamageRank = layoutDamageRank;
        this.rvDamageRank = rvDamageRank;
        this.layoutRageRank = layoutRageRank;
        this.rvRageRank = rvRageRank;
        this.layoutDefenseRank = layoutDefenseRank;
        this.rvDefenseRank = rvDefenseRank;
        this.ivMyAvatar = ivMyAvatar;
        this.progressMyHp = progressMyHp;
        this.tvMyAttack = tvMyAttack;
        this.ivReduceBlood = ivReduceBlood;
        this.ivReduceAnger = ivReduceAnger;
        this.ivReduceDefense = ivReduceDefense;
        this.btnNormalAttack = btnNormalAttack;
        this.tvNormalAttackCost = tvNormalAttackCost;
        this.btnStrongAttack = btnStrongAttack;
        this.tvStrongAttackCost = tvStrongAttackCost;
        this.layoutRelive = layoutRelive;
        this.tvReliveNow = tvReliveNow;
        this.tvReliveCountDown = tvReliveCountDown;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PublicLiveBaojunBottomDialogBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the throw after it can still read the ID of
        // the failed lookup.
        int id;
        // Each step assigns id, looks up the view and breaks out on null. If ivBackground and
        // ivClose exist but tvExitTime does not, id is R.id.tvExitTime at the break, nothing from
        // svgaBaojun onward is searched, and the message names tvExitTime. When several views are
        // missing, only the first in this order is reported.
        missingId: {
            id = R.id.ivBackground;
            // findChildViewById searches the root's descendants but not the root itself, and
            // returns null when nothing matches. The target type is inferred, so a view with the
            // right ID but the wrong class throws ClassCastException instead of breaking.
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvExitTime;
            TextView tvExitTime = ViewBindings.findChildViewById(rootView, id);
            if (tvExitTime == null) {
                break missingId;
            }

            id = R.id.svgaBaojun;
            UiKitSVGAImageView svgaBaojun = ViewBindings.findChildViewById(rootView, id);
            if (svgaBaojun == null) {
                break missingId;
            }

            id = R.id.svgaAttack;
            UiKitSVGAImageView svgaAttack = ViewBindings.findChildViewById(rootView, id);
            if (svgaAttack == null) {
                break missingId;
            }

            id = R.id.ivBaojunAvatar;
            ImageView ivBaojunAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivBaojunAvatar == null) {
                break missingId;
            }

            id = R.id.progressBaojunBlood;
            PublicLiveBaoJunProgressView progressBaojunBlood = ViewBindings.findChildViewById(rootView, id);
            if (progressBaojunBlood == null) {
                break missingId;
            }

            id = R.id.progressBaojunAnger;
            PublicLiveBaoJunProgressView progressBaojunAnger = ViewBindings.findChildViewById(rootView, id);
            if (progressBaojunAnger == null) {
                break missingId;
            }

            id = R.id.progressBaojunDefense;
            PublicLiveBaoJunProgressView progressBaojunDefense = ViewBindings.findChildViewById(rootView, id);
            if (progressBaojunDefense == null) {
                break missingId;
            }

            id = R.id.ivAttackTip;
            ImageView ivAttackTip = ViewBindings.findChildViewById(rootView, id);
            if (ivAttackTip == null) {
                break missingId;
            }

            id = R.id.layoutNumberContainer;
            ConstraintLayout layoutNumberContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutNumberContainer == null) {
                break missingId;
            }

            id = R.id.danmuContainer;
            BaojunDanmuView danmuContainer = ViewBindings.findChildViewById(rootView, id);
            if (danmuContainer == null) {
                break missingId;
            }

            id = R.id.tvNotMyFamilyTip;
            TextView tvNotMyFamilyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNotMyFamilyTip == null) {
                break missingId;
            }

            id = R.id.btnIntimacyRank;
            TextView btnIntimacyRank = ViewBindings.findChildViewById(rootView, id);
            if (btnIntimacyRank == null) {
                break missingId;
            }

            // Each rank section's container is checked before its list, so a missing container
            // stops the scan before the list is looked up.
            id = R.id.layoutDamageRank;
            LinearLayout layoutDamageRank = ViewBindings.findChildViewById(rootView, id);
            if (layoutDamageRank == null) {
                break missingId;
            }

            id = R.id.rvDamageRank;
            RecyclerView rvDamageRank = ViewBindings.findChildViewById(rootView, id);
            if (rvDamageRank == null) {
                break missingId;
            }

            id = R.id.layoutRageRank;
            LinearLayout layoutRageRank = ViewBindings.findChildViewById(rootView, id);
            if (layoutRageRank == null) {
                break missingId;
            }

            id = R.id.rvRageRank;
            RecyclerView rvRageRank = ViewBindings.findChildViewById(rootView, id);
            if (rvRageRank == null) {
                break missingId;
            }

            id = R.id.layoutDefenseRank;
            LinearLayout layoutDefenseRank = ViewBindings.findChildViewById(rootView, id);
            if (layoutDefenseRank == null) {
                break missingId;
            }

            id = R.id.rvDefenseRank;
            RecyclerView rvDefenseRank = ViewBindings.findChildViewById(rootView, id);
            if (rvDefenseRank == null) {
                break missingId;
            }

            id = R.id.ivMyAvatar;
            ImageView ivMyAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivMyAvatar == null) {
                break missingId;
            }

            // Uses the same progress view type as the three bars above, with the same class
            // requirement.
            id = R.id.progressMyHp;
            PublicLiveBaoJunProgressView progressMyHp = ViewBindings.findChildViewById(rootView, id);
            if (progressMyHp == null) {
                break missingId;
            }

            id = R.id.tvMyAttack;
            TextView tvMyAttack = ViewBindings.findChildViewById(rootView, id);
            if (tvMyAttack == null) {
                break missingId;
            }

            id = R.id.ivReduceBlood;
            ImageView ivReduceBlood = ViewBindings.findChildViewById(rootView, id);
            if (ivReduceBlood == null) {
                break missingId;
            }

            id = R.id.ivReduceAnger;
            ImageView ivReduceAnger = ViewBindings.findChildViewById(rootView, id);
            if (ivReduceAnger == null) {
                break missingId;
            }

            id = R.id.ivReduceDefense;
            ImageView ivReduceDefense = ViewBindings.findChildViewById(rootView, id);
            if (ivReduceDefense == null) {
                break missingId;
            }

            id = R.id.btnNormalAttack;
            LinearLayout btnNormalAttack = ViewBindings.findChildViewById(rootView, id);
            if (btnNormalAttack == null) {
                break missingId;
            }

            id = R.id.tvNormalAttackCost;
            TextView tvNormalAttackCost = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalAttackCost == null) {
                break missingId;
            }

            id = R.id.btnStrongAttack;
            LinearLayout btnStrongAttack = ViewBindings.findChildViewById(rootView, id);
            if (btnStrongAttack == null) {
                break missingId;
            }

            id = R.id.tvStrongAttackCost;
            TextView tvStrongAttackCost = ViewBindings.findChildViewById(rootView, id);
            if (tvStrongAttackCost == null) {
                break missingId;
            }

            id = R.id.layoutRelive;
            LinearLayout layoutRelive = ViewBindings.findChildViewById(rootView, id);
            if (layoutRelive == null) {
                break missingId;
            }

            id = R.id.tvReliveNow;
            TextView tvReliveNow = ViewBindings.findChildViewById(rootView, id);
            if (tvReliveNow == null) {
                break missingId;
            }

            id = R.id.tvReliveCountDown;
            TextView tvReliveCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvReliveCountDown == null) {
                break missingId;
            }

            // Runs only after all thirty-three lookups succeed. The root cast requires a
            // ConstraintLayout, the same type as layoutNumberContainer but a different view.
            return new PublicLiveBaojunBottomDialogBinding((ConstraintLayout) rootView, ivBackground, ivClose, tvExitTime, svgaBaojun, svgaAttack, ivBaojunAvatar, progressBaojunBlood, progressBaojunAnger, progressBaojunDefense, ivAttackTip, layoutNumberContainer, danmuContainer, tvNotMyFamilyTip, btnIntimacyRank, layoutDamageRank, rvDamageRank, layoutRageRank, rvRageRank, layoutDefenseRank, rvDefenseRank, ivMyAvatar, progressMyHp, tvMyAttack, ivReduceBlood, ivReduceAnger, ivReduceDefense, btnNormalAttack, tvNormalAttackCost, btnStrongAttack, tvStrongAttackCost, layoutRelive, tvReliveNow, tvReliveCountDown);
        }
        // getResourceName renders the ID as package:type/entry, so in the example above the name
        // ends in id/tvExitTime. The exception type is NullPointerException, as in the other bind
        // methods.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static PublicLiveBaojunBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater only borrows the parent's layout params.
        // Attachment happens through addView below when attachToParent is true, and bind runs on
        // the same root either way.
        View root = inflater.inflate(R.layout.public_live_baojun_bottom_dialog, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent is dereferenced here, so it must not be null in
            // that case.
            parent.addView(root);
        }
        return bind(root);
    }
}
