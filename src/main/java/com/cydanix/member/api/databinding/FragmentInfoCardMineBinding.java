/*
 * Holds typed references to the views of the fragment_info_card_mine layout, whose root is a
 * NestedScrollView. A caller either passes an already inflated root to bind, or lets inflate build
 * the layout and then call bind. bind looks up every required child ID in a fixed order and passes
 * all the views it finds to the constructor, which copies those that have fields into final
 * members. If any lookup returns null, no binding is created and a NullPointerException names the
 * missing ID. getRoot returns the scroll view so the caller can attach or show it.
 */
package com.cydanix.member.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.member.api.R;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class FragmentInfoCardMineBinding implements ViewBinding {

    /**
     * Filled by bind from the view under tv_anchor_point, the first TextView argument.
     */
    @NonNull
    public final TextView anchorPoint;

    /**
     * Filled from the view under cl_anchor_point.
     */
    @NonNull
    public final StateConstraintLayout anchorPointLayout;

    /**
     * Filled from tv_anchor_point_title.
     */
    @NonNull
    public final TextView anchorPointTitle;

    /**
     * Found under center_white_line and kept as a plain View, so only View methods are available
     * without a cast.
     */
    @NonNull
    public final View centerWhiteLine;

    /**
     * Filled from tv_enter_family, the only lookup cast to StateTextView.
     */
    @NonNull
    public final StateTextView enterFamily;

    /**
     * Filled from cl_family_info.
     */
    @NonNull
    public final ConstraintLayout familyInfoLayout;

    /**
     * Filled from iv_family_avatar.
     */
    @NonNull
    public final ShapeableImageView familyAvatar;

    /**
     * Filled from tv_family_member_count, not from tv_family_member_count_title, which bind also
     * requires.
     */
    @NonNull
    public final TextView familyMemberCount;

    /**
     * Filled from tv_family_name, passed as the fifth TextView argument.
     */
    @NonNull
    public final TextView familyName;

    /**
     * Filled from tv_family_rank; bind also checks the separate tv_family_rank_title.
     */
    @NonNull
    public final TextView familyRank;

    /**
     * Filled from tv_family_role.
     */
    @NonNull
    public final TextView familyRole;

    /**
     * Filled from tv_family_title.
     */
    @NonNull
    public final TextView familyTitle;

    /**
     * Filled from ll_no_title.
     */
    @NonNull
    public final LinearLayout noTitleLayout;

    /**
     * Filled from tv_profile_card.
     */
    @NonNull
    public final TextView profileCard;

    /**
     * The view given to bind, cast to NestedScrollView; getRoot returns this same object.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Filled from tv_see_rank, the last ID that bind checks.
     */
    @NonNull
    public final TextView seeRank;

    /**
     * Filled from rv_title_list.
     */
    @NonNull
    public final RecyclerView titleList;

    /**
     * Filled from tv_my_title_count.
     */
    @NonNull
    public final TextView myTitleCount;

    /**
     * Filled from tv_my_title_source.
     */
    @NonNull
    public final TextView myTitleSource;

    /**
     * Parameters follow bind's lookup order, with the root first. Each argument that has a
     * matching field is stored once; for example, textView5 (tv_family_name) goes to familyName
     * and textView16 (tv_see_rank) goes to seeRank. Every argument is marked non-null, and bind
     * meets that by checking each lookup before it calls this constructor.
     */
    public FragmentInfoCardMineBinding(@NonNull NestedScrollView nestedScrollView, @NonNull View view, @NonNull StateConstraintLayout stateConstraintLayout, @NonNull ConstraintLayout constraintLayout, @NonNull StateConstraintLayout stateConstraintLayout2, @NonNull ShapeableImageView shapeableImageView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull StateTextView stateTextView, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16) {
        this.rootView = nestedScrollView;
        this.centerWhiteLine = view;
        this.anchorPointLayout = stateConstraintLayout;
        this.familyInfoLayout = constraintLayout;
        this.familyAvatar = shapeableImageView;
        this.noTitleLayout = linearLayout;
        this.titleList = recyclerView;
        this.anchorPoint = textView;
        this.anchorPointTitle = textView2;
        this.enterFamily = stateTextView;
        this.familyMemberCount = textView3;
        this.familyName = textView5;
        this.familyRank = textView6;
        this.familyRole = textView8;
        this.familyTitle = textView9;
        this.myTitleCount = textView11;
        this.myTitleSource = textView12;
        this.profileCard = textView14;
        this.seeRank = textView16;
    }

    /**
     * Searches view and its descendants for each required ID in turn, nesting each next lookup
     * inside the previous null check. For example, if center_white_line and cl_anchor_point exist
     * but cl_family_info does not, id still holds R.id.cl_family_info, no later lookups run, and
     * the exception reports that resource name. If a view under an ID has the wrong class, its
     * cast throws a ClassCastException instead.
     */
    @NonNull
    public static FragmentInfoCardMineBinding bind(@NonNull View view) {
        // The id variable is reassigned before every lookup, so on the failure path below it names
        // the last ID tried.
        int id = R.id.center_white_line;
        View findViewById = view.findViewById(id);
        if (findViewById != null) {
            id = R.id.cl_anchor_point;
            StateConstraintLayout stateConstraintLayout = (StateConstraintLayout) view.findViewById(id);
            if (stateConstraintLayout != null) {
                id = R.id.cl_family_info;
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(id);
                if (constraintLayout != null) {
                    id = R.id.cl_profile_layout;
                    StateConstraintLayout stateConstraintLayout2 = (StateConstraintLayout) view.findViewById(id);
                    if (stateConstraintLayout2 != null) {
                        id = R.id.iv_family_avatar;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) view.findViewById(id);
                        if (shapeableImageView != null) {
                            id = R.id.iv_family_bg;
                            ImageView imageView = (ImageView) view.findViewById(id);
                            if (imageView != null) {
                                id = R.id.iv_no_title;
                                ImageView imageView2 = (ImageView) view.findViewById(id);
                                if (imageView2 != null) {
                                    id = R.id.ll_no_title;
                                    LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                                    if (linearLayout != null) {
                                        id = R.id.rv_title_list;
                                        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
                                        if (recyclerView != null) {
                                            id = R.id.tv_anchor_point;
                                            TextView textView = (TextView) view.findViewById(id);
                                            if (textView != null) {
                                                id = R.id.tv_anchor_point_title;
                                                TextView textView2 = (TextView) view.findViewById(id);
                                                if (textView2 != null) {
                                                    id = R.id.tv_enter_family;
                                                    StateTextView stateTextView = (StateTextView) view.findViewById(id);
                                                    if (stateTextView != null) {
                                                        id = R.id.tv_family_member_count;
                                                        TextView textView3 = (TextView) view.findViewById(id);
                                                        if (textView3 != null) {
                                                            id = R.id.tv_family_member_count_title;
                                                            TextView textView4 = (TextView) view.findViewById(id);
                                                            if (textView4 != null) {
                                                                id = R.id.tv_family_name;
                                                                TextView textView5 = (TextView) view.findViewById(id);
                                                                if (textView5 != null) {
                                                                    id = R.id.tv_family_rank;
                                                                    TextView textView6 = (TextView) view.findViewById(id);
                                                                    if (textView6 != null) {
                                                                        id = R.id.tv_family_rank_title;
                                                                        TextView textView7 = (TextView) view.findViewById(id);
                                                                        if (textView7 != null) {
                                                                            id = R.id.tv_family_role;
                                                                            TextView textView8 = (TextView) view.findViewById(id);
                                                                            if (textView8 != null) {
                                                                                id = R.id.tv_family_title;
                                                                                TextView textView9 = (TextView) view.findViewById(id);
                                                                                if (textView9 != null) {
                                                                                    id = R.id.tv_my_title;
                                                                                    TextView textView10 = (TextView) view.findViewById(id);
                                                                                    if (textView10 != null) {
                                                                                        id = R.id.tv_my_title_count;
                                                                                        TextView textView11 = (TextView) view.findViewById(id);
                                                                                        if (textView11 != null) {
                                                                                            id = R.id.tv_my_title_source;
                                                                                            TextView textView12 = (TextView) view.findViewById(id);
                                                                                            if (textView12 != null) {
                                                                                                id = R.id.tv_point_detail;
                                                                                                TextView textView13 = (TextView) view.findViewById(id);
                                                                                                if (textView13 != null) {
                                                                                                    id = R.id.tv_profile_card;
                                                                                                    TextView textView14 = (TextView) view.findViewById(id);
                                                                                                    if (textView14 != null) {
                                                                                                        id = R.id.tv_profile_title;
                                                                                                        TextView textView15 = (TextView) view.findViewById(id);
                                                                                                        if (textView15 != null) {
                                                                                                            id = R.id.tv_see_rank;
                                                                                                            TextView textView16 = (TextView) view.findViewById(id);
                                                                                                            if (textView16 != null) {
                                                                                                                // Every lookup succeeded at this point; the root
                                                                                                                // itself must be a NestedScrollView, or this cast
                                                                                                                // throws a ClassCastException.
                                                                                                                return new FragmentInfoCardMineBinding((NestedScrollView) view, findViewById, stateConstraintLayout, constraintLayout, stateConstraintLayout2, shapeableImageView, imageView, imageView2, linearLayout, recyclerView, textView, textView2, stateTextView, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16);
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
        // Reached only when a lookup returned null; getResourceName turns the int ID into its
        // package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Builds the layout and then binds it, so freshly inflated views get the same missing-view
     * check as bind.
     */
    @NonNull
    public static FragmentInfoCardMineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false, so viewGroup only supplies layout parameters and
        // attaching happens separately below; viewGroup may be null here.
        View inflate = layoutInflater.inflate(R.layout.fragment_info_card_mine, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws a
        // NullPointerException. The view is added before bind runs, so a failing bind still leaves
        // it attached.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
