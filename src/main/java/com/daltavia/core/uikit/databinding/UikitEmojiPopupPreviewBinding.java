/*
 * Wraps layout ResIdsGroupC.resIdGroupC18, rooted in a LinearLayout, around four children: a
 * content LinearLayout, a UiKitTriangleView arrow, an image and a text view. inflate, or its
 * one-argument form, builds the tree and passes it to bind. bind finds the four in a fixed order
 * and throws naming the first one absent.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitTriangleView;

import app.refresh.ResIdsGroupC;

public final class UikitEmojiPopupPreviewBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final LinearLayout content;

	@NonNull
	public final UiKitTriangleView arrow;

	@NonNull
	public final ImageView image;

	@NonNull
	public final TextView text;

	public UikitEmojiPopupPreviewBinding(@NonNull LinearLayout rootView,
			@NonNull LinearLayout content,
			@NonNull UiKitTriangleView arrow,
			@NonNull ImageView image,
			@NonNull TextView text) {
		this.rootView = rootView;
		this.content = content;
		this.arrow = arrow;
		this.image = image;
		this.text = text;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static UikitEmojiPopupPreviewBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent the root gets no layout params from a parent and is not attached; the
		// caller adds it.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UikitEmojiPopupPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
		// Inflating with false lets parent only supply layout params; attaching with a null parent
		// fails at addView.
		View root = inflater.inflate(ResIdsGroupC.resIdGroupC18, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UikitEmojiPopupPreviewBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; a missing one breaks out to the error below.
		int id;
		// Lookups run in the order previewContent, previewArrow, previewImage, previewText; if
		// both the arrow and the text are missing, only previewArrow is named, because the search
		// stops at the first miss.
		missingId: {
			id = R.id.previewContent;
			LinearLayout content = ViewBindings.findChildViewById(rootView, id);
			if (content == null) {
				break missingId;
			}

			id = R.id.previewArrow;
			UiKitTriangleView arrow = ViewBindings.findChildViewById(rootView, id);
			if (arrow == null) {
				break missingId;
			}

			id = R.id.previewImage;
			ImageView image = ViewBindings.findChildViewById(rootView, id);
			if (image == null) {
				break missingId;
			}

			id = R.id.previewText;
			TextView text = ViewBindings.findChildViewById(rootView, id);
			if (text == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the root is not a LinearLayout.
			return new UikitEmojiPopupPreviewBinding((LinearLayout) rootView, content, arrow, image, text);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
