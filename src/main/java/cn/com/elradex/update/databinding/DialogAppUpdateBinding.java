/*
 * Holds direct references to the views of the dialog_app_update layout so callers avoid repeated
 * lookups. inflate creates the view tree and hands its root to bind. bind finds each required
 * child by id and either builds the binding or throws with the first id it could not find.
 */
package cn.com.elradex.update.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.update.R;
import cn.com.elradex.update.widget.UpdateFlexibleScrollView;

public final class DialogAppUpdateBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCloseBtn;

  @NonNull
  public final TextView dialogDescriptionTitleTv;

  @NonNull
  public final TextView dialogDescriptionTv;

  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public final Button dialogUpdateBtn;

  @NonNull
  public final TextView tvVersion;

  public DialogAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCloseBtn,
      @NonNull UpdateFlexibleScrollView dialogDescriptionScrollView,
      @NonNull TextView dialogDescriptionTitleTv, @NonNull TextView dialogDescriptionTv,
      @NonNull TextView dialogTitleTv, @NonNull ImageView dialogTopBgIv,
      @NonNull Button dialogUpdateBtn, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogDescriptionTitleTv = dialogDescriptionTitleTv;
    this.dialogDescriptionTv = dialogDescriptionTv;
    this.dialogTitleTv = dialogTitleTv;
    this.dialogUpdateBtn = dialogUpdateBtn;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, with layout parameters taken from
    // parent, so bind searches that root rather than parent; with attachToParent true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call; id always
    // holds the id of the lookup in progress, so after a break it names the missing view. Lookups
    // run in this order, so if dialogCloseBtn and tv_version are both absent the error reports
    // dialogCloseBtn.
    missingId: {
      id = R.id.dialogCloseBtn;
      ImageView dialogCloseBtn = rootView.findViewById(id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialogDescriptionScrollView;
      UpdateFlexibleScrollView dialogDescriptionScrollView = rootView.findViewById(id);
      if (dialogDescriptionScrollView == null) {
        break missingId;
      }

      id = R.id.dialogDescriptionTitleTv;
      TextView dialogDescriptionTitleTv = rootView.findViewById(id);
      if (dialogDescriptionTitleTv == null) {
        break missingId;
      }

      id = R.id.dialogDescriptionTv;
      TextView dialogDescriptionTv = rootView.findViewById(id);
      if (dialogDescriptionTv == null) {
        break missingId;
      }

      id = R.id.dialogTitleTv;
      TextView dialogTitleTv = rootView.findViewById(id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.dialogTopBgIv;
      ImageView dialogTopBgIv = rootView.findViewById(id);
      if (dialogTopBgIv == null) {
        break missingId;
      }

      id = R.id.dialogUpdateBtn;
      Button dialogUpdateBtn = rootView.findViewById(id);
      if (dialogUpdateBtn == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reaching here means all eight lookups found a view; the cast needs the root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new DialogAppUpdateBinding((ConstraintLayout) rootView, dialogCloseBtn,
          dialogDescriptionScrollView, dialogDescriptionTitleTv, dialogDescriptionTv, dialogTitleTv,
          dialogTopBgIv, dialogUpdateBtn, tvVersion);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
