/*
 * Gives typed references to the views of a dialog layout rooted at a FrameLayout: one content
 * LinearLayout, seven ImageViews, four RelativeLayout rows and nine TextViews. inflate creates the
 * layout from its resource id without attaching it, optionally adds it to parent, then hands the
 * root to bind. bind looks up every required child by id in a fixed order and builds the binding
 * only when all twenty-one are found. Otherwise it throws, naming the first missing id. Callers
 * then reach the views through the public final fields, and getRoot returns the FrameLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

/**
 * Instances are plain holders: every field is final and set once by the constructor, so a binding
 * stays tied to the single view tree it was built from.
 */
public final class DialogSelfCreateFamilySubmitBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final LinearLayout contentLayout;
   @NonNull
   public final ImageView iconView1;
   @NonNull
   public final ImageView iconView2;
   @NonNull
   public final ImageView iconView3;
   @NonNull
   public final ImageView iconView4;
   @NonNull
   public final ImageView iconView5;
   @NonNull
   public final ImageView iconView6;
   @NonNull
   public final ImageView iconView7;
   @NonNull
   public final RelativeLayout rowLayout1;
   @NonNull
   public final RelativeLayout rowLayout2;
   @NonNull
   public final RelativeLayout rowLayout3;
   @NonNull
   public final RelativeLayout rowLayout4;
   /**
    * labelText1 to labelText9 are looked up last in bind, in numeric order, after the four row
    * layouts.
    */
   @NonNull
   public final TextView labelText1;
   @NonNull
   public final TextView labelText2;
   @NonNull
   public final TextView labelText3;
   @NonNull
   public final TextView labelText4;
   @NonNull
   public final TextView labelText5;
   @NonNull
   public final TextView labelText6;
   @NonNull
   public final TextView labelText7;
   @NonNull
   public final TextView labelText8;
   @NonNull
   public final TextView labelText9;

   /**
    * Stores the given views as they are, with no checks; bind is the path that ensures none of
    * them is null, so a direct caller must pass non-null views from the same inflated tree.
    */
   public DialogSelfCreateFamilySubmitBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ImageView iconView1, @NonNull ImageView iconView2, @NonNull ImageView iconView3, @NonNull ImageView iconView4, @NonNull ImageView iconView5, @NonNull ImageView iconView6, @NonNull ImageView iconView7, @NonNull RelativeLayout rowLayout1, @NonNull RelativeLayout rowLayout2, @NonNull RelativeLayout rowLayout3, @NonNull RelativeLayout rowLayout4, @NonNull TextView labelText1, @NonNull TextView labelText2, @NonNull TextView labelText3, @NonNull TextView labelText4, @NonNull TextView labelText5, @NonNull TextView labelText6, @NonNull TextView labelText7, @NonNull TextView labelText8, @NonNull TextView labelText9) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.iconView1 = iconView1;
      this.iconView2 = iconView2;
      this.iconView3 = iconView3;
      this.iconView4 = iconView4;
      this.iconView5 = iconView5;
      this.iconView6 = iconView6;
      this.iconView7 = iconView7;
      this.rowLayout1 = rowLayout1;
      this.rowLayout2 = rowLayout2;
      this.rowLayout3 = rowLayout3;
      this.rowLayout4 = rowLayout4;
      this.labelText1 = labelText1;
      this.labelText2 = labelText2;
      this.labelText3 = labelText3;
      this.labelText4 = labelText4;
      this.labelText5 = labelText5;
      this.labelText6 = labelText6;
      this.labelText7 = labelText7;
      this.labelText8 = labelText8;
      this.labelText9 = labelText9;
   }

   /**
    * Returns the FrameLayout passed to the constructor, which is the same object as the view given
    * to bind or produced by inflate.
    */
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogSelfCreateFamilySubmitBinding bind(@NonNull View rootView) {
      // id is reused for every lookup and overwritten just before each one, so when a lookup fails
      // it still holds that view's resource id for the error message below.
      int id = DranoLorApiConstants.family_content_layout;
      // findChildViewById searches below rootView, not rootView itself; a null result means the id
      // is absent from the tree, and a view of the wrong class fails the cast with
      // ClassCastException instead of reaching the null check.
      LinearLayout contentLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (contentLayout != null) {
         // The lookups nest so that each runs only after all earlier views were found; the first
         // null skips the rest and falls through to the throw.
         id = DranoLorApiConstants.family_icon_view1;
         ImageView iconView1 = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (iconView1 != null) {
            id = DranoLorApiConstants.family_icon_view2;
            ImageView iconView2 = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (iconView2 != null) {
               id = DranoLorApiConstants.family_icon_view3;
               ImageView iconView3 = (ImageView)ViewBindings.findChildViewById(rootView, id);
               if (iconView3 != null) {
                  id = DranoLorApiConstants.family_icon_view4;
                  ImageView iconView4 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (iconView4 != null) {
                     id = DranoLorApiConstants.family_icon_view5;
                     ImageView iconView5 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                     if (iconView5 != null) {
                        id = DranoLorApiConstants.family_icon_view6;
                        ImageView iconView6 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                        if (iconView6 != null) {
                           id = DranoLorApiConstants.family_icon_view7;
                           ImageView iconView7 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                           if (iconView7 != null) {
                              // Rows are checked after all seven icons, so with icons 1 to 7
                              // present but rowLayout1 missing, the error names the resource
                              // behind family_row_layout1 even if later labels are missing too.
                              id = DranoLorApiConstants.family_row_layout1;
                              RelativeLayout rowLayout1 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                              if (rowLayout1 != null) {
                                 id = DranoLorApiConstants.family_row_layout2;
                                 RelativeLayout rowLayout2 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                 if (rowLayout2 != null) {
                                    id = DranoLorApiConstants.family_row_layout3;
                                    RelativeLayout rowLayout3 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (rowLayout3 != null) {
                                       id = DranoLorApiConstants.family_row_layout4;
                                       RelativeLayout rowLayout4 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                       if (rowLayout4 != null) {
                                          id = DranoLorApiConstants.family_label_text1;
                                          TextView labelText1 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                          if (labelText1 != null) {
                                             id = DranoLorApiConstants.family_label_text2;
                                             TextView labelText2 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                             if (labelText2 != null) {
                                                id = DranoLorApiConstants.family_label_text3;
                                                TextView labelText3 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (labelText3 != null) {
                                                   id = DranoLorApiConstants.family_label_text4;
                                                   TextView labelText4 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                   if (labelText4 != null) {
                                                      id = DranoLorApiConstants.family_label_text5;
                                                      TextView labelText5 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                      if (labelText5 != null) {
                                                         id = DranoLorApiConstants.family_label_text6;
                                                         TextView labelText6 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                         if (labelText6 != null) {
                                                            id = DranoLorApiConstants.family_label_text7;
                                                            TextView labelText7 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                            if (labelText7 != null) {
                                                               id = DranoLorApiConstants.family_label_text8;
                                                               TextView labelText8 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                               if (labelText8 != null) {
                                                                  id = DranoLorApiConstants.family_label_text9;
                                                                  TextView labelText9 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                  if (labelText9 != null) {
                                                                     // Reached only when all twenty-one children are
                                                                     // non-null; the root is cast to FrameLayout here, so
                                                                     // a root of another type throws ClassCastException
                                                                     // only after every child lookup has succeeded.
                                                                     return new DialogSelfCreateFamilySubmitBinding((FrameLayout)rootView, contentLayout, iconView1, iconView2, iconView3, iconView4, iconView5, iconView6, iconView7, rowLayout1, rowLayout2, rowLayout3, rowLayout4, labelText1, labelText2, labelText3, labelText4, labelText5, labelText6, labelText7, labelText8, labelText9);
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Only reached through a failed lookup; getResourceName turns the numeric id into its
      // package:type/entry name, and that name is thrown as a NullPointerException so the message
      // shows which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogSelfCreateFamilySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated with parent supplied but attachToRoot false, so the root gets
      // layout params generated from parent while attaching stays under this method's control.
      View root = inflater.inflate(DranolorApiResourceIds.dialog_self_create_family_submit, parent, false);
      // attachToParent true with a null parent throws NullPointerException at addView; the view is
      // added before bind, so a bind failure leaves it attached to parent.
      if (attachToParent) {
         parent.addView(root);
      }

      // bind does the lookups, so a layout resource missing any required id fails here rather than
      // on first field access.
      return bind(root);
   }
}
