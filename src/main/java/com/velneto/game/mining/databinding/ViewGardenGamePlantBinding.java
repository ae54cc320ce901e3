/*
 * Binds the garden plant list layout. inflate attaches the layout to a given parent, then bind
 * finds the header, footer and RecyclerView beneath that parent, in that order, and stores them
 * with the parent as root. A further emptyView is fetched separately inside the constructor.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ViewGardenGamePlantBinding implements ViewBinding {
  /**
   * Unlike the other fields, emptyView is not checked in bind; the constructor fetches it with
   * findViewById, which returns null when the id is absent, so bind succeeds either way.
   */
  @NonNull
  public final android.view.View emptyView;
    @NonNull
    public final View rootView;

    @NonNull
    public final View headerView;

    @NonNull
    public final View footerView;

    @NonNull
    public final RecyclerView plantList;

    public ViewGardenGamePlantBinding(@NonNull View rootView, @NonNull View headerView,
            @NonNull View footerView, @NonNull RecyclerView plantList) {
        this.rootView = rootView;
    this.emptyView = rootView.findViewById(res.R.id.emptyView);
        this.headerView = headerView;
        this.footerView = footerView;
        this.plantList = plantList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGardenGamePlantBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.headerView;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.footerView;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.plantList;
            RecyclerView plantList = ViewBindings.findChildViewById(rootView, id);
            if (plantList == null) {
                break missingId;
            }

            return new ViewGardenGamePlantBinding(rootView, headerView, footerView,
                    plantList);
        }
        // Example: header and footer found but plantList absent leaves id at R.id.plantList, so
        // the message names plantList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewGardenGamePlantBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent, so the views bind needs sit
        // under parent.
        inflater.inflate(R.layout.view_garden_game_plant, parent);
        return bind(parent);
    }
}
