/*
 * Deletes files and directory trees, extracts a ZipInputStream into a directory, and checks a
 * file's MD5 against a hex string. Failures come back as false rather than thrown: exceptions in
 * unzip and checkMd5 are logged through LogHolder under TAG, and streams are closed in finally
 * blocks via IOUtils.closeQuietly. Every zip entry path passes through resolveEntry, which keeps
 * output inside the target directory.
 */
package app.util7;

import app.resources3.LogHolder;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {
    /**
     * Returns true when the directory is absent, false for null or a plain file, and otherwise
     * deletes children depth-first before the directory itself.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (!(files == null || files.length == 0)) {
            for (File file : files) {
                if (file.isFile()) {
                    // The first failed delete stops the walk and returns false; whatever was
                    // already removed stays removed.
                    if (!file.delete()) {
                        return false;
                    }
                } else if (file.isDirectory() && !deleteRecursively(file)) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public static boolean deleteFile(File file) {
        if (file == null) {
            return false;
        }
        boolean rt = true;
        // True when the file is missing or was deleted; false for a directory or a failed delete.
        if (file.exists() && (!file.isFile() || !file.delete())) {
            rt = false;
        }
        return rt;
    }

    public static boolean unzip(ZipInputStream zipFile, File unzipFile) {
        return unzipWithBuffer(true, 1024, zipFile, unzipFile);
    }

    public static boolean unzipWithBuffer(boolean isCloseZipStream, int bufferSize, ZipInputStream zipFile, File unzipFile) {
        FileOutputStream os = null;
        ZipEntry entry;
        try {
            // File.delete only removes a plain file or an empty directory, so an existing
            // non-empty target stays and entries are written into it.
            if (unzipFile.exists()) {
                unzipFile.delete();
            }
            unzipFile.mkdirs();
            // The target directory is created before this check, so a null stream still leaves it
            // behind.
            if (zipFile == null) {
                return false;
            }
            do {
                entry = zipFile.getNextEntry();
                if (entry != null) {
                    String entryName = entry.getName();
                    if (entry.isDirectory()) {
                        // Directory entry names end with a separator
                        resolveEntry(unzipFile, entryName.substring(0, entryName.length() - 1)).mkdirs();
                    } else {
                        File entryFile = resolveEntry(unzipFile, entryName);
                        entryFile.getParentFile().mkdirs();
                        entryFile.createNewFile();
                        os = new FileOutputStream(entryFile);
                        byte[] bytes = new byte[bufferSize];
                        while (true) {
                            // ZipInputStream.read returns -1 at the end of the current entry, not
                            // the whole archive, so this loop copies exactly one entry.
                            int len = zipFile.read(bytes);
                            if (len == -1) {
                                break;
                            }
                            os.write(bytes, 0, len);
                            os.flush();
                        }
                        os.close();
                        // Clearing os after closing keeps the finally block from closing it twice;
                        // if a write throws, os is still set and finally closes it.
                        os = null;
                    }
                }
            } while (entry != null);
            return true;
        } catch (Exception e) {
            LogHolder.get().logException(TAG, e, "unzipFile");
            return false;
        } finally {
            IOUtils.closeQuietly((Closeable) os, TAG, "unzipFile");
            if (isCloseZipStream) {
                IOUtils.closeQuietly((Closeable) zipFile, TAG, "unzipFile");
            }
        }
    }

    /**
     * Rejects entries whose canonical path leaves baseDir: for base /data/out, entry "../x"
     * resolves to /data/x, which lacks the prefix /data/out/, so it throws.
     */
    private static File resolveEntry(File baseDir, String entryName) throws IOException {
        File target = new File(baseDir, entryName);
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // Appending the separator stops a sibling such as /data/outside from passing as a child of
        // /data/out.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry outside target directory: " + entryName);
        }
        return target;
    }

    public static boolean checkMd5(String md5, String fileName) {
        File file = new File(fileName);
        if (md5.isEmpty() || !file.exists()) {
            LogHolder.get().e(TAG, "MD5 string empty or File not exists");
            return false;
        }
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            LogHolder.get().logException(TAG, e, "Exception while getting digest");
            return false;
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[FileUtils2.getBufferSize(file.length())];
            while (true) {
                int read = inputStream.read(buffer);
                int len = read;
                if (read <= 0) {
                    break;
                }
                digest.update(buffer, 0, len);
            }
            // BigInteger drops leading zero bytes, so a digest starting 0x0a gives 31 hex digits;
            // %32s pads with a space that becomes a zero, restoring all 32.
            String result = String.format("%32s", new Object[]{new BigInteger(1, digest.digest()).toString(16)}).replace(' ', '0');
            // The comparison ignores case, so an upper-case expected hash matches the lower-case
            // hex produced above.
            return !result.isEmpty() && result.equalsIgnoreCase(md5);
        } catch (IOException ioe) {
            LogHolder.get().logException(TAG, ioe, "validateFileMD5 digest");
            return false;
        } finally {
            IOUtils.closeQuietly((Closeable) inputStream, TAG, "validateFileMD5 digest");
        }
    }

    public static char[] hexDigits = HexDigits.DIGITS;
    public static String TAG = "FileUtils";
}
