/*
 * Wraps layout ResIdsGroupC.resIdGroupC16, whose root must be a RelativeLayout, around its title
 * TextView and its RecyclerView. inflate builds the tree and passes it to bind, which finds the
 * title and then the list by id, or throws naming the first one missing.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.refresh.ResIdsGroupC;

public final class UikitEmojiListBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootView;

	@NonNull
	public final TextView title;

	@NonNull
	public final RecyclerView recyclerView;

	public UikitEmojiListBinding(@NonNull RelativeLayout rootView,
			@NonNull TextView title,
			@NonNull RecyclerView recyclerView) {
		this.rootView = rootView;
		this.title = title;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static UikitEmojiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
		// Passing parent with false only gives the root layout params; a true attachToParent
		// requires a non-null parent for addView.
		View root = inflater.inflate(ResIdsGroupC.resIdGroupC16, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UikitEmojiListBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; a missing one breaks out to the error below.
		int id;
		// Example: the title is present but recyclerView is absent, so id was last set to
		// R.id.recyclerView and the message names that id.
		missingId: {
			id = R.id.listTitle;
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.recyclerView;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the root is not a RelativeLayout.
			return new UikitEmojiListBinding((RelativeLayout) rootView, title, recyclerView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
