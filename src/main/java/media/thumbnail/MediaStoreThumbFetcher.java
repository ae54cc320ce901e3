/*
 * A Glide DataFetcher that opens a thumbnail as an InputStream. The static factories build a
 * CaptureState from Glide-provided objects, a CursorSource, a BufferPool and the ContentResolver.
 * loadData asks that CaptureState to open and size the stream, wraps a sized stream in
 * ExifOrientationStream and hands the result to the callback; cleanup closes it. The nested cursor
 * sources query the MediaStore image or video thumbnail table for the mini-kind row that matches
 * the Uri's last path segment.
 */
package media.thumbnail;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.ExifOrientationStream;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import loading.DataSource;
import pool.BufferPool;

public class MediaStoreThumbFetcher  implements DataFetcher<InputStream> {
    private static final String TAG = "MediaStoreThumbFetcher";
    /**
     * Opens and sizes the stream; the CursorSource given to create is one of its constructor
     * arguments.
     */
    public final CaptureState cursorSource;
    public final Uri uri;
    /**
     * Null until loadData opens it; cleanup closes it.
     */
    public InputStream stream;

    @VisibleForTesting
    public MediaStoreThumbFetcher(Uri uri, CaptureState cursorSource) {
        this.uri = uri;
        this.cursorSource = cursorSource;
    }

    public static MediaStoreThumbFetcher create(Context context, Uri uri, CursorSource sizedCursorLoader) {
        BufferPool pool = Glide.OooO0OO(context).OooO0o0();

        CaptureState cursorLoader = new CaptureState(
                Glide.OooO0OO(context).OooOO0().OooO0oO(),
                sizedCursorLoader,
                pool,
                context.getContentResolver()
        );

        return new MediaStoreThumbFetcher(uri, cursorLoader);
    }

    /**
     * forImage and forVideo differ only in the CursorSource they pass to create.
     */
    public static MediaStoreThumbFetcher forImage(Context context, Uri uri) {
        ImageThumbnailCursorSource imageThumbnailCursorSource =
                new ImageThumbnailCursorSource(context.getContentResolver());
        return create(context, uri, imageThumbnailCursorSource);
    }

    public static MediaStoreThumbFetcher forVideo(Context context, Uri uri) {
        VideoThumbnailCursorSource videoThumbnailCursorSource =
                new VideoThumbnailCursorSource(context.getContentResolver());

        return create(context, uri, videoThumbnailCursorSource);
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        // stream stays null if loadData never ran or openStream returned null, so the check avoids
        // a NullPointerException.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Ignored.
            }
        }
    }

    /**
     * loadData finishes on its calling thread, so there is nothing in progress to stop.
     */
    @Override
    public void cancel() {
        // Do nothing.
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull final DataFetcher.DataCallback<? super InputStream> callback) {
        // Only FileNotFoundException reaches onLoadFailed; a null stream from openStream is still
        // passed to onDataReady.
        try {
            stream = openInputStream();
            callback.onDataReady(stream);
        } catch (FileNotFoundException e) {
            Log.isLoggable(TAG, Log.DEBUG);
            callback.onLoadFailed(e);
        }
    }

    public final InputStream openInputStream() throws FileNotFoundException {
        InputStream result = cursorSource.openStream(uri);
        // Size is -1 when no stream was opened or when getSize reports -1. If getSize returns
        // 2048, the stream is wrapped as ExifOrientationStream(result, 2048); otherwise the raw
        // stream, or null, is returned.
        int size = result != null ? cursorSource.getSize(uri) : -1;
        return size != -1 ? new ExifOrientationStream(result, size) : result;
    }

    public static class ImageThumbnailCursorSource implements CursorSource {
        public static final String[] PROJECTION = new String[]{"_data"};
        public final ContentResolver resolver;

        public ImageThumbnailCursorSource(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public Cursor query(Uri uri) {
            String imageId = uri.getLastPathSegment();
            // KIND is fixed in the text while the id is bound through ?, so the segment never
            // enters the SQL.
            String selection = MediaStore.Images.Thumbnails.KIND + " = " + MediaStore.Images.Thumbnails.MINI_KIND + " AND " + MediaStore.Images.Thumbnails.IMAGE_ID + " = ?";
            String[] selectionArgs = new String[]{imageId};
            // Only _data is projected; resolver.query may return null.
            return resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, selection, selectionArgs, null /*sortOrder*/);
        }
    }


    public static class VideoThumbnailCursorSource implements CursorSource {
        public static final String[] PROJECTION = new String[]{"_data"};
        public final ContentResolver resolver;

        public VideoThumbnailCursorSource(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public Cursor query(Uri uri) {
            // The last path segment is matched against VIDEO_ID, mirroring the image query.
            String imageId = uri.getLastPathSegment();
            String selection = MediaStore.Video.Thumbnails.KIND + " = " + MediaStore.Video.Thumbnails.MINI_KIND + " AND " + MediaStore.Video.Thumbnails.VIDEO_ID + " = ?";
            String[] selectionArgs = new String[]{imageId};
            return resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, selection, selectionArgs, null /*sortOrder*/);
        }
    }
}
