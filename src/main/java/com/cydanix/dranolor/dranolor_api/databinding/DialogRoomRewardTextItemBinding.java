/*
 * Wraps a layout whose root is a single TextView; bind stores that one object in both rootView and
 * titleText, and inflate builds the view from its layout resource, optionally adds it to parent,
 * then calls bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

public final class DialogRoomRewardTextItemBinding implements ViewBinding {
   @NonNull
   public final TextView rootView;
   @NonNull
   public final TextView titleText;

   public DialogRoomRewardTextItemBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
      this.rootView = rootView;
      this.titleText = titleText;
   }

   @NonNull
   public TextView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogRoomRewardTextItemBinding bind(@NonNull View rootView) {
      // Null is rejected up front with the parameter name as the message, while a root that is not
      // a TextView fails at the cast below with ClassCastException.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // The root view is itself the text view
         TextView textView = (TextView)rootView;
         return new DialogRoomRewardTextItemBinding(textView, textView);
      }
   }

   @NonNull
   public static DialogRoomRewardTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(DranolorApiResourceIds.dialog_room_reward_text_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
