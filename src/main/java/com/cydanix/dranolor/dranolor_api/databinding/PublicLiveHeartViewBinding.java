/*
 * Wraps a heart layout whose root is a FrameLayout and holds typed references to its seven
 * required children: two linear layouts, two icons, two texts and an SVGA animation view.
 * inflate() builds the view tree from its layout resource, attaches it to a parent if asked, and
 * passes it to bind(). bind() looks up each child by id and throws, naming the first absent one.
 * Callers then use the public final fields or getRoot(); nothing is looked up again later, so the
 * references stay tied to the tree that bind() received.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public final class PublicLiveHeartViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final UiKitSVGAImageView svgView;

    /**
     * The parameter order (icons before containerLayout, texts last) differs from the field order,
     * so a caller passing arguments by position must follow this list.
     */
    public PublicLiveHeartViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomLayout,
            @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull LinearLayout containerLayout,
            @NonNull UiKitSVGAImageView svgView, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.containerLayout = containerLayout;
        this.firstIcon = firstIcon;
        this.firstText = firstText;
        this.secondIcon = secondIcon;
        this.secondText = secondText;
        this.svgView = svgView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves the seven children in a fixed order through ViewBindings.findChildViewById, which
     * yields null when no child carries the id. The root itself must be a FrameLayout, or the cast
     * at the return throws ClassCastException.
     */
    @NonNull
    public static PublicLiveHeartViewBinding bind(@NonNull View rootView) {
        // Breaking out reports the id of the first missing view.
        int id;
        // id is set before every lookup, so after a break it still holds the id of the view that
        // failed. For example, if bottomLayout and firstIcon resolve but secondIcon does not, the
        // message names the secondIconId resource.
        missingId: {
            id = DranoLorApiConstants.bottomLayoutId;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.firstIconId;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = DranoLorApiConstants.secondIconId;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = DranoLorApiConstants.containerLayoutId;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.svgViewId;
            UiKitSVGAImageView svgView = ViewBindings.findChildViewById(rootView, id);
            if (svgView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.firstTextId;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = DranoLorApiConstants.secondTextId;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            return new PublicLiveHeartViewBinding((FrameLayout) rootView, bottomLayout, firstIcon, secondIcon,
                    containerLayout, svgView, firstText, secondText);
        }
        // getResourceName turns the int id into its readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without attaching so that the parent can still supply layout params, then adds the
     * view itself. With attachToParent true, parent must be non-null.
     */
    @NonNull
    public static PublicLiveHeartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(DranolorApiResourceIds.publicLiveHeartView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
