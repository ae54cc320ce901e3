/*
 * Binds the fragment_create_public_live layout: a FrameLayout root holding a create button, a
 * room-name EditText, three ImageViews, a LinearLayout, two RecyclerViews and a StateLinearLayout.
 * inflate builds the tree and calls bind. bind resolves all nine children by id in declaration
 * order and passes them to the constructor, or throws naming the first one absent. Every field is
 * final and set once in the constructor.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class FragmentCreatePublicLiveBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final StateButton btnCreateRoom;

    @NonNull
    public final EditText etRoomName;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivRandom;

    @NonNull
    public final LinearLayout llSubExt;

    @NonNull
    public final RecyclerView rvCategory;

    @NonNull
    public final RecyclerView rvFirstCategory;

    @NonNull
    public final StateLinearLayout sllCategoryContainer;

    public FragmentCreatePublicLiveBinding(@NonNull FrameLayout rootView,
            @NonNull StateButton btnCreateRoom, @NonNull EditText etRoomName,
            @NonNull ImageView ivBack, @NonNull ImageView ivBackground,
            @NonNull ImageView ivRandom, @NonNull LinearLayout llSubExt,
            @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvFirstCategory,
            @NonNull StateLinearLayout sllCategoryContainer) {
        this.rootView = rootView;
        this.btnCreateRoom = btnCreateRoom;
        this.etRoomName = etRoomName;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.ivRandom = ivRandom;
        this.llSubExt = llSubExt;
        this.rvCategory = rvCategory;
        this.rvFirstCategory = rvFirstCategory;
        this.sllCategoryContainer = sllCategoryContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreatePublicLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced false here so the returned root can be added manually. With
        // attachToParent true and a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_create_public_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreatePublicLiveBinding bind(@NonNull View rootView) {
        // Looks up each child in turn; a missing one breaks out with its id.
        int id;
        // Breaking out of this block skips the return and falls through to the throw, with id
        // still set to the lookup that failed.
        missingId: {
            id = R.id.btn_create_room;
            StateButton btnCreateRoom = rootView.findViewById(id);
            if (btnCreateRoom == null) {
                break missingId;
            }

            id = R.id.et_room_name;
            EditText etRoomName = rootView.findViewById(id);
            if (etRoomName == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackground = rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_random;
            ImageView ivRandom = rootView.findViewById(id);
            if (ivRandom == null) {
                break missingId;
            }

            id = R.id.ll_sub_ext;
            LinearLayout llSubExt = rootView.findViewById(id);
            if (llSubExt == null) {
                break missingId;
            }

            // The two RecyclerViews are looked up separately by id. If the layout swapped the
            // rv_category and rv_first_category ids, each would bind to the other's field with no
            // error, since both have the same type.
            id = R.id.rv_category;
            RecyclerView rvCategory = rootView.findViewById(id);
            if (rvCategory == null) {
                break missingId;
            }

            id = R.id.rv_first_category;
            RecyclerView rvFirstCategory = rootView.findViewById(id);
            if (rvFirstCategory == null) {
                break missingId;
            }

            id = R.id.sll_category_container;
            StateLinearLayout sllCategoryContainer = rootView.findViewById(id);
            if (sllCategoryContainer == null) {
                break missingId;
            }

            // Casting rootView to FrameLayout throws a ClassCastException if bind is handed a root
            // of another type, even when every child was found.
            return new FragmentCreatePublicLiveBinding((FrameLayout) rootView, btnCreateRoom,
                    etRoomName, ivBack, ivBackground, ivRandom, llSubExt, rvCategory,
                    rvFirstCategory, sllCategoryContainer);
        }
        // The message carries the full resource name of the first missing id, for example one
        // ending in :id/et_room_name when the EditText is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
