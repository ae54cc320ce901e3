/*
 * Holds typed references into the layout_tab layout: inflate builds the tree and passes its root
 * to bind, which finds the text view and the indicator by id and builds the binding from them and
 * the root.
 */
package com.briderix.square_peoplesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.briderix.square_peoplesearch.R;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

/**
 * The type Layout tab binding.
 */
public final class LayoutTabBinding implements ViewBinding {

   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TextView textView;

   @NonNull
   public final StateLinearLayout viewIndicator;

   public LayoutTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
                           @NonNull StateLinearLayout viewIndicator) {
      this.rootView = rootView;
      this.textView = textView;
      this.viewIndicator = viewIndicator;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated detached with the parent supplying layout parameters, then added manually; a null
      // parent with attachToParent true throws NullPointerException at addView.
      View root = inflater.inflate(R.layout.layout_tab, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutTabBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so the error below can name the missing view.
      int id;
      // The first missing view breaks out with id still set to it, so if textView is absent the
      // viewIndicator lookup never runs and the error names textView.
      missingId: {
         id = R.id.textView;
         TextView textView = rootView.findViewById(id);
         if (textView == null) {
            break missingId;
         }

         id = R.id.viewIndicator;
         StateLinearLayout viewIndicator = rootView.findViewById(id);
         if (viewIndicator == null) {
            break missingId;
         }

         // Cast after both lookups succeed; a root that is not a ConstraintLayout throws
         // ClassCastException here.
         return new LayoutTabBinding((ConstraintLayout) rootView, textView, viewIndicator);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
