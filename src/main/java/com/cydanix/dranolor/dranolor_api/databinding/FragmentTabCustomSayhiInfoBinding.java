/*
 * Holds typed references to the views of one inflated layout and builds them in two ways.
 * inflate() creates the tree from DranolorApiResourceIds.fragmentTabCustomSayhiInfo and passes its
 * root to bind(); bind() can also be called directly on a tree that already exists. bind()
 * resolves thirty-eight required children by the IDs in DranoLorApiConstants, in the same order as
 * the constructor parameters, and throws on the first one not found. Only after the constructor
 * runs does it fill six optional, mutable fields through plain findViewById with R.id values,
 * which leave a field null rather than failing. getRoot() hands back the root the binding was
 * built from.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.msg.msg_api.view.AudioLongView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class FragmentTabCustomSayhiInfoBinding implements ViewBinding {

    /**
     * The view bind() received, cast to ConstraintLayout; getRoot() returns it, and it is the only
     * field not found by an ID lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Required fields are final and non-null once bind() returns, because bind() throws before
     * constructing the binding if any of their lookups yields null.
     */
    @NonNull
    public final AudioLongView audioView1;

    @NonNull
    public final AudioLongView audioView2;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    /**
     * Like every required field, layout1 through layout8 are tied to IDs only inside bind(), by
     * the DranoLorApiConstants entry of the same name; the field itself carries no link to the
     * layout.
     */
    @NonNull
    public final ConstraintLayout layout1;

    @NonNull
    public final ConstraintLayout layout2;

    @NonNull
    public final ConstraintLayout layout3;

    @NonNull
    public final ConstraintLayout layout4;

    @NonNull
    public final ConstraintLayout layout5;

    @NonNull
    public final ConstraintLayout layout6;

    @NonNull
    public final ConstraintLayout layout7;

    @NonNull
    public final ConstraintLayout layout8;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text7;

    /**
     * Typed as StateTextView rather than TextView, so the lookup in bind() enforces that class for
     * this ID.
     */
    @NonNull
    public final StateTextView stateText1;

    @NonNull
    public final TextView text8;

    @NonNull
    public final TextView text9;

    @NonNull
    public final TextView text10;

    @NonNull
    public final TextView text11;

    @NonNull
    public final TextView text12;

    @NonNull
    public final TextView text13;

    @NonNull
    public final TextView text14;

    @NonNull
    public final TextView text15;

    /**
     * The same StateTextView type rule as stateText1 applies here.
     */
    @NonNull
    public final StateTextView stateText2;

    @NonNull
    public final TextView text16;

    @NonNull
    public final TextView text17;

    @NonNull
    public final TextView text18;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivMaleTextDelete;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivMaleImageDelete;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivMaleAudioDelete;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivFemaleTextDelete;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivFemaleImageDelete;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivFemaleAudioDelete;

  /**
   * Only stores the references it is given; the six optional fields are not parameters, so a
   * binding made here directly keeps them null until something assigns them, as bind() does right
   * after calling this.
   */
  public FragmentTabCustomSayhiInfoBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AudioLongView audioView1,
            @NonNull AudioLongView audioView2,
            @NonNull ImageView imageView1,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3,
            @NonNull ImageView imageView4,
            @NonNull ImageView imageView5,
            @NonNull ImageView imageView6,
            @NonNull ImageView imageView7,
            @NonNull ImageView imageView8,
            @NonNull ConstraintLayout layout1,
            @NonNull ConstraintLayout layout2,
            @NonNull ConstraintLayout layout3,
            @NonNull ConstraintLayout layout4,
            @NonNull ConstraintLayout layout5,
            @NonNull ConstraintLayout layout6,
            @NonNull ConstraintLayout layout7,
            @NonNull ConstraintLayout layout8,
            @NonNull TextView text1,
            @NonNull TextView text2,
            @NonNull TextView text3,
            @NonNull TextView text4,
            @NonNull TextView text5,
            @NonNull TextView text6,
            @NonNull TextView text7,
            @NonNull StateTextView stateText1,
            @NonNull TextView text8,
            @NonNull TextView text9,
            @NonNull TextView text10,
            @NonNull TextView text11,
            @NonNull TextView text12,
            @NonNull TextView text13,
            @NonNull TextView text14,
            @NonNull TextView text15,
            @NonNull StateTextView stateText2,
            @NonNull TextView text16,
            @NonNull TextView text17,
            @NonNull TextView text18) {
        // No null checks happen here; the @NonNull guarantees rest on bind() having rejected
        // missing views first.
        this.rootLayout = rootLayout;
        this.audioView1 = audioView1;
        this.audioView2 = audioView2;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.layout7 = layout7;
        this.layout8 = layout8;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.stateText1 = stateText1;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.text15 = text15;
        this.stateText2 = stateText2;
        this.text16 = text16;
        this.text17 = text17;
        this.text18 = text18;
    }

    /**
     * Satisfies ViewBinding with the same root that bind() was given, so inflate() callers get the
     * freshly inflated tree back here.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Every required lookup must succeed before any object is created, so a failure leaves no
     * partial binding behind. The root may come from a layout inflated elsewhere, but it must be a
     * ConstraintLayout, or the cast at construction throws ClassCastException after all lookups
     * pass.
     */
    @NonNull
    public static FragmentTabCustomSayhiInfoBinding bind(@NonNull View rootView) {

        // Rewritten before each lookup, so on leaving the block it holds exactly the ID of the
        // child that came back null.
        int id;
        // Any missing child leaves the block with its id set for the error below
        missingId:
        {
            // Lookups run in constructor-parameter order: if, say, both audioView1 and imageView3
            // are absent, the break here fires first and the error names only audioView1.
            id = DranoLorApiConstants.audioView1;
            AudioLongView audioView1 = ViewBindings.findChildViewById(rootView, id);
            if (audioView1 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.audioView2;
            AudioLongView audioView2 = ViewBindings.findChildViewById(rootView, id);
            if (audioView2 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageView8;
            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.layout1;
            ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.layout2;
            ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.layout3;
            ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
            if (layout3 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.layout4;
            ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
            if (layout4 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.layout5;
            ConstraintLayout layout5 = ViewBindings.findChildViewById(rootView, id);
            if (layout5 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.layout6;
            ConstraintLayout layout6 = ViewBindings.findChildViewById(rootView, id);
            if (layout6 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.layout7;
            ConstraintLayout layout7 = ViewBindings.findChildViewById(rootView, id);
            if (layout7 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.layout8;
            ConstraintLayout layout8 = ViewBindings.findChildViewById(rootView, id);
            if (layout8 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.text5;
            TextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.text6;
            TextView text6 = ViewBindings.findChildViewById(rootView, id);
            if (text6 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.text7;
            TextView text7 = ViewBindings.findChildViewById(rootView, id);
            if (text7 == null) {
                break missingId;
            }

            // findChildViewById is generic, so the assignment carries the type check; a view under
            // this ID that is not a StateTextView throws ClassCastException here rather than the
            // missing-view error.
            id = DranoLorApiConstants.stateText1;
            StateTextView stateText1 = ViewBindings.findChildViewById(rootView, id);
            if (stateText1 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.text8;
            TextView text8 = ViewBindings.findChildViewById(rootView, id);
            if (text8 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.text9;
            TextView text9 = ViewBindings.findChildViewById(rootView, id);
            if (text9 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.text10;
            TextView text10 = ViewBindings.findChildViewById(rootView, id);
            if (text10 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.text11;
            TextView text11 = ViewBindings.findChildViewById(rootView, id);
            if (text11 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.text12;
            TextView text12 = ViewBindings.findChildViewById(rootView, id);
            if (text12 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.text13;
            TextView text13 = ViewBindings.findChildViewById(rootView, id);
            if (text13 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.text14;
            TextView text14 = ViewBindings.findChildViewById(rootView, id);
            if (text14 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.text15;
            TextView text15 = ViewBindings.findChildViewById(rootView, id);
            if (text15 == null) {
                break missingId;
            }

            // Same type check as stateText1: only a StateTextView under this ID passes.
            id = DranoLorApiConstants.stateText2;
            StateTextView stateText2 = ViewBindings.findChildViewById(rootView, id);
            if (stateText2 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.text16;
            TextView text16 = ViewBindings.findChildViewById(rootView, id);
            if (text16 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.text17;
            TextView text17 = ViewBindings.findChildViewById(rootView, id);
            if (text17 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.text18;
            TextView text18 = ViewBindings.findChildViewById(rootView, id);
            if (text18 == null) {
                break missingId;
            }

            // Reached only when all 38 lookups returned non-null; the root itself is never looked
            // up by ID, only cast.
            FragmentTabCustomSayhiInfoBinding binding = new FragmentTabCustomSayhiInfoBinding(
                    (ConstraintLayout) rootView,
                    audioView1,
                    audioView2,
                    imageView1,
                    imageView2,
                    imageView3,
                    imageView4,
                    imageView5,
                    imageView6,
                    imageView7,
                    imageView8,
                    layout1,
                    layout2,
                    layout3,
                    layout4,
                    layout5,
                    layout6,
                    layout7,
                    layout8,
                    text1,
                    text2,
                    text3,
                    text4,
                    text5,
                    text6,
                    text7,
                    stateText1,
                    text8,
                    text9,
                    text10,
                    text11,
                    text12,
                    text13,
                    text14,
                    text15,
                    stateText2,
                    text16,
                    text17,
                    text18);
      // Unlike the required lookups, these use rootView.findViewById with R.id values and never
      // break out, so they run only after construction and cannot make bind() throw.
      binding.ivMaleTextDelete = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivMaleTextDelete);
      binding.ivMaleImageDelete = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivMaleImageDelete);
      binding.ivMaleAudioDelete = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivMaleAudioDelete);
      binding.ivFemaleTextDelete = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivFemaleTextDelete);
      binding.ivFemaleImageDelete = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivFemaleImageDelete);
      binding.ivFemaleAudioDelete = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivFemaleAudioDelete);
      // Returning from inside the labeled block is what skips the error path below; falling out of
      // the block any other way means a break happened.
      return binding;
        }
        // Reached only through a break; getResourceName turns the numeric id into the resource's
        // full name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException is used, so callers are not forced to catch a layout
        // and ID mismatch, and it surfaces at bind time rather than on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates DranolorApiResourceIds.fragmentTabCustomSayhiInfo and binds the result; attaching,
     * if requested, happens before binding.
     */
    @NonNull
    public static FragmentTabCustomSayhiInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflates with attachToRoot false even when attaching is requested, so parent only
        // supplies layout parameters and the returned view is the inflated root itself, which
        // bind() needs as a ConstraintLayout.
        View root = inflater.inflate(DranolorApiResourceIds.fragmentTabCustomSayhiInfo, parent, false);

        // The view is added by hand instead; parent is @Nullable, so passing null with
        // attachToParent true makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        // Because binding comes after attaching, a missing required view throws while the inflated
        // tree is already inside parent.
        return bind(root);
    }
}
