/*
 * Holds typed references to the views of the message input bar layout, so callers reach them
 * through fields instead of repeated ID lookups. bind checks the layout by walking the children
 * one ID at a time and casting each to its expected class. It then either passes them all to the
 * constructor or throws a NullPointerException naming the first ID it could not find. The
 * ConstraintLayout root is reused as panelFour, so getRoot and that field return one object.
 * Nothing shown changes the fields after construction.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.msg.msg_api.view.AudioRecordButton;
import com.daltavia.core.uikit.emoji.view.UiKitEmojiconGifEditText;


/**
 * Every field is final and set once by the constructor, so a binding points at the views of one
 * inflated layout only. A newly inflated layout needs its own bind call.
 */
public final class MsgViewMessageInputBinding implements ViewBinding {
  /**
   * The layout root: bind casts the passed view to ConstraintLayout and stores it here, and
   * getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Barrier found by ID like the other children. It is the first lookup in
   * bind, so a layout missing it fails before any other view is checked.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout centerContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final AudioRecordButton recordButton;

  /**
   * Typed as the UI kit's emoji/GIF edit text rather than a plain EditText, so bind's cast
   * requires the layout to use that class or a subclass.
   */
  @NonNull
  public final UiKitEmojiconGifEditText messageInput;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Held as a Button, while sendIcon is an ImageView and the add buttons are TextViews. bind's
   * casts fix these types, so changing a view's class in the layout means changing both the field
   * and its cast.
   */
  @NonNull
  public final Button sendButton;

  @NonNull
  public final ImageView emojiIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView photoIcon;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final LinearLayout panelOne;

  @NonNull
  public final LinearLayout panelTwo;

  @NonNull
  public final LinearLayout panelThree;

  /**
   * Not looked up by its own ID: bind passes the root ConstraintLayout in this slot. panelFour and
   * rootLayout are therefore the same object, and changes made through either reach the root.
   */
  @NonNull
  public final ConstraintLayout panelFour;

  @NonNull
  public final ConstraintLayout panelFive;

  @NonNull
  public final LinearLayout panelSix;

  @NonNull
  public final ConstraintLayout panelSeven;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView quickReplyList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView footerText;

  /**
   * This field and the nine after it are filled from the single short-circuit condition at the end
   * of bind, not from the nested if chain.
   */
  @NonNull
  public final TextView tvMsgCommonUseText;

  @NonNull
  public final TextView tvMsgCommonUseAudio;

  @NonNull
  public final FrameLayout flTextList;

  @NonNull
  public final FrameLayout flAudioList;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final ImageView quickReplyIcon;

  @NonNull
  public final ImageView emojiBtn;

  @NonNull
  public final TextView addTextButton;

  @NonNull
  public final TextView addAudioButton;

  /**
   * The last view bind checks, so it is found only when every other lookup has already succeeded.
   */
  @NonNull
  public final ImageView aiIcon;

  public MsgViewMessageInputBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull Barrier barrier,
      @NonNull ImageView leftIcon,
      @NonNull FrameLayout leftContainer,
      @NonNull FrameLayout centerContainer,
      @NonNull FrameLayout rightContainer,
      @NonNull AudioRecordButton recordButton,
      @NonNull UiKitEmojiconGifEditText messageInput,
      @NonNull ImageView sendIcon,
      @NonNull LinearLayout toolbarLayout,
      @NonNull Button sendButton,
      @NonNull ImageView emojiIcon,
      @NonNull ImageView moreIcon,
      @NonNull ImageView photoIcon,
      @NonNull ImageView cameraIcon,
      @NonNull ImageView videoIcon,
      @NonNull ImageView fileIcon,
      @NonNull ImageView locationIcon,
      @NonNull ImageView giftIcon,
      @NonNull ImageView voiceIcon,
      @NonNull ImageView expandIcon,
      @NonNull LinearLayout panelOne,
      @NonNull LinearLayout panelTwo,
      @NonNull LinearLayout panelThree,
      @NonNull ConstraintLayout panelFour,
      @NonNull ConstraintLayout panelFive,
      @NonNull LinearLayout panelSix,
      @NonNull ConstraintLayout panelSeven,
      @NonNull RecyclerView listView,
      @NonNull RecyclerView quickReplyList,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull TextView hintText,
      @NonNull TextView countText,
      @NonNull TextView noticeText,
      @NonNull TextView tipText,
      @NonNull TextView labelText,
      @NonNull TextView footerText,
      @NonNull TextView tvMsgCommonUseText,
      @NonNull TextView tvMsgCommonUseAudio,
      @NonNull FrameLayout flTextList,
      @NonNull FrameLayout flAudioList,
      @NonNull ImageView audioIcon,
      @NonNull ImageView quickReplyIcon,
      @NonNull ImageView emojiBtn,
      @NonNull TextView addTextButton,
      @NonNull TextView addAudioButton,
      @NonNull ImageView aiIcon) {
    // Parameters are assigned in declaration order, and bind passes its arguments by position.
    // Many share a type (ImageView, TextView, FrameLayout), so swapping two of them in either list
    // still compiles but wires the wrong view to a field.
    this.rootLayout = rootLayout;
    this.barrier = barrier;
    this.leftIcon = leftIcon;
    this.leftContainer = leftContainer;
    this.centerContainer = centerContainer;
    this.rightContainer = rightContainer;
    this.recordButton = recordButton;
    this.messageInput = messageInput;
    this.sendIcon = sendIcon;
    this.toolbarLayout = toolbarLayout;
    this.sendButton = sendButton;
    this.emojiIcon = emojiIcon;
    this.moreIcon = moreIcon;
    this.photoIcon = photoIcon;
    this.cameraIcon = cameraIcon;
    this.videoIcon = videoIcon;
    this.fileIcon = fileIcon;
    this.locationIcon = locationIcon;
    this.giftIcon = giftIcon;
    this.voiceIcon = voiceIcon;
    this.expandIcon = expandIcon;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.panelFive = panelFive;
    this.panelSix = panelSix;
    this.panelSeven = panelSeven;
    this.listView = listView;
    this.quickReplyList = quickReplyList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.countText = countText;
    this.noticeText = noticeText;
    this.tipText = tipText;
    this.labelText = labelText;
    this.footerText = footerText;
    this.tvMsgCommonUseText = tvMsgCommonUseText;
    this.tvMsgCommonUseAudio = tvMsgCommonUseAudio;
    this.flTextList = flTextList;
    this.flAudioList = flAudioList;
    this.audioIcon = audioIcon;
    this.quickReplyIcon = quickReplyIcon;
    this.emojiBtn = emojiBtn;
    this.addTextButton = addTextButton;
    this.addAudioButton = addAudioButton;
    this.aiIcon = aiIcon;
  }

  /**
   * Resolves each required child under rootView in a fixed order and builds the binding only when
   * all are present. Each lookup is nested inside the success check of the one before, so the
   * first missing view ends the search and later IDs are never queried. A root that is not a
   * ConstraintLayout causes a ClassCastException, but only after the first 23 lookups succeed,
   * because the root cast comes after them.
   */
  @NonNull
  public static MsgViewMessageInputBinding bind(@NonNull View rootView) {
    // toId is overwritten with each ID just before that ID is looked up, so on any failure it
    // holds exactly the ID that returned null, and the error message after the chain reads it. A
    // new lookup added to the chain has to update toId the same way, or the message would name the
    // wrong view.
    int toId = R.id.barrierId;
    // findChildViewById searches the root's descendants and returns null when nothing has this ID.
    // Casting null succeeds, but a found view of another class throws ClassCastException.
    Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, toId);
    // A null result does not throw here. It falls through to the shared error path after the
    // nested blocks, so every branch reports through one place.
    if (barrier != null) {
      toId = R.id.leftIconId;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, toId);
      if (leftIcon != null) {
        toId = R.id.leftContainerId;
        FrameLayout leftContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, toId);
        if (leftContainer != null) {
          toId = R.id.centerContainerId;
          FrameLayout centerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, toId);
          if (centerContainer != null) {
            toId = R.id.rightContainerId;
            FrameLayout rightContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, toId);
            if (rightContainer != null) {
              toId = R.id.recordButtonId;
              // The view with this ID must be an AudioRecordButton or a subclass for this cast to
              // pass.
              AudioRecordButton recordButton = (AudioRecordButton) ViewBindings.findChildViewById(rootView, toId);
              if (recordButton != null) {
                toId = R.id.messageInputId;
                UiKitEmojiconGifEditText messageInput = (UiKitEmojiconGifEditText) ViewBindings.findChildViewById(rootView, toId);
                if (messageInput != null) {
                  toId = R.id.sendIconId;
                  ImageView sendIcon = (ImageView) ViewBindings.findChildViewById(rootView, toId);
                  if (sendIcon != null) {
                    toId = R.id.toolbarLayoutId;
                    LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, toId);
                    if (toolbarLayout != null) {
                      toId = R.id.sendButtonId;
                      Button sendButton = (Button) ViewBindings.findChildViewById(rootView, toId);
                      if (sendButton != null) {
                        toId = R.id.emojiIconId;
                        ImageView emojiIcon = (ImageView) ViewBindings.findChildViewById(rootView, toId);
                        if (emojiIcon != null) {
                          toId = R.id.moreIconId;
                          ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(rootView, toId);
                          if (moreIcon != null) {
                            toId = R.id.photoIconId;
                            ImageView photoIcon = (ImageView) ViewBindings.findChildViewById(rootView, toId);
                            if (photoIcon != null) {
                              toId = R.id.cameraIconId;
                              ImageView cameraIcon = (ImageView) ViewBindings.findChildViewById(rootView, toId);
                              if (cameraIcon != null) {
                                toId = R.id.videoIconId;
                                ImageView videoIcon = (ImageView) ViewBindings.findChildViewById(rootView, toId);
                                if (videoIcon != null) {
                                  toId = R.id.fileIconId;
                                  ImageView fileIcon = (ImageView) ViewBindings.findChildViewById(rootView, toId);
                                  if (fileIcon != null) {
                                    toId = R.id.locationIconId;
                                    ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(rootView, toId);
                                    if (locationIcon != null) {
                                      toId = R.id.giftIconId;
                                      ImageView giftIcon = (ImageView) ViewBindings.findChildViewById(rootView, toId);
                                      if (giftIcon != null) {
                                        toId = R.id.voiceIconId;
                                        ImageView voiceIcon = (ImageView) ViewBindings.findChildViewById(rootView, toId);
                                        if (voiceIcon != null) {
                                          toId = R.id.expandIconId;
                                          ImageView expandIcon = (ImageView) ViewBindings.findChildViewById(rootView, toId);
                                          if (expandIcon != null) {
                                            toId = R.id.panelOneId;
                                            LinearLayout panelOne = (LinearLayout) ViewBindings.findChildViewById(rootView, toId);
                                            if (panelOne != null) {
                                              toId = R.id.panelTwoId;
                                              LinearLayout panelTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, toId);
                                              if (panelTwo != null) {
                                                toId = R.id.panelThreeId;
                                                LinearLayout panelThree = (LinearLayout) ViewBindings.findChildViewById(rootView, toId);
                                                if (panelThree != null) {
                                                  // The root cast sits between the panelThree and
                                                  // panelFive lookups. From here on the root also
                                                  // serves as the panelFour value, since the chain has
                                                  // no separate lookup for a panel four view.
                                                  ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                  toId = R.id.panelFiveId;
                                                  ConstraintLayout panelFive = (ConstraintLayout) ViewBindings.findChildViewById(rootView, toId);
                                                  if (panelFive != null) {
                                                    toId = R.id.panelSixId;
                                                    LinearLayout panelSix = (LinearLayout) ViewBindings.findChildViewById(rootView, toId);
                                                    if (panelSix != null) {
                                                      toId = R.id.panelSevenId;
                                                      ConstraintLayout panelSeven = (ConstraintLayout) ViewBindings.findChildViewById(rootView, toId);
                                                      if (panelSeven != null) {
                                                        toId = R.id.listViewId;
                                                        // Both lists are only located here; this binding
                                                        // sets no adapter or layout manager on them. Callers
                                                        // must attach these before the lists can show items.
                                                        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, toId);
                                                        if (listView != null) {
                                                          toId = R.id.quickReplyListId;
                                                          RecyclerView quickReplyList = (RecyclerView) ViewBindings.findChildViewById(rootView, toId);
                                                          if (quickReplyList != null) {
                                                            toId = R.id.titleTextId;
                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, toId);
                                                            if (titleText != null) {
                                                              toId = R.id.subtitleTextId;
                                                              TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, toId);
                                                              if (subtitleText != null) {
                                                                toId = R.id.hintTextId;
                                                                TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, toId);
                                                                if (hintText != null) {
                                                                  toId = R.id.countTextId;
                                                                  TextView countText = (TextView) ViewBindings.findChildViewById(rootView, toId);
                                                                  if (countText != null) {
                                                                    toId = R.id.noticeTextId;
                                                                    TextView noticeText = (TextView) ViewBindings.findChildViewById(rootView, toId);
                                                                    if (noticeText != null) {
                                                                      toId = R.id.tipTextId;
                                                                      TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, toId);
                                                                      if (tipText != null) {
                                                                        toId = R.id.labelTextId;
                                                                        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, toId);
                                                                        if (labelText != null) {
                                                                          toId = R.id.footerTextId;
                                                                          TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, toId);
                                                                          if (footerText != null) {
                                                                            // These ten locals are declared without values and
                                                                            // assigned inside the condition below. Java's
                                                                            // definite-assignment rules allow their use in the
                                                                            // return only because the condition is true just
                                                                            // when every assignment in the || chain has run.
                                                                            TextView tvMsgCommonUseText;
                                                                            TextView tvMsgCommonUseAudio;
                                                                            FrameLayout flTextList;
                                                                            FrameLayout flAudioList;
                                                                            ImageView audioIcon;
                                                                            ImageView quickReplyIcon;
                                                                            ImageView emojiBtn;
                                                                            TextView addTextButton;
                                                                            TextView addAudioButton;
                                                                            ImageView aiIcon;
                                                                            // Each operand sets toId, looks the view up and
                                                                            // tests for null, || stops at the first null, and
                                                                            // the leading ! turns "some view missing" into "all
                                                                            // present". Example: if tvMsgCommonUseText and
                                                                            // tvMsgCommonUseAudio are found but the flTextList
                                                                            // lookup returns null, toId is left at
                                                                            // R.id.flTextListId. flAudioList through aiIcon are
                                                                            // then never queried, the if body is skipped, and
                                                                            // the exception below names flTextListId.
                                                                            if (!((tvMsgCommonUseText = (TextView) ViewBindings.findChildViewById(rootView, (toId = R.id.tvMsgCommonUseTextId))) == null
                                                                                || (tvMsgCommonUseAudio = (TextView) ViewBindings.findChildViewById(rootView, (toId = R.id.tvMsgCommonUseAudioId))) == null
                                                                                || (flTextList = (FrameLayout) ViewBindings.findChildViewById(rootView, (toId = R.id.flTextListId))) == null
                                                                                || (flAudioList = (FrameLayout) ViewBindings.findChildViewById(rootView, (toId = R.id.flAudioListId))) == null
                                                                                || (audioIcon = (ImageView) ViewBindings.findChildViewById(rootView, (toId = R.id.audioIconId))) == null
                                                                                || (quickReplyIcon = (ImageView) ViewBindings.findChildViewById(rootView, (toId = R.id.quickReplyIconId))) == null
                                                                                || (emojiBtn = (ImageView) ViewBindings.findChildViewById(rootView, (toId = R.id.emojiBtnId))) == null
                                                                                || (addTextButton = (TextView) ViewBindings.findChildViewById(rootView, (toId = R.id.addTextButtonId))) == null
                                                                                || (addAudioButton = (TextView) ViewBindings.findChildViewById(rootView, (toId = R.id.addAudioButtonId))) == null
                                                                                || (aiIcon = (ImageView) ViewBindings.findChildViewById(rootView, (toId = R.id.aiIconId))) == null)) {
                                                                              // Arguments follow constructor order. rootLayout
                                                                              // appears twice: first as the root, and again in the
                                                                              // panelFour position after panelThree.
                                                                              return new MsgViewMessageInputBinding(rootLayout, barrier, leftIcon, leftContainer, centerContainer, rightContainer, recordButton, messageInput, sendIcon, toolbarLayout, sendButton, emojiIcon, moreIcon, photoIcon, cameraIcon, videoIcon, fileIcon, locationIcon, giftIcon, voiceIcon, expandIcon, panelOne, panelTwo, panelThree, rootLayout, panelFive, panelSix, panelSeven, listView, quickReplyList, titleText, subtitleText, hintText, countText, noticeText, tipText, labelText, footerText, tvMsgCommonUseText, tvMsgCommonUseAudio, flTextList, flAudioList, audioIcon, quickReplyIcon, emojiBtn, addTextButton, addAudioButton, aiIcon);
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached from any failed check, with toId naming the missing view. getResourceName turns the
    // numeric ID into its package:type/entry name for the message.
    String id = rootView.getResources().getResourceName(toId);
    // bind throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }

  /**
   * Returns the stored root with its ConstraintLayout type; it is the same object held in
   * panelFour.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
