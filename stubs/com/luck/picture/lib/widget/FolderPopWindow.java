// Stand-in for the folder picker of the PictureSelector fork the app was built with (not on Maven
// Central): only the members the app calls.
package com.luck.picture.lib.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.adapter.PictureAlbumDirectoryAdapter;
import com.luck.picture.lib.config.PicturePopWindowConfig;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.List;

/** A drop-down popup that lists the media folders; a tap on one is passed to the item listener. */
public class FolderPopWindow extends PopupWindow {
    private final PictureAlbumDirectoryAdapter adapter;
    private final PicturePopWindowConfig config;
    private int anchorViewHeight;
    private TextView pictureTitleView;

    public FolderPopWindow(Context context, int chooseMode, PicturePopWindowConfig config, boolean isNewStyle) {
        super(context);
        this.config = config;
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PictureAlbumDirectoryAdapter(config);
        list.setAdapter(adapter);
        if (config != null) list.setBackgroundColor(config.backgroundColor);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void bindFolder(List<LocalMediaFolder> folders) {
        adapter.bindFolderData(folders);
    }

    public List<LocalMediaFolder> getFolderData() {
        return adapter.getFolderData();
    }

    /** How many folders the popup lists. */
    public int getFolderSize() {
        return adapter.getItemCount();
    }

    public void setAnchorViewHeight(int height) {
        this.anchorViewHeight = height;
    }

    public void setPictureTitleView(TextView titleView) {
        this.pictureTitleView = titleView;
    }

    public void setOnItemClickListener(PictureAlbumDirectoryAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (adapter.getItemCount() == 0) return;
        super.showAsDropDown(anchor);
    }
}
