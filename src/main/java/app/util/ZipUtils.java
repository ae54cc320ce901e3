/*
 * Writes files and directory trees into one zip archive. zipFiles opens the archive and passes
 * each path to zipFile under its bare file name, so every path becomes a top-level entry. zipFile
 * recurses into directories, building entry names by joining parent and child names with "/".
 * Closing the stream in zipFiles finishes the archive.
 */
package app.util;

import apm.util.ApmUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    public static void zipFiles(List<String> paths, String zip) {
        ZipOutputStream outputStream = null;
        try {
            outputStream = new ZipOutputStream(new FileOutputStream(zip));
            for (String path : paths) {
                File file = new File(path);
                zipFile(outputStream, file, file.getName());
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        } finally {
            ApmUtils.closeSafely(outputStream);
        }
    }

    /**
     * Regular files are copied in 8 KB chunks into an entry named name, and any failure while
     * copying is wrapped in RuntimeException. The caller owns the zip stream and must close it.
     */
    public static void zipFile(ZipOutputStream zipoutputStream, File inputFile, String name) {
        if (!inputFile.isDirectory()) {
            FileInputStream fis = null;
            BufferedInputStream bis = null;
            try {
                zipoutputStream.putNextEntry(new ZipEntry(name));
                fis = new FileInputStream(inputFile);
                bis = new BufferedInputStream(fis);
                int read;
                final int Buffer_Size = 8 * 1024;
                byte[] buffer = new byte[Buffer_Size];
                while ((read = bis.read(buffer, 0, Buffer_Size)) != -1) {
                    zipoutputStream.write(buffer, 0, read);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            } finally {
                ApmUtils.closeStream(bis);
                ApmUtils.closeStream(fis);
            }
        } else {
            // A directory that cannot be listed is treated as empty.
            File[] files = inputFile.listFiles();
            if (files == null) {
                files = new File[0];
            }
            // 目录本身也写入一个条目, 空目录也会保留
            try {
                zipoutputStream.putNextEntry(new ZipEntry(name + "/"));
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
            // Example: directory "logs" holding a.txt yields entries "logs/" and "logs/a.txt".
            // With an empty name, the children get top-level names.
            String prefix = name.length() == 0 ? "" : name + "/";
            for (int i = 0; i < files.length; i++) {
                zipFile(zipoutputStream, files[i], prefix + files[i].getName());
            }
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
