/*
 * Binds the views of a party-tab layout to typed fields. inflate creates the view tree without
 * attaching it, adds it to the parent on request, and calls bind. bind looks up each required
 * child by id in a fixed order, breaks out at the first one missing, and throws an exception
 * naming that id. Several fields are filled from ids whose names differ from the field names, and
 * the root is stored twice, as root and bottomLayout. A further field, topBanner, is not a
 * constructor argument and refers to the same view as bannerView.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cydanix.ads.view.AutoScrollBannerView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;


/**
 * Instances only carry view references; no field is reassigned after construction.
 */
public final class EchoFragmentTabPartyTtBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from the view with id backImage.
     */
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final UiKitSVGAImageView svgaImage;

    @NonNull
    public final ImageView giftImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Same object as root, taken from the cast rootView.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout bannerLayout;

    /**
     * Filled from the view with id tabContainer, which must be a StateLinearLayout.
     */
    @NonNull
    public final StateLinearLayout stateLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AutoScrollBannerView bannerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

  /**
   * Refers to the same view as bannerView; the constructor sets it from that argument, so both
   * names reach one banner.
   */
  @NonNull
  public final AutoScrollBannerView topBanner;

    /**
     * Takes fifteen views; topBanner has no parameter of its own.
     */
    public EchoFragmentTabPartyTtBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView coverImage, @NonNull UiKitSVGAImageView svgaImage,
            @NonNull ImageView giftImage, @NonNull ImageView avatarImage,
            @NonNull ImageView badgeImage, @NonNull ConstraintLayout bottomLayout,
            @NonNull ConstraintLayout bannerLayout, @NonNull StateLinearLayout stateLayout,
            @NonNull RelativeLayout headerLayout, @NonNull ViewPager viewPager,
            @NonNull RecyclerView recyclerView, @NonNull AutoScrollBannerView bannerView,
            @NonNull TextView titleText, @NonNull TextView contentText) {
        this.root = root;
        this.coverImage = coverImage;
        this.svgaImage = svgaImage;
        this.giftImage = giftImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.bottomLayout = bottomLayout;
        this.bannerLayout = bannerLayout;
        this.stateLayout = stateLayout;
        this.headerLayout = headerLayout;
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
        this.bannerView = bannerView;
        this.titleText = titleText;
        this.contentText = contentText;
    // Assigned from the bannerView argument, so topBanner == bannerView after construction.
    this.topBanner = bannerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EchoFragmentTabPartyTtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; the view is added below when attachToParent
        // is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.echo_fragment_tab_party_tt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, and each id must resolve to a descendant of the
     * declared type, or a ClassCastException is thrown.
     */
    @NonNull
    public static EchoFragmentTabPartyTtBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks here to the throw with id left at the failing id; for instance,
        // if the views for backImage, svgaImage and filterImage are found but avatarImage is not,
        // the exception names avatarImage's id.
        missingId: {
            id = R.id.backImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.svgaImage;
            UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
            if (svgaImage == null) {
                break missingId;
            }

            // giftImage is filled from the view with id filterImage.
            id = R.id.filterImage;
            ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
            if (giftImage == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            // No lookup is needed, since the root view itself is used.
            ConstraintLayout bottomLayout = (ConstraintLayout) rootView;

            id = R.id.bannerLayout;
            ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.tabContainer;
            StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // viewPager comes from id pager, and recyclerView, next, comes from partyRecyclerView.
            id = R.id.pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.partyRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.bannerView;
            AutoScrollBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // contentText comes from the view with id subtitleText.
            id = R.id.subtitleText;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; rootView is cast again for root.
            return new EchoFragmentTabPartyTtBinding((ConstraintLayout) rootView, coverImage,
                    svgaImage, giftImage, avatarImage, badgeImage, bottomLayout, bannerLayout,
                    stateLayout, headerLayout, viewPager, recyclerView, bannerView, titleText,
                    contentText);
        }
        // Builds the error text from the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
