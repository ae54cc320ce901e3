/*
 * Gives typed, non-null access to the views of the buy_rose_fragment layout. inflate builds the
 * view tree from that layout and hands its root to bind. bind looks up each required child by id
 * in a fixed order and, once every lookup succeeds, passes all of them with the root to the
 * constructor, which only stores the references in public final fields. getRoot returns the root
 * ConstraintLayout. A missing child stops bind at the first gap and raises a NullPointerException
 * naming that id, so no binding object is built from a layout that lacks any of the expected
 * views.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import resources.IdResources;

/**
 * Holds one reference per required view of the layout, resolved once at bind time, so callers read
 * fields instead of calling findViewById repeatedly. All fields are public and final: they cannot
 * be reassigned after construction. They point at the same view objects as the inflated tree, so
 * they are valid for as long as that tree is in use.
 */
public final class BuyRoseFragmentBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. It is not looked up by id; bind takes it by
     * casting the view it was given.
     */
    @NonNull public final ConstraintLayout rootLayout;
    /**
     * The only child found through an id from IdResources rather than through the layout's own id
     * class; confirmButton is the other one that reads its id from IdResources.
     */
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final NestedScrollView scrollContainer;
    @NonNull public final TextView titleText;
    @NonNull public final TextView priceText;
    @NonNull public final ImageView backIcon;
    @NonNull public final TextView balanceText;
    @NonNull public final LinearLayout bottomBar;
    /**
     * roseIcon1 to roseIcon9 are nine separate image views, each with its own id. bind requires
     * every one of them, so removing any from the layout makes bind throw.
     */
    @NonNull public final ImageView roseIcon1;
    @NonNull public final ImageView roseIcon2;
    @NonNull public final ImageView roseIcon3;
    @NonNull public final ImageView roseIcon4;
    @NonNull public final ImageView roseIcon5;
    @NonNull public final ImageView roseIcon6;
    @NonNull public final ImageView roseIcon7;
    @NonNull public final ImageView roseIcon8;
    @NonNull public final ImageView roseIcon9;
    /**
     * rosePackCard1 to rosePackCard6 are six separate ConstraintLayout containers, each looked up
     * and required in numeric order.
     */
    @NonNull public final ConstraintLayout rosePackCard1;
    @NonNull public final ConstraintLayout rosePackCard2;
    @NonNull public final ConstraintLayout rosePackCard3;
    @NonNull public final ConstraintLayout rosePackCard4;
    @NonNull public final ConstraintLayout rosePackCard5;
    @NonNull public final ConstraintLayout rosePackCard6;
    /**
     * One of two RecyclerViews in the layout; the other is recordList. The binding only exposes
     * them, and setting an adapter or layout manager is left to the caller.
     */
    @NonNull public final RecyclerView rosePackList;
    /**
     * Custom loading view from the UiKit library; bind casts the found view to this type, so the
     * layout must declare that exact class or a subclass.
     */
    @NonNull public final UiKitLoadingView loadingView;
    @NonNull public final TextView hintText;
    @NonNull public final TextView noteText;
    @NonNull public final RecyclerView recordList;
    @NonNull public final TextView ruleText;
    /**
     * Nested ConstraintLayout found by id inside the root. It is distinct from rootLayout even
     * though both have the same type.
     */
    @NonNull public final ConstraintLayout payLayout;
    @NonNull public final TextView countText;
    @NonNull public final TextView descText;
    @NonNull public final TextView totalText;
    @NonNull public final TextView rechargeText;
    /**
     * confirmButton, agreementButton, submitButton and cancelButton are the four StateTextView
     * fields. They are the only ones typed to that UiKit class.
     */
    @NonNull public final StateTextView confirmButton;
    @NonNull public final StateTextView agreementButton;
    @NonNull public final StateTextView submitButton;
    @NonNull public final StateTextView cancelButton;
    @NonNull public final TextView tipText;
    /**
     * Second LinearLayout in the binding besides bottomBar; each is found under its own id.
     */
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final TextView amountText;
    @NonNull public final TextView unitText;
    @NonNull public final TextView labelText;

    public BuyRoseFragmentBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull FrameLayout contentFrame,
                                   @NonNull NestedScrollView scrollContainer,
                                   @NonNull TextView titleText,
                                   @NonNull TextView priceText,
                                   @NonNull ImageView backIcon,
                                   @NonNull TextView balanceText,
                                   @NonNull LinearLayout bottomBar,
                                   @NonNull ImageView roseIcon1,
                                   @NonNull ImageView roseIcon2,
                                   @NonNull ImageView roseIcon3,
                                   @NonNull ImageView roseIcon4,
                                   @NonNull ImageView roseIcon5,
                                   @NonNull ImageView roseIcon6,
                                   @NonNull ImageView roseIcon7,
                                   @NonNull ImageView roseIcon8,
                                   @NonNull ImageView roseIcon9,
                                   @NonNull ConstraintLayout rosePackCard1,
                                   @NonNull ConstraintLayout rosePackCard2,
                                   @NonNull ConstraintLayout rosePackCard3,
                                   @NonNull ConstraintLayout rosePackCard4,
                                   @NonNull ConstraintLayout rosePackCard5,
                                   @NonNull ConstraintLayout rosePackCard6,
                                   @NonNull RecyclerView rosePackList,
                                   @NonNull UiKitLoadingView loadingView,
                                   @NonNull TextView hintText,
                                   @NonNull TextView noteText,
                                   @NonNull RecyclerView recordList,
                                   @NonNull TextView ruleText,
                                   @NonNull ConstraintLayout payLayout,
                                   @NonNull TextView countText,
                                   @NonNull TextView descText,
                                   @NonNull TextView totalText,
                                   @NonNull TextView rechargeText,
                                   @NonNull StateTextView confirmButton,
                                   @NonNull StateTextView agreementButton,
                                   @NonNull StateTextView submitButton,
                                   @NonNull StateTextView cancelButton,
                                   @NonNull TextView tipText,
                                   @NonNull LinearLayout footerLayout,
                                   @NonNull TextView amountText,
                                   @NonNull TextView unitText,
                                   @NonNull TextView labelText) {
        // Plain field-by-field assignment with no checks or side effects. Keeping the parameter
        // order aligned with bind's argument list matters: many parameters share a type, such as
        // the nine ImageViews and many TextViews, so a swapped pair would still compile but bind
        // the wrong view to a field.
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.priceText = priceText;
        this.backIcon = backIcon;
        this.balanceText = balanceText;
        this.bottomBar = bottomBar;
        this.roseIcon1 = roseIcon1;
        this.roseIcon2 = roseIcon2;
        this.roseIcon3 = roseIcon3;
        this.roseIcon4 = roseIcon4;
        this.roseIcon5 = roseIcon5;
        this.roseIcon6 = roseIcon6;
        this.roseIcon7 = roseIcon7;
        this.roseIcon8 = roseIcon8;
        this.roseIcon9 = roseIcon9;
        this.rosePackCard1 = rosePackCard1;
        this.rosePackCard2 = rosePackCard2;
        this.rosePackCard3 = rosePackCard3;
        this.rosePackCard4 = rosePackCard4;
        this.rosePackCard5 = rosePackCard5;
        this.rosePackCard6 = rosePackCard6;
        this.rosePackList = rosePackList;
        this.loadingView = loadingView;
        this.hintText = hintText;
        this.noteText = noteText;
        this.recordList = recordList;
        this.ruleText = ruleText;
        this.payLayout = payLayout;
        this.countText = countText;
        this.descText = descText;
        this.totalText = totalText;
        this.rechargeText = rechargeText;
        this.confirmButton = confirmButton;
        this.agreementButton = agreementButton;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.tipText = tipText;
        this.footerLayout = footerLayout;
        this.amountText = amountText;
        this.unitText = unitText;
        this.labelText = labelText;
    }

    /**
     * Implements ViewBinding.getRoot with a covariant ConstraintLayout return type, so callers get
     * the concrete layout type without casting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the stored root rather than looking it up again. This is the view a fragment or
        // activity would hand to the system as its content.
        return rootLayout;
    }

    /**
     * Creates the view tree for the buy_rose_fragment layout and binds it. parent may be null only
     * when attachToParent is false. If attachToParent is true, parent must be non-null, because it
     * is dereferenced directly.
     */
    @NonNull
    public static BuyRoseFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested. LayoutInflater then
        // returns the layout's own root rather than parent, which is what bind needs. A non-null
        // parent is still passed so that its layout params are generated for the new root.
        View root = inflater.inflate(R.layout.buy_rose_fragment, parent, false);
        // Attaching is done by hand after inflation, so the same root view is both added to parent
        // and bound. Adding happens before bind, so a view that is attached here stays attached to
        // parent even if bind throws.
        if (attachToParent) {
            // Appends the root as the last child of parent. Calling this with a root that already
            // has a parent would throw, but inflate always creates a fresh one.
            parent.addView(root);
        }
        // Hands the fresh root to bind. Any missing required child makes this call throw rather
        // than return a partly filled binding.
        return bind(root);
    }

    /**
     * Binds an already inflated tree whose root must be a ConstraintLayout containing all 42
     * required children. Each lookup runs only if the previous one succeeded, so at most 42
     * lookups are done, and the local id always holds the id of the most recent lookup. That value
     * is what the error message reports when the nesting is left without returning.
     */
    @NonNull
    public static BuyRoseFragmentBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so that when a lookup returns null, id still names
        // the view that was missing once control reaches the error path below.
        int id = IdResources.contentFrame;
        // ViewBindings.findChildViewById searches the children of rootView, not rootView itself,
        // and returns null when no child has this id. The result is assigned through an unchecked
        // generic, so a view of the wrong type under this id causes a ClassCastException here
        // instead of the missing-view error.
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        // Each non-null check guards the next lookup. For example, if contentFrame is found but
        // scrollContainer is not, control falls out of every enclosing block with id still set to
        // the scrollContainer id.
        if (contentFrame != null) {
            // From here on, ids come from the layout's own id class. The order of these lookups
            // decides which id is reported when several views are missing: only the first missing
            // one in this sequence is named.
            id = R.id.scrollContainer;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer != null) {
                id = R.id.titleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.priceText;
                    TextView priceText = ViewBindings.findChildViewById(rootView, id);
                    if (priceText != null) {
                        id = R.id.backIcon;
                        ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
                        if (backIcon != null) {
                            id = R.id.balanceText;
                            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
                            if (balanceText != null) {
                                id = R.id.bottomBar;
                                LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
                                if (bottomBar != null) {
                                    // The nine rose icons are looked up one after another in
                                    // numeric order. If roseIcon4 were absent, the error would
                                    // name roseIcon4 even if later icons were also missing.
                                    id = R.id.roseIcon1;
                                    ImageView roseIcon1 = ViewBindings.findChildViewById(rootView, id);
                                    if (roseIcon1 != null) {
                                        id = R.id.roseIcon2;
                                        ImageView roseIcon2 = ViewBindings.findChildViewById(rootView, id);
                                        if (roseIcon2 != null) {
                                            id = R.id.roseIcon3;
                                            ImageView roseIcon3 = ViewBindings.findChildViewById(rootView, id);
                                            if (roseIcon3 != null) {
                                                id = R.id.roseIcon4;
                                                ImageView roseIcon4 = ViewBindings.findChildViewById(rootView, id);
                                                if (roseIcon4 != null) {
                                                    id = R.id.roseIcon5;
                                                    ImageView roseIcon5 = ViewBindings.findChildViewById(rootView, id);
                                                    if (roseIcon5 != null) {
                                                        id = R.id.roseIcon6;
                                                        ImageView roseIcon6 = ViewBindings.findChildViewById(rootView, id);
                                                        if (roseIcon6 != null) {
                                                            id = R.id.roseIcon7;
                                                            ImageView roseIcon7 = ViewBindings.findChildViewById(rootView, id);
                                                            if (roseIcon7 != null) {
                                                                id = R.id.roseIcon8;
                                                                ImageView roseIcon8 = ViewBindings.findChildViewById(rootView, id);
                                                                if (roseIcon8 != null) {
                                                                    id = R.id.roseIcon9;
                                                                    ImageView roseIcon9 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (roseIcon9 != null) {
                                                                        // The six pack cards follow the icons, again in
                                                                        // numeric order. Each must resolve to a
                                                                        // ConstraintLayout, or the assignment fails with a
                                                                        // ClassCastException.
                                                                        id = R.id.rosePackCard1;
                                                                        ConstraintLayout rosePackCard1 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (rosePackCard1 != null) {
                                                                            id = R.id.rosePackCard2;
                                                                            ConstraintLayout rosePackCard2 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (rosePackCard2 != null) {
                                                                                id = R.id.rosePackCard3;
                                                                                ConstraintLayout rosePackCard3 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (rosePackCard3 != null) {
                                                                                    id = R.id.rosePackCard4;
                                                                                    ConstraintLayout rosePackCard4 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (rosePackCard4 != null) {
                                                                                        id = R.id.rosePackCard5;
                                                                                        ConstraintLayout rosePackCard5 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (rosePackCard5 != null) {
                                                                                            id = R.id.rosePackCard6;
                                                                                            ConstraintLayout rosePackCard6 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (rosePackCard6 != null) {
                                                                                                // First of the two RecyclerView lookups; each must
                                                                                                // exist even if the screen never fills it.
                                                                                                id = R.id.rosePackList;
                                                                                                RecyclerView rosePackList = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rosePackList != null) {
                                                                                                    // The declared view class in the layout must be
                                                                                                    // UiKitLoadingView or a subclass for this assignment
                                                                                                    // to succeed.
                                                                                                    id = R.id.loadingView;
                                                                                                    UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (loadingView != null) {
                                                                                                        id = R.id.hintText;
                                                                                                        TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (hintText != null) {
                                                                                                            id = R.id.noteText;
                                                                                                            TextView noteText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (noteText != null) {
                                                                                                                // Second RecyclerView. Its id is distinct from
                                                                                                                // rosePackList, so the two lists are bound to
                                                                                                                // separate fields.
                                                                                                                id = R.id.recordList;
                                                                                                                RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (recordList != null) {
                                                                                                                    id = R.id.ruleText;
                                                                                                                    TextView ruleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (ruleText != null) {
                                                                                                                        // Nested ConstraintLayout looked up under its own
                                                                                                                        // id. Its presence is required just like the leaf
                                                                                                                        // views inside it.
                                                                                                                        id = R.id.payLayout;
                                                                                                                        ConstraintLayout payLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (payLayout != null) {
                                                                                                                            id = R.id.countText;
                                                                                                                            TextView countText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (countText != null) {
                                                                                                                                id = R.id.descText;
                                                                                                                                TextView descText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (descText != null) {
                                                                                                                                    id = R.id.totalText;
                                                                                                                                    TextView totalText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (totalText != null) {
                                                                                                                                        id = R.id.rechargeText;
                                                                                                                                        TextView rechargeText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (rechargeText != null) {
                                                                                                                                            // Like contentFrame, this id is read from
                                                                                                                                            // IdResources. If that id has no view in this tree,
                                                                                                                                            // the error message names it through the same
                                                                                                                                            // getResourceName call.
                                                                                                                                            id = IdResources.confirmButton;
                                                                                                                                            StateTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (confirmButton != null) {
                                                                                                                                                // The remaining three StateTextView lookups use the
                                                                                                                                                // layout's own ids and follow confirmButton in a
                                                                                                                                                // fixed order.
                                                                                                                                                id = R.id.agreementButton;
                                                                                                                                                StateTextView agreementButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (agreementButton != null) {
                                                                                                                                                    id = R.id.submitButton;
                                                                                                                                                    StateTextView submitButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (submitButton != null) {
                                                                                                                                                        id = R.id.cancelButton;
                                                                                                                                                        StateTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (cancelButton != null) {
                                                                                                                                                            id = R.id.tipText;
                                                                                                                                                            TextView tipText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (tipText != null) {
                                                                                                                                                                id = R.id.footerLayout;
                                                                                                                                                                LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (footerLayout != null) {
                                                                                                                                                                    id = R.id.amountText;
                                                                                                                                                                    TextView amountText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (amountText != null) {
                                                                                                                                                                        id = R.id.unitText;
                                                                                                                                                                        TextView unitText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (unitText != null) {
                                                                                                                                                                            // Last lookup in the chain. Only when this also
                                                                                                                                                                            // succeeds does bind reach the constructor; every
                                                                                                                                                                            // earlier failure has already skipped past it.
                                                                                                                                                                            id = R.id.labelText;
                                                                                                                                                                            TextView labelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (labelText != null) {
                                                                                                                                                                                // The root cast needs rootView to be a
                                                                                                                                                                                // ConstraintLayout; any other root type throws
                                                                                                                                                                                // ClassCastException here, after all child lookups
                                                                                                                                                                                // have already succeeded. The argument list mirrors
                                                                                                                                                                                // the constructor's parameter order exactly.
                                                                                                                                                                                return new BuyRoseFragmentBinding((ConstraintLayout) rootView,
                                                                                                                                                                                        contentFrame, scrollContainer, titleText, priceText, backIcon,
                                                                                                                                                                                        balanceText, bottomBar, roseIcon1, roseIcon2, roseIcon3,
                                                                                                                                                                                        roseIcon4, roseIcon5, roseIcon6, roseIcon7, roseIcon8,
                                                                                                                                                                                        roseIcon9, rosePackCard1, rosePackCard2, rosePackCard3,
                                                                                                                                                                                        rosePackCard4, rosePackCard5, rosePackCard6, rosePackList,
                                                                                                                                                                                        loadingView, hintText, noteText, recordList, ruleText,
                                                                                                                                                                                        payLayout, countText, descText, totalText, rechargeText,
                                                                                                                                                                                        confirmButton, agreementButton, submitButton, cancelButton,
                                                                                                                                                                                        tipText, footerLayout, amountText, unitText, labelText);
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
        // Reached only when some lookup returned null. id then holds that lookup's id, and
        // getResourceName turns it into the "package:type/entry" form, which ends in id/ followed
        // by the view's name. If the id is not known to these resources, getResourceName itself
        // throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast with the resolved name appended, so the message points at the first missing
        // view in lookup order. Callers of inflate or bind get no binding in that case, only this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
