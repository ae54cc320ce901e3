/*
 * setup must run before the view is created, or the grid falls back to defaults. onViewCreated
 * fills medias from the loader's first folder and refreshes the grid, and a tapped cell goes to
 * pick as a one-item result.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.model.LocalMediaLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the picture selector's embeddable gallery (the library is not on Maven Central):
 * a grid of the device's media, newest first; a tap hands that one item to the callback as
 * Intent extra "extra_result_media" (an ArrayList of LocalMedia), with Activity.RESULT_OK.
 */
public class PictureSelectorFragment extends Fragment {

    public interface OnResultCallback {
        void onResult(@Nullable Intent data, int requestCode, int resultCode);
    }

    private PictureSelectionModel model;
    private OnResultCallback callback;
    private final List<LocalMedia> medias = new ArrayList<>();

    void setup(PictureSelectionModel model, OnResultCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        int span = model != null ? Math.max(1, model.imageSpanCount) : 4;
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), span));
        list.setAdapter(new MediaAdapter(span));
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int type = model != null ? model.mimeType : 0;
        boolean gif = model == null || model.isGif;
        new LocalMediaLoader(requireContext(), type, gif, 0, 0).loadAllMedia(folders -> {
            medias.clear();
            if (folders != null && !folders.isEmpty()) {
                LocalMediaFolder all = folders.get(0);
                if (all.getImages() != null) medias.addAll(all.getImages());
            }
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            if (adapter != null) adapter.notifyDataSetChanged();
        });
    }

    private void pick(LocalMedia media) {
        if (callback == null) return;
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        Intent data = new Intent().putExtra("extra_result_media", result);
        // The request code is always 0 here, unlike the library, which returns the code passed to
        // its forResult call.
        callback.onResult(data, 0, Activity.RESULT_OK);
    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int span;

        MediaAdapter(int span) {
            this.span = span;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            int size = parent.getResources().getDisplayMetrics().widthPixels / span;
            image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(image) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LocalMedia media = medias.get(position);
            ImageView image = (ImageView) holder.itemView;
            Glide.with(image).load(media.getPath()).into(image);
            image.setOnClickListener(v -> pick(media));
        }

        @Override
        public int getItemCount() {
            return medias.size();
        }
    }
}
