/*
 * Wraps layout ResIdsGroupC.resIdGroupC19, rooted in a RelativeLayout, around a content
 * LinearLayout and a TextView. inflate builds the tree and passes it to bind. bind finds
 * normalContent and then the text view, and throws naming the first id it could not find.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.refresh.ResIdsGroupC;

/**
 * Binding for the layout ResIdsGroupC.resIdGroupC19. Its text field is bound to the view with id
 * R.id.title.
 */
public final class UikitEmojiViewNormalViewBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootView;

	@NonNull
	public final LinearLayout content;

	@NonNull
	public final TextView text;

	public UikitEmojiViewNormalViewBinding(@NonNull RelativeLayout rootView,
			@NonNull LinearLayout content,
			@NonNull TextView text) {
		this.rootView = rootView;
		this.content = content;
		this.text = text;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static UikitEmojiViewNormalViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
		// Inflating with false uses parent only for the root's layout params; a true
		// attachToParent with a null parent fails at addView.
		View root = inflater.inflate(ResIdsGroupC.resIdGroupC19, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UikitEmojiViewNormalViewBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; a missing one breaks out to the error below.
		int id;
		// Example: normalContent is present but R.id.title is absent, so id was last set to
		// R.id.title and the message names it.
		missingId: {
			id = R.id.normalContent;
			LinearLayout content = ViewBindings.findChildViewById(rootView, id);
			if (content == null) {
				break missingId;
			}

			id = R.id.title;
			TextView text = ViewBindings.findChildViewById(rootView, id);
			if (text == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the root is not a RelativeLayout.
			return new UikitEmojiViewNormalViewBinding((RelativeLayout) rootView, content, text);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
