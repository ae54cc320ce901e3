/*
 * Gives typed access to the 49 child views of one inflated screen layout, held in final fields.
 * inflate builds the hierarchy from DranolorApiResourceIds.familySquareLayoutId, adds it to a
 * parent if asked, and passes the root to bind. bind is the only place that resolves ids, each
 * from DranoLorApiConstants and in a fixed order. It either returns an instance with every field
 * filled or throws at the first id it cannot find. The public constructor stores whatever it is
 * given, so an instance built without bind has no check that its views come from one hierarchy.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * The class implements ViewBinding, whose contract is getRoot. All fields are public and final, so
 * each reference is fixed for the life of the instance, while the views themselves stay mutable
 * through those references.
 */
public final class FragmentFamilySquareBinding implements ViewBinding {
   /**
    * rootView is the view handed to bind, cast to ConstraintLayout. Every child lookup searches
    * beneath it, so when the instance comes from bind or inflate, each other field is a descendant
    * of this view.
    */
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * Each view field below is matched in bind by one constant from DranoLorApiConstants. Adding
    * a field needs a lookup there, a constructor parameter and an assignment, all kept in the same
    * position.
    */
   @NonNull
   public final View bottomDivider;
   @NonNull
   public final ConstraintLayout toolbarLayout;
   /**
    * contentLayout, emptyStateLayout and stateLayout share the StateConstraintLayout type, and
    * toolbarLayout, headerLayout, listLayout and footerLayout share ConstraintLayout. Because
    * their constructor parameters have matching types, swapping two of them in a call still
    * compiles, so their order has to be checked by name.
    */
   @NonNull
   public final StateConstraintLayout contentLayout;
   @NonNull
   public final StateConstraintLayout emptyStateLayout;
   @NonNull
   public final ConstraintLayout headerLayout;
   @NonNull
   public final ConstraintLayout listLayout;
   @NonNull
   public final ConstraintLayout footerLayout;
   @NonNull
   public final StateConstraintLayout stateLayout;
   /**
    * The view found under tagsFlexboxId must be a FlexboxLayout from the Google flexbox library or
    * a subclass of it. If it is another class, bind fails with ClassCastException rather than with
    * the missing-view exception.
    */
   @NonNull
   public final FlexboxLayout tagsFlexbox;
   @NonNull
   public final FrameLayout fragmentContainer;
   /**
    * avatarImage and coverImage are Material ShapeableImageView. A plain ImageView at either id is
    * found by the lookup but fails the cast at the assignment in bind.
    */
   @NonNull
   public final ShapeableImageView avatarImage;
   @NonNull
   public final ShapeableImageView coverImage;
   /**
    * Ten ImageView fields run from backIcon to closeIcon, and bind looks them up in this same
    * order. If several are absent, only the first of them in that order appears in the exception
    * message.
    */
   @NonNull
   public final ImageView backIcon;
   @NonNull
   public final ImageView shareIcon;
   @NonNull
   public final ImageView searchIcon;
   @NonNull
   public final ImageView rankIcon;
   @NonNull
   public final ImageView giftIcon;
   @NonNull
   public final ImageView inviteIcon;
   @NonNull
   public final ImageView moreIcon;
   @NonNull
   public final ImageView helpIcon;
   @NonNull
   public final ImageView notifyIcon;
   @NonNull
   public final ImageView closeIcon;
   @NonNull
   public final LinearLayout actionRow;
   /**
    * bottomBar and titleBar are both RelativeLayout and are adjacent in every list here. Swapping
    * them in the constructor call would compile and would bind each field to the other's view.
    */
   @NonNull
   public final RelativeLayout bottomBar;
   @NonNull
   public final RelativeLayout titleBar;
   /**
    * squareList is a RecyclerView. Nothing in this class sets an adapter or layout manager, so the
    * code holding the binding must do that before the list shows items.
    */
   @NonNull
   public final RecyclerView squareList;
   @NonNull
   public final TextView titleText;
   /**
    * followButton is the first of eleven StateTextView fields, which alternate with the ten
    * TextView fields in bind's order. A StateTextView field accepts only that class or a subclass,
    * while a TextView field accepts any TextView subclass, because the cast allows subclasses.
    */
   @NonNull
   public final StateTextView followButton;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView countText;
   @NonNull
   public final StateTextView joinButton;
   @NonNull
   public final StateTextView createButton;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final TextView descText;
   @NonNull
   public final TextView rankText;
   @NonNull
   public final TextView memberText;
   @NonNull
   public final StateTextView sendButton;
   @NonNull
   public final StateTextView refreshButton;
   @NonNull
   public final StateTextView signButton;
   @NonNull
   public final StateTextView taskButton;
   @NonNull
   public final StateTextView rewardButton;
   @NonNull
   public final StateTextView exitButton;
   @NonNull
   public final StateTextView confirmButton;
   @NonNull
   public final StateTextView cancelButton;
   @NonNull
   public final TextView levelText;
   @NonNull
   public final TextView scoreText;
   @NonNull
   public final TextView timeText;
   /**
    * placeholderView is declared as plain View, like bottomDivider, so any view at
    * placeholderViewId passes the cast. For these two fields, only absence can make bind fail.
    */
   @NonNull
   public final View placeholderView;
   /**
    * contentPager is the androidx ViewPager and the last lookup in bind. A view of another class
    * at contentPagerId fails the cast only after all 48 earlier lookups have succeeded.
    */
   @NonNull
   public final ViewPager contentPager;

   public FragmentFamilySquareBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider,
      @NonNull ConstraintLayout toolbarLayout,
      @NonNull StateConstraintLayout contentLayout,
      @NonNull StateConstraintLayout emptyStateLayout,
      @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout listLayout,
      @NonNull ConstraintLayout footerLayout,
      @NonNull StateConstraintLayout stateLayout,
      @NonNull FlexboxLayout tagsFlexbox,
      @NonNull FrameLayout fragmentContainer,
      @NonNull ShapeableImageView avatarImage,
      @NonNull ShapeableImageView coverImage,
      @NonNull ImageView backIcon,
      @NonNull ImageView shareIcon,
      @NonNull ImageView searchIcon,
      @NonNull ImageView rankIcon,
      @NonNull ImageView giftIcon,
      @NonNull ImageView inviteIcon,
      @NonNull ImageView moreIcon,
      @NonNull ImageView helpIcon,
      @NonNull ImageView notifyIcon,
      @NonNull ImageView closeIcon,
      @NonNull LinearLayout actionRow,
      @NonNull RelativeLayout bottomBar,
      @NonNull RelativeLayout titleBar,
      @NonNull RecyclerView squareList,
      @NonNull TextView titleText,
      @NonNull StateTextView followButton,
      @NonNull TextView subtitleText,
      @NonNull TextView countText,
      @NonNull StateTextView joinButton,
      @NonNull StateTextView createButton,
      @NonNull TextView nameText,
      @NonNull TextView descText,
      @NonNull TextView rankText,
      @NonNull TextView memberText,
      @NonNull StateTextView sendButton,
      @NonNull StateTextView refreshButton,
      @NonNull StateTextView signButton,
      @NonNull StateTextView taskButton,
      @NonNull StateTextView rewardButton,
      @NonNull StateTextView exitButton,
      @NonNull StateTextView confirmButton,
      @NonNull StateTextView cancelButton,
      @NonNull TextView levelText,
      @NonNull TextView scoreText,
      @NonNull TextView timeText,
      @NonNull View placeholderView,
      @NonNull ViewPager contentPager
   ) {
      // Each final field is assigned exactly once. Leaving one out is a compile error, so a field
      // added to the class cannot be forgotten here, but a parameter can still be stored in the
      // wrong field if two names are mixed up.
      this.rootView = rootView;
      this.bottomDivider = bottomDivider;
      this.toolbarLayout = toolbarLayout;
      this.contentLayout = contentLayout;
      this.emptyStateLayout = emptyStateLayout;
      this.headerLayout = headerLayout;
      this.listLayout = listLayout;
      this.footerLayout = footerLayout;
      this.stateLayout = stateLayout;
      this.tagsFlexbox = tagsFlexbox;
      this.fragmentContainer = fragmentContainer;
      this.avatarImage = avatarImage;
      this.coverImage = coverImage;
      this.backIcon = backIcon;
      this.shareIcon = shareIcon;
      this.searchIcon = searchIcon;
      this.rankIcon = rankIcon;
      this.giftIcon = giftIcon;
      this.inviteIcon = inviteIcon;
      this.moreIcon = moreIcon;
      this.helpIcon = helpIcon;
      this.notifyIcon = notifyIcon;
      this.closeIcon = closeIcon;
      this.actionRow = actionRow;
      this.bottomBar = bottomBar;
      this.titleBar = titleBar;
      this.squareList = squareList;
      this.titleText = titleText;
      this.followButton = followButton;
      this.subtitleText = subtitleText;
      this.countText = countText;
      this.joinButton = joinButton;
      this.createButton = createButton;
      this.nameText = nameText;
      this.descText = descText;
      this.rankText = rankText;
      this.memberText = memberText;
      this.sendButton = sendButton;
      this.refreshButton = refreshButton;
      this.signButton = signButton;
      this.taskButton = taskButton;
      this.rewardButton = rewardButton;
      this.exitButton = exitButton;
      this.confirmButton = confirmButton;
      this.cancelButton = cancelButton;
      this.levelText = levelText;
      this.scoreText = scoreText;
      this.timeText = timeText;
      this.placeholderView = placeholderView;
      this.contentPager = contentPager;
   }

   /**
    * Returns ConstraintLayout rather than View, a covariant narrowing of ViewBinding's getRoot, so
    * callers need no cast to use ConstraintLayout methods on the root. It is the same object that
    * bind received.
    */
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Each call inflates a new hierarchy and returns a new binding over it. Two calls give two
    * separate view trees that share no views.
    */
   @NonNull
   public static FragmentFamilySquareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
   ) {
      // attachToRoot is false, so the inflater uses parent only to build layout params from the
      // root element's layout attributes and does not add root to it. With a null parent, those
      // attributes have no parent type to build params from.
      View root = inflater.inflate(DranolorApiResourceIds.familySquareLayoutId, parent, false);
      // Attachment is done by hand after inflating. If attachToParent is true and parent is null,
      // parent.addView throws NullPointerException before bind runs.
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs on the inflated root whether or not it was attached. A layout that lacks any
      // required child therefore fails here, with the exception built at the end of bind.
      return bind(root);
   }

   /**
    * Works on any view, not only one from inflate. Each call repeats all 49 lookups and keeps no
    * cache. Every lookup sits inside the previous one's success block, so the method returns only
    * from the innermost block, and every other path falls through to the throw at the end.
    */
   @NonNull
   public static FragmentFamilySquareBinding bind(@NonNull View rootView) {
      // id is reassigned just before every lookup and never after, so at the throw it still holds
      // the id of the lookup that returned null. Example: bottomDivider and toolbarLayout are
      // found but contentLayout is not; id then equals contentLayoutId, the nesting unwinds, and
      // the message names that resource.
      int id = DranoLorApiConstants.bottomDividerId;
      // ViewBindings.findChildViewById calls findViewById on each direct child of rootView in turn
      // and returns the first match. It returns null if rootView is not a ViewGroup or nothing
      // matches, and rootView's own id is never matched. If two descendants share an id, the one
      // found first wins.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      // bottomDivider is a plain View, so only a null result stops the chain here; no cast can
      // fail for it.
      if (bottomDivider != null) {
         id = DranoLorApiConstants.toolbarLayoutId;
         // The lookup's result type is inferred from the declared variable, so the cast to
         // ConstraintLayout happens at this assignment. A view of another class under
         // toolbarLayoutId throws ClassCastException, and the missing-view message is never built.
         ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
         if (toolbarLayout != null) {
            id = DranoLorApiConstants.contentLayoutId;
            // This assignment accepts a StateConstraintLayout or a subclass of it. A view of any
            // other class at contentLayoutId is found but throws at the cast. The same holds for
            // emptyStateLayout and stateLayout below.
            StateConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
               id = DranoLorApiConstants.emptyStateLayoutId;
               StateConstraintLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
               if (emptyStateLayout != null) {
                  id = DranoLorApiConstants.headerLayoutId;
                  ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                  if (headerLayout != null) {
                     id = DranoLorApiConstants.listLayoutId;
                     ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
                     if (listLayout != null) {
                        id = DranoLorApiConstants.footerLayoutId;
                        ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                        if (footerLayout != null) {
                           id = DranoLorApiConstants.stateLayoutId;
                           StateConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
                           if (stateLayout != null) {
                              id = DranoLorApiConstants.tagsFlexboxId;
                              FlexboxLayout tagsFlexbox = ViewBindings.findChildViewById(rootView, id);
                              if (tagsFlexbox != null) {
                                 id = DranoLorApiConstants.fragmentContainerId;
                                 // fragmentContainer is only located here, never filled. Whatever
                                 // goes inside this FrameLayout is added later by the code that
                                 // holds the binding.
                                 FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                                 if (fragmentContainer != null) {
                                    id = DranoLorApiConstants.avatarImageId;
                                    ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                                    if (avatarImage != null) {
                                       id = DranoLorApiConstants.coverImageId;
                                       ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
                                       if (coverImage != null) {
                                          id = DranoLorApiConstants.backIconId;
                                          // Example of the reporting order: if both shareIcon and
                                          // helpIcon are absent, the chain stops at shareIcon with
                                          // id set to shareIconId, and helpIcon is never looked
                                          // up. Once shareIcon is fixed in the layout, the next
                                          // run reports helpIcon.
                                          ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
                                          if (backIcon != null) {
                                             id = DranoLorApiConstants.shareIconId;
                                             ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
                                             if (shareIcon != null) {
                                                id = DranoLorApiConstants.searchIconId;
                                                ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (searchIcon != null) {
                                                   id = DranoLorApiConstants.rankIconId;
                                                   ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
                                                   if (rankIcon != null) {
                                                      id = DranoLorApiConstants.giftIconId;
                                                      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
                                                      if (giftIcon != null) {
                                                         id = DranoLorApiConstants.inviteIconId;
                                                         ImageView inviteIcon = ViewBindings.findChildViewById(rootView, id);
                                                         if (inviteIcon != null) {
                                                            id = DranoLorApiConstants.moreIconId;
                                                            ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
                                                            if (moreIcon != null) {
                                                               id = DranoLorApiConstants.helpIconId;
                                                               ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
                                                               if (helpIcon != null) {
                                                                  id = DranoLorApiConstants.notifyIconId;
                                                                  ImageView notifyIcon = ViewBindings.findChildViewById(rootView, id);
                                                                  if (notifyIcon != null) {
                                                                     id = DranoLorApiConstants.closeIconId;
                                                                     ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
                                                                     if (closeIcon != null) {
                                                                        id = DranoLorApiConstants.actionRowId;
                                                                        // actionRow is the only LinearLayout field, so a
                                                                        // view of any other layout class at actionRowId
                                                                        // fails the cast here even though it was found.
                                                                        LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
                                                                        if (actionRow != null) {
                                                                           id = DranoLorApiConstants.bottomBarId;
                                                                           RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
                                                                           if (bottomBar != null) {
                                                                              id = DranoLorApiConstants.titleBarId;
                                                                              RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
                                                                              if (titleBar != null) {
                                                                                 id = DranoLorApiConstants.squareListId;
                                                                                 // Each lookup walks the subtree again from
                                                                                 // rootView's children. squareList is the 26th, and a
                                                                                 // fully successful bind makes 49 such walks.
                                                                                 RecyclerView squareList = ViewBindings.findChildViewById(rootView, id);
                                                                                 if (squareList != null) {
                                                                                    id = DranoLorApiConstants.titleTextId;
                                                                                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (titleText != null) {
                                                                                       id = DranoLorApiConstants.followButtonId;
                                                                                       // Here the chain switches between StateTextView and
                                                                                       // TextView targets. A StateTextView placed where a
                                                                                       // TextView is expected passes the cast, but a plain
                                                                                       // TextView placed at a StateTextView id throws
                                                                                       // ClassCastException at this kind of assignment.
                                                                                       StateTextView followButton = ViewBindings.findChildViewById(rootView, id);
                                                                                       if (followButton != null) {
                                                                                          id = DranoLorApiConstants.subtitleTextId;
                                                                                          TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                          if (subtitleText != null) {
                                                                                             id = DranoLorApiConstants.countTextId;
                                                                                             TextView countText = ViewBindings.findChildViewById(rootView, id);
                                                                                             if (countText != null) {
                                                                                                id = DranoLorApiConstants.joinButtonId;
                                                                                                StateTextView joinButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (joinButton != null) {
                                                                                                   id = DranoLorApiConstants.createButtonId;
                                                                                                   StateTextView createButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                   if (createButton != null) {
                                                                                                      id = DranoLorApiConstants.nameTextId;
                                                                                                      TextView nameText = ViewBindings.findChildViewById(rootView, id);
                                                                                                      if (nameText != null) {
                                                                                                         id = DranoLorApiConstants.descTextId;
                                                                                                         TextView descText = ViewBindings.findChildViewById(rootView, id);
                                                                                                         if (descText != null) {
                                                                                                            id = DranoLorApiConstants.rankTextId;
                                                                                                            TextView rankText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (rankText != null) {
                                                                                                               id = DranoLorApiConstants.memberTextId;
                                                                                                               TextView memberText = ViewBindings.findChildViewById(rootView, id);
                                                                                                               if (memberText != null) {
                                                                                                                  id = DranoLorApiConstants.sendButtonId;
                                                                                                                  StateTextView sendButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                  if (sendButton != null) {
                                                                                                                     id = DranoLorApiConstants.refreshButtonId;
                                                                                                                     StateTextView refreshButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                     if (refreshButton != null) {
                                                                                                                        id = DranoLorApiConstants.signButtonId;
                                                                                                                        StateTextView signButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (signButton != null) {
                                                                                                                           id = DranoLorApiConstants.taskButtonId;
                                                                                                                           StateTextView taskButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                           if (taskButton != null) {
                                                                                                                              id = DranoLorApiConstants.rewardButtonId;
                                                                                                                              StateTextView rewardButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                              if (rewardButton != null) {
                                                                                                                                 id = DranoLorApiConstants.exitButtonId;
                                                                                                                                 StateTextView exitButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                 if (exitButton != null) {
                                                                                                                                    id = DranoLorApiConstants.confirmButtonId;
                                                                                                                                    StateTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (confirmButton != null) {
                                                                                                                                       id = DranoLorApiConstants.cancelButtonId;
                                                                                                                                       StateTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                       if (cancelButton != null) {
                                                                                                                                          id = DranoLorApiConstants.levelTextId;
                                                                                                                                          TextView levelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                          if (levelText != null) {
                                                                                                                                             id = DranoLorApiConstants.scoreTextId;
                                                                                                                                             TextView scoreText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                             if (scoreText != null) {
                                                                                                                                                id = DranoLorApiConstants.timeTextId;
                                                                                                                                                TextView timeText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (timeText != null) {
                                                                                                                                                   id = DranoLorApiConstants.placeholderViewId;
                                                                                                                                                   // Any view type satisfies this assignment, so only a
                                                                                                                                                   // missing placeholderViewId can stop the chain here.
                                                                                                                                                   View placeholderView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                   if (placeholderView != null) {
                                                                                                                                                      id = DranoLorApiConstants.contentPagerId;
                                                                                                                                                      // contentPager is the last lookup. Reaching its
                                                                                                                                                      // check means all 48 earlier views were found and
                                                                                                                                                      // cast.
                                                                                                                                                      ViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                      if (contentPager != null) {
                                                                                                                                                         // rootView is cast to ConstraintLayout only here,
                                                                                                                                                         // after every child was found, so a root of another
                                                                                                                                                         // class throws ClassCastException at the very end.
                                                                                                                                                         // The argument order must match the constructor's
                                                                                                                                                         // parameter order; same-typed neighbours such as the
                                                                                                                                                         // ten ImageView arguments would compile if swapped.
                                                                                                                                                         return new FragmentFamilySquareBinding(
                                                                                                                                                            (ConstraintLayout)rootView,
                                                                                                                                                            bottomDivider,
                                                                                                                                                            toolbarLayout,
                                                                                                                                                            contentLayout,
                                                                                                                                                            emptyStateLayout,
                                                                                                                                                            headerLayout,
                                                                                                                                                            listLayout,
                                                                                                                                                            footerLayout,
                                                                                                                                                            stateLayout,
                                                                                                                                                            tagsFlexbox,
                                                                                                                                                            fragmentContainer,
                                                                                                                                                            avatarImage,
                                                                                                                                                            coverImage,
                                                                                                                                                            backIcon,
                                                                                                                                                            shareIcon,
                                                                                                                                                            searchIcon,
                                                                                                                                                            rankIcon,
                                                                                                                                                            giftIcon,
                                                                                                                                                            inviteIcon,
                                                                                                                                                            moreIcon,
                                                                                                                                                            helpIcon,
                                                                                                                                                            notifyIcon,
                                                                                                                                                            closeIcon,
                                                                                                                                                            actionRow,
                                                                                                                                                            bottomBar,
                                                                                                                                                            titleBar,
                                                                                                                                                            squareList,
                                                                                                                                                            titleText,
                                                                                                                                                            followButton,
                                                                                                                                                            subtitleText,
                                                                                                                                                            countText,
                                                                                                                                                            joinButton,
                                                                                                                                                            createButton,
                                                                                                                                                            nameText,
                                                                                                                                                            descText,
                                                                                                                                                            rankText,
                                                                                                                                                            memberText,
                                                                                                                                                            sendButton,
                                                                                                                                                            refreshButton,
                                                                                                                                                            signButton,
                                                                                                                                                            taskButton,
                                                                                                                                                            rewardButton,
                                                                                                                                                            exitButton,
                                                                                                                                                            confirmButton,
                                                                                                                                                            cancelButton,
                                                                                                                                                            levelText,
                                                                                                                                                            scoreText,
                                                                                                                                                            timeText,
                                                                                                                                                            placeholderView,
                                                                                                                                                            contentPager
                                                                                                                                                         );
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

      // Reached only when one lookup returned null. getResourceName renders id as
      // package:type/entry from rootView's resources, and it throws Resources.NotFoundException
      // instead if id is not a known resource.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
