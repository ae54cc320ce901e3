/*
 * Holds direct references to the views of the dialog_pk_league_result_win layout, so callers reach
 * each view through a field instead of searching the view tree themselves. The static inflate
 * method builds the view tree from that layout and hands its root to bind. bind looks up 41
 * required children in a fixed order, using ids from DranoLorApiConstants, and calls the
 * constructor only once every one of them is found. If one is absent, bind throws a
 * NullPointerException that names the first missing id. After construction, bind also fills the
 * optional closeButton field, and that lookup may yield null. Every field is final and set once,
 * except closeButton, which is public and not final.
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
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

/**
 * Implements ViewBinding so that generic code can call getRoot and get this dialog's top-level
 * ConstraintLayout. Instances come from inflate or bind; calling the constructor directly skips
 * the closeButton lookup, so that field stays null.
 */
public final class DialogPkLeagueResultWinBinding implements ViewBinding {
    /**
     * Found under contentLayoutId. The same id yields a FrameLayout in
     * DialogPkLeagueRewardOrPunishBinding, so which view class sits behind it depends on the
     * layout being bound.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * imageView1 through imageView14 are declared in string order (1, 10 to 14, then 2 to 9), but
     * they are looked up and passed to the constructor in numeric order. The order of the
     * declarations has no effect on binding.
     */
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView10;
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final ImageView imageView12;
    @NonNull
    public final ImageView imageView13;
    @NonNull
    public final ImageView imageView14;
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
    /**
     * Holds the view given to bind, cast to ConstraintLayout. Unlike the other fields, it is not a
     * lookup result but the top of the tree itself, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * constraintLayout4 to constraintLayout7 come from constraintLayout4Id to constraintLayout7Id.
     * The field numbers follow those ids, which is why this class has no fields numbered 1 to 3.
     */
    @NonNull
    public final ConstraintLayout constraintLayout4;
    @NonNull
    public final ConstraintLayout constraintLayout5;
    @NonNull
    public final ConstraintLayout constraintLayout6;
    @NonNull
    public final ConstraintLayout constraintLayout7;

    /**
     * textView1 through textView19 are all required. A layout missing any one of them makes bind
     * throw before any binding object exists.
     */
    @NonNull
    public final TextView textView1;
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
    /**
     * bind casts the views under stateLayout1Id to stateLayout3Id to StateConstraintLayout. Those
     * layout entries must therefore be of that class or a subclass, or the cast throws
     * ClassCastException.
     */
    @NonNull
    public final StateConstraintLayout stateLayout1;
    @NonNull
    public final StateConstraintLayout stateLayout2;
    @NonNull
    public final StateConstraintLayout stateLayout3;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View closeButton;

  public DialogPkLeagueResultWinBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView12, @NonNull ImageView imageView13, @NonNull ImageView imageView14, @NonNull StateConstraintLayout stateLayout1, @NonNull StateConstraintLayout stateLayout2, @NonNull StateConstraintLayout stateLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout7, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19) {
        this.root = rootView;
        this.contentLayout = contentLayout;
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
        this.imageView14 = imageView14;
        this.stateLayout1 = stateLayout1;
        this.stateLayout2 = stateLayout2;
        this.stateLayout3 = stateLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout6 = constraintLayout6;
        this.constraintLayout7 = constraintLayout7;
        this.textView1 = textView1;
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
        // closeButton is not among the parameters, so it stays null at this point. Only bind
        // assigns it, after this constructor returns.
        this.textView19 = textView19;
    }

    /**
     * Declares the covariant ConstraintLayout return type rather than View, so callers can use the
     * root as a ConstraintLayout without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored field rather than doing a fresh lookup, so it is the same object for
        // the life of this binding.
        return this.root;
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it directly. The parent is passed to the inflater even when not attaching so that
     * the root's layout parameters are generated for that parent.
     */
    @NonNull
    public static DialogPkLeagueResultWinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot set to false so that the inflater returns the layout's own
        // root rather than parent. Attaching is done separately below, which keeps the value
        // handed to bind equal to the dialog root in both cases.
        View root = inflater.inflate(DranolorApiResourceIds.dialog_pk_league_result_win, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if a required child is missing, the exception
            // is thrown after the view is already inside parent, and it stays attached.
            parent.addView(root);
        }
        // Both entry points end in bind, so an inflated layout gets the same required-view checks
        // and the same closeButton lookup as a tree that is bound directly.
        return bind(root);
    }

    /**
     * Works on any existing tree whose root is a ConstraintLayout, not only one produced by
     * inflate. Each lookup first writes its id into the local id, so when a check fails, id holds
     * exactly the id that came back null. Example: if contentLayout and imageView1 to imageView4
     * are found but imageView5Id is absent, the chain stops there with id equal to imageView5Id,
     * and no later view is searched.
     */
    @NonNull
    public static DialogPkLeagueResultWinBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup and is read only on the error path. It is the only
        // state shared between the lookup chain and the code that reports the failure.
        int id = DranoLorApiConstants.contentLayoutId;
        // findChildViewById searches only the views below rootView, never rootView itself. It
        // returns null when rootView is not a ViewGroup, so this first check then fails and the
        // error names contentLayoutId. The id constants come from DranoLorApiConstants and are
        // shared with DialogPkLeagueRewardOrPunishBinding. Under contentLayoutId this layout must
        // hold a ConstraintLayout.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        // Each level of nesting guards one required view. A null at any level falls out of every
        // enclosing block to the error code at the end of the method, skipping all later lookups.
        if (contentLayout != null) {
            id = DranoLorApiConstants.imageView1Id;
            // The cast happens before the null check. A view that exists under the id but is of
            // another class throws ClassCastException here, instead of the missing-view error. A
            // null result passes the cast without error.
            ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView1 != null) {
                id = DranoLorApiConstants.imageView2Id;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView2 != null) {
                    id = DranoLorApiConstants.imageView3Id;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView3 != null) {
                        id = DranoLorApiConstants.imageView4Id;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView4 != null) {
                            id = DranoLorApiConstants.imageView5Id;
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView5 != null) {
                                id = DranoLorApiConstants.imageView6Id;
                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageView6 != null) {
                                    id = DranoLorApiConstants.imageView7Id;
                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageView7 != null) {
                                        id = DranoLorApiConstants.imageView8Id;
                                        ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imageView8 != null) {
                                            id = DranoLorApiConstants.imageView9Id;
                                            ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imageView9 != null) {
                                                id = DranoLorApiConstants.imageView10Id;
                                                ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (imageView10 != null) {
                                                    id = DranoLorApiConstants.imageView11Id;
                                                    ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (imageView11 != null) {
                                                        id = DranoLorApiConstants.imageView12Id;
                                                        ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (imageView12 != null) {
                                                            id = DranoLorApiConstants.imageView13Id;
                                                            ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (imageView13 != null) {
                                                                id = DranoLorApiConstants.imageView14Id;
                                                                // imageView14 is the last image. Its id,
                                                                // imageView14Id, is also the one
                                                                // DialogPkLeagueRewardOrPunishBinding reads into its
                                                                // own imageView2 field.
                                                                ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (imageView14 != null) {
                                                                    // The three state layouts are looked up after all
                                                                    // fourteen images. So a layout missing both
                                                                    // imageView9Id and stateLayout2Id reports only
                                                                    // imageView9Id.
                                                                    id = DranoLorApiConstants.stateLayout1Id;
                                                                    StateConstraintLayout stateLayout1 = (StateConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (stateLayout1 != null) {
                                                                        id = DranoLorApiConstants.stateLayout2Id;
                                                                        StateConstraintLayout stateLayout2 = (StateConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (stateLayout2 != null) {
                                                                            id = DranoLorApiConstants.stateLayout3Id;
                                                                            StateConstraintLayout stateLayout3 = (StateConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (stateLayout3 != null) {
                                                                                // The constraint-layout lookups start at
                                                                                // constraintLayout4Id. No lookup in this method uses
                                                                                // constraintLayout1Id to constraintLayout3Id, so
                                                                                // whatever sits under those ids is neither checked
                                                                                // nor bound.
                                                                                id = DranoLorApiConstants.constraintLayout4Id;
                                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (constraintLayout4 != null) {
                                                                                    id = DranoLorApiConstants.constraintLayout5Id;
                                                                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (constraintLayout5 != null) {
                                                                                        id = DranoLorApiConstants.constraintLayout6Id;
                                                                                        ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (constraintLayout6 != null) {
                                                                                            id = DranoLorApiConstants.constraintLayout7Id;
                                                                                            ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (constraintLayout7 != null) {
                                                                                                // The nineteen text views are the last and largest
                                                                                                // group. A missing textView19Id is detected only
                                                                                                // after all 40 earlier views have been found.
                                                                                                id = DranoLorApiConstants.textView1Id;
                                                                                                TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textView1 != null) {
                                                                                                    id = DranoLorApiConstants.textView2Id;
                                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (textView2 != null) {
                                                                                                        id = DranoLorApiConstants.textView3Id;
                                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (textView3 != null) {
                                                                                                            id = DranoLorApiConstants.textView4Id;
                                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (textView4 != null) {
                                                                                                                id = DranoLorApiConstants.textView5Id;
                                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (textView5 != null) {
                                                                                                                    id = DranoLorApiConstants.textView6Id;
                                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (textView6 != null) {
                                                                                                                        id = DranoLorApiConstants.textView7Id;
                                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (textView7 != null) {
                                                                                                                            id = DranoLorApiConstants.textView8Id;
                                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (textView8 != null) {
                                                                                                                                id = DranoLorApiConstants.textView9Id;
                                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (textView9 != null) {
                                                                                                                                    // From here on, the text-view ids run from 10 to 19,
                                                                                                                                    // still in numeric order, matching the constructor's
                                                                                                                                    // textView10 to textView19 parameters.
                                                                                                                                    id = DranoLorApiConstants.textView10Id;
                                                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (textView10 != null) {
                                                                                                                                        id = DranoLorApiConstants.textView11Id;
                                                                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (textView11 != null) {
                                                                                                                                            id = DranoLorApiConstants.textView12Id;
                                                                                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (textView12 != null) {
                                                                                                                                                id = DranoLorApiConstants.textView13Id;
                                                                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (textView13 != null) {
                                                                                                                                                    id = DranoLorApiConstants.textView14Id;
                                                                                                                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (textView14 != null) {
                                                                                                                                                        id = DranoLorApiConstants.textView15Id;
                                                                                                                                                        TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (textView15 != null) {
                                                                                                                                                            id = DranoLorApiConstants.textView16Id;
                                                                                                                                                            TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (textView16 != null) {
                                                                                                                                                                id = DranoLorApiConstants.textView17Id;
                                                                                                                                                                TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (textView17 != null) {
                                                                                                                                                                    id = DranoLorApiConstants.textView18Id;
                                                                                                                                                                    TextView textView18 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (textView18 != null) {
                                                                                                                                                                        // This is the last required lookup. Once textView19
                                                                                                                                                                        // is non-null, every local passed to the constructor
                                                                                                                                                                        // below is known to be non-null.
                                                                                                                                                                        id = DranoLorApiConstants.textView19Id;
                                                                                                                                                                        TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (textView19 != null) {
                                                                                                                                                                            // The cast of rootView to ConstraintLayout is
                                                                                                                                                                            // checked only here, after all child lookups. A tree
                                                                                                                                                                            // whose root is another ViewGroup therefore finds
                                                                                                                                                                            // every child and then throws ClassCastException,
                                                                                                                                                                            // rather than the missing-view error.
                                                                                                                                                                            DialogPkLeagueResultWinBinding binding = new DialogPkLeagueResultWinBinding((ConstraintLayout) rootView, contentLayout, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, stateLayout1, stateLayout2, stateLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19);
      // Unlike the required views, closeButton is looked up with View.findViewById on rootView,
      // which also matches rootView itself. Its id comes from the module's R class rather than
      // DranoLorApiConstants. A null result is stored as it is and never causes a throw.
      binding.closeButton = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.closeButton);
      // This is the only return in the method; every other path reaches the throw below.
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
        // Reached only after a null lookup, with id holding that lookup's id. getResourceName
        // gives the full package:type/entry name, so a missing textView7 produces a message ending
        // in the package-qualified name of textView7Id rather than a raw number. An id unknown to
        // the resources would make getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, so callers never receive a partial
        // binding. A missing view surfaces as a NullPointerException carrying the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
