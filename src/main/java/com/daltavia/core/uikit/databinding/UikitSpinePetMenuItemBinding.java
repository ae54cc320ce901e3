/*
 * Binds the pet menu item layout to typed fields: a UikitCircularCountdownView, three ImageViews,
 * a FrameLayout and a label TextView under a ConstraintLayout root. inflate creates
 * R.layout.uikit_spine_pet_menu_item and passes it to bind. bind looks up the six ids one after
 * another, each only after the previous one was found, and builds the binding when all six exist;
 * the first miss ends in a NullPointerException. The fields are final, so a binding stays tied to
 * the view tree it was built from.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UikitCircularCountdownView;


public final class UikitSpinePetMenuItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Typed as UikitCircularCountdownView, so the view with R.id.petCountdownView must be that
     * class or a subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final UikitCircularCountdownView countdownView;
    @NonNull
    public final ImageView primaryIcon;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final FrameLayout iconContainer;
    @NonNull
    public final TextView labelText;

    /**
     * Arguments are stored in the order given; primaryIcon, secondaryIcon and badgeIcon share a
     * type, so swapping them compiles and binds the wrong views.
     */
    public UikitSpinePetMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull UikitCircularCountdownView countdownView, @NonNull ImageView primaryIcon, @NonNull ImageView secondaryIcon, @NonNull ImageView badgeIcon, @NonNull FrameLayout iconContainer, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.countdownView = countdownView;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.badgeIcon = badgeIcon;
        this.iconContainer = iconContainer;
        this.labelText = labelText;
    }

    @NonNull
    public static UikitSpinePetMenuItemBinding bind(@NonNull View view) {
        // The lookup order is countdown, primary icon, secondary icon, badge, icon container, then
        // label, and i is set before each lookup so it holds the id that failed.
        int i = R.id.petCountdownView;
        UikitCircularCountdownView view1 = (UikitCircularCountdownView) ViewBindings.findChildViewById(view, i);
        if (view1 != null) {
            i = R.id.petPrimaryIcon;
            ImageView view2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (view2 != null) {
                i = R.id.petSecondaryIcon;
                ImageView view3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (view3 != null) {
                    i = R.id.petBadgeIcon;
                    ImageView view4 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (view4 != null) {
                        i = R.id.petIconContainer;
                        FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                        if (layout != null) {
                            i = R.id.petLabelText;
                            TextView view5 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (view5 != null) {
                                // The root is cast only after all six lookups succeed, so a root
                                // that is not a ConstraintLayout throws ClassCastException only
                                // when every child was found.
                                return new UikitSpinePetMenuItemBinding((ConstraintLayout) view, view1, view2, view3, view4, layout, view5);
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null. For example, if the FrameLayout is absent, the
        // message names the resource for R.id.petIconContainer.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static UikitSpinePetMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout's own root comes back for bind; parent
        // only supplies layout params.
        View view = inflater.inflate(R.layout.uikit_spine_pet_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the add, so a missing id throws with the view already in parent.
        return bind(view);
    }

    /**
     * Returns the ConstraintLayout that bind cast from the view it was given.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
