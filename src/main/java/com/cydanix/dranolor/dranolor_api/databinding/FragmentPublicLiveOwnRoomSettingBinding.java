/*
 * Binds one inflated layout with a LinearLayout root to typed fields: eighteen required child
 * views that must exist, and twelve optional views that may stay null. inflate builds the view
 * tree from a layout resource and hands its root to bind. bind finds each required view in a fixed
 * order, stops at the first one missing and throws a NullPointerException naming its id. Only
 * after every required view is found does it fill the optional fields. getRoot returns the same
 * root bind received; the required fields are final, while the optional ones are public and can be
 * reassigned by any caller.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitSwitchButton;
import com.daltavia.core.uikit.view.UiKitTitleBar;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this layout, and exposes
 * every view as a public field rather than through getters.
 */
public final class FragmentPublicLiveOwnRoomSettingBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout; getRoot returns it, and the other required
     * views are found among its descendants.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ConstraintLayout ro_home_page;
    @NonNull
    public final ConstraintLayout ro_host_location;
    @NonNull
    public final ConstraintLayout ro_manage_face;
    /**
     * Required switch found under the sb_switch id. It is separate from the optional switchButton
     * field, which bind fills by a different lookup and which may stay null.
     */
    @NonNull
    public final UiKitSwitchButton sb_switch;
    @NonNull
    public final UiKitTitleBar titleBar;
    @NonNull
    public final TextView tv_description;
    @NonNull
    public final TextView tv_face;
    @NonNull
    public final TextView tv_face_tips;
    @NonNull
    public final TextView tv_home_page;
    @NonNull
    public final TextView tv_home_page_tips;
    @NonNull
    public final TextView tv_hour;
    @NonNull
    public final TextView tv_type;
    @NonNull
    public final TextView tv_type2;
    @NonNull
    public final TextView tv_type3;
    @NonNull
    public final TextView tv_type4;
    @NonNull
    public final TextView tv_type5;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View firstLayout;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View secondLayout;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View thirdLayout;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public com.daltavia.core.uikit.view.UiKitSwitchButton switchButton;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView text1;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView text2;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView text4;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView text5;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView text6;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView text8;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView text9;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView text11;

  /**
   * Stores each argument in its field in the order given, with no lookup or check of its own; the
   * nineteen arguments match the nineteen final fields one to one. The optional fields are not
   * parameters, so an instance made directly here keeps them null until they are assigned.
   */
  public FragmentPublicLiveOwnRoomSettingBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull UiKitSwitchButton uiKitSwitchButton, @NonNull UiKitTitleBar uiKitTitleBar, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11) {
        this.rootView = linearLayout;
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.ro_home_page = constraintLayout;
        this.ro_host_location = constraintLayout2;
        this.ro_manage_face = constraintLayout3;
        this.sb_switch = uiKitSwitchButton;
        this.titleBar = uiKitTitleBar;
        this.tv_description = textView;
        this.tv_face = textView2;
        this.tv_face_tips = textView3;
        this.tv_home_page = textView4;
        this.tv_home_page_tips = textView5;
        this.tv_hour = textView6;
        this.tv_type = textView7;
        this.tv_type2 = textView8;
        this.tv_type3 = textView9;
        this.tv_type4 = textView10;
        this.tv_type5 = textView11;
    }

    /**
     * Looks up the required views one at a time, each step nested inside the success of the one
     * before, in the same order as the constructor's arguments after the root. Example: if
     * left_image, right_image and all three ConstraintLayouts are found but sb_switch is not, the
     * chain stops there. resId still holds sb_switch, and later views such as title_bar are never
     * searched for.
     */
    @NonNull
    public static FragmentPublicLiveOwnRoomSettingBinding bind(@NonNull View view) {
        // resId always holds the id of the view looked up last, so a failed lookup reports it
        int resId = DranoLorApiConstants.left_image;
        // findChildViewById searches below the given root and returns null instead of throwing
        // when the id is absent, which is what drives the nested null checks. The cast throws
        // ClassCastException if the view with that id has another type.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, resId);
        if (imageView != null) {
            resId = DranoLorApiConstants.right_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, resId);
            if (imageView2 != null) {
                resId = DranoLorApiConstants.ro_home_page;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, resId);
                if (constraintLayout != null) {
                    resId = DranoLorApiConstants.ro_host_location;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, resId);
                    if (constraintLayout2 != null) {
                        resId = DranoLorApiConstants.ro_manage_face;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, resId);
                        if (constraintLayout3 != null) {
                            resId = DranoLorApiConstants.sb_switch;
                            UiKitSwitchButton uiKitSwitchButton = (UiKitSwitchButton) ViewBindings.findChildViewById(view, resId);
                            if (uiKitSwitchButton != null) {
                                resId = DranoLorApiConstants.title_bar;
                                UiKitTitleBar uiKitTitleBar = (UiKitTitleBar) ViewBindings.findChildViewById(view, resId);
                                if (uiKitTitleBar != null) {
                                    resId = DranoLorApiConstants.tv_description;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, resId);
                                    if (textView != null) {
                                        resId = DranoLorApiConstants.tv_face;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, resId);
                                        if (textView2 != null) {
                                            resId = DranoLorApiConstants.tv_face_tips;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, resId);
                                            if (textView3 != null) {
                                                resId = DranoLorApiConstants.tv_home_page;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, resId);
                                                if (textView4 != null) {
                                                    resId = DranoLorApiConstants.tv_home_page_tips;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, resId);
                                                    if (textView5 != null) {
                                                        resId = DranoLorApiConstants.tv_hour;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, resId);
                                                        if (textView6 != null) {
                                                            resId = DranoLorApiConstants.tv_type;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, resId);
                                                            if (textView7 != null) {
                                                                resId = DranoLorApiConstants.tv_type2;
                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, resId);
                                                                if (textView8 != null) {
                                                                    resId = DranoLorApiConstants.tv_type3;
                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, resId);
                                                                    if (textView9 != null) {
                                                                        resId = DranoLorApiConstants.tv_type4;
                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, resId);
                                                                        if (textView10 != null) {
                                                                            resId = DranoLorApiConstants.tv_type5;
                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, resId);
                                                                            if (textView11 != null) {
                                                                                // Reached only when all eighteen required lookups
                                                                                // succeeded. The root itself is cast to
                                                                                // LinearLayout, so a root of another type fails here
                                                                                // with ClassCastException rather than with the
                                                                                // missing-view message.
                                                                                FragmentPublicLiveOwnRoomSettingBinding binding = new FragmentPublicLiveOwnRoomSettingBinding((LinearLayout) view, imageView, imageView2, constraintLayout, constraintLayout2, constraintLayout3, uiKitSwitchButton, uiKitTitleBar, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11);
      // Optional lookups use view.findViewById, which also checks the root itself, and take their
      // ids from R rather than DranoLorApiConstants. A null result is stored as is and never stops
      // the bind, and a failed bind never reaches these lines.
      binding.firstLayout = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.firstLayout);
      binding.secondLayout = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.secondLayout);
      binding.thirdLayout = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.thirdLayout);
      binding.switchButton = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.switchButton);
      binding.text1 = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.text1);
      binding.text2 = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.text2);
      binding.text4 = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.text4);
      binding.text5 = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.text5);
      binding.text6 = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.text6);
      binding.text8 = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.text8);
      binding.text9 = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.text9);
      binding.text11 = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.text11);
      // Every final field of the returned binding is non-null, while any of the twelve optional
      // fields may be null.
      return binding;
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
        // Reached on the first missing required view. getResourceName turns resId into a readable
        // package:id/entry name, so a missing tv_hour gives a message ending in id/tv_hour.
        // Callers get either a full binding or an exception, never a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    /**
     * Inflates the layout resource and binds it in one call. attachToParent only decides whether
     * the new root is added to viewGroup afterwards, and when it is true viewGroup must be
     * non-null because addView is called on it.
     */
    @NonNull
    public static FragmentPublicLiveOwnRoomSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater use the parent to build
        // layout params for the root. It also makes inflate return the inflated root rather than
        // the parent, which is what bind needs.
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.fragment_public_live_own_room_setting, viewGroup, false);
        if (attachToParent) {
            // Attaching happens before bind, so if bind then throws, the inflated view has already
            // been added to viewGroup.
            viewGroup.addView(inflate);
        }
        // bind receives the inflated root, so its lookups run only within the new tree.
        return bind(inflate);
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
