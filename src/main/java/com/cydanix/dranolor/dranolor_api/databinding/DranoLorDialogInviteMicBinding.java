/*
 * Binds the friend_live_dialog_invite_mic layout, whose root must be a FrameLayout, to two
 * StateButtons, an avatar ImageView and a content TextView. inflate creates the tree and delegates
 * to bind, which either returns a complete binding or throws naming the first absent required id.
 * After the required views, bind sets three optional fields that callers must null-check.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.stateview.StateButton;

public final class DranoLorDialogInviteMicBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final StateButton btnCancel;

    @NonNull
    public final StateButton btnConfirm;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvContent;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView cancelButton;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView confirmButton;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView avatarImage;

  /**
   * Assigns only the root and the four required views; the optional fields are written later by
   * bind.
   */
  public DranoLorDialogInviteMicBinding(@NonNull FrameLayout rootView,
            @NonNull StateButton btnCancel, @NonNull StateButton btnConfirm,
            @NonNull ImageView ivAvatar, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DranoLorDialogInviteMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params. When attachToParent is true, a non-null parent
        // is needed because addView is called on it.
        View root = inflater.inflate(R.layout.friend_live_dialog_invite_mic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DranoLorDialogInviteMicBinding bind(@NonNull View rootView) {
        // Looks up each child in turn; a missing one breaks out with its id.
        int id;
        // Order is btnCancel, btnConfirm, ivAvatar, tvContent. For example, a layout missing both
        // ivAvatar and tvContent reports ivAvatar, because the break happens at the first miss.
        missingId: {
            id = R.id.btnCancel;
            StateButton btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            StateButton btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            DranoLorDialogInviteMicBinding binding = new DranoLorDialogInviteMicBinding((FrameLayout) rootView, btnCancel,
                    btnConfirm, ivAvatar, tvContent);
      // Optional lookups: findViewById returns null when no view carries the id, and the result is
      // stored as is. A view of an incompatible type under that id throws a ClassCastException
      // here.
      binding.cancelButton = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.cancelButton);
      binding.confirmButton = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.confirmButton);
      binding.avatarImage = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.avatarImage);
      return binding;
        }
        // Only the labeled-block breaks reach this point, with id set to the missing view's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
