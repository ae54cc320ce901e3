/*
 * Binds the mine_avatar_fragment_upload_avatar layout: a FrameLayout root with three Buttons, a
 * TextView and the plain views d1, d2 and d3. inflate creates the tree and passes it to bind. bind
 * finds seven children by id in order and either builds the binding or throws naming the first
 * missing id.
 */
package com.cydanix.feature.member.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydanix.feature.member.avatar.R;

public final class MineAvatarFragmentUploadAvatarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button choosePhotoBtn;

    @NonNull
    public final View d1;

    @NonNull
    public final View d2;

    @NonNull
    public final View d3;

    @NonNull
    public final Button takePhotoBtn;

    /**
     * Stores the given views without checking them; validation happens in bind.
     */
    public MineAvatarFragmentUploadAvatarBinding(@NonNull FrameLayout rootView, @NonNull Button cancelBtn, @NonNull Button choosePhotoBtn, @NonNull View d1, @NonNull View d2, @NonNull View d3, @NonNull Button takePhotoBtn, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.choosePhotoBtn = choosePhotoBtn;
        this.d1 = d1;
        this.d2 = d2;
        this.d3 = d3;
        this.takePhotoBtn = takePhotoBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineAvatarFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Adding the root to it happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.mine_avatar_fragment_upload_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineAvatarFragmentUploadAvatarBinding bind(@NonNull View rootView) {
        // Looks up each child in turn; a missing one breaks out with its id.
        int id;
        // Order is cancel_btn, choose_photo_btn, d1, d2, d3, take_photo_btn, title_tv; with d2 and
        // title_tv both missing, the exception names d2.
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

            // d1, d2 and d3 are typed as plain View, so any view class under these ids satisfies
            // the lookup.
            id = R.id.d1;
            View d1 = rootView.findViewById(id);
            if (d1 == null) {
                break missingId;
            }

            id = R.id.d2;
            View d2 = rootView.findViewById(id);
            if (d2 == null) {
                break missingId;
            }

            id = R.id.d3;
            View d3 = rootView.findViewById(id);
            if (d3 == null) {
                break missingId;
            }

            id = R.id.take_photo_btn;
            Button takePhotoBtn = rootView.findViewById(id);
            if (takePhotoBtn == null) {
                break missingId;
            }

            // title_tv is required: if it is absent, bind throws even though the other six views
            // were found.
            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            return new MineAvatarFragmentUploadAvatarBinding((FrameLayout) rootView, cancelBtn,
                    choosePhotoBtn, d1, d2, d3, takePhotoBtn, titleTv);
        }
        // getResourceName maps the failing int id back to its package:id/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
