/*
 * Gives typed access to the views of the login_fragment_upload_avatar layout, rooted at a
 * ScrollView. inflate builds the layout, optionally adds it to a parent, then calls bind on the
 * root. bind looks up sixteen IDs one after another and stops at the first one not found with a
 * NullPointerException naming it. Otherwise it hands the root and all sixteen views to the
 * constructor. The fields are final and assigned once, so a binding keeps referring to the views
 * of the root it was made from.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.login.captcha.R;
import cn.com.elradex.login.captcha.view.CustomProgressBar;

import com.elradex.login.common.view.Loading;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateImageView;

public final class LoginFragmentUploadAvatarBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final StateButton buttonNext;

  @NonNull
  public final CustomProgressBar customProgressBar;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final StateImageView imagePhoto;

  @NonNull
  public final ImageView imagePlus;

  @NonNull
  public final Loading loading;

  @NonNull
  public final TextView textMyAvatar;

  @NonNull
  public final TextView textSkip;

  @NonNull
  public final TextView textUploadRealPhoto;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group upLoadAvatarGroup;

  /**
   * Typed as plain View, so a view of any class at R.id.viewHolder satisfies bind.
   */
  @NonNull
  public final View viewHolder;

  public LoginFragmentUploadAvatarBinding(@NonNull ScrollView rootView,
      @NonNull StateButton buttonNext, @NonNull CustomProgressBar customProgressBar,
      @NonNull ImageView imageDelete, @NonNull StateImageView imagePhoto,
      @NonNull ImageView imagePlus, @NonNull ImageView ivStorageDes,
      @NonNull ConstraintLayout layoutPermissonExplain, @NonNull Loading loading,
      @NonNull TextView textAvatarTips, @NonNull TextView textMyAvatar, @NonNull TextView textSkip,
      @NonNull TextView textUploadRealPhoto, @NonNull TextView tvStorageDesTitle,
      @NonNull TextView tvStorageDesValue, @NonNull Group upLoadAvatarGroup, @NonNull View viewHolder) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.customProgressBar = customProgressBar;
    this.imageDelete = imageDelete;
    this.imagePhoto = imagePhoto;
    this.imagePlus = imagePlus;
    this.loading = loading;
    this.textMyAvatar = textMyAvatar;
    this.textSkip = textSkip;
    this.textUploadRealPhoto = textUploadRealPhoto;
    this.upLoadAvatarGroup = upLoadAvatarGroup;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind is reached the same way whether or not a
    // parent is given. A non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.login_fragment_upload_avatar, parent, false);
    // parent must be non-null when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentUploadAvatarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit. A break skips the return and
    // falls to the throw below, with id still set to the ID just searched.
    missingId: {
      id = R.id.buttonNext;
      StateButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.customProgressBar;
      CustomProgressBar customProgressBar = rootView.findViewById(id);
      if (customProgressBar == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      ImageView imageDelete = rootView.findViewById(id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.imagePhoto;
      StateImageView imagePhoto = rootView.findViewById(id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.imagePlus;
      ImageView imagePlus = rootView.findViewById(id);
      if (imagePlus == null) {
        break missingId;
      }

      // Snake-case resource IDs such as iv_storage_des map to camelCase locals here. A missing
      // iv_storage_des fails bind the same as any other lookup.
      id = R.id.iv_storage_des;
      ImageView ivStorageDes = rootView.findViewById(id);
      if (ivStorageDes == null) {
        break missingId;
      }

      id = R.id.layoutPermissonExplain;
      ConstraintLayout layoutPermissonExplain = rootView.findViewById(id);
      if (layoutPermissonExplain == null) {
        break missingId;
      }

      id = R.id.loading;
      Loading loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.textAvatarTips;
      TextView textAvatarTips = rootView.findViewById(id);
      if (textAvatarTips == null) {
        break missingId;
      }

      id = R.id.textMyAvatar;
      TextView textMyAvatar = rootView.findViewById(id);
      if (textMyAvatar == null) {
        break missingId;
      }

      id = R.id.textSkip;
      TextView textSkip = rootView.findViewById(id);
      if (textSkip == null) {
        break missingId;
      }

      id = R.id.textUploadRealPhoto;
      TextView textUploadRealPhoto = rootView.findViewById(id);
      if (textUploadRealPhoto == null) {
        break missingId;
      }

      id = R.id.tv_storage_des_title;
      TextView tvStorageDesTitle = rootView.findViewById(id);
      if (tvStorageDesTitle == null) {
        break missingId;
      }

      id = R.id.tv_storage_des_value;
      TextView tvStorageDesValue = rootView.findViewById(id);
      if (tvStorageDesValue == null) {
        break missingId;
      }

      id = R.id.upLoadAvatarGroup;
      Group upLoadAvatarGroup = rootView.findViewById(id);
      if (upLoadAvatarGroup == null) {
        break missingId;
      }

      id = R.id.viewHolder;
      // findViewById also checks rootView's own ID before its descendants, so an ID set on the
      // root itself would match here as well.
      View viewHolder = rootView.findViewById(id);
      if (viewHolder == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several share a type, such as
      // ImageView and TextView, so a swap would still compile but bind the wrong view to a field.
      return new LoginFragmentUploadAvatarBinding((ScrollView) rootView, buttonNext,
          customProgressBar, imageDelete, imagePhoto, imagePlus, ivStorageDes,
          layoutPermissonExplain, loading, textAvatarTips, textMyAvatar, textSkip,
          textUploadRealPhoto, tvStorageDesTitle, tvStorageDesValue, upLoadAvatarGroup, viewHolder);
    }
    // getResourceName gives the full package:type/entry form of id, which is appended to the
    // message. The failure surfaces as a NullPointerException rather than a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
