/*
 * Gives typed access to the report center layout: its TextViews, an EditText, a SlideEditText, an
 * ImageView, nested layouts, two ScrollViewWithRecycleView containers and a RecyclerView. inflate
 * builds R.layout.msg_fragment_report_center and hands the root to bind. bind looks up nineteen
 * children by id in a fixed order and passes them to the constructor. The root fills two fields,
 * rootView and containerLayout, so both refer to one RelativeLayout. Every field is final, so the
 * references cannot be swapped after construction.
 */
package com.cydanix.msg.msg_api.databinding;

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

import com.cydanix.msg.msg_api.view.ScrollViewWithRecycleView;
import com.cydanix.msg.msg_api.view.SlideEditText;


public final class MsgFragmentReportCenterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final SlideEditText slideEditText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout sectionLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subtitleText;

  /**
   * This view is not looked up by id: bind fills it with the root itself, so it is the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ScrollViewWithRecycleView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollViewWithRecycleView secondScrollView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView errorText;

  /**
   * Takes the twenty-one views in field order and stores them without checks; bind is where
   * containerLayout receives the root.
   */
  public MsgFragmentReportCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstText, @NonNull EditText editText, @NonNull SlideEditText slideEditText,
      @NonNull ImageView imageView, @NonNull RelativeLayout sectionLayout,
      @NonNull LinearLayout linearLayout, @NonNull TextView labelText,
      @NonNull TextView subtitleText, @NonNull RelativeLayout containerLayout,
      @NonNull ScrollViewWithRecycleView scrollView, @NonNull RecyclerView recyclerView,
      @NonNull ScrollViewWithRecycleView secondScrollView, @NonNull TextView tipText,
      @NonNull TextView countText, @NonNull TextView reasonText,
      @NonNull TextView descriptionText, @NonNull TextView submitText,
      @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.editText = editText;
    this.slideEditText = slideEditText;
    this.imageView = imageView;
    this.sectionLayout = sectionLayout;
    this.linearLayout = linearLayout;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.containerLayout = containerLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.secondScrollView = secondScrollView;
    this.tipText = tipText;
    this.countText = countText;
    this.reasonText = reasonText;
    this.descriptionText = descriptionText;
    this.submitText = submitText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up children in declaration order and leaves the block at the first miss. With every view
   * through reportCenterSubtitle present but reportCenterScroll absent, id holds
   * R.id.reportCenterScroll when break runs. The exception names that id, and the remaining ten
   * lookups never happen.
   */
  @NonNull
  public static MsgFragmentReportCenterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    missingId: {
      id = R.id.reportCenterFirstText;
      // findChildViewById returns null when no view under rootView has the id. The result is cast
      // to the declared type on assignment, so a view of another class with that id throws
      // ClassCastException rather than taking the missing-view path.
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.reportCenterEdit;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.reportCenterSlideEdit;
      SlideEditText slideEditText = ViewBindings.findChildViewById(rootView, id);
      if (slideEditText == null) {
        break missingId;
      }

      id = R.id.reportCenterImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.reportCenterSection;
      RelativeLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.reportCenterLinear;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.reportCenterLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.reportCenterSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This cast sits mid-chain and leaves id unchanged. If the root is not a RelativeLayout, it
      // throws ClassCastException after eight lookups instead of reaching the missing-view path.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.reportCenterScroll;
      // Both scroll containers have the same type and are told apart only by id, so swapping their
      // ids in the layout would swap these fields without any error.
      ScrollViewWithRecycleView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.reportCenterRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reportCenterSecondScroll;
      ScrollViewWithRecycleView secondScrollView = ViewBindings.findChildViewById(rootView, id);
      if (secondScrollView == null) {
        break missingId;
      }

      id = R.id.reportCenterTip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.reportCenterCount;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.reportCenterReason;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.reportCenterDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.reportCenterSubmit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.reportCenterCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.reportCenterConfirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.reportCenterError;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // rootView is cast again here, but the earlier cast on the same object has already
      // succeeded, so this one cannot fail.
      return new MsgFragmentReportCenterBinding((RelativeLayout) rootView, firstText, editText,
          slideEditText, imageView, sectionLayout, linearLayout, labelText, subtitleText,
          containerLayout, scrollView, recyclerView, secondScrollView, tipText, countText,
          reasonText, descriptionText, submitText, cancelText, confirmText, errorText);
    }
    // Reached only through a break, so id always holds the lookup that returned null; its resource
    // name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MsgFragmentReportCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false keeps the root detached. The root is attached
    // below only on request, which then needs a non-null parent, and this happens before bind
    // checks the children.
    View root = inflater.inflate(R.layout.msg_fragment_report_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
