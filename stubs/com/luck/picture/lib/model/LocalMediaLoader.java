/*
 * Loads on its own thread and posts the folder list to the main thread. It queries images unless
 * type is video and videos unless type is image. GIFs are skipped unless isGif is set, and so are
 * videos outside videoMinS to videoMaxS seconds. Results are sorted by each file's modification
 * time and grouped by parent directory in the order the directories are first seen.
 */
package com.luck.picture.lib.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stand-in for the picture selector's media loader (the library's own loader is not part of the
 * build): reads the device's pictures and videos from MediaStore, newest first, and groups them
 * by folder. The first folder holds all of them.
 */
public class LocalMediaLoader {

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }

    private final Context context;
    private final int type;
    private final boolean isGif;
    private final long videoMaxS;
    private final long videoMinS;

    public LocalMediaLoader(Context context, int type, boolean isGif, long videoMaxS, long videoMinS) {
        this.context = context.getApplicationContext();
        this.type = type;
        this.isGif = isGif;
        this.videoMaxS = videoMaxS;
        this.videoMinS = videoMinS;
    }

    public void loadAllMedia(final LocalMediaLoadListener listener) {
        new Thread(() -> {
            final List<LocalMediaFolder> folders = load();
            new Handler(Looper.getMainLooper()).post(() -> listener.loadComplete(folders));
        }, "local-media-loader").start();
    }

    private List<LocalMediaFolder> load() {
        List<LocalMedia> all = new ArrayList<>();
        if (type != PictureConfig.TYPE_VIDEO) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, all);
        }
        if (type != PictureConfig.TYPE_IMAGE) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, all);
        }
        all.sort((a, b) -> Long.compare(new File(b.getPath()).lastModified(), new File(a.getPath()).lastModified()));

        LinkedHashMap<String, LocalMediaFolder> byDir = new LinkedHashMap<>();
        for (LocalMedia media : all) {
            File parent = new File(media.getPath()).getParentFile();
            String dir = parent == null ? "" : parent.getAbsolutePath();
            LocalMediaFolder folder = byDir.get(dir);
            if (folder == null) {
                folder = new LocalMediaFolder();
                folder.setName(parent == null ? "" : parent.getName());
                folder.setPath(dir);
                byDir.put(dir, folder);
            }
            folder.getImages().add(media);
        }
        List<LocalMediaFolder> folders = new ArrayList<>();
        if (!all.isEmpty()) {
            LocalMediaFolder allFolder = new LocalMediaFolder();
            allFolder.setName(type == PictureConfig.TYPE_VIDEO ? "所有视频" : "相机胶卷");
            allFolder.setPath(all.get(0).getPath());
            allFolder.setImages(all);
            folders.add(allFolder);
        }
        folders.addAll(byDir.values());
        return folders;
    }

    private void query(Uri uri, boolean video, List<LocalMedia> out) {
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor == null) return;
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                String mime = cursor.getString(1);
                if (path == null) continue;
                if (!video && !isGif && PictureMimeType.isGif(mime)) continue;
                long duration = video ? cursor.getLong(2) : 0L;
                if (video && (duration / 1000 > videoMaxS || duration / 1000 < videoMinS)) continue;
                out.add(new LocalMedia(path, duration, mime));
            }
        } catch (SecurityException e) {
            // No storage permission yet: no media.
        }
    }
}
