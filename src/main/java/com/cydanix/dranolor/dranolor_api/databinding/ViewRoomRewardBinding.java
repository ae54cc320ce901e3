/*
 * Binds the room-reward layout's root ConstraintLayout and its six required child views (two
 * countdown circles, two state texts, two images) into one object of final fields. inflate builds
 * the view tree from the layout resource and passes its root to bind. bind looks up each child by
 * ID in a fixed order and either returns a filled binding or throws for the first ID it cannot
 * find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.component.view.RoomRewardCountdownCircleView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Each field is set once in the constructor and never reassigned, so a binding stays tied to the
 * one view tree it was built from.
 */
public final class ViewRoomRewardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoomRewardCountdownCircleView countdownCircle1;
    @NonNull
    public final RoomRewardCountdownCircleView countdownCircle2;
    @NonNull
    public final StateTextView stateText1;
    @NonNull
    public final StateTextView stateText2;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;

    /**
     * Stores the views as given without checking them; only bind guarantees that each one was
     * found, so direct callers must pass non-null views themselves.
     */
    public ViewRoomRewardBinding(@NonNull ConstraintLayout rootView, @NonNull RoomRewardCountdownCircleView countdownCircle1, @NonNull RoomRewardCountdownCircleView countdownCircle2, @NonNull StateTextView stateText1, @NonNull StateTextView stateText2, @NonNull ImageView imageView1, @NonNull ImageView imageView2) {
        this.rootView = rootView;
        this.countdownCircle1 = countdownCircle1;
        this.countdownCircle2 = countdownCircle2;
        this.stateText1 = stateText1;
        this.stateText2 = stateText2;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewRoomRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, so parent only supplies layout
        // params; the view is added by hand next, which means parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(DranolorApiResourceIds.viewRoomRewardLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child throws after root has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static ViewRoomRewardBinding bind(@NonNull View rootView) {
        String missingId;
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // the ID that failed, which the error path reports.
        int id = DranoLorApiConstants.countdownCircle1Id;
        RoomRewardCountdownCircleView countdownCircle1 = (RoomRewardCountdownCircleView) ViewBindings.findChildViewById(rootView, id);
        if (countdownCircle1 != null) {
            id = DranoLorApiConstants.countdownCircle2Id;
            RoomRewardCountdownCircleView countdownCircle2 = (RoomRewardCountdownCircleView) ViewBindings.findChildViewById(rootView, id);
            if (countdownCircle2 != null) {
                id = DranoLorApiConstants.stateText1Id;
                StateTextView stateText1 = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                if (stateText1 != null) {
                    id = DranoLorApiConstants.stateText2Id;
                    StateTextView stateText2 = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                    if (stateText2 != null) {
                        id = DranoLorApiConstants.imageView1Id;
                        ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView1 != null) {
                            id = DranoLorApiConstants.imageView2Id;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView2 != null) {
                                // The root is cast to ConstraintLayout, so a root of another type
                                // fails here with ClassCastException even when all six children
                                // exist.
                                return new ViewRoomRewardBinding((ConstraintLayout) rootView, countdownCircle1, countdownCircle2, stateText1, stateText2, imageView1, imageView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; if imageView1 is missing, id holds
        // imageView1Id, its resource name goes into the message, and the imageView2 lookup is
        // never made.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
