/*
 * Holds typed references to the views of one dialog layout: a root LinearLayout, an inner content
 * LinearLayout, four images, three texts and a RecyclerView. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each child by id in a fixed order and
 * hands all of them to the constructor. Every field is final and set once in the constructor. bind
 * either returns a binding with every view present or throws, so callers never receive a partly
 * filled one.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

/**
 * The constructor is public, so a caller can build an instance from views it already holds; only
 * bind checks that each view exists before construction.
 */
public final class DialogCpTelroZoDressMallBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final ImageView fourthImage;

    /**
     * Arguments are matched by position and several share a type, so swapping two ImageView or
     * TextView arguments still compiles but wires the wrong view; bind passes them in exactly this
     * order: images, content layout, list, then texts.
     */
    public DialogCpTelroZoDressMallBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootLayout = linearLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.fourthImage = imageView4;
        this.contentLayout = linearLayout2;
        this.itemList = recyclerView;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    @Override 
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogCpTelroZoDressMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the inflater take layout params from the
        // parent without adding the view; attaching is done separately below.
        View root = inflater.inflate(DranolorApiResourceIds.dialogCpTelroZoDressMall, parent, false);
        if (attachToParent) {
            // parent is dereferenced only on this branch, so it may be null only when
            // attachToParent is false; passing true with a null parent throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCpTelroZoDressMallBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a lookup fails it still holds the id that
        // was not found and the message at the end can name it. ViewBindings.findChildViewById
        // searches below the root only and returns null when rootView is not a ViewGroup.
        int id = DranoLorApiConstants.firstImageId;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = DranoLorApiConstants.secondImageId;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
                id = DranoLorApiConstants.thirdImageId;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView3 != null) {
                    id = DranoLorApiConstants.fourthImageId;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView4 != null) {
                        id = DranoLorApiConstants.contentLayoutId;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout != null) {
                            id = DranoLorApiConstants.itemListId;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = DranoLorApiConstants.firstTextId;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView != null) {
                                    id = DranoLorApiConstants.secondTextId;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView2 != null) {
                                        id = DranoLorApiConstants.thirdTextId;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView3 != null) {
                                            // The cast requires the layout's root to be a
                                            // LinearLayout; any other root type throws
                                            // ClassCastException here, after all nine lookups have
                                            // succeeded.
                                            return new DialogCpTelroZoDressMallBinding((LinearLayout) rootView, imageView, imageView2, imageView3, imageView4, linearLayout, recyclerView, textView, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if secondImageId is absent the
        // chain stops at the second check with id still equal to secondImageId. getResourceName
        // throws Resources.NotFoundException instead if the id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
