/*
 * Binds the views of DranolorApiResourceIds.fragmentTabSayhiEditImage. inflate() builds the tree
 * and passes its root to bind(), which resolves eight required children through
 * DranoLorApiConstants in constructor order and throws a NullPointerException naming the first one
 * missing. Five optional, mutable fields outside the constructor are then filled by R.id lookups
 * that leave them null instead of failing. getRoot() returns the root that bind() was given, cast
 * to ConstraintLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class FragmentTabSayhiEditImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * imageView1 to imageView3 are found by editImageView1 to editImageView3 in
     * DranoLorApiConstants, not by constants matching the field names.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final TextView text;

    @NonNull
    public final StateTextView stateText;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.FrameLayout flEmptyAdd;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivDelete;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View imageArea;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvSave;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivSelectedImg;

  /**
   * Sets only the nine required references, root included; every optional field is left null here
   * and is filled by bind() afterwards.
   */
  public FragmentTabSayhiEditImageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout linearLayout,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView1,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3,
            @NonNull UiKitLoadingView loadingView,
            @NonNull TextView text,
            @NonNull StateTextView stateText) {
        // No checks happen here; the @NonNull contracts depend on bind() rejecting missing views
        // before calling this.
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
        this.frameLayout = frameLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.loadingView = loadingView;
        this.text = text;
        this.stateText = stateText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * All eight required lookups precede construction, so a failure creates no binding; the root
     * is cast only after they all pass.
     */
    @NonNull
    public static FragmentTabSayhiEditImageBinding bind(@NonNull View rootView) {

        int id;
        // Any missing child leaves the block with its id set for the error below
        missingId:
        {
            // The first lookup to return null decides the error: with linearLayout and text both
            // missing, only linearLayout is named.
            id = DranoLorApiConstants.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.editImageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.editImageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.editImageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            // loadingView and stateText use the same constant names as the audio-edit binding, so
            // each of these layouts must carry those IDs for its binding to succeed.
            id = DranoLorApiConstants.loadingView;
            UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // Bound as a plain TextView, so any TextView subclass under this ID passes the generic
            // assignment, while a view of another class throws ClassCastException.
            id = DranoLorApiConstants.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = DranoLorApiConstants.stateText;
            StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            // The cast needs the root itself to be a ConstraintLayout; any other root type throws
            // ClassCastException even though every child was found.
            FragmentTabSayhiEditImageBinding binding = new FragmentTabSayhiEditImageBinding(
                    (ConstraintLayout) rootView,
                    linearLayout,
                    frameLayout,
                    imageView1,
                    imageView2,
                    imageView3,
                    loadingView,
                    text,
                    stateText);
      // These five lookups go through View.findViewById, which can match rootView itself as well
      // as its descendants, and a null result is simply stored.
      binding.flEmptyAdd = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.flEmptyAdd);
      binding.ivDelete = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivDelete);
      binding.imageArea = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.imageArea);
      binding.tvSave = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvSave);
      binding.ivSelectedImg = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivSelectedImg);
      // Returning inside the labeled block is the only way to skip the error path below.
      return binding;
        }
        // Reached only through a break, with id still holding the ID of the lookup that failed.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentTabSayhiEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflated unattached so the result is the inflated root, which bind() casts to
        // ConstraintLayout.
        View root = inflater.inflate(DranolorApiResourceIds.fragmentTabSayhiEditImage, parent, false);

        if (attachToParent) {
            // parent is @Nullable, yet passing null with attachToParent true makes this call throw
            // a NullPointerException.
            parent.addView(root);
        }

        // Binding runs after any attach, so a missing required view throws while the tree is
        // already inside parent.
        return bind(root);
    }
}
