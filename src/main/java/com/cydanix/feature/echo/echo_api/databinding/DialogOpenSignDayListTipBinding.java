/*
 * Wraps the sign-in day list dialog view so callers reach its children through typed fields.
 * inflate creates the view tree and passes it to bind, which resolves twelve child ids in a fixed
 * order. bind then hands them to the constructor or throws on the first one missing. The
 * constructor also fills seven tvDay fields with no lookup of their own by pointing them at views
 * already found, so two field names can reach one TextView.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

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

import com.google.android.flexbox.FlexboxLayout;


/**
 * Holds the views of the R.layout.dialog_open_sign_day_list_tip layout: two images, a FlexboxLayout
 * and nine text views numbered 1 to 9. All of them are non-null after bind.
 */
public final class DialogOpenSignDayListTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final FlexboxLayout tagsLayout;

    @NonNull
    public final TextView signDayText1;

    @NonNull
    public final TextView signDayText2;

    @NonNull
    public final TextView signDayText3;

    @NonNull
    public final TextView signDayText4;

    @NonNull
    public final TextView signDayText5;

    @NonNull
    public final TextView signDayText6;

    @NonNull
    public final TextView signDayText7;

    @NonNull
    public final TextView signDayText8;

    @NonNull
    public final TextView signDayText9;

  /**
   * tvDay1 to tvDay7 are set only in the constructor from the signDayText views, so they share
   * state with those fields: text set through one shows through the other.
   */
  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvDay3;

  @NonNull
  public final TextView tvDay4;

  @NonNull
  public final TextView tvDay5;

  @NonNull
  public final TextView tvDay6;

  @NonNull
  public final TextView tvDay7;

    /**
     * Takes thirteen views; the seven tvDay fields have no parameter and are derived from these
     * below.
     */
    public DialogOpenSignDayListTipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull ImageView bannerImage,
            @NonNull FlexboxLayout tagsLayout, @NonNull TextView signDayText1,
            @NonNull TextView signDayText2, @NonNull TextView signDayText3,
            @NonNull TextView signDayText4, @NonNull TextView signDayText5,
            @NonNull TextView signDayText6, @NonNull TextView signDayText7,
            @NonNull TextView signDayText8, @NonNull TextView signDayText9) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.bannerImage = bannerImage;
        this.tagsLayout = tagsLayout;
        this.signDayText1 = signDayText1;
        this.signDayText2 = signDayText2;
        this.signDayText3 = signDayText3;
        this.signDayText4 = signDayText4;
        this.signDayText5 = signDayText5;
        this.signDayText6 = signDayText6;
        this.signDayText7 = signDayText7;
        this.signDayText8 = signDayText8;
        this.signDayText9 = signDayText9;
    // Each tvDay field is offset by one from its source: tvDay1 is signDayText2, and so on up to
    // tvDay7, which is signDayText8. signDayText1 and signDayText9 have no tvDay alias.
    this.tvDay1 = signDayText2;
    this.tvDay2 = signDayText3;
    this.tvDay3 = signDayText4;
    this.tvDay4 = signDayText5;
    this.tvDay5 = signDayText6;
    this.tvDay6 = signDayText7;
    this.tvDay7 = signDayText8;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOpenSignDayListTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent;
        // the parent, if given, still supplies layout params before the optional addView.
        View root = inflater.inflate(R.layout.dialog_open_sign_day_list_tip, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpenSignDayListTipBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A failed lookup breaks out of this block to the throw, with id left at the id that was
        // being sought, so the exception names that exact view.
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.bannerImage;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.tagsLayout;
            // The result is cast to FlexboxLayout on assignment; a view with this id of another
            // class fails here with ClassCastException instead of the missing-view message.
            FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagsLayout == null) {
                break missingId;
            }

            id = R.id.signDayText1;
            TextView signDayText1 = ViewBindings.findChildViewById(rootView, id);
            if (signDayText1 == null) {
                break missingId;
            }

            id = R.id.signDayText2;
            TextView signDayText2 = ViewBindings.findChildViewById(rootView, id);
            if (signDayText2 == null) {
                break missingId;
            }

            id = R.id.signDayText3;
            TextView signDayText3 = ViewBindings.findChildViewById(rootView, id);
            if (signDayText3 == null) {
                break missingId;
            }

            id = R.id.signDayText4;
            TextView signDayText4 = ViewBindings.findChildViewById(rootView, id);
            if (signDayText4 == null) {
                break missingId;
            }

            id = R.id.signDayText5;
            TextView signDayText5 = ViewBindings.findChildViewById(rootView, id);
            if (signDayText5 == null) {
                break missingId;
            }

            id = R.id.signDayText6;
            TextView signDayText6 = ViewBindings.findChildViewById(rootView, id);
            if (signDayText6 == null) {
                break missingId;
            }

            id = R.id.signDayText7;
            TextView signDayText7 = ViewBindings.findChildViewById(rootView, id);
            if (signDayText7 == null) {
                break missingId;
            }

            id = R.id.signDayText8;
            TextView signDayText8 = ViewBindings.findChildViewById(rootView, id);
            if (signDayText8 == null) {
                break missingId;
            }

            // signDayText9 is the last required lookup. Only when all twelve succeed is the root
            // cast to ConstraintLayout, so a root of another type throws ClassCastException after
            // every child was found.
            id = R.id.signDayText9;
            TextView signDayText9 = ViewBindings.findChildViewById(rootView, id);
            if (signDayText9 == null) {
                break missingId;
            }

            return new DialogOpenSignDayListTipBinding((ConstraintLayout) rootView, iconImage,
                    bannerImage, tagsLayout, signDayText1, signDayText2, signDayText3, signDayText4,
                    signDayText5, signDayText6, signDayText7, signDayText8, signDayText9);
        }
        // Resolves the numeric id to its resource name for the message. This line is reached only
        // through a break, because the block above ends in a return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
