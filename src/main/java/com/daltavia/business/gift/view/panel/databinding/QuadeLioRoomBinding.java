/*
 * Binds the children of an already built view tree, whose root must be a ConstraintLayout, to
 * typed final fields, so callers reach each child without their own findViewById calls. The static
 * bind method searches for the required children one at a time, stops at the first one it cannot
 * find and throws a NullPointerException that names that id's resource. When every child is
 * present, bind casts the root and passes everything to the constructor. The constructor stores
 * each view, stores most of them a second time under another field name, and then looks up one
 * last view itself. The class creates no views, so bind must be handed the root of the matching
 * layout.
 */
package com.daltavia.business.gift.view.panel.databinding;

import com.daltavia.business.gift.view.panel.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.gift.view.panel.memberpanel.GiftBlindBoxBannerView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftBoxCommonBannerView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftBoxImageBannerView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftCpBoxBannerView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftGuardLevelView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftZalvoNorBannerView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftMemberPView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftMemberPViewNew;
import com.daltavia.business.gift.view.panel.memberpanel.GiftWealthLevelView;
import com.daltavia.business.gift.view.panel.subpanel.GiftSubCPBlindView;
import com.daltavia.business.gift.view.panel.subpanel.GiftSubPClassicView;
import com.daltavia.business.gift.view.panel.subpanel.GiftSubPiecePackageView;
import com.daltavia.business.gift.view.panel.view.GiftRedDotView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import java.util.Objects;


/**
 * Holds one reference per child view. Every field is final and is set only in the constructor, so
 * an instance reflects a single view tree and a new tree needs a new bind call.
 */
public final class QuadeLioRoomBinding implements ViewBinding {
  /**
   * The same object bind received, after its cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View dividerView;

  /**
   * redDotFirst to redDotEighth are stored again as the dot…Tab fields further down: first as
   * dotClassicTab, second as dotAvatarTab, and so on up to eighth as dotWeddingOnlyTab.
   */
  @NonNull
  public final GiftRedDotView redDotFirst;

  @NonNull
  public final GiftRedDotView redDotSecond;

  @NonNull
  public final GiftRedDotView redDotThird;

  @NonNull
  public final GiftRedDotView redDotFourth;

  @NonNull
  public final GiftRedDotView redDotFifth;

  @NonNull
  public final GiftRedDotView redDotSixth;

  @NonNull
  public final GiftRedDotView redDotSeventh;

  @NonNull
  public final GiftRedDotView redDotEighth;

  /**
   * These banners and zalvoNorBanner are also stored under gift…Banner names. cpBoxBannerFirst
   * becomes giftCpBlindBoxBanner and cpBoxBannerSecond becomes giftExtraBanner, even though both
   * are GiftCpBoxBannerView.
   */
  @NonNull
  public final GiftBlindBoxBannerView blindBoxBanner;

  @NonNull
  public final GiftBoxCommonBannerView boxCommonBanner;

  @NonNull
  public final GiftCpBoxBannerView cpBoxBannerFirst;

  @NonNull
  public final GiftCpBoxBannerView cpBoxBannerSecond;

  @NonNull
  public final GiftBoxImageBannerView boxImageBanner;

  /**
   * Same object as tvRoseAmount.
   */
  @NonNull
  public final TextView captionText;

  /**
   * Same object as tvPigletAmount.
   */
  @NonNull
  public final TextView countText;

  /**
   * Found under R.id.keep_sake_banner, an id that does not match this field name, and also stored
   * as giftZalvoNorBanner.
   */
  @NonNull
  public final GiftZalvoNorBannerView zalvoNorBanner;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final StateRelativeLayout stateContainer;

  @NonNull
  public final GiftGuardLevelView guardLevelView;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final GiftMemberPViewNew memberPanelNew;

  @NonNull
  public final GiftMemberPView memberPanel;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final GiftWealthLevelView wealthLevelView;

  /**
   * The seven GiftSubPClassicView fields map to sub-panel names by the ordinal in their own names:
   * first is Classic, second Avatar, third ZalvoNor, fourth Certification, fifth
   * OfficialAnnouncement, sixth Vip and seventh Wedding.
   */
  @NonNull
  public final GiftSubPClassicView subClassicFirst;

  @NonNull
  public final GiftSubPClassicView subClassicSecond;

  @NonNull
  public final GiftSubPClassicView subClassicThird;

  /**
   * Looked up between subClassicThird and subClassicFourth, and also stored as
   * giftSubPanelCpBlind.
   */
  @NonNull
  public final GiftSubCPBlindView subCpBlindView;

  @NonNull
  public final GiftSubPClassicView subClassicFourth;

  @NonNull
  public final GiftSubPClassicView subClassicFifth;

  /**
   * Also stored as giftSubPanelPiecePacket.
   */
  @NonNull
  public final GiftSubPiecePackageView subPiecePackageView;

  @NonNull
  public final GiftSubPClassicView subClassicSixth;

  @NonNull
  public final GiftSubPClassicView subClassicSeventh;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * labelFirst to labelNinth become the giftTv…Tab fields in this order: Classic, Avatar,
   * ZalvoNor, CPBlind, PiecePacket, Certification, OfficialAnnouncement, WeddingOnly, Vip. This
   * order differs from the sub-panel order, where Certification is fourth.
   */
  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final TextView labelFifth;

  @NonNull
  public final TextView labelSixth;

  @NonNull
  public final TextView labelSeventh;

  @NonNull
  public final TextView labelEighth;

  @NonNull
  public final TextView labelNinth;

  /**
   * Same object as ivCpGiftPackageActivity.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final StateConstraintLayout stateConstraintLayout;

  @NonNull
  public final HorizontalScrollView tabScrollView;

  /**
   * Also stored as btnBuyRose, and tabTextTwo is likewise stored as btnGetPiggy.
   */
  @NonNull
  public final TextView tabTextOne;

  @NonNull
  public final TextView tabTextTwo;

  /**
   * Same object as tvSendGift, which keeps the StateTextView type.
   */
  @NonNull
  public final StateTextView stateTextView;

  /**
   * Same object as tvGiftNum.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final View footerDivider;

  /**
   * Set from redDotFirst rather than by a lookup of its own. The dot fields stop at eight while
   * the giftTv…Tab labels run to nine, so no dot field pairs with giftTvVipTab.
   */
  @NonNull
  public final GiftRedDotView dotClassicTab;

  @NonNull
  public final GiftRedDotView dotAvatarTab;

  @NonNull
  public final GiftRedDotView dotZalvoNorTab;

  @NonNull
  public final GiftRedDotView dotCPBlindTab;

  @NonNull
  public final GiftRedDotView dotPiecePacketTab;

  @NonNull
  public final GiftRedDotView dotCertificationTab;

  @NonNull
  public final GiftRedDotView dotOfficialAnnouncementTab;

  @NonNull
  public final GiftRedDotView dotWeddingOnlyTab;

  @NonNull
  public final GiftBlindBoxBannerView giftBlindBoxBanner;

  @NonNull
  public final GiftBoxCommonBannerView giftCommonBoxBanner;

  @NonNull
  public final GiftCpBoxBannerView giftCpBlindBoxBanner;

  @NonNull
  public final GiftCpBoxBannerView giftExtraBanner;

  @NonNull
  public final GiftBoxImageBannerView giftImageBanner;

  @NonNull
  public final GiftZalvoNorBannerView giftZalvoNorBanner;

  @NonNull
  public final GiftSubPClassicView giftSubPanelClassic;

  @NonNull
  public final GiftSubPClassicView giftSubPanelAvatar;

  @NonNull
  public final GiftSubPClassicView giftSubPanelZalvoNor;

  @NonNull
  public final GiftSubPClassicView giftSubPanelCertification;

  @NonNull
  public final GiftSubPClassicView giftSubPanelOfficialAnnouncement;

  @NonNull
  public final GiftSubPClassicView giftSubPanelVip;

  @NonNull
  public final GiftSubPClassicView giftSubPanelWedding;

  @NonNull
  public final GiftSubCPBlindView giftSubPanelCpBlind;

  @NonNull
  public final GiftSubPiecePackageView giftSubPanelPiecePacket;

  @NonNull
  public final TextView giftTvClassicTab;

  @NonNull
  public final TextView giftTvAvatarTab;

  @NonNull
  public final TextView giftTvZalvoNorTab;

  @NonNull
  public final TextView giftTvCPBlindTab;

  @NonNull
  public final TextView giftTvPiecePacketTab;

  @NonNull
  public final TextView giftTvCertificationTab;

  @NonNull
  public final TextView giftTvOfficialAnnouncementTab;

  @NonNull
  public final TextView giftTvWeddingOnlyTab;

  @NonNull
  public final TextView giftTvVipTab;

  @NonNull
  public final TextView btnBuyRose;

  @NonNull
  public final TextView btnGetPiggy;

  @NonNull
  public final ImageView ivCpGiftPackageActivity;

  @NonNull
  public final TextView tvRoseAmount;

  @NonNull
  public final TextView tvPigletAmount;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final StateTextView tvSendGift;

  /**
   * The only field not passed into the constructor. The constructor finds it itself, after bind
   * has checked every other child. A layout without it therefore fails last, with a message built
   * from the literal text ivPieceHint rather than from a resource name.
   */
  @NonNull
  public final android.widget.ImageView ivPieceHint;

  public QuadeLioRoomBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView headerText, @NonNull View dividerView, @NonNull GiftRedDotView redDotFirst,
      @NonNull GiftRedDotView redDotSecond, @NonNull GiftRedDotView redDotThird,
      @NonNull GiftRedDotView redDotFourth, @NonNull GiftRedDotView redDotFifth,
      @NonNull GiftRedDotView redDotSixth, @NonNull GiftRedDotView redDotSeventh,
      @NonNull GiftRedDotView redDotEighth, @NonNull GiftBlindBoxBannerView blindBoxBanner,
      @NonNull GiftBoxCommonBannerView boxCommonBanner,
      @NonNull GiftCpBoxBannerView cpBoxBannerFirst, @NonNull GiftCpBoxBannerView cpBoxBannerSecond,
      @NonNull GiftBoxImageBannerView boxImageBanner, @NonNull TextView captionText,
      @NonNull TextView countText, @NonNull GiftZalvoNorBannerView zalvoNorBanner,
      @NonNull FrameLayout topFrame, @NonNull StateRelativeLayout stateContainer,
      @NonNull GiftGuardLevelView guardLevelView, @NonNull FrameLayout secondFrame,
      @NonNull GiftMemberPViewNew memberPanelNew, @NonNull GiftMemberPView memberPanel,
      @NonNull FrameLayout thirdFrame, @NonNull GiftWealthLevelView wealthLevelView,
      @NonNull GiftSubPClassicView subClassicFirst, @NonNull GiftSubPClassicView subClassicSecond,
      @NonNull GiftSubPClassicView subClassicThird, @NonNull GiftSubCPBlindView subCpBlindView,
      @NonNull GiftSubPClassicView subClassicFourth, @NonNull GiftSubPClassicView subClassicFifth,
      @NonNull GiftSubPiecePackageView subPiecePackageView,
      @NonNull GiftSubPClassicView subClassicSixth, @NonNull GiftSubPClassicView subClassicSeventh,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView labelFirst, @NonNull TextView labelSecond, @NonNull TextView labelThird,
      @NonNull TextView labelFourth, @NonNull TextView labelFifth, @NonNull TextView labelSixth,
      @NonNull TextView labelSeventh, @NonNull TextView labelEighth, @NonNull TextView labelNinth,
      @NonNull ImageView iconImage, @NonNull StateConstraintLayout stateConstraintLayout,
      @NonNull HorizontalScrollView tabScrollView, @NonNull TextView tabTextOne,
      @NonNull TextView tabTextTwo, @NonNull StateTextView stateTextView,
      @NonNull TextView footerText, @NonNull View footerDivider) {
    // Parameters are stored in their declared order. No assignment reads another field, so the
    // order carries no meaning.
    this.rootView = rootView;
    this.barrier = barrier;
    this.headerText = headerText;
    this.dividerView = dividerView;
    this.redDotFirst = redDotFirst;
    this.redDotSecond = redDotSecond;
    this.redDotThird = redDotThird;
    this.redDotFourth = redDotFourth;
    this.redDotFifth = redDotFifth;
    this.redDotSixth = redDotSixth;
    this.redDotSeventh = redDotSeventh;
    this.redDotEighth = redDotEighth;
    this.blindBoxBanner = blindBoxBanner;
    this.boxCommonBanner = boxCommonBanner;
    this.cpBoxBannerFirst = cpBoxBannerFirst;
    this.cpBoxBannerSecond = cpBoxBannerSecond;
    this.boxImageBanner = boxImageBanner;
    this.captionText = captionText;
    this.countText = countText;
    this.zalvoNorBanner = zalvoNorBanner;
    this.topFrame = topFrame;
    this.stateContainer = stateContainer;
    this.guardLevelView = guardLevelView;
    this.secondFrame = secondFrame;
    this.memberPanelNew = memberPanelNew;
    this.memberPanel = memberPanel;
    this.thirdFrame = thirdFrame;
    this.wealthLevelView = wealthLevelView;
    this.subClassicFirst = subClassicFirst;
    this.subClassicSecond = subClassicSecond;
    this.subClassicThird = subClassicThird;
    this.subCpBlindView = subCpBlindView;
    this.subClassicFourth = subClassicFourth;
    this.subClassicFifth = subClassicFifth;
    this.subPiecePackageView = subPiecePackageView;
    this.subClassicSixth = subClassicSixth;
    this.subClassicSeventh = subClassicSeventh;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
    this.labelSixth = labelSixth;
    this.labelSeventh = labelSeventh;
    this.labelEighth = labelEighth;
    this.labelNinth = labelNinth;
    this.iconImage = iconImage;
    this.stateConstraintLayout = stateConstraintLayout;
    this.tabScrollView = tabScrollView;
    this.tabTextOne = tabTextOne;
    this.tabTextTwo = tabTextTwo;
    this.stateTextView = stateTextView;
    this.footerText = footerText;
    this.footerDivider = footerDivider;
    // From here on, each field reuses an argument already stored above, so the two names hold one
    // object. Setting text, visibility or a listener through either name changes the same widget,
    // and because both fields are final neither can be repointed.
    this.dotClassicTab = redDotFirst;
    this.dotAvatarTab = redDotSecond;
    this.dotZalvoNorTab = redDotThird;
    this.dotCPBlindTab = redDotFourth;
    this.dotPiecePacketTab = redDotFifth;
    this.dotCertificationTab = redDotSixth;
    this.dotOfficialAnnouncementTab = redDotSeventh;
    this.dotWeddingOnlyTab = redDotEighth;
    this.giftBlindBoxBanner = blindBoxBanner;
    this.giftCommonBoxBanner = boxCommonBanner;
    this.giftCpBlindBoxBanner = cpBoxBannerFirst;
    this.giftExtraBanner = cpBoxBannerSecond;
    this.giftImageBanner = boxImageBanner;
    this.giftZalvoNorBanner = zalvoNorBanner;
    // Sub-panel names follow the number in the argument name. subCpBlindView and
    // subPiecePackageView go to the CpBlind and PiecePacket names, wherever they sit among the
    // classic views.
    this.giftSubPanelClassic = subClassicFirst;
    this.giftSubPanelAvatar = subClassicSecond;
    this.giftSubPanelZalvoNor = subClassicThird;
    this.giftSubPanelCertification = subClassicFourth;
    this.giftSubPanelOfficialAnnouncement = subClassicFifth;
    this.giftSubPanelVip = subClassicSixth;
    this.giftSubPanelWedding = subClassicSeventh;
    this.giftSubPanelCpBlind = subCpBlindView;
    this.giftSubPanelPiecePacket = subPiecePackageView;
    // Nine labels become nine tab text fields, one more than the eight dot fields above;
    // labelNinth becomes the Vip one.
    this.giftTvClassicTab = labelFirst;
    this.giftTvAvatarTab = labelSecond;
    this.giftTvZalvoNorTab = labelThird;
    this.giftTvCPBlindTab = labelFourth;
    this.giftTvPiecePacketTab = labelFifth;
    this.giftTvCertificationTab = labelSixth;
    this.giftTvOfficialAnnouncementTab = labelSeventh;
    this.giftTvWeddingOnlyTab = labelEighth;
    this.giftTvVipTab = labelNinth;
    // These aliases change only the name, not the type. tabTextOne and tabTextTwo stay TextViews
    // under btn… names, and iconImage, captionText, countText, footerText and stateTextView keep
    // their classes.
    this.btnBuyRose = tabTextOne;
    this.btnGetPiggy = tabTextTwo;
    this.ivCpGiftPackageActivity = iconImage;
    this.tvRoseAmount = captionText;
    this.tvPigletAmount = countText;
    this.tvGiftNum = footerText;
    this.tvSendGift = stateTextView;
    // View.findViewById also checks the root itself and searches the whole tree. A null result
    // makes requireNonNull throw a NullPointerException carrying this message. If the id belongs
    // to a view that is not an ImageView, the generic result is cast at this assignment and a
    // ClassCastException is thrown instead.
    this.ivPieceHint = Objects.requireNonNull(rootView.findViewById(R.id.ivPieceHint),
        "Missing required view with ID: ivPieceHint");
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of the matching layout and must be a ConstraintLayout. Searches run
   * only below the root, and a non-ViewGroup root yields nothing, so the first lookup fails and
   * names Barrier. Only the first absent id is reported, even when several are absent. For
   * example, if the first five views are present and red_dot_third is absent, the sixth lookup
   * returns null, id still holds R.id.red_dot_third, and the exception names that resource.
   */
  @NonNull
  public static QuadeLioRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its id.
    int id;
    // Any break inside this labeled block jumps past the return to the error code that follows the
    // block. That code therefore runs only after a failed lookup, with id naming the failing view.
    missingId: {
      // id is assigned before each lookup, never after, so at any break it holds exactly the id
      // just searched.
      id = R.id.Barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The red dots are checked first to eighth, the same order as their fields and their dot…Tab
      // aliases.
      id = R.id.red_dot_first;
      GiftRedDotView redDotFirst = ViewBindings.findChildViewById(rootView, id);
      if (redDotFirst == null) {
        break missingId;
      }

      id = R.id.red_dot_second;
      GiftRedDotView redDotSecond = ViewBindings.findChildViewById(rootView, id);
      if (redDotSecond == null) {
        break missingId;
      }

      id = R.id.red_dot_third;
      GiftRedDotView redDotThird = ViewBindings.findChildViewById(rootView, id);
      if (redDotThird == null) {
        break missingId;
      }

      id = R.id.red_dot_fourth;
      GiftRedDotView redDotFourth = ViewBindings.findChildViewById(rootView, id);
      if (redDotFourth == null) {
        break missingId;
      }

      id = R.id.red_dot_fifth;
      GiftRedDotView redDotFifth = ViewBindings.findChildViewById(rootView, id);
      if (redDotFifth == null) {
        break missingId;
      }

      id = R.id.red_dot_sixth;
      GiftRedDotView redDotSixth = ViewBindings.findChildViewById(rootView, id);
      if (redDotSixth == null) {
        break missingId;
      }

      id = R.id.red_dot_seventh;
      GiftRedDotView redDotSeventh = ViewBindings.findChildViewById(rootView, id);
      if (redDotSeventh == null) {
        break missingId;
      }

      id = R.id.red_dot_eighth;
      GiftRedDotView redDotEighth = ViewBindings.findChildViewById(rootView, id);
      if (redDotEighth == null) {
        break missingId;
      }

      id = R.id.blind_box_banner;
      GiftBlindBoxBannerView blindBoxBanner = ViewBindings.findChildViewById(rootView, id);
      if (blindBoxBanner == null) {
        break missingId;
      }

      id = R.id.box_common_banner;
      GiftBoxCommonBannerView boxCommonBanner = ViewBindings.findChildViewById(rootView, id);
      if (boxCommonBanner == null) {
        break missingId;
      }

      id = R.id.cp_box_banner_first;
      GiftCpBoxBannerView cpBoxBannerFirst = ViewBindings.findChildViewById(rootView, id);
      if (cpBoxBannerFirst == null) {
        break missingId;
      }

      id = R.id.cp_box_banner_second;
      GiftCpBoxBannerView cpBoxBannerSecond = ViewBindings.findChildViewById(rootView, id);
      if (cpBoxBannerSecond == null) {
        break missingId;
      }

      id = R.id.box_image_banner;
      GiftBoxImageBannerView boxImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (boxImageBanner == null) {
        break missingId;
      }

      // caption_text and count_text end up as tvRoseAmount and tvPigletAmount as well.
      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The id keep_sake_banner differs from the field name; the view found here lands in
      // zalvoNorBanner.
      id = R.id.keep_sake_banner;
      GiftZalvoNorBannerView zalvoNorBanner = ViewBindings.findChildViewById(rootView, id);
      if (zalvoNorBanner == null) {
        break missingId;
      }

      id = R.id.top_frame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.state_container;
      StateRelativeLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.guard_level_view;
      GiftGuardLevelView guardLevelView = ViewBindings.findChildViewById(rootView, id);
      if (guardLevelView == null) {
        break missingId;
      }

      id = R.id.second_frame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      // Both member panel classes are required at once, so a layout that holds only one of them
      // fails at this step or the next.
      id = R.id.member_panel_new;
      GiftMemberPViewNew memberPanelNew = ViewBindings.findChildViewById(rootView, id);
      if (memberPanelNew == null) {
        break missingId;
      }

      id = R.id.member_panel;
      GiftMemberPView memberPanel = ViewBindings.findChildViewById(rootView, id);
      if (memberPanel == null) {
        break missingId;
      }

      id = R.id.third_frame;
      FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }

      id = R.id.wealth_level_view;
      GiftWealthLevelView wealthLevelView = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelView == null) {
        break missingId;
      }

      id = R.id.sub_classic_first;
      GiftSubPClassicView subClassicFirst = ViewBindings.findChildViewById(rootView, id);
      if (subClassicFirst == null) {
        break missingId;
      }

      id = R.id.sub_classic_second;
      GiftSubPClassicView subClassicSecond = ViewBindings.findChildViewById(rootView, id);
      if (subClassicSecond == null) {
        break missingId;
      }

      id = R.id.sub_classic_third;
      GiftSubPClassicView subClassicThird = ViewBindings.findChildViewById(rootView, id);
      if (subClassicThird == null) {
        break missingId;
      }

      // The CP blind view is checked fourth among the sub-panels. If both it and
      // sub_classic_fourth are absent, only sub_cp_blind_view is reported.
      id = R.id.sub_cp_blind_view;
      GiftSubCPBlindView subCpBlindView = ViewBindings.findChildViewById(rootView, id);
      if (subCpBlindView == null) {
        break missingId;
      }

      id = R.id.sub_classic_fourth;
      GiftSubPClassicView subClassicFourth = ViewBindings.findChildViewById(rootView, id);
      if (subClassicFourth == null) {
        break missingId;
      }

      id = R.id.sub_classic_fifth;
      GiftSubPClassicView subClassicFifth = ViewBindings.findChildViewById(rootView, id);
      if (subClassicFifth == null) {
        break missingId;
      }

      id = R.id.sub_piece_package_view;
      GiftSubPiecePackageView subPiecePackageView = ViewBindings.findChildViewById(rootView, id);
      if (subPiecePackageView == null) {
        break missingId;
      }

      id = R.id.sub_classic_sixth;
      GiftSubPClassicView subClassicSixth = ViewBindings.findChildViewById(rootView, id);
      if (subClassicSixth == null) {
        break missingId;
      }

      id = R.id.sub_classic_seventh;
      GiftSubPClassicView subClassicSeventh = ViewBindings.findChildViewById(rootView, id);
      if (subClassicSeventh == null) {
        break missingId;
      }

      // The id is named after a widget class, like `R.id.Barrier` and
      // `R.id.ConstraintLayout`. It is used as it stands.
      id = R.id.LinearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ConstraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.label_first;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.label_second;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.label_third;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.label_fourth;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.label_fifth;
      TextView labelFifth = ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      id = R.id.label_sixth;
      TextView labelSixth = ViewBindings.findChildViewById(rootView, id);
      if (labelSixth == null) {
        break missingId;
      }

      id = R.id.label_seventh;
      TextView labelSeventh = ViewBindings.findChildViewById(rootView, id);
      if (labelSeventh == null) {
        break missingId;
      }

      id = R.id.label_eighth;
      TextView labelEighth = ViewBindings.findChildViewById(rootView, id);
      if (labelEighth == null) {
        break missingId;
      }

      // label_ninth is the last label; it becomes giftTvVipTab, which has no dot view paired with
      // it.
      id = R.id.label_ninth;
      TextView labelNinth = ViewBindings.findChildViewById(rootView, id);
      if (labelNinth == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.state_constraint_layout;
      StateConstraintLayout stateConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tab_scroll_view;
      HorizontalScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
        break missingId;
      }

      id = R.id.tab_text_one;
      TextView tabTextOne = ViewBindings.findChildViewById(rootView, id);
      if (tabTextOne == null) {
        break missingId;
      }

      id = R.id.tab_text_two;
      TextView tabTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabTextTwo == null) {
        break missingId;
      }

      // Kept as stateTextView and, in the constructor, also as tvSendGift.
      id = R.id.state_text_view;
      StateTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // footer_divider is the last lookup in this method. ivPieceHint, though required, is not
      // searched here but in the constructor.
      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Reached only when all 55 lookups succeed. The cast throws ClassCastException if the root
      // is another class. The constructor then makes one more lookup, for ivPieceHint, which can
      // still throw with its own message.
      return new QuadeLioRoomBinding((ConstraintLayout) rootView, barrier, headerText,
          dividerView, redDotFirst, redDotSecond, redDotThird, redDotFourth, redDotFifth,
          redDotSixth, redDotSeventh, redDotEighth, blindBoxBanner, boxCommonBanner,
          cpBoxBannerFirst, cpBoxBannerSecond, boxImageBanner, captionText, countText,
          zalvoNorBanner, topFrame, stateContainer, guardLevelView, secondFrame, memberPanelNew,
          memberPanel, thirdFrame, wealthLevelView, subClassicFirst, subClassicSecond,
          subClassicThird, subCpBlindView, subClassicFourth, subClassicFifth, subPiecePackageView,
          subClassicSixth, subClassicSeventh, linearLayout, constraintLayout, labelFirst,
          labelSecond, labelThird, labelFourth, labelFifth, labelSixth, labelSeventh, labelEighth,
          labelNinth, iconImage, stateConstraintLayout, tabScrollView, tabTextOne, tabTextTwo,
          stateTextView, footerText, footerDivider);
    }
    // getResourceName returns the full name, in the form package:id/entry. If the id is unknown to
    // these resources, it throws Resources.NotFoundException instead, and the throw below is never
    // reached.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is used, so bind declares no exception and callers are not
    // forced to catch one. The message prefix matches the one the constructor uses for
    // ivPieceHint.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
