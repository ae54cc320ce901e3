/*
 * Binds music_create_live_dialog, whose StateLinearLayout root holds title, subtitle, label and
 * confirm texts, an input field and a close image. inflate builds the tree and hands it to bind.
 * bind finds six children by id in order and throws a NullPointerException naming the first one
 * missing. The root is exposed both as rootView and as contentLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class MusicCreateLiveDialogBinding implements ViewBinding {
    @NonNull
    public final StateLinearLayout contentLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final StateLinearLayout rootView;
    @NonNull
    public final TextView subtitleText;
    /**
     * Taken from the view with id R.id.firstView, so the id and the field name differ.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Arguments map by position: root, title, subtitle, input, content layout, label, close image,
     * confirm. Swapping two TextViews would still compile but bind them to the wrong fields.
     */
    public MusicCreateLiveDialogBinding(@NonNull StateLinearLayout stateLinearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull EditText editText, @NonNull StateLinearLayout stateLinearLayout2, @NonNull TextView textView3, @NonNull ImageView imageView, @NonNull TextView textView4) {
        this.rootView = stateLinearLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.inputText = editText;
        this.contentLayout = stateLinearLayout2;
        this.labelText = textView3;
        this.closeImage = imageView;
        this.confirmText = textView4;
    }

    @NonNull
    public StateLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MusicCreateLiveDialogBinding bind(@NonNull View view) {
        // i is updated before every lookup, so the throw reports the id that was not found. For
        // example, a layout lacking closeImage fails naming R.id.closeImage.
        int i = R.id.firstView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.subtitleText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.inputText;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                if (editText != null) {
                    // The root cast happens only after the first three children are found. A root
                    // of the wrong type with a missing title therefore still reports the missing
                    // id.
                    StateLinearLayout stateLinearLayout = (StateLinearLayout) view;
                    i = R.id.labelText;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.closeImage;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            i = R.id.confirmText;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView4 != null) {
                                return new MusicCreateLiveDialogBinding(stateLinearLayout, textView, textView2, editText, stateLinearLayout, textView3, imageView, textView4);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MusicCreateLiveDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; attachment, if requested, happens separately.
        View root = inflater.inflate(R.layout.music_create_live_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
