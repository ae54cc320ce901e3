/*
 * Wraps the view tree of layout ResIdsGroupC.resIdGroupC11 in typed fields. inflate builds the
 * tree and hands it to bind. bind finds the four required children by id and returns the binding,
 * or throws naming the first child it could not find. The root must be a RelativeLayout, since
 * bind casts it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.refresh.ResIdsGroupC;

public final class UikitEmojiBaseBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootView;

	@NonNull
	public final ImageView image;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final TabLayout tabs;

	@NonNull
	public final ViewPager pager;

	/**
	 * Stores the views as given with no checks; bind is the path that verifies each one exists
	 * before calling this.
	 */
	public UikitEmojiBaseBinding(@NonNull RelativeLayout rootView,
			@NonNull ImageView image,
			@NonNull ConstraintLayout container,
			@NonNull TabLayout tabs,
			@NonNull ViewPager pager) {
		this.rootView = rootView;
		this.image = image;
		this.container = container;
		this.tabs = tabs;
		this.pager = pager;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static UikitEmojiBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
		// The parent is passed with attachToParent false so the inflater can build layout params
		// for the root from it without adding the root; attaching is done separately below.
		View root = inflater.inflate(ResIdsGroupC.resIdGroupC11, parent, false);
		// A true attachToParent needs a non-null parent, because addView is then called on it.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UikitEmojiBaseBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; a missing one breaks out to the error below.
		int id;
		// id always holds the id tried last, so after a break it names the missing child; for
		// example, if baseTabs is absent, the message names baseTabs and basePager is never
		// searched.
		missingId: {
			id = R.id.baseImage;
			ImageView image = ViewBindings.findChildViewById(rootView, id);
			if (image == null) {
				break missingId;
			}

			id = R.id.baseContainer;
			ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			id = R.id.baseTabs;
			TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
			if (tabs == null) {
				break missingId;
			}

			id = R.id.basePager;
			ViewPager pager = ViewBindings.findChildViewById(rootView, id);
			if (pager == null) {
				break missingId;
			}

			return new UikitEmojiBaseBinding((RelativeLayout) rootView, image, container, tabs, pager);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
