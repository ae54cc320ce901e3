/*
 * Binds music_live_single_menu, a StateLinearLayout holding three StateButton children. inflate
 * creates the tree unattached, adds it to parent when attachToParent is true, and passes the root
 * to bind. bind looks the buttons up in order and either builds the binding or throws naming the
 * first missing id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class MusicLiveSingleMenuBinding implements ViewBinding {
    @NonNull
    public final StateLinearLayout rootView;
    /**
     * Found by R.id.firstView, not by an id matching the field name.
     */
    @NonNull
    public final StateButton firstButton;
    @NonNull
    public final StateButton secondButton;
    @NonNull
    public final StateButton thirdButton;

    public MusicLiveSingleMenuBinding(@NonNull StateLinearLayout stateLinearLayout, @NonNull StateButton stateButton, @NonNull StateButton stateButton2, @NonNull StateButton stateButton3) {
        this.rootView = stateLinearLayout;
        this.firstButton = stateButton;
        this.secondButton = stateButton2;
        this.thirdButton = stateButton3;
    }

    @NonNull
    public StateLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MusicLiveSingleMenuBinding bind(@NonNull View view) {
        // Reassigning i before each lookup keeps the failing id available for the message. If
        // secondButton is absent, i is R.id.secondButton when the nested checks fall through to
        // the throw.
        int i = R.id.firstView;
        StateButton stateButton = (StateButton) ViewBindings.findChildViewById(view, i);
        if (stateButton != null) {
            i = R.id.secondButton;
            StateButton stateButton2 = (StateButton) ViewBindings.findChildViewById(view, i);
            if (stateButton2 != null) {
                i = R.id.thirdButton;
                StateButton stateButton3 = (StateButton) ViewBindings.findChildViewById(view, i);
                if (stateButton3 != null) {
                    // The root is cast only once all three buttons exist; a root of another type
                    // then fails with ClassCastException.
                    return new MusicLiveSingleMenuBinding((StateLinearLayout) view, stateButton, stateButton2, stateButton3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MusicLiveSingleMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the menu root itself, which bind requires.
        View root = inflater.inflate(R.layout.music_live_single_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
