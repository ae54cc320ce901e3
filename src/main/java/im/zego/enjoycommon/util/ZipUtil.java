/*
 * Packs a list of files and directories into a single zip archive. zipFiles opens the destination
 * stream, hands each source to zipFile with an empty path prefix, sets the archive comment and
 * closes the stream even when a step fails. zipFile recurses into directories, so every regular
 * file becomes an entry named by its path from the listed item down, and it copies file contents
 * through a 1 MiB buffer.
 */
package im.zego.enjoycommon.util;

import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtil {

    private final static int BUFF_SIZE = 1024 * 1024;

    private static final String getMimeType(String file) {
        String mime = "text/plain";

        MediaMetadataRetriever r = new MediaMetadataRetriever();
        if (file != null) {
            try {
                r.setDataSource(file);
                mime = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            } catch (RuntimeException ex) {
                return mime;
            }
        }
        return mime;
    }

    private static void zipFile(File file, ZipOutputStream out, String rootPath) throws IOException {
        // Example: a listed directory "logs" holding "a.txt" gets the prefix "logs", and its file
        // becomes the entry "logs/a.txt". A blank prefix gets no leading separator.
        rootPath = rootPath + (rootPath.trim().length() == 0 ? "" : File.separator) + file.getName();
        if (file.isDirectory()) {
            // Empty directories produce no entry. If listFiles returns null because the directory
            // cannot be read, this loop throws NullPointerException.
            for (File fileTemp : file.listFiles()) {
                zipFile(fileTemp, out, rootPath);
            }
        } else {
            // A fresh 1 MiB buffer is allocated for each file.
            byte[] buffer = new byte[BUFF_SIZE];
            BufferedInputStream in = null;
            try {
                in = new BufferedInputStream(new FileInputStream(file), BUFF_SIZE);
                // The entry is opened only after the input opened, so a file that cannot be read
                // fails before any entry for it is written.
                out.putNextEntry(new ZipEntry(rootPath));
                int realLength;
                while ((realLength = in.read(buffer)) != -1) {
                    out.write(buffer, 0, realLength);
                }
                out.flush();
                out.closeEntry();
            } finally {
                if (in != null) {
                    // Only the input is closed here, because the zip stream stays open for the
                    // next entries.
                    in.close();
                }
            }
        }
    }

    public static void zipFiles(List<File> srcFiles, File destFile, String comment) throws IOException {
        ZipOutputStream out = null;
        try {
            // The ZipOutputStream constructor that takes a Charset exists only from API 24, so
            // older versions use the one-argument constructor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                out = new ZipOutputStream(new CheckedOutputStream(new FileOutputStream(destFile), new CRC32()),
                        StandardCharsets.UTF_8);
            } else {
                out = new ZipOutputStream(new CheckedOutputStream(new FileOutputStream(destFile),
                        new CRC32()));
            }
            for (File srcFile : srcFiles) {
                zipFile(srcFile, out, "");
            }
            // The comment is written with the central directory when the stream is closed. A null
            // comment is accepted, and one longer than 65535 bytes throws
            // IllegalArgumentException.
            out.setComment(comment);
        } finally {
            if (out != null) {
                // Closing finishes the archive. A failure partway through leaves a partial file at
                // destFile.
                out.close();
            }
        }
    }
}
