/*
 * Holds typed references to the views of the upload-avatar layout: a FrameLayout root, three
 * buttons and two divider views. inflate creates the layout and passes its root to bind. bind
 * finds each child by id and calls the constructor only after all of them are found, so every
 * field is set from a view that exists. A missing child makes bind throw a NullPointerException
 * naming that id's resource name rather than return a partial binding.
 */
package cn.com.elradex.feature.mine.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.feature.mine.avatar.R;

public final class MineAvatarFragmentUploadAvatarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button choosePhotoBtn;

  /**
   * Bound from R.id.d2; secondDivider below comes from R.id.d3.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final Button takePhotoBtn;

  public MineAvatarFragmentUploadAvatarBinding(@NonNull FrameLayout root,
      @NonNull Button cancelBtn, @NonNull Button choosePhotoBtn, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull Button takePhotoBtn) {
    this.root = root;
    this.cancelBtn = cancelBtn;
    this.choosePhotoBtn = choosePhotoBtn;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.takePhotoBtn = takePhotoBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineAvatarFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the returned view is the layout's own
    // root rather than parent. It is then added by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mine_avatar_fragment_upload_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAvatarFragmentUploadAvatarBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the id of the first missing one is reported.
    int id;
    // Each break leaves the block with id still holding the lookup that failed, which skips the
    // return and reaches the error path below.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.choose_photo_btn;
      Button choosePhotoBtn = rootView.findViewById(id);
      if (choosePhotoBtn == null) {
        break missingId;
      }

      id = R.id.d2;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.d3;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.take_photo_btn;
      Button takePhotoBtn = rootView.findViewById(id);
      if (takePhotoBtn == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a FrameLayout throws
      // ClassCastException here.
      return new MineAvatarFragmentUploadAvatarBinding((FrameLayout) rootView, cancelBtn,
          choosePhotoBtn, firstDivider, secondDivider, takePhotoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
