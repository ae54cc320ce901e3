/*
 * Binds the views of a task header layout, including a ViewPager2 and a StateConstraintLayout, to
 * typed fields. Callers inflate the layout themselves and pass its root to bind. bind looks up
 * nine children by id in field order and returns the binding only when all of them exist. The
 * first absent id ends the lookups and is reported through a NullPointerException.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;


public final class ConversationHeaderShituTaskViewBinding implements ViewBinding {
  /**
   * Same object as rootLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateConstraintLayout taskLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView taskNameText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ViewPager2 taskPager;

  /**
   * Assigns each view unchecked; bind is the only path shown that proves every argument non-null.
   */
  public ConversationHeaderShituTaskViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateConstraintLayout taskLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull TextView statusText, @NonNull TextView descText, @NonNull TextView progressText,
      @NonNull TextView taskNameText, @NonNull ImageView iconImage,
      @NonNull ViewPager2 taskPager) {
    this.rootView = rootView;
    this.taskLayout = taskLayout;
    this.rootLayout = rootLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.statusText = statusText;
    this.descText = descText;
    this.progressText = progressText;
    this.taskNameText = taskNameText;
    this.iconImage = iconImage;
    this.taskPager = taskPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout, because it is cast without a check. The cast runs after
   * task_layout is found, so a missing task_layout is reported before a wrong root type would be.
   */
  @NonNull
  public static ConversationHeaderShituTaskViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here and jumps past the return to the exception, with id naming the
    // view that failed.
    missingId: {
      id = R.id.task_layout;
      StateConstraintLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this step cannot take the missing-id path.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.task_name_text;
      TextView taskNameText = ViewBindings.findChildViewById(rootView, id);
      if (taskNameText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.task_pager;
      ViewPager2 taskPager = ViewBindings.findChildViewById(rootView, id);
      if (taskPager == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters.
      return new ConversationHeaderShituTaskViewBinding(rootLayout, taskLayout, rootLayout,
          leftLayout, rightLayout, statusText, descText, progressText, taskNameText, iconImage,
          taskPager);
    }
    // For example, if status_text is missing, the three lookups before it succeed, id holds
    // R.id.status_text, and that entry's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
