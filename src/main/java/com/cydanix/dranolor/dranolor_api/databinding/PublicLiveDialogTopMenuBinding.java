/*
 * Connects the public_live_dialog_top_menu layout to typed view references. inflate() builds the
 * view tree detached from any parent, can attach it, and hands the root to bind(). bind() finds
 * each required child by ID and passes them all to the constructor. The lookups run in a fixed
 * order: the flex container, the top and bottom icons, the 21 menu item rows, then three labels.
 * The first view that is missing ends the chain with an exception naming its ID. The resulting
 * object holds only final references, set once, and needs no further setup.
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

import com.google.android.flexbox.FlexboxLayout;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

/**
 * Every public field is set once in the constructor and is marked non-null, because bind() builds
 * no instance when any view it looks up is absent.
 */
public final class PublicLiveDialogTopMenuBinding implements ViewBinding {
    /**
     * Found by the bottom_icon ID, third in bind()'s lookup order, and passed as the fourth
     * constructor argument, right after topIcon.
     */
    @NonNull
    public final ImageView bottomIcon;
    /**
     * The first view bind() looks up, so a layout missing it fails before any other lookup runs,
     * and the exception then names flex_container.
     */
    @NonNull
    public final FlexboxLayout flexContainer;
    /**
     * The three labels are resolved last in bind(); label1 is constructor argument 26 of 28.
     */
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    /**
     * Fields are declared in lexicographic order, so menuItem10 through menuItem19 sit between
     * menuItem1 and menuItem2. The constructor and bind() use numeric order instead, and the two
     * orders are matched by name only.
     */
    @NonNull
    public final LinearLayout menuItem1;
    @NonNull
    public final LinearLayout menuItem10;
    @NonNull
    public final LinearLayout menuItem11;
    @NonNull
    public final LinearLayout menuItem12;
    @NonNull
    public final LinearLayout menuItem13;
    @NonNull
    public final LinearLayout menuItem14;
    @NonNull
    public final LinearLayout menuItem15;
    @NonNull
    public final LinearLayout menuItem16;
    @NonNull
    public final LinearLayout menuItem17;
    @NonNull
    public final LinearLayout menuItem18;
    @NonNull
    public final LinearLayout menuItem19;
    @NonNull
    public final LinearLayout menuItem2;
    @NonNull
    public final LinearLayout menuItem20;
    @NonNull
    public final LinearLayout menuItem21;
    @NonNull
    public final LinearLayout menuItem3;
    @NonNull
    public final LinearLayout menuItem4;
    @NonNull
    public final LinearLayout menuItem5;
    @NonNull
    public final LinearLayout menuItem6;
    @NonNull
    public final LinearLayout menuItem7;
    @NonNull
    public final LinearLayout menuItem8;
    @NonNull
    public final LinearLayout menuItem9;
    /**
     * This is the same object bind() received, cast to ConstraintLayout. It is not looked up by
     * ID, so no missing-view check covers it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Looked up second in bind(), so it is only checked once flexContainer has been found.
     */
    @NonNull
    public final ImageView topIcon;

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
     * methods without a cast. It returns the stored root and does not search the tree.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Parameters follow bind()'s lookup order, not the field order: root, container, the two
     * icons, menu items 1 to 21 in numeric order, then the three labels. When adding a view, put
     * the parameter, the assignment and the bind() argument at the same position. Adjacent
     * parameters of the same type would otherwise swap without any compile error.
     */
    public PublicLiveDialogTopMenuBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FlexboxLayout flexboxLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9, @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout12, @NonNull LinearLayout linearLayout13, @NonNull LinearLayout linearLayout14, @NonNull LinearLayout linearLayout15, @NonNull LinearLayout linearLayout16, @NonNull LinearLayout linearLayout17, @NonNull LinearLayout linearLayout18, @NonNull LinearLayout linearLayout19, @NonNull LinearLayout linearLayout20, @NonNull LinearLayout linearLayout21, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.flexContainer = flexboxLayout;
        this.topIcon = imageView;
        this.bottomIcon = imageView2;
        // linearLayout maps to menuItem1 and each linearLayoutN maps to menuItemN, so menu item
        // numbers match parameter suffixes, with the unsuffixed name counting as 1.
        this.menuItem1 = linearLayout;
        this.menuItem2 = linearLayout2;
        this.menuItem3 = linearLayout3;
        this.menuItem4 = linearLayout4;
        this.menuItem5 = linearLayout5;
        this.menuItem6 = linearLayout6;
        this.menuItem7 = linearLayout7;
        this.menuItem8 = linearLayout8;
        this.menuItem9 = linearLayout9;
        this.menuItem10 = linearLayout10;
        this.menuItem11 = linearLayout11;
        this.menuItem12 = linearLayout12;
        this.menuItem13 = linearLayout13;
        this.menuItem14 = linearLayout14;
        this.menuItem15 = linearLayout15;
        this.menuItem16 = linearLayout16;
        this.menuItem17 = linearLayout17;
        this.menuItem18 = linearLayout18;
        this.menuItem19 = linearLayout19;
        this.menuItem20 = linearLayout20;
        this.menuItem21 = linearLayout21;
        // textView, textView2 and textView3 map in that order to label1, label2 and label3.
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
    }

    /**
     * Finds every required child of view by ID and builds the binding; view must be the inflated
     * root and a ConstraintLayout. Each lookup is nested inside the previous success, so lookups
     * stop at the first absent view.
     */
    @NonNull
    public static PublicLiveDialogTopMenuBinding bind(@NonNull View view) {
        // i is reused across all 27 lookups and read by the throw at the end. Reassigning it
        // before each lookup is what lets the error message name the view that was actually
        // missing.
        int i = DranoLorApiConstants.flex_container;
        // A null result means no view with this ID was found under view. The cast assumes the
        // layout declares this ID on a FlexboxLayout and throws ClassCastException if a view of
        // another type is found.
        FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, i);
        if (flexboxLayout != null) {
            i = DranoLorApiConstants.top_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = DranoLorApiConstants.bottom_icon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    // The 21 menu item lookups follow the same pattern as the icons, from
                    // menu_item1 up to menu_item21 in numeric order.
                    i = DranoLorApiConstants.menu_item1;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = DranoLorApiConstants.menu_item2;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout2 != null) {
                            i = DranoLorApiConstants.menu_item3;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout3 != null) {
                                i = DranoLorApiConstants.menu_item4;
                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout4 != null) {
                                    i = DranoLorApiConstants.menu_item5;
                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearLayout5 != null) {
                                        i = DranoLorApiConstants.menu_item6;
                                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (linearLayout6 != null) {
                                            i = DranoLorApiConstants.menu_item7;
                                            LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (linearLayout7 != null) {
                                                i = DranoLorApiConstants.menu_item8;
                                                LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearLayout8 != null) {
                                                    i = DranoLorApiConstants.menu_item9;
                                                    LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (linearLayout9 != null) {
                                                        i = DranoLorApiConstants.menu_item10;
                                                        LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                        if (linearLayout10 != null) {
                                                            i = DranoLorApiConstants.menu_item11;
                                                            LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                            if (linearLayout11 != null) {
                                                                i = DranoLorApiConstants.menu_item12;
                                                                LinearLayout linearLayout12 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                if (linearLayout12 != null) {
                                                                    i = DranoLorApiConstants.menu_item13;
                                                                    LinearLayout linearLayout13 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                    if (linearLayout13 != null) {
                                                                        i = DranoLorApiConstants.menu_item14;
                                                                        LinearLayout linearLayout14 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (linearLayout14 != null) {
                                                                            i = DranoLorApiConstants.menu_item15;
                                                                            LinearLayout linearLayout15 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (linearLayout15 != null) {
                                                                                i = DranoLorApiConstants.menu_item16;
                                                                                LinearLayout linearLayout16 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                if (linearLayout16 != null) {
                                                                                    i = DranoLorApiConstants.menu_item17;
                                                                                    LinearLayout linearLayout17 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                    if (linearLayout17 != null) {
                                                                                        i = DranoLorApiConstants.menu_item18;
                                                                                        LinearLayout linearLayout18 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                        if (linearLayout18 != null) {
                                                                                            i = DranoLorApiConstants.menu_item19;
                                                                                            LinearLayout linearLayout19 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                            if (linearLayout19 != null) {
                                                                                                i = DranoLorApiConstants.menu_item20;
                                                                                                LinearLayout linearLayout20 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (linearLayout20 != null) {
                                                                                                    i = DranoLorApiConstants.menu_item21;
                                                                                                    LinearLayout linearLayout21 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                    if (linearLayout21 != null) {
                                                                                                        // Labels are checked only after all 21 menu items
                                                                                                        // are found. A layout missing both a menu item and a
                                                                                                        // label therefore reports the menu item.
                                                                                                        i = DranoLorApiConstants.label1;
                                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (textView != null) {
                                                                                                            i = DranoLorApiConstants.label2;
                                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (textView2 != null) {
                                                                                                                i = DranoLorApiConstants.label3;
                                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (textView3 != null) {
                                                                                                                    // The root is cast only here, after all 27 child
                                                                                                                    // lookups succeed. A root of another type passes
                                                                                                                    // every null check and then fails at this cast with
                                                                                                                    // ClassCastException, not with the missing-view
                                                                                                                    // exception.
                                                                                                                    return new PublicLiveDialogTopMenuBinding((ConstraintLayout) view, flexboxLayout, imageView, imageView2, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13, linearLayout14, linearLayout15, linearLayout16, linearLayout17, linearLayout18, linearLayout19, linearLayout20, linearLayout21, textView, textView2, textView3);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, since the only success path returns above.
        // Example: if flex_container and top_icon are found but bottom_icon is not, i still holds
        // bottom_icon and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates the layout and binds it in one call; z decides whether the new root is added to
     * viewGroup. When z is true, viewGroup must be non-null because it is dereferenced directly.
     */
    @NonNull
    public static PublicLiveDialogTopMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, inflate returns the new layout root itself rather than
        // viewGroup, which is what bind() needs. viewGroup is still passed so the root's layout
        // parameters can be generated from it.
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.public_live_dialog_top_menu, viewGroup, false);
        if (z) {
            // The root is attached before bind() runs. If a required view is missing, the
            // exception is thrown after the root has already been added to viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
