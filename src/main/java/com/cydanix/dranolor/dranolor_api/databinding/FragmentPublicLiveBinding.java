/*
 * Holds typed references to the child views of one inflated layout whose root is a RelativeLayout,
 * so callers reach those views through fields instead of repeated id lookups. Control enters
 * through inflate, which builds the view tree from a layout resource and passes its root to bind,
 * or through bind directly when a tree already exists. bind looks up each expected child by its id
 * in a fixed order and stops at the first one that is absent. It then either hands every found
 * view to the constructor or throws with that missing id's resource name. The constructor only
 * stores what it is given, and getRoot returns the root so the tree can be attached or returned to
 * a host.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.activities.MidAutumnBoxView;
import com.cydanix.dranolor.dranolor_api.component.view.RoomRewardView;
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.view.CpTelroZoInteractView;
import com.cydanix.dranolor.dranolor_api.family.redpackage.FamilyRedPackageView;
import com.cydanix.dranolor.dranolor_api.fleet.view.PublicLiveFleetTaskEnterView;
import com.cydanix.dranolor.dranolor_api.game.view.GameCustomOverlayView;
import com.cydanix.dranolor.dranolor_api.game.view.TTGameOverlayView;
import com.cydanix.dranolor.dranolor_api.pk.view.PKFamilyCountDownView;
import com.cydanix.dranolor.dranolor_api.pretendcp.view.PublicLivePretendCpAnnounceEffectContainer;
import com.cydanix.dranolor.dranolor_api.view.FamilyRoomListEnterView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveActivityBannerView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveAddApplyView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveBannerView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveBottomGameView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveEnterViewContainer;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveHeartQuickRewardView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveHeartView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveInputView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveKtvEncourageView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMemberListView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMessageView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMountEffectView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMusicPlayView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveRedEnvelopeView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveRedPackageView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveTaskInfoEnterView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveTopView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveWeddingBlessValueView;
import com.cydanix.dranolor.dranolor_api.view.ktvrain.PublicLiveKtvPopularRankView;
import com.cydanix.dranolor.dranolor_api.view.peldetia.PublicLivePeldeTiaCountDownScreenView;
import com.cydanix.dranolor.dranolor_api.view.peldetia.PublicLiveRedPeldeTiaCountDownViewNewYear;
import com.velneto.game.mining.view.MiningGameNotifyViewForLive;
import com.daltavia.business.gift.common.widget.GiftRepeatClickView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UikitDragFrameLayout;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Implements the androidx ViewBinding contract, whose single required method is getRoot; every
 * other member is a view reference or a factory. All fields are final and set once, so a newly
 * inflated tree needs a new binding. Keeping a binding alive keeps every referenced view alive
 * too, because it holds ordinary strong references to them.
 */
public final class FragmentPublicLiveBinding implements ViewBinding {
    /**
     * The layout root, typed as RelativeLayout because bind casts the passed view to that class;
     * getRoot returns this same object.
     */
    @NonNull
    public final RelativeLayout rootView;
    /**
     * Like every other field, this is the very object found in the inflated tree, so setting text,
     * visibility or listeners on it changes what is on screen.
     */
    @NonNull
    public final PublicLiveActivityBannerView activityBannerView;
    @NonNull
    public final PublicLiveAddApplyView addApplyView;
    /**
     * StateLinearLayout and the other State-prefixed types come from a shared UI kit package; this
     * class only locates and stores them and uses nothing of theirs beyond their declared type.
     */
    @NonNull
    public final StateLinearLayout stateLinearLayout;
    @NonNull
    public final PublicLiveBannerView bannerView;
    @NonNull
    public final PublicLiveBottomGameView bottomGameView;
    @NonNull
    public final UiKitSVGAImageView svgaImageView;
    /**
     * frameLayout1 to frameLayout14 are numbered in the order they are looked up, and each is
     * paired in bind with the id constant of the same name; the numbers carry no other meaning
     * here.
     */
    @NonNull
    public final FrameLayout frameLayout1;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final FrameLayout frameLayout3;
    @NonNull
    public final CpTelroZoInteractView cpTelroZoInteractView;
    @NonNull
    public final PublicLiveKtvEncourageView ktvEncourageView;
    @NonNull
    public final PublicLiveEnterViewContainer enterViewContainer;
    @NonNull
    public final FamilyRedPackageView familyRedPackageView;
    /**
     * One of two FamilyRoomListEnterView fields, the other being secondFamilyRoomListEnterView.
     * Since both have the same type, only their id constants tell them apart, and swapping those
     * constants in bind would silently swap the two references without any error.
     */
    @NonNull
    public final FamilyRoomListEnterView familyRoomListEnterView;
    @NonNull
    public final FrameLayout frameLayout4;
    @NonNull
    public final FrameLayout frameLayout5;
    @NonNull
    public final FrameLayout frameLayout6;
    @NonNull
    public final UikitDragFrameLayout dragFrameLayout;
    @NonNull
    public final PublicLiveFleetTaskEnterView fleetTaskEnterView;
    /**
     * A ViewStub removes itself from its parent when inflated and puts the inflated layout in its
     * place. After inflate() this field therefore points at a detached stub, and a second
     * inflate() on the same stub throws IllegalStateException, so a caller that needs the inflated
     * view must keep the result of the first call.
     */
    @NonNull
    public final ViewStub viewStub1;
    @NonNull
    public final ViewStub viewStub2;
    @NonNull
    public final FrameLayout frameLayout7;
    @NonNull
    public final FrameLayout frameLayout8;
    @NonNull
    public final GameCustomOverlayView gameCustomOverlayView;
    @NonNull
    public final FrameLayout frameLayout9;
    @NonNull
    public final FrameLayout frameLayout10;
    /**
     * giftRepeatClickView and miningGameNotifyView come from packages outside this module's own
     * namespace, so this class cannot compile without those dependencies even though it only
     * stores the views.
     */
    @NonNull
    public final GiftRepeatClickView giftRepeatClickView;
    @NonNull
    public final PublicLiveHeartView heartView;
    /**
     * Unlike the other fields this is a nested binding, not a view: bind finds the root of an
     * included layout under this id and wraps it with WeakGuideAddPlaymateInRoomBinding, so the
     * included children are reached through this object.
     */
    @NonNull
    public final WeakGuideAddPlaymateInRoomBinding weakGuideAddPlaymateInRoom;
    @NonNull
    public final PublicLiveInputView inputView;
    /**
     * imageView1 through imageView8 share one type, so the compiler cannot catch a mix-up between
     * them; only the id constant passed for each in bind decides which image on screen each field
     * refers to.
     */
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final FrameLayout frameLayout11;
    @NonNull
    public final PublicLiveKtvPopularRankView ktvPopularRankView;
    @NonNull
    public final FrameLayout frameLayout12;
    @NonNull
    public final FrameLayout frameLayout13;
    @NonNull
    public final FamilyRoomListEnterView secondFamilyRoomListEnterView;
    @NonNull
    public final PublicLiveTaskInfoEnterView taskInfoEnterView;
    @NonNull
    public final StateConstraintLayout stateConstraintLayout;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * Declared as plain View, so the lookup in bind accepts any view class under this id and only
     * checks that it exists; callers get only the View API unless they cast.
     */
    @NonNull
    public final View view1;
    @NonNull
    public final PublicLiveMemberListView memberListView;
    @NonNull
    public final PublicLiveMessageView messageView;
    @NonNull
    public final MidAutumnBoxView midAutumnBoxView;
    @NonNull
    public final MiningGameNotifyViewForLive miningGameNotifyView;
    @NonNull
    public final PublicLiveMountEffectView mountEffectView;
    @NonNull
    public final PublicLiveMusicPlayView musicPlayView;
    @NonNull
    public final PublicLiveRedPeldeTiaCountDownViewNewYear redPeldeTiaCountDownView;
    @NonNull
    public final PublicLivePeldeTiaCountDownScreenView peldeTiaCountDownScreenView;
    @NonNull
    public final PKFamilyCountDownView pkFamilyCountDownView;
    @NonNull
    public final PublicLivePretendCpAnnounceEffectContainer pretendCpAnnounceEffectContainer;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ViewStub viewStub3;
    @NonNull
    public final PublicLiveHeartQuickRewardView heartQuickRewardView;
    @NonNull
    public final PublicLiveRedEnvelopeView redEnvelopeView;
    @NonNull
    public final PublicLiveRedPackageView redPackageView;
    /**
     * The text fields are split by type: stateTextView1 to stateTextView4 use the UI kit's
     * StateTextView, and textView1 to textView3 use the platform TextView. A layout change that
     * swaps one kind for the other must also change the field type, constructor parameter and
     * local variable in bind, or bind fails with a ClassCastException.
     */
    @NonNull
    public final StateTextView stateTextView1;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final RoomRewardView roomRewardView;
    /**
     * This class only locates the list; it sets no adapter or layout manager, so any code using
     * this field must supply those itself.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final PublicLiveTopView topView;
    @NonNull
    public final TTGameOverlayView ttGameOverlayView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final StateTextView stateTextView2;
    @NonNull
    public final StateTextView stateTextView3;
    @NonNull
    public final StateTextView stateTextView4;
    /**
     * viewStub4 to viewStub19 are sixteen more stubs found back to back near the end of bind. Each
     * lookup expects the stub itself to still be in the tree, which holds for a freshly inflated
     * layout because an inflated stub has already left its parent.
     */
    @NonNull
    public final ViewStub viewStub4;
    @NonNull
    public final ViewStub viewStub5;
    @NonNull
    public final ViewStub viewStub6;
    @NonNull
    public final ViewStub viewStub7;
    @NonNull
    public final ViewStub viewStub8;
    @NonNull
    public final ViewStub viewStub9;
    @NonNull
    public final ViewStub viewStub10;
    @NonNull
    public final ViewStub viewStub11;
    @NonNull
    public final ViewStub viewStub12;
    @NonNull
    public final ViewStub viewStub13;
    @NonNull
    public final ViewStub viewStub14;
    @NonNull
    public final ViewStub viewStub15;
    @NonNull
    public final ViewStub viewStub16;
    @NonNull
    public final ViewStub viewStub17;
    @NonNull
    public final ViewStub viewStub18;
    @NonNull
    public final ViewStub viewStub19;
    @NonNull
    public final PublicLiveWeddingBlessValueView weddingBlessValueView;
    /**
     * Last in field order, in constructor parameter order and in lookup order; the three sequences
     * match throughout, which lets the long positional constructor call in bind be checked against
     * the declarations.
     */
    @NonNull
    public final FrameLayout frameLayout14;

    public FragmentPublicLiveBinding(@NonNull RelativeLayout rootView,
            @NonNull PublicLiveActivityBannerView activityBannerView,
            @NonNull PublicLiveAddApplyView addApplyView,
            @NonNull StateLinearLayout stateLinearLayout,
            @NonNull PublicLiveBannerView bannerView,
            @NonNull PublicLiveBottomGameView bottomGameView,
            @NonNull UiKitSVGAImageView svgaImageView,
            @NonNull FrameLayout frameLayout1,
            @NonNull FrameLayout frameLayout2,
            @NonNull FrameLayout frameLayout3,
            @NonNull CpTelroZoInteractView cpTelroZoInteractView,
            @NonNull PublicLiveKtvEncourageView ktvEncourageView,
            @NonNull PublicLiveEnterViewContainer enterViewContainer,
            @NonNull FamilyRedPackageView familyRedPackageView,
            @NonNull FamilyRoomListEnterView familyRoomListEnterView,
            @NonNull FrameLayout frameLayout4,
            @NonNull FrameLayout frameLayout5,
            @NonNull FrameLayout frameLayout6,
            @NonNull UikitDragFrameLayout dragFrameLayout,
            @NonNull PublicLiveFleetTaskEnterView fleetTaskEnterView,
            @NonNull ViewStub viewStub1,
            @NonNull ViewStub viewStub2,
            @NonNull FrameLayout frameLayout7,
            @NonNull FrameLayout frameLayout8,
            @NonNull GameCustomOverlayView gameCustomOverlayView,
            @NonNull FrameLayout frameLayout9,
            @NonNull FrameLayout frameLayout10,
            @NonNull GiftRepeatClickView giftRepeatClickView,
            @NonNull PublicLiveHeartView heartView,
            @NonNull WeakGuideAddPlaymateInRoomBinding weakGuideAddPlaymateInRoom,
            @NonNull PublicLiveInputView inputView,
            @NonNull ImageView imageView1,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3,
            @NonNull ImageView imageView4,
            @NonNull ImageView imageView5,
            @NonNull ImageView imageView6,
            @NonNull ImageView imageView7,
            @NonNull ImageView imageView8,
            @NonNull FrameLayout frameLayout11,
            @NonNull PublicLiveKtvPopularRankView ktvPopularRankView,
            @NonNull FrameLayout frameLayout12,
            @NonNull FrameLayout frameLayout13,
            @NonNull FamilyRoomListEnterView secondFamilyRoomListEnterView,
            @NonNull PublicLiveTaskInfoEnterView taskInfoEnterView,
            @NonNull StateConstraintLayout stateConstraintLayout, @NonNull LinearLayout linearLayout,
            @NonNull View view1, @NonNull PublicLiveMemberListView memberListView,
            @NonNull PublicLiveMessageView messageView,
            @NonNull MidAutumnBoxView midAutumnBoxView,
            @NonNull MiningGameNotifyViewForLive miningGameNotifyView,
            @NonNull PublicLiveMountEffectView mountEffectView,
            @NonNull PublicLiveMusicPlayView musicPlayView,
            @NonNull PublicLiveRedPeldeTiaCountDownViewNewYear redPeldeTiaCountDownView,
            @NonNull PublicLivePeldeTiaCountDownScreenView peldeTiaCountDownScreenView,
            @NonNull PKFamilyCountDownView pkFamilyCountDownView,
            @NonNull PublicLivePretendCpAnnounceEffectContainer pretendCpAnnounceEffectContainer,
            @NonNull ConstraintLayout constraintLayout, @NonNull ViewStub viewStub3,
            @NonNull PublicLiveHeartQuickRewardView heartQuickRewardView,
            @NonNull PublicLiveRedEnvelopeView redEnvelopeView,
            @NonNull PublicLiveRedPackageView redPackageView,
            @NonNull StateTextView stateTextView1, @NonNull TextView textView1,
            @NonNull RoomRewardView roomRewardView, @NonNull RecyclerView recyclerView,
            @NonNull PublicLiveTopView topView, @NonNull TTGameOverlayView ttGameOverlayView,
            @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull StateTextView stateTextView2,
            @NonNull StateTextView stateTextView3, @NonNull StateTextView stateTextView4,
            @NonNull ViewStub viewStub4, @NonNull ViewStub viewStub5, @NonNull ViewStub viewStub6,
            @NonNull ViewStub viewStub7, @NonNull ViewStub viewStub8, @NonNull ViewStub viewStub9,
            @NonNull ViewStub viewStub10, @NonNull ViewStub viewStub11,
            @NonNull ViewStub viewStub12, @NonNull ViewStub viewStub13,
            @NonNull ViewStub viewStub14, @NonNull ViewStub viewStub15,
            @NonNull ViewStub viewStub16, @NonNull ViewStub viewStub17,
            @NonNull ViewStub viewStub18, @NonNull ViewStub viewStub19,
            @NonNull PublicLiveWeddingBlessValueView weddingBlessValueView,
            @NonNull FrameLayout frameLayout14) {
        // Assignments only: no view is measured, changed or reattached, so building a binding has
        // no effect on layout or drawing.
        this.rootView = rootView;
        this.activityBannerView = activityBannerView;
        this.addApplyView = addApplyView;
        this.stateLinearLayout = stateLinearLayout;
        this.bannerView = bannerView;
        this.bottomGameView = bottomGameView;
        this.svgaImageView = svgaImageView;
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.cpTelroZoInteractView = cpTelroZoInteractView;
        this.ktvEncourageView = ktvEncourageView;
        this.enterViewContainer = enterViewContainer;
        this.familyRedPackageView = familyRedPackageView;
        this.familyRoomListEnterView = familyRoomListEnterView;
        this.frameLayout4 = frameLayout4;
        this.frameLayout5 = frameLayout5;
        this.frameLayout6 = frameLayout6;
        this.dragFrameLayout = dragFrameLayout;
        this.fleetTaskEnterView = fleetTaskEnterView;
        this.viewStub1 = viewStub1;
        this.viewStub2 = viewStub2;
        this.frameLayout7 = frameLayout7;
        this.frameLayout8 = frameLayout8;
        this.gameCustomOverlayView = gameCustomOverlayView;
        this.frameLayout9 = frameLayout9;
        this.frameLayout10 = frameLayout10;
        this.giftRepeatClickView = giftRepeatClickView;
        this.heartView = heartView;
        this.weakGuideAddPlaymateInRoom = weakGuideAddPlaymateInRoom;
        this.inputView = inputView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.frameLayout11 = frameLayout11;
        this.ktvPopularRankView = ktvPopularRankView;
        this.frameLayout12 = frameLayout12;
        this.frameLayout13 = frameLayout13;
        this.secondFamilyRoomListEnterView = secondFamilyRoomListEnterView;
        this.taskInfoEnterView = taskInfoEnterView;
        this.stateConstraintLayout = stateConstraintLayout;
        this.linearLayout = linearLayout;
        this.view1 = view1;
        this.memberListView = memberListView;
        this.messageView = messageView;
        this.midAutumnBoxView = midAutumnBoxView;
        this.miningGameNotifyView = miningGameNotifyView;
        this.mountEffectView = mountEffectView;
        this.musicPlayView = musicPlayView;
        this.redPeldeTiaCountDownView = redPeldeTiaCountDownView;
        this.peldeTiaCountDownScreenView = peldeTiaCountDownScreenView;
        this.pkFamilyCountDownView = pkFamilyCountDownView;
        this.pretendCpAnnounceEffectContainer = pretendCpAnnounceEffectContainer;
        this.constraintLayout = constraintLayout;
        this.viewStub3 = viewStub3;
        this.heartQuickRewardView = heartQuickRewardView;
        this.redEnvelopeView = redEnvelopeView;
        this.redPackageView = redPackageView;
        this.stateTextView1 = stateTextView1;
        this.textView1 = textView1;
        this.roomRewardView = roomRewardView;
        this.recyclerView = recyclerView;
        this.topView = topView;
        this.ttGameOverlayView = ttGameOverlayView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.stateTextView2 = stateTextView2;
        this.stateTextView3 = stateTextView3;
        this.stateTextView4 = stateTextView4;
        this.viewStub4 = viewStub4;
        this.viewStub5 = viewStub5;
        this.viewStub6 = viewStub6;
        this.viewStub7 = viewStub7;
        this.viewStub8 = viewStub8;
        this.viewStub9 = viewStub9;
        this.viewStub10 = viewStub10;
        this.viewStub11 = viewStub11;
        this.viewStub12 = viewStub12;
        this.viewStub13 = viewStub13;
        this.viewStub14 = viewStub14;
        this.viewStub15 = viewStub15;
        this.viewStub16 = viewStub16;
        this.viewStub17 = viewStub17;
        this.viewStub18 = viewStub18;
        this.viewStub19 = viewStub19;
        this.weddingBlessValueView = weddingBlessValueView;
        // Last assignment; once the constructor returns, no field changes for the life of the
        // binding.
        this.frameLayout14 = frameLayout14;
    }

    /**
     * Narrows ViewBinding.getRoot's return type from View to RelativeLayout, which Java allows as
     * a covariant override, so callers get RelativeLayout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout named by DranolorApiResourceIds.fragmentPublicLive and binds it in one
     * step. Because the view is added to parent before bind runs, a failed bind with
     * attachToParent true leaves the inflated root already attached to parent when the exception
     * propagates.
     */
    @NonNull
    public static FragmentPublicLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than parent, while
        // a non-null parent still supplies LayoutParams for it. With true, the inflater would
        // return parent instead, and bind would then search and cast the wrong view.
        View root = inflater.inflate(DranolorApiResourceIds.fragmentPublicLive, parent, false);
        // Attaching is done by hand after inflation so that the binding still wraps the layout
        // root and not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the freshly inflated root, so none of its ViewStubs has been inflated yet
        // when the lookups run.
        return bind(root);
    }

    /**
     * Checks, casts and stores every required child of an existing tree rooted at rootView.
     * ViewBindings.findChildViewById searches the children of rootView and their descendants, but
     * not rootView itself, and returns null when rootView is not a ViewGroup; in that case the
     * very first lookup fails and the exception names activityBannerView's id.
     */
    @NonNull
    public static FragmentPublicLiveBinding bind(@NonNull View rootView) {
        // Every required child is looked up in turn; the first missing one aborts with its id.
        int id;
        // missingId labels a plain block, not a loop: break missingId jumps past the return to the
        // code after the block, so reaching that code means some lookup failed. The label and the
        // later local String of the same name live in separate namespaces, which Java permits.
        missingId: {
            // id is reassigned before each lookup and never after a successful one, so at a break
            // it still holds the id that just failed. For example, if activityBannerView and
            // addApplyView are found but stateLinearLayout is not, id is left as
            // DranoLorApiConstants.stateLinearLayout and no later lookup runs.
            id = DranoLorApiConstants.activityBannerView;
            // findChildViewById returns an unchecked generic result, and the compiler casts it to
            // the declared local type on assignment, so a view of the wrong class under this id
            // throws ClassCastException here instead of reaching the null check. If the tree holds
            // this id twice, the match inside the earliest direct child of rootView wins.
            PublicLiveActivityBannerView activityBannerView = ViewBindings.findChildViewById(rootView, id);
            // Null means no descendant of rootView carries this id; every later check follows the
            // same pattern and the same break target.
            if (activityBannerView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.addApplyView;
            PublicLiveAddApplyView addApplyView = ViewBindings.findChildViewById(rootView, id);
            if (addApplyView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.stateLinearLayout;
            StateLinearLayout stateLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLinearLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.bannerView;
            PublicLiveBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.bottomGameView;
            PublicLiveBottomGameView bottomGameView = ViewBindings.findChildViewById(rootView, id);
            if (bottomGameView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.svgaImageView;
            UiKitSVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
            if (svgaImageView == null) {
                break missingId;
            }

            // Plain FrameLayouts are checked the same way; any FrameLayout subclass the layout
            // places under this id also passes the cast.
            id = DranoLorApiConstants.frameLayout1;
            FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout1 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.frameLayout2;
            FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout2 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.frameLayout3;
            FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout3 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.cpTelroZoInteractView;
            CpTelroZoInteractView cpTelroZoInteractView = ViewBindings.findChildViewById(rootView, id);
            if (cpTelroZoInteractView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.ktvEncourageView;
            PublicLiveKtvEncourageView ktvEncourageView = ViewBindings.findChildViewById(rootView, id);
            if (ktvEncourageView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.enterViewContainer;
            PublicLiveEnterViewContainer enterViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (enterViewContainer == null) {
                break missingId;
            }

            id = DranoLorApiConstants.familyRedPackageView;
            FamilyRedPackageView familyRedPackageView = ViewBindings.findChildViewById(rootView, id);
            if (familyRedPackageView == null) {
                break missingId;
            }

            // Found here before secondFamilyRoomListEnterView; if the two id constants were ever
            // equal, both lookups would return this same view and both fields would point to it.
            id = DranoLorApiConstants.familyRoomListEnterView;
            FamilyRoomListEnterView familyRoomListEnterView = ViewBindings.findChildViewById(rootView, id);
            if (familyRoomListEnterView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.frameLayout4;
            FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout4 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.frameLayout5;
            FrameLayout frameLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout5 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.frameLayout6;
            FrameLayout frameLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout6 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.dragFrameLayout;
            UikitDragFrameLayout dragFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (dragFrameLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.fleetTaskEnterView;
            PublicLiveFleetTaskEnterView fleetTaskEnterView = ViewBindings.findChildViewById(rootView, id);
            if (fleetTaskEnterView == null) {
                break missingId;
            }

            // A stub is found like any other view while it is still in the tree, so this lookup
            // succeeds only before the stub has been inflated.
            id = DranoLorApiConstants.viewStub1;
            ViewStub viewStub1 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub1 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.viewStub2;
            ViewStub viewStub2 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub2 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.frameLayout7;
            FrameLayout frameLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout7 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.frameLayout8;
            FrameLayout frameLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout8 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.gameCustomOverlayView;
            GameCustomOverlayView gameCustomOverlayView = ViewBindings.findChildViewById(rootView, id);
            if (gameCustomOverlayView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.frameLayout9;
            FrameLayout frameLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout9 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.frameLayout10;
            FrameLayout frameLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout10 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.giftRepeatClickView;
            GiftRepeatClickView giftRepeatClickView = ViewBindings.findChildViewById(rootView, id);
            if (giftRepeatClickView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartView;
            PublicLiveHeartView heartView = ViewBindings.findChildViewById(rootView, id);
            if (heartView == null) {
                break missingId;
            }

            // This id marks the root of an included layout. It is fetched as a plain View so no
            // cast can fail here, null-checked like the rest, and only then wrapped.
            id = DranoLorApiConstants.weakGuideAddPlaymateInRoom;
            View weakGuideAddPlaymateInRoomView = ViewBindings.findChildViewById(rootView, id);
            if (weakGuideAddPlaymateInRoomView == null) {
                break missingId;
            }
            // Finding the included layout's own children is left to the nested binding's bind;
            // anything that call throws propagates from it directly and does not pass through this
            // method's missingId path.
            WeakGuideAddPlaymateInRoomBinding weakGuideAddPlaymateInRoom = WeakGuideAddPlaymateInRoomBinding.bind(weakGuideAddPlaymateInRoomView);

            id = DranoLorApiConstants.inputView;
            PublicLiveInputView inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            // The eight ImageView lookups run one after another; each must use its own constant,
            // because repeating an id would make findChildViewById return the same ImageView for
            // two fields.
            id = DranoLorApiConstants.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageView8;
            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.frameLayout11;
            FrameLayout frameLayout11 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout11 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.ktvPopularRankView;
            PublicLiveKtvPopularRankView ktvPopularRankView = ViewBindings.findChildViewById(rootView, id);
            if (ktvPopularRankView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.frameLayout12;
            FrameLayout frameLayout12 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout12 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.frameLayout13;
            FrameLayout frameLayout13 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout13 == null) {
                break missingId;
            }

            // Same type as familyRoomListEnterView found earlier; only the different id constant
            // makes this a separate view.
            id = DranoLorApiConstants.secondFamilyRoomListEnterView;
            FamilyRoomListEnterView secondFamilyRoomListEnterView = ViewBindings.findChildViewById(rootView, id);
            if (secondFamilyRoomListEnterView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.taskInfoEnterView;
            PublicLiveTaskInfoEnterView taskInfoEnterView = ViewBindings.findChildViewById(rootView, id);
            if (taskInfoEnterView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.stateConstraintLayout;
            StateConstraintLayout stateConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateConstraintLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // Typed as plain View, so any class of view under this id satisfies the lookup; only
            // its absence breaks out.
            id = DranoLorApiConstants.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.memberListView;
            PublicLiveMemberListView memberListView = ViewBindings.findChildViewById(rootView, id);
            if (memberListView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.messageView;
            PublicLiveMessageView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.midAutumnBoxView;
            MidAutumnBoxView midAutumnBoxView = ViewBindings.findChildViewById(rootView, id);
            if (midAutumnBoxView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.miningGameNotifyView;
            MiningGameNotifyViewForLive miningGameNotifyView = ViewBindings.findChildViewById(rootView, id);
            if (miningGameNotifyView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.mountEffectView;
            PublicLiveMountEffectView mountEffectView = ViewBindings.findChildViewById(rootView, id);
            if (mountEffectView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.musicPlayView;
            PublicLiveMusicPlayView musicPlayView = ViewBindings.findChildViewById(rootView, id);
            if (musicPlayView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.redPeldeTiaCountDownView;
            PublicLiveRedPeldeTiaCountDownViewNewYear redPeldeTiaCountDownView = ViewBindings.findChildViewById(rootView, id);
            if (redPeldeTiaCountDownView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.peldeTiaCountDownScreenView;
            PublicLivePeldeTiaCountDownScreenView peldeTiaCountDownScreenView = ViewBindings.findChildViewById(rootView, id);
            if (peldeTiaCountDownScreenView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.pkFamilyCountDownView;
            PKFamilyCountDownView pkFamilyCountDownView = ViewBindings.findChildViewById(rootView, id);
            if (pkFamilyCountDownView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.pretendCpAnnounceEffectContainer;
            PublicLivePretendCpAnnounceEffectContainer pretendCpAnnounceEffectContainer = ViewBindings.findChildViewById(rootView, id);
            if (pretendCpAnnounceEffectContainer == null) {
                break missingId;
            }

            id = DranoLorApiConstants.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.viewStub3;
            ViewStub viewStub3 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub3 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickRewardView;
            PublicLiveHeartQuickRewardView heartQuickRewardView = ViewBindings.findChildViewById(rootView, id);
            if (heartQuickRewardView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.redEnvelopeView;
            PublicLiveRedEnvelopeView redEnvelopeView = ViewBindings.findChildViewById(rootView, id);
            if (redEnvelopeView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.redPackageView;
            PublicLiveRedPackageView redPackageView = ViewBindings.findChildViewById(rootView, id);
            if (redPackageView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.stateTextView1;
            StateTextView stateTextView1 = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView1 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.roomRewardView;
            RoomRewardView roomRewardView = ViewBindings.findChildViewById(rootView, id);
            if (roomRewardView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.topView;
            PublicLiveTopView topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.ttGameOverlayView;
            TTGameOverlayView ttGameOverlayView = ViewBindings.findChildViewById(rootView, id);
            if (ttGameOverlayView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.stateTextView2;
            StateTextView stateTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView2 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.stateTextView3;
            StateTextView stateTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView3 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.stateTextView4;
            StateTextView stateTextView4 = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView4 == null) {
                break missingId;
            }

            // Start of the run of sixteen consecutive stubs. Because the order is fixed, when
            // several of them are missing only the earliest is reported, for example viewStub4
            // ahead of viewStub19.
            id = DranoLorApiConstants.viewStub4;
            ViewStub viewStub4 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub4 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.viewStub5;
            ViewStub viewStub5 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub5 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.viewStub6;
            ViewStub viewStub6 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub6 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.viewStub7;
            ViewStub viewStub7 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub7 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.viewStub8;
            ViewStub viewStub8 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub8 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.viewStub9;
            ViewStub viewStub9 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub9 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.viewStub10;
            ViewStub viewStub10 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub10 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.viewStub11;
            ViewStub viewStub11 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub11 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.viewStub12;
            ViewStub viewStub12 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub12 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.viewStub13;
            ViewStub viewStub13 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub13 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.viewStub14;
            ViewStub viewStub14 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub14 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.viewStub15;
            ViewStub viewStub15 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub15 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.viewStub16;
            ViewStub viewStub16 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub16 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.viewStub17;
            ViewStub viewStub17 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub17 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.viewStub18;
            ViewStub viewStub18 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub18 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.viewStub19;
            ViewStub viewStub19 = ViewBindings.findChildViewById(rootView, id);
            if (viewStub19 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.weddingBlessValueView;
            PublicLiveWeddingBlessValueView weddingBlessValueView = ViewBindings.findChildViewById(rootView, id);
            if (weddingBlessValueView == null) {
                break missingId;
            }

            // The final lookup; getting past this check means every required view was found and
            // the constructor call below will run.
            id = DranoLorApiConstants.frameLayout14;
            FrameLayout frameLayout14 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout14 == null) {
                break missingId;
            }

            // The cast of rootView to RelativeLayout happens only after every lookup has
            // succeeded, so a root of another class whose children are all present fails here with
            // ClassCastException rather than with the missing-view exception. The arguments follow
            // the constructor's parameter order position by position.
            return new FragmentPublicLiveBinding((RelativeLayout) rootView, activityBannerView,
                    addApplyView, stateLinearLayout, bannerView, bottomGameView, svgaImageView,
                    frameLayout1, frameLayout2, frameLayout3, cpTelroZoInteractView,
                    ktvEncourageView, enterViewContainer, familyRedPackageView,
                    familyRoomListEnterView, frameLayout4, frameLayout5, frameLayout6, dragFrameLayout,
                    fleetTaskEnterView, viewStub1, viewStub2, frameLayout7, frameLayout8, gameCustomOverlayView,
                    frameLayout9, frameLayout10, giftRepeatClickView, heartView, weakGuideAddPlaymateInRoom,
                    inputView, imageView1, imageView2,
                    imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, frameLayout11,
                    ktvPopularRankView, frameLayout12, frameLayout13, secondFamilyRoomListEnterView,
                    taskInfoEnterView, stateConstraintLayout, linearLayout, view1, memberListView,
                    messageView, midAutumnBoxView, miningGameNotifyView, mountEffectView, musicPlayView,
                    redPeldeTiaCountDownView, peldeTiaCountDownScreenView, pkFamilyCountDownView,
                    pretendCpAnnounceEffectContainer, constraintLayout, viewStub3, heartQuickRewardView,
                    redEnvelopeView, redPackageView, stateTextView1, textView1, roomRewardView, recyclerView,
                    topView, ttGameOverlayView, textView2, textView3, stateTextView2, stateTextView3, stateTextView4,
                    viewStub4, viewStub5, viewStub6, viewStub7, viewStub8, viewStub9, viewStub10, viewStub11,
                    viewStub12, viewStub13, viewStub14, viewStub15, viewStub16, viewStub17, viewStub18,
                    viewStub19, weddingBlessValueView, frameLayout14);
        }
        // Reached only through break missingId. getResourceName turns the numeric id into its full
        // resource name in package:type/entry form, which reads clearly in a crash log; if the id
        // has no resource entry, getResourceName throws Resources.NotFoundException instead of the
        // exception below.
        String missingId = rootView.getResources().getResourceName(id);
        // Signalled as a NullPointerException, so a caller that wants to handle this case must
        // catch that type; the fixed message prefix followed by the resource name tells which view
        // was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
