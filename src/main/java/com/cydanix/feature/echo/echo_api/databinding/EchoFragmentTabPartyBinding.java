/*
 * Binds the echo_fragment_tab_party layout: a ConstraintLayout root with a banner, eight images,
 * nested layouts, a refresh layout and two texts. inflate builds the tree and hands its root to
 * bind. bind requires sixteen children by id, reuses the root itself as topLayout, and passes all
 * of them to the constructor. The constructor also looks up five more image views that may be
 * absent and stores null for any it cannot find, so only those five need null checks. All fields
 * are final and fixed once construction ends.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.view.banner.Banner;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;


public final class EchoFragmentTabPartyBinding implements ViewBinding {
    /**
     * Same object as topLayout; both are set from the view given to bind.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final FrameLayout container;

    /**
     * The fields list the images out of numeric order, but the constructor and bind both take them
     * first through eighth.
     */
    @NonNull
    public final ImageView eighthImage;

    @NonNull
    public final ImageView fifthImage;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final ImageView seventhImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView sixthImage;

    @NonNull
    public final ImageView thirdImage;

    /**
     * Not a separate child view: it is the root again, so changes made through topLayout are
     * changes to rootView.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final LinearLayout listLayout;

    /**
     * UI kit refresh container, resolved through partyRefreshLayout.
     */
    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Taken from the id secondaryText, the id EchoFragmentBlindBoxBinding uses for its countText.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Views the page reads that the list above lacks: looked up by id in the root, null when the
     * layout has none.
     */
    @Nullable
    public final ImageView searchButton;
    @Nullable
    public final ImageView taskButton;
    @Nullable
    public final ImageView memorialWallButton;
    @Nullable
    public final ImageView ktvRankButton;
    /**
     * Resolved like the buttons above; null means the tree has no view with id topBg.
     */
    @Nullable
    public final ImageView topBg;

    /**
     * Unlike the other bindings' constructors, this one does more than assign: it runs five
     * searches on rootView. A direct call with views from another tree therefore still reads the
     * optional views from rootView's tree.
     */
    public EchoFragmentTabPartyBinding(@NonNull ConstraintLayout rootView,
            @NonNull Banner banner, @NonNull FrameLayout container,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
            @NonNull ImageView fifthImage, @NonNull ImageView sixthImage,
            @NonNull ImageView seventhImage, @NonNull ImageView eighthImage,
            @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout,
            @NonNull LinearLayout listLayout, @NonNull UiKitRefreshLayout refreshLayout,
            @NonNull RelativeLayout emptyLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.banner = banner;
        this.container = container;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.listLayout = listLayout;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // findViewById on the root checks the root and all its descendants and returns null when
        // nothing matches, which the @Nullable fields rely on; these searches do not depend on the
        // required fields.
        this.searchButton = rootView.findViewById(R.id.searchButton);
        this.taskButton = rootView.findViewById(R.id.taskButton);
        this.memorialWallButton = rootView.findViewById(R.id.memorialWallButton);
        this.ktvRankButton = rootView.findViewById(R.id.ktvRankButton);
        this.topBg = rootView.findViewById(R.id.topBg);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EchoFragmentTabPartyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind casts, not
        // parent.
        View root = inflater.inflate(R.layout.echo_fragment_tab_party, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EchoFragmentTabPartyBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // The banner is checked first, so when several required views are missing the message
            // names the earliest in this order, for example partyBanner before partyContainer.
            id = R.id.partyBanner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.partyContainer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.partyFirstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            // Unlike its siblings, this image uses the unprefixed id secondImage, which the blind
            // box layout shares.
            id = R.id.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.partyThirdImage;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.partyFourthImage;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.partyFifthImage;
            ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
            if (fifthImage == null) {
                break missingId;
            }

            id = R.id.partySixthImage;
            ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
            if (sixthImage == null) {
                break missingId;
            }

            id = R.id.partySeventhImage;
            ImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
            if (seventhImage == null) {
                break missingId;
            }

            id = R.id.partyEighthImage;
            ImageView eighthImage = ViewBindings.findChildViewById(rootView, id);
            if (eighthImage == null) {
                break missingId;
            }

            // The root view itself is also exposed as a layout field.
            ConstraintLayout topLayout = (ConstraintLayout) rootView;

            // By here the root has already been cast for topLayout, so a root that is not a
            // ConstraintLayout throws ClassCastException before this lookup; topLayout itself
            // cannot be reported missing.
            id = R.id.partyBottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.partyListLayout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.partyRefreshLayout;
            UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // emptyLayout and titleText are the same shared ids that EchoFragmentBlindBoxBinding
            // requires.
            id = R.id.emptyLayout;
            RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Stored as subtitleText, but a missing view here is reported under the name
            // secondaryText.
            id = R.id.secondaryText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // rootView and topLayout receive the same object here.
            return new EchoFragmentTabPartyBinding((ConstraintLayout) rootView, banner, container,
                    firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage,
                    seventhImage, eighthImage, topLayout, bottomLayout, listLayout, refreshLayout,
                    emptyLayout, titleText, subtitleText);
        }
        // id names the lookup that failed; a wrong root type ends earlier with ClassCastException
        // and does not reach this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
