package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velneto.game.mining.view.GardenFirstRechargeTipsView;
import com.velneto.game.mining.view.guideview.OnMicWeakGuideTipsView;

import res.LayoutIds;
import app.garden.route.ResourceIds;

/**
 * Binding for viewMiningBowArrowEntry. Its root is the parent given to inflate, and it exposes
 * eight required children, including two custom views.
 */
public final class ViewMiningBowArrowEntryBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final GardenFirstRechargeTipsView rechargeTips;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final TextView entryText;

    @NonNull
    public final ImageView entryIcon;

    @NonNull
    public final OnMicWeakGuideTipsView guideTips;

    @NonNull
    public final LinearLayout entryLayout;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final ImageView closeIcon;

    public ViewMiningBowArrowEntryBinding(@NonNull View rootView,
            @NonNull GardenFirstRechargeTipsView rechargeTips,
            @NonNull FrameLayout frameContainer, @NonNull TextView entryText,
            @NonNull ImageView entryIcon, @NonNull OnMicWeakGuideTipsView guideTips,
            @NonNull LinearLayout entryLayout, @NonNull ImageView badgeIcon,
            @NonNull ImageView closeIcon) {
        this.rootView = rootView;
        this.rechargeTips = rechargeTips;
        this.frameContainer = frameContainer;
        this.entryText = entryText;
        this.entryIcon = entryIcon;
        this.guideTips = guideTips;
        this.entryLayout = entryLayout;
        this.badgeIcon = badgeIcon;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMiningBowArrowEntryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // rechargeTips is looked up first. If several children are missing, the exception
            // names this id before the others.
            id = ResourceIds.rechargeTips;
            // Each lookup casts to the field's declared type. A different view class under the id
            // throws ClassCastException instead of the missing-view exception.
            GardenFirstRechargeTipsView rechargeTips = ViewBindings.findChildViewById(rootView, id);
            if (rechargeTips == null) {
                break missingId;
            }

            id = ResourceIds.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = ResourceIds.entryText;
            TextView entryText = ViewBindings.findChildViewById(rootView, id);
            if (entryText == null) {
                break missingId;
            }

            id = ResourceIds.entryIcon;
            ImageView entryIcon = ViewBindings.findChildViewById(rootView, id);
            if (entryIcon == null) {
                break missingId;
            }

            id = ResourceIds.guideTips;
            OnMicWeakGuideTipsView guideTips = ViewBindings.findChildViewById(rootView, id);
            if (guideTips == null) {
                break missingId;
            }

            id = ResourceIds.entryLayout;
            LinearLayout entryLayout = ViewBindings.findChildViewById(rootView, id);
            if (entryLayout == null) {
                break missingId;
            }

            id = ResourceIds.badgeIcon;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = ResourceIds.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // The cast to View always succeeds, so this bind accepts a root of any type.
            return new ViewMiningBowArrowEntryBinding((View) rootView, rechargeTips, frameContainer,
                    entryText, entryIcon, guideTips, entryLayout, badgeIcon, closeIcon);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewMiningBowArrowEntryBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected before inflation, with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout's views become children of parent. The ids are then resolved within parent,
        // and the binding's root is parent, not a new view.
        inflater.inflate(LayoutIds.viewMiningBowArrowEntry, parent);
        return bind(parent);
    }
}
