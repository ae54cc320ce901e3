/*
 * Gives typed access to one FrameLayout inside a NestedScrollView root, built from
 * DranolorApiResourceIds.familyTaskH5ContainerLayoutId by inflate or wrapped around an existing
 * view by bind. bind throws if that FrameLayout is absent and casts the root, so a root of another
 * class fails with ClassCastException.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class FragmentFamilyTaskH5ContainerBinding implements ViewBinding {
   @NonNull
   public final NestedScrollView rootView;
   @NonNull
   public final FrameLayout contentContainer;

   public FragmentFamilyTaskH5ContainerBinding(
      @NonNull NestedScrollView rootView, @NonNull FrameLayout contentContainer
   ) {
      this.rootView = rootView;
      this.contentContainer = contentContainer;
   }

   @NonNull
   public NestedScrollView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentFamilyTaskH5ContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
   ) {
      // attachToRoot is false, so parent only supplies layout params. If attachToParent is true
      // and parent is null, addView throws.
      View root = inflater.inflate(DranolorApiResourceIds.familyTaskH5ContainerLayoutId, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FragmentFamilyTaskH5ContainerBinding bind(@NonNull View rootView) {
      // With a single lookup, a null result always reports contentContainerId. A view of another
      // class at that id throws ClassCastException at this assignment instead.
      int id = DranoLorApiConstants.contentContainerId;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      } else {
         return new FragmentFamilyTaskH5ContainerBinding((NestedScrollView)rootView, contentContainer);
      }
   }
}
