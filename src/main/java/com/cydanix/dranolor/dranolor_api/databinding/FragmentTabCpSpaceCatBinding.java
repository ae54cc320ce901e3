/*
 * Binds the views of one inflated layout to typed fields, so callers can reach them without
 * repeated lookups. inflate builds the view tree from a layout resource and hands it to bind. bind
 * looks up each required child by a constant id in a fixed order, and at the first one that is
 * absent it throws a NullPointerException naming that id. Once every required view is found, bind
 * builds the object through the constructor and then fills six optional, mutable fields with plain
 * findViewById lookups that may come back null. The required fields are final and set only in the
 * constructor, so only the optional fields can ever point at different views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.UikitSpineView;
import com.daltavia.core.uikit.view.UikitStrokeTextView;

/**
 * Instances are meant to come from bind, which takes every view from one tree under a single root;
 * calling the constructor with views from different trees would leave getRoot not containing the
 * views held in the fields.
 */
public final class FragmentTabCpSpaceCatBinding implements ViewBinding {
  /**
   * Root of the bound tree; when built by bind, this is the same object as layoutContainer6.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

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

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ConstraintLayout layoutContainer1;

  @NonNull
  public final ConstraintLayout layoutContainer2;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ConstraintLayout layoutContainer3;

  @NonNull
  public final ConstraintLayout layoutContainer4;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ConstraintLayout layoutContainer5;

  /**
   * bind never looks this view up by id; it passes the root view here, so after bind it is the
   * same object as rootLayout and getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutContainer6;

  @NonNull
  public final ConstraintLayout layoutContainer7;

  @NonNull
  public final ConstraintLayout layoutContainer8;

  @NonNull
  public final ConstraintLayout layoutContainer9;

  @NonNull
  public final ConstraintLayout layoutContainer10;

  @NonNull
  public final UikitSpineView spineView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final UikitStrokeTextView strokeTextView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  /**
   * Declared as plain View, so any view class under the matching id is accepted; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView textView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvCatShow;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View layoutEat1;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View layoutEat10;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View layoutEat100;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvActionContent;

  public FragmentTabCpSpaceCatBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CardView cardView, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull ImageView imageView10, @NonNull ImageView imageView11,
      @NonNull ImageView imageView12, @NonNull ImageView imageView13,
      @NonNull ConstraintLayout layoutContainer1, @NonNull ConstraintLayout layoutContainer2,
      @NonNull FrameLayout frameLayout1, @NonNull ConstraintLayout layoutContainer3,
      @NonNull ConstraintLayout layoutContainer4, @NonNull FrameLayout frameLayout2,
      @NonNull ConstraintLayout layoutContainer5, @NonNull ConstraintLayout layoutContainer6,
      @NonNull ConstraintLayout layoutContainer7,
      @NonNull ConstraintLayout layoutContainer8, @NonNull ConstraintLayout layoutContainer9,
      @NonNull ConstraintLayout layoutContainer10, @NonNull UikitSpineView spineView,
      @NonNull TextView textView1, @NonNull UikitStrokeTextView strokeTextView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView textView22,
      @NonNull TextView textView23, @NonNull TextView textView24, @NonNull TextView textView25,
      @NonNull TextView textView26, @NonNull TextView textView27, @NonNull TextView textView28,
      @NonNull View view1, @NonNull View view2) {
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.layoutContainer1 = layoutContainer1;
    this.layoutContainer2 = layoutContainer2;
    this.frameLayout1 = frameLayout1;
    this.layoutContainer3 = layoutContainer3;
    this.layoutContainer4 = layoutContainer4;
    this.frameLayout2 = frameLayout2;
    this.layoutContainer5 = layoutContainer5;
    this.layoutContainer6 = layoutContainer6;
    this.layoutContainer7 = layoutContainer7;
    this.layoutContainer8 = layoutContainer8;
    this.layoutContainer9 = layoutContainer9;
    this.layoutContainer10 = layoutContainer10;
    this.spineView = spineView;
    this.textView1 = textView1;
    this.strokeTextView = strokeTextView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the first constructor argument, which for bind is rootView cast to ConstraintLayout.
    return rootLayout;
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. When parent is given but not attached, the inflater still uses it to build layout
   * params for the new root. The binding returned is the same in both cases.
   */
  @NonNull
  public static FragmentTabCpSpaceCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs because it treats that view as the ConstraintLayout root; attaching is done
    // separately below.
    View root = inflater.inflate(DranolorApiResourceIds.fragmentTabCpSpaceCatLayout, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws for a missing view, the new view
      // stays attached to parent.
      parent.addView(root);
    }
    // Binding a freshly inflated tree fails only if the layout resource lacks one of the ids that
    // bind requires.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate; rootView must be a
   * ConstraintLayout and must have every required id somewhere below it. The order of checks
   * decides which id is reported: if both textView5 and view2 are absent, the exception names
   * textView5.
   */
  @NonNull
  public static FragmentTabCpSpaceCatBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after the block can read it, and reassigned
    // before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Leaves the block with the id of the first required view that is not found.
    missingId: {
      id = DranoLorApiConstants.cardViewId;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result
      // type is taken from the variable, so a view found under this id but of another class fails
      // here with ClassCastException rather than giving null.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView1Id;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView2Id;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView3Id;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView4Id;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView5Id;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView6Id;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView7Id;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView8Id;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView9Id;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView10Id;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView11Id;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView12Id;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView13Id;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      // From here the lookups move from images to containers; the same break path applies, so a
      // missing container stops binding just as a missing image does.
      id = DranoLorApiConstants.layoutContainer1Id;
      ConstraintLayout layoutContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.layoutContainer2Id;
      ConstraintLayout layoutContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.frameLayout1Id;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.layoutContainer3Id;
      ConstraintLayout layoutContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.layoutContainer4Id;
      ConstraintLayout layoutContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer4 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.frameLayout2Id;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.layoutContainer5Id;
      ConstraintLayout layoutContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer5 == null) {
        break missingId;
      }

      // The cast comes after the twenty-one lookups above, so a root that is not a
      // ConstraintLayout raises ClassCastException only when all of those views are present;
      // otherwise the NullPointerException for a missing view is thrown first. This local takes
      // the place of a layoutContainer6 lookup, and no id is ever checked for that field.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = DranoLorApiConstants.layoutContainer7Id;
      ConstraintLayout layoutContainer7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer7 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.layoutContainer8Id;
      ConstraintLayout layoutContainer8 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer8 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.layoutContainer9Id;
      ConstraintLayout layoutContainer9 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer9 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.layoutContainer10Id;
      ConstraintLayout layoutContainer10 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer10 == null) {
        break missingId;
      }

      // Lookups for the UikitSpineView and UikitStrokeTextView types follow the same rule: the id
      // must resolve to a view assignable to that class, or the assignment throws.
      id = DranoLorApiConstants.spineViewId;
      UikitSpineView spineView = ViewBindings.findChildViewById(rootView, id);
      if (spineView == null) {
        break missingId;
      }

      // The twenty-eight numbered text lookups run in ascending order, with strokeTextView checked
      // between textView1 and textView2; that order decides which id a failure reports.
      id = DranoLorApiConstants.textView1Id;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.strokeTextViewId;
      UikitStrokeTextView strokeTextView = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView2Id;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView3Id;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView4Id;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView5Id;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView6Id;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView7Id;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView8Id;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView9Id;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView10Id;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView11Id;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView12Id;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView13Id;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView14Id;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView15Id;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView16Id;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView17Id;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView18Id;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView19Id;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView20Id;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView21Id;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView22Id;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView23Id;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView24Id;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView25Id;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView26Id;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView27Id;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView28Id;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      // Typed as View, so unlike the lookups above, no class mismatch can fail this assignment;
      // only a missing id breaks out.
      id = DranoLorApiConstants.view1Id;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.view2Id;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The first argument and the rootLayout local are the same object; they fill the rootLayout
      // and layoutContainer6 parameters respectively, so afterwards binding.layoutContainer6 ==
      // binding.getRoot().
      FragmentTabCpSpaceCatBinding binding = new FragmentTabCpSpaceCatBinding((ConstraintLayout) rootView, cardView, imageView1,
          imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8,
          imageView9, imageView10, imageView11, imageView12, imageView13, layoutContainer1,
          layoutContainer2, frameLayout1, layoutContainer3, layoutContainer4, frameLayout2,
          layoutContainer5, rootLayout, layoutContainer7, layoutContainer8, layoutContainer9,
          layoutContainer10, spineView, textView1, strokeTextView, textView2, textView3, textView4,
          textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12,
          textView13, textView14, textView15, textView16, textView17, textView18, textView19,
          textView20, textView21, textView22, textView23, textView24, textView25, textView26,
          textView27, textView28, view1, view2);
      // The optional lookups run only after every required view was found. They use
      // View.findViewById, which also tests rootView itself, and the R.id values rather than the
      // DranoLorApiConstants ids used above. An absent id leaves the field null, so readers must
      // check for null. A view of another class under one of the TextView ids throws
      // ClassCastException here.
      binding.textView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.textView);
      binding.tvCatShow = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvCatShow);
      // The three layoutEat fields are typed as View, so any view class under those ids is
      // accepted.
      binding.layoutEat1 = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.layoutEat1);
      binding.layoutEat10 = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.layoutEat10);
      binding.layoutEat100 = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.layoutEat100);
      binding.tvActionContent = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvActionContent);
      // Reached only when no break occurred, so every required field is non-null at this point;
      // the optional fields may still be null.
      return binding;
    }
    // Reached only through a break from the labelled block. getResourceName turns the numeric id
    // into a package:type/entry name for the message; if the id has no resource entry, it throws
    // Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate see an unchecked NullPointerException whose message is "Missing
    // required view with ID: " followed by the resource name of the first absent view, for example
    // the imageView3 id's name when imageView3 is the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
