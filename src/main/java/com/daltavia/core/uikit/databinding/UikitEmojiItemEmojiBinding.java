/*
 * Wraps layout ResIdsGroupC.resIdGroupC13 in fields for its image, its emoji text view and its
 * root. inflate, or its one-argument form, builds the tree and passes it to bind. bind finds the
 * image and then the text by id, and throws naming the first one that is absent.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.emoji.view.UiKitEmojiconTextView;

import app.refresh.ResIdsGroupC;

public final class UikitEmojiItemEmojiBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootView;

	@NonNull
	public final ImageView image;

	/**
	 * Same object as rootView, since bind fills both from one view, so changing one changes the
	 * other.
	 */
	@NonNull
	public final RelativeLayout container;

	@NonNull
	public final UiKitEmojiconTextView text;

	public UikitEmojiItemEmojiBinding(@NonNull RelativeLayout rootView,
			@NonNull ImageView image,
			@NonNull RelativeLayout container,
			@NonNull UiKitEmojiconTextView text) {
		this.rootView = rootView;
		this.image = image;
		this.container = container;
		this.text = text;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static UikitEmojiItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent the inflater has no parent to build layout params for the root, and
		// nothing is attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UikitEmojiItemEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
		// When attachToParent is true, parent must be non-null because addView is called on it.
		View root = inflater.inflate(ResIdsGroupC.resIdGroupC13, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UikitEmojiItemEmojiBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; a missing one breaks out to the error below.
		int id;
		// If itemImage is missing, the message names it and itemText is never searched; the
		// container step does no lookup, so it never breaks out.
		missingId: {
			id = R.id.itemImage;
			ImageView image = ViewBindings.findChildViewById(rootView, id);
			if (image == null) {
				break missingId;
			}

			// The root itself doubles as the container.
			RelativeLayout container = (RelativeLayout) rootView;

			id = R.id.itemText;
			UiKitEmojiconTextView text = ViewBindings.findChildViewById(rootView, id);
			if (text == null) {
				break missingId;
			}

			return new UikitEmojiItemEmojiBinding((RelativeLayout) rootView, image, container, text);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
