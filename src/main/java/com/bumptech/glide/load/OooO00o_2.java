/*
 * Asks a list of ImageHeaderParser objects, in order, for an image's orientation or type. The
 * image can come from a rewindable file descriptor, an InputStream or a ByteBuffer. Each entry
 * point wraps its source in a callback (OooOO0O_2 for orientation, OooOOO0_2 for type). The
 * callback reads with one parser, then puts the source back by rewinding the descriptor, resetting
 * the stream to its mark or restoring the buffer position, so the next parser starts from the same
 * bytes. OooO0Oo and OooO0oo run the callback over the list and stop at the first answer that is
 * not -1 or UNKNOWN. A null stream or buffer returns -1 or UNKNOWN without asking any parser.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.ApiClient;

import stream.PooledBufferedInputStream;

/**
 * Image Orientation and Type utils for {@link ImageHeaderParser}.
 */
@SuppressWarnings("all")
public final class OooO00o_2 {

    /**
     * 尝试从文件FileDescriptor中通过ImageHeaderParser获取图片方向
     *
     * @return -1 如果没有方向
     */
    @RequiresApi
    public static int OooO00o(
            @NonNull List<ImageHeaderParser> parsers,
            @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
            @NonNull final ApiClient byteArrayPool) throws IOException {
        // Each parser gets its own stream, opened on the descriptor after rewinding it and closed
        // when that parser finishes.
        return OooO0Oo(parsers, new OooOO0O_2() {
            @Override
            public int OooO00o(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new PooledBufferedInputStream(
                            new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
                            byteArrayPool);
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Do nothing intentionally.
                        }
                    }
                    // Rewinding again in finally leaves the descriptor at its start for the next
                    // parser or the caller, even if getOrientation threw.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * 返回包含所有ImageHeaderParsers的Orientation
     *
     * @param is 图片的Inputstream
     * @return -1 如果没有方向
     */
    public static int OooO0O0(
            @NonNull List<ImageHeaderParser> parsers,
            @Nullable InputStream is,
            @NonNull final ApiClient byteArrayPool) throws IOException {
        // With no stream there is nothing to read, so the "no orientation" value is returned at
        // once.
        if (is == null) {
            return -1;
        }
        // Streams without mark support are wrapped in a pooled buffered stream before mark is
        // called.
        if (!is.markSupported()) {
            is = new PooledBufferedInputStream(is, byteArrayPool);
        }
        // The read limit is 5242880 bytes (5 MiB). Under the InputStream contract, a parser that
        // reads further than that may invalidate the mark and make the reset below fail.
        is.mark(5242880);
        // is may have been reassigned to the wrapper, so it is copied into a final local that the
        // anonymous class can capture.
        final InputStream markedStream = is;
        return OooO0Oo(parsers, new OooOO0O_2() {
            @Override
            public int OooO00o(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markedStream, byteArrayPool);
                } finally {
                    // Resetting in finally returns the stream to the mark for the next parser,
                    // even when a parser throws.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * 返回包含所有ImageHeaderParsers的Orientation
     *
     * @param buffer 图片的buffer
     * @return -1 如果没有方向
     */
    public static int OooO0OO(
            @NonNull List<ImageHeaderParser> parsers,
            @Nullable final ByteBuffer buffer,
            @NonNull final ApiClient byteArrayPool) throws IOException {
        if (buffer == null) {
            return -1;
        }
        // The start position is taken once, before any parser runs, and every parser is handed
        // back to that same position.
        final int position = buffer.position();
        return OooO0Oo(parsers, new OooOO0O_2() {
            @Override
            public int OooO00o(ImageHeaderParser parser) throws IOException {
                // The same buffer goes to every parser, and its position is restored after each
                // one.
                try {
                    return parser.getOrientation(buffer, byteArrayPool);
                } finally {
                    buffer.position(position);
                }
            }
        });
    }

    /**
     * The first parser whose result is not -1 wins, and later parsers are not asked. An empty list
     * gives -1, and an IOException from any parser ends the loop and propagates.
     */
    public static int OooO0Oo(@NonNull List<ImageHeaderParser> parsers,
                              OooOO0O_2 orientationReader) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = orientationReader.OooO00o(parser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Same mark-and-reset scheme as the orientation stream variant, but each parser is asked for
     * the image type. A null stream gives UNKNOWN.
     */
    @NonNull
    public static ImageHeaderParser.ImageType OooO0o(@NonNull List<ImageHeaderParser> parsers,
                                                     @Nullable InputStream is, @NonNull ApiClient byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new PooledBufferedInputStream(is, byteArrayPool);
        }
        // The same 5 MiB read limit applies here: a parser reading past it may make the reset
        // fail.
        is.mark(5242880);
        final InputStream markedStream = is;
        return OooO0oo(parsers, new OooOOO0_2() {
            @Override
            public ImageHeaderParser.ImageType OooO00o(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * 尝试从文件FileDescriptor中通过ImageHeaderParser获取图片类型
     */
    @RequiresApi
    @NonNull
    public static ImageHeaderParser.ImageType OooO0o0(@NonNull List<ImageHeaderParser> parsers,
                                                      @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
                                                      @NonNull final ApiClient byteArrayPool) throws IOException {
        // Like the descriptor orientation variant: a fresh stream per parser, closed afterwards,
        // with the descriptor rewound again in finally.
        return OooO0oo(parsers, new OooOOO0_2() {
            @Override
            public ImageHeaderParser.ImageType OooO00o(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new PooledBufferedInputStream(
                            new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
                            byteArrayPool);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Do nothing intentionally.
                        }
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * getType on a buffer takes no array pool, so this variant has no pool parameter. The buffer
     * position is still restored after each parser.
     */
    @NonNull
    public static ImageHeaderParser.ImageType OooO0oO(@NonNull List<ImageHeaderParser> parsers,
                                                      @Nullable final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final int position = buffer.position();
        return OooO0oo(parsers, new OooOOO0_2() {
            @Override
            public ImageHeaderParser.ImageType OooO00o(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(buffer);
                } finally {
                    buffer.position(position);
                }
            }
        });
    }

    /**
     * Returns the first type other than UNKNOWN. An empty list, or parsers that all say UNKNOWN,
     * give UNKNOWN.
     */
    @NonNull
    public static ImageHeaderParser.ImageType OooO0oo(@NonNull List<ImageHeaderParser> parsers,
                                                      OooOOO0_2 reader) throws IOException {
        ImageHeaderParser.ImageType type;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            type = reader.OooO00o(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * One orientation read with a single parser. -1 means the parser found none, which tells
     * OooO0Oo to try the next one.
     */
    public interface OooOO0O_2 {
        int OooO00o(ImageHeaderParser parser) throws IOException;
    }

    /**
     * One type read with a single parser. UNKNOWN tells OooO0oo to try the next one.
     */
    public interface OooOOO0_2 {
        ImageHeaderParser.ImageType OooO00o(ImageHeaderParser parser) throws IOException;
    }
}
