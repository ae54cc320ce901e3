/*
 * Wraps the views of the report_center_fragment layout so callers get typed references instead of
 * repeated id lookups. Callers obtain an instance through inflate, which inflates the layout and
 * hands its root to bind, or by calling bind directly on a root that already exists. bind finds
 * each of 24 child views by id, in a fixed order, and only builds the binding when every one is
 * present. A missing view stops the lookup at once and raises an exception that names the first
 * absent id. Once built, the binding holds only final references and never looks views up again.
 */
package com.cydanix.feature.report.databinding;

import com.cydanix.feature.report.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.feature.report.view.SwitchButton;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitScrollViewWithRecycleView;
import com.daltavia.core.uikit.view.UiKitSlidEditText;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class ReportCenterFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts whatever view it is given to
   * RelativeLayout, so a root of another type fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final EditText reasonInput;

  @NonNull
  public final UiKitSlidEditText contentInput;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final RelativeLayout submitLayout;

  @NonNull
  public final UiKitScrollViewWithRecycleView scrollContainer;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final UiKitScrollViewWithRecycleView typeScrollView;

  @NonNull
  public final SwitchButton anonymousSwitch;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView firstOptionText;

  @NonNull
  public final TextView secondOptionText;

  @NonNull
  public final TextView thirdOptionText;

  @NonNull
  public final TextView fourthOptionText;

  /**
   * Unlike the other option labels this one is held as StateTextView, so the view under
   * fifthOptionText must be that type or the cast in bind throws.
   */
  @NonNull
  public final StateTextView fifthOptionText;

  @NonNull
  public final TextView sixthOptionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView seventhOptionText;

  /**
   * Only stores the references, with no lookup or check of its own; bind is the path that
   * guarantees each argument was found before this runs.
   */
  public ReportCenterFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerTitle, @NonNull EditText reasonInput,
      @NonNull UiKitSlidEditText contentInput, @NonNull ImageView iconView,
      @NonNull RelativeLayout headerLayout, @NonNull LinearLayout optionsLayout,
      @NonNull UiKitLoadingView loadingView, @NonNull TextView hintText,
      @NonNull TextView noticeText, @NonNull RelativeLayout submitLayout,
      @NonNull UiKitScrollViewWithRecycleView scrollContainer, @NonNull RecyclerView imageList,
      @NonNull UiKitScrollViewWithRecycleView typeScrollView,
      @NonNull SwitchButton anonymousSwitch, @NonNull TextView counterText,
      @NonNull TextView emptyText, @NonNull TextView firstOptionText,
      @NonNull TextView secondOptionText, @NonNull TextView thirdOptionText,
      @NonNull TextView fourthOptionText, @NonNull StateTextView fifthOptionText,
      @NonNull TextView sixthOptionText, @NonNull TextView footerText,
      @NonNull TextView seventhOptionText) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.reasonInput = reasonInput;
    this.contentInput = contentInput;
    this.iconView = iconView;
    this.headerLayout = headerLayout;
    this.optionsLayout = optionsLayout;
    this.loadingView = loadingView;
    this.hintText = hintText;
    this.noticeText = noticeText;
    this.submitLayout = submitLayout;
    this.scrollContainer = scrollContainer;
    this.imageList = imageList;
    this.typeScrollView = typeScrollView;
    this.anonymousSwitch = anonymousSwitch;
    this.counterText = counterText;
    this.emptyText = emptyText;
    this.firstOptionText = firstOptionText;
    this.secondOptionText = secondOptionText;
    this.thirdOptionText = thirdOptionText;
    this.fourthOptionText = fourthOptionText;
    this.fifthOptionText = fifthOptionText;
    this.sixthOptionText = sixthOptionText;
    this.footerText = footerText;
    this.seventhOptionText = seventhOptionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, so attaching it to a parent or a fragment uses the
    // full inflated tree.
    return rootView;
  }

  @NonNull
  public static ReportCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater returns the layout's own root rather than
    // the parent, which bind needs in order to cast it and search under it.
    View root = inflater.inflate(R.layout.report_center_fragment, parent, false);
    // Attaching is done by hand here instead of by the inflater; when the flag is true, addView is
    // called on parent, so parent has to be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both entry points end in bind, so an inflated layout gets the same all-or-nothing check as a
    // view passed in directly.
    return bind(root);
  }

  @NonNull
  public static ReportCenterFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block reports.
    int id;
    // Each lookup that returns null breaks out of this block, skipping all later lookups and the
    // constructor call.
    missingId: {
      // Ids are checked in this order and only the first missing one is reported; for example, if
      // headerTitle and reasonInput are found but contentInput is not, id holds R.id.contentInput
      // at the break and no view after it is looked up.
      id = R.id.headerTitle;
      // The search runs under rootView, and each result is cast to the field's type, so a view
      // whose id matches but whose class differs throws ClassCastException here instead of being
      // reported as missing.
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.reasonInput;
      EditText reasonInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      id = R.id.contentInput;
      UiKitSlidEditText contentInput =
          (UiKitSlidEditText) ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiKitLoadingView loadingView =
          (UiKitLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.noticeText;
      TextView noticeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      RelativeLayout submitLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      UiKitScrollViewWithRecycleView scrollContainer =
          (UiKitScrollViewWithRecycleView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.typeScrollView;
      UiKitScrollViewWithRecycleView typeScrollView =
          (UiKitScrollViewWithRecycleView) ViewBindings.findChildViewById(rootView, id);
      if (typeScrollView == null) {
        break missingId;
      }

      id = R.id.anonymousSwitch;
      SwitchButton anonymousSwitch = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (anonymousSwitch == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.firstOptionText;
      TextView firstOptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstOptionText == null) {
        break missingId;
      }

      id = R.id.secondOptionText;
      TextView secondOptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondOptionText == null) {
        break missingId;
      }

      id = R.id.thirdOptionText;
      TextView thirdOptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionText == null) {
        break missingId;
      }

      id = R.id.fourthOptionText;
      TextView fourthOptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthOptionText == null) {
        break missingId;
      }

      id = R.id.fifthOptionText;
      StateTextView fifthOptionText = (StateTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthOptionText == null) {
        break missingId;
      }

      id = R.id.sixthOptionText;
      TextView sixthOptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthOptionText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.seventhOptionText;
      TextView seventhOptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhOptionText == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null views, so every field of the new
      // binding is set.
      return new ReportCenterFragmentBinding((RelativeLayout) rootView, headerTitle, reasonInput,
          contentInput, iconView, headerLayout, optionsLayout, loadingView, hintText, noticeText,
          submitLayout, scrollContainer, imageList, typeScrollView, anonymousSwitch, counterText,
          emptyText, firstOptionText, secondOptionText, thirdOptionText, fourthOptionText,
          fifthOptionText, sixthOptionText, footerText, seventhOptionText);
    }
    // Turns the failing numeric id into its resource name so the message names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the first missing id rather than returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
