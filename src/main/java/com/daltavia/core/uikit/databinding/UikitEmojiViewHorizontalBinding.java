/*
 * Wraps layout ResIdsGroupC.resIdGroupC17, rooted in a RelativeLayout, around a header
 * LinearLayout, a title TextView and a ViewPager. inflate builds the tree and passes it to bind.
 * bind finds the header, the title and then the pager by id, and throws naming the first one
 * missing.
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
import androidx.viewpager.widget.ViewPager;

import app.refresh.ResIdsGroupC;

public final class UikitEmojiViewHorizontalBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootView;

	@NonNull
	public final LinearLayout header;

	@NonNull
	public final TextView title;

	@NonNull
	public final ViewPager pager;

	public UikitEmojiViewHorizontalBinding(@NonNull RelativeLayout rootView,
			@NonNull LinearLayout header,
			@NonNull TextView title,
			@NonNull ViewPager pager) {
		this.rootView = rootView;
		this.header = header;
		this.title = title;
		this.pager = pager;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static UikitEmojiViewHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
		// Parent only supplies layout params here; when attachToParent is true it must be
		// non-null, as addView is called on it.
		View root = inflater.inflate(ResIdsGroupC.resIdGroupC17, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UikitEmojiViewHorizontalBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; a missing one breaks out to the error below.
		int id;
		// id always holds the id tried last; for example, a missing horizontalHeader is named and
		// neither the title nor the pager is searched.
		missingId: {
			id = R.id.horizontalHeader;
			LinearLayout header = ViewBindings.findChildViewById(rootView, id);
			if (header == null) {
				break missingId;
			}

			// The title is looked up under R.id.title, the same id the normal-view binding uses
			// for its text field.
			id = R.id.title;
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.horizontalPager;
			ViewPager pager = ViewBindings.findChildViewById(rootView, id);
			if (pager == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the root is not a RelativeLayout.
			return new UikitEmojiViewHorizontalBinding((RelativeLayout) rootView, header, title, pager);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
