/*
 * Wraps layout ResIdsGroupC.resIdGroupC14, whose root must be a LinearLayout, around its single
 * RecyclerView. inflate builds the tree and passes it to bind, which finds R.id.recyclerView or
 * throws naming that id.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.refresh.ResIdsGroupC;

public final class UikitEmojiGifEmojiBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final RecyclerView recyclerView;

	public UikitEmojiGifEmojiBinding(@NonNull LinearLayout rootView,
			@NonNull RecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static UikitEmojiGifEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
		// Inflating with false lets parent supply layout params only; when attachToParent is true,
		// parent must be non-null since addView is called on it.
		View root = inflater.inflate(ResIdsGroupC.resIdGroupC14, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UikitEmojiGifEmojiBinding bind(@NonNull View rootView) {
		// A missing required child breaks out to the error below.
		int id;
		missingId: {
			id = R.id.recyclerView;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the root of the given view is not a
			// LinearLayout.
			return new UikitEmojiGifEmojiBinding((LinearLayout) rootView, recyclerView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
