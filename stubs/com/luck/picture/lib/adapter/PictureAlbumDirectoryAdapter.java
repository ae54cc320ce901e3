// Stand-in for the folder picker of the PictureSelector fork the app was built with (not on Maven
// Central): only the members the app calls.
package com.luck.picture.lib.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PicturePopWindowConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

/** The folder list of the folder popup: one row a folder, "name (count)"; a tap reports the folder. */
public class PictureAlbumDirectoryAdapter extends RecyclerView.Adapter<PictureAlbumDirectoryAdapter.Holder> {

    /** Told which folder was tapped, with its media. */
    public interface OnItemClickListener {
        void onItemClick(String folderName, List<LocalMedia> images);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    private final List<LocalMediaFolder> folders = new ArrayList<>();
    private final PicturePopWindowConfig config;
    private OnItemClickListener listener;

    public PictureAlbumDirectoryAdapter(PicturePopWindowConfig config) {
        this.config = config;
    }

    public void bindFolderData(List<LocalMediaFolder> data) {
        folders.clear();
        if (data != null) folders.addAll(data);
        notifyDataSetChanged();
    }

    public List<LocalMediaFolder> getFolderData() {
        return folders;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a bare TextView with no thumbnail, while the library's folder row also shows
        // a cover image taken from the folder's media.
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER_VERTICAL);
        if (config != null) text.setTextColor(config.titleColor);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LocalMediaFolder folder = folders.get(position);
        List<LocalMedia> images = folder.getImages();
        int count = images == null ? 0 : images.size();
        holder.text.setText(folder.getName() + " (" + count + ")");
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(folder.getName(), folder.getImages());
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
