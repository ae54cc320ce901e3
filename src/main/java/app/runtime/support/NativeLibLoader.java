/*
 * Copies a native library from the class path entry lib/<abi>/lib<name>.so into the app's files
 * directory and loads it from there. loadLibrary drives the work. extractLibForAbi picks the entry
 * path from Build.CPU_ABI, clears older copies in a directory named "<name>_bak", and calls
 * extractResource, which streams the entry to disk through writeStreamToFile. System.load then
 * loads the copied file. getInstance keeps one shared loader per process, holding the first
 * context it was given.
 */
package app.runtime.support;

import android.content.Context;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import app.runtime.core.common.log.TraceLogger;

/**
 * A loader of native lib
 *
 */
public class NativeLibLoader {

    public static final String TAG = "Oooo0";

    public final Context context;
    public static NativeLibLoader instance = null;


    public NativeLibLoader(Context context) {
        this.context = context;
    }

    /**
     * Synchronized, so concurrent first calls create only one loader; contexts passed on later
     * calls are ignored.
     */
    public synchronized static NativeLibLoader getInstance(Context context) {
        if (instance == null) {
            instance = new NativeLibLoader(context);
        }

        return instance;
    }

    /**
     * Returns false when the ABI has no mapping (for example "mips" leaves zipEntryPath null) or
     * when any step throws.
     */
    public final boolean extractLibForAbi(String dirPath, String targetDir, String libName) {
        String cpuAbi = Build.CPU_ABI;
        String nativeLibName = "lib" + libName + ".so";
        String zipEntryPath = null;
        String lowerCaseAbi = cpuAbi;

        // An exact "x86" value is sent to the same armeabi-v7a entry as 32-bit ARM.
        if (("x86").equals(cpuAbi)) {
            zipEntryPath = "lib/armeabi-v7a/" + nativeLibName;
        } else if (lowerCaseAbi.startsWith("armeabi")) { // armeabi, armeabi-v7a, armeabi-v7a-hard
            zipEntryPath = "lib/armeabi-v7a/" + nativeLibName;
        } else if (lowerCaseAbi.startsWith("arm64")) { // arm64, arm64-v8a
            zipEntryPath = "lib/arm64-v8a/" + nativeLibName;
        }

        boolean copySuccess = false;
        if (zipEntryPath != null) { // 获取到了有用的apk内Entry，开始拷贝
            try {
                // Example: dirPath "/files", targetDir "foo_bak" and libName "foo" give the
                // destination "/files/foo_bak/libfoo.so".
                File dirFile = new File(dirPath + File.separator + targetDir);
                File destLibFile = new File(dirFile.toString() + File.separator + nativeLibName);

                // Removes every entry whose name starts with "lib" plus libName (libfoo.so,
                // libfoo2.so) before the new copy is written; mkdirs comes next so the directory
                // exists even on the first run.
                deleteMatchingFiles(dirFile, "lib" + libName);
                dirFile.mkdirs();

                copySuccess = extractResource(dirPath, zipEntryPath, nativeLibName, destLibFile);
            } catch (Exception e) {
                copySuccess = false;
            }
        }
        return copySuccess;
    }

    /**
     * Finds the entry through this class's class loader rather than by opening an archive; returns
     * false when the entry is not found.
     */
    public final boolean extractResource(String zip, String resourceFileName, String libName, File destFile) {
        boolean result = false;
        InputStream inputStream = null;
        ClassLoader classLoader = NativeLibLoader.class.getClassLoader();
        inputStream = classLoader.getResourceAsStream(resourceFileName);
        if (inputStream != null) {
            result = writeStreamToFile(inputStream, destFile);
            try {
                inputStream.close();
            } catch (IOException e) {

            }
        }
        return result;
    }

    /**
     * Deletes children before their directory, because File.delete only removes directories that
     * are empty.
     */
    public final void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                // 如果它是一个目录
                // 声明目录下所有的文件 files[];
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    // 把每个文件用这个方法进行迭代
                    deleteRecursively(files[i]);
                }
                // 删除文件夹
                file.delete();
            }
        } else {
            TraceLogger.info(TAG, "File to be delete is not found");
        }
    }



    public final void deleteMatchingFiles(File dir, final String prefix) {
        try {
            // Matches only direct children of dir, by case-sensitive name prefix; a matching
            // directory is removed with all of its contents.
            File[] files = dir.listFiles(new PrefixFileFilter(prefix));
            for (File f : files) {
                deleteRecursively(f);
            }
        } catch (Exception e) {
            TraceLogger.error(TAG, e.toString());
        }
    }

    /**
     * 加载类库
     */
    public boolean loadLibrary(String libName) {
        // For "foo", the copy goes to files/foo_bak/libfoo.so.
        String bakLibName = libName + "_bak";
        boolean result = true;
        File filesDir = context.getFilesDir();
        boolean copyResult = extractLibForAbi(filesDir.toString(), bakLibName, libName);
        if (copyResult) {
            String nativeLibName = "lib" + libName + ".so";
            String bakLibDirName = bakLibName;
            // Rebuilds the same path that extractLibForAbi wrote to, so the two must build it the
            // same way.
            File destLibFile = new File(filesDir.toString() + File.separator + bakLibDirName + File.separator + nativeLibName);
            if (destLibFile.exists()) {
                try {
                    System.load(destLibFile.toString());
                } catch (UnsatisfiedLinkError e) {
                    result = false;
                    TraceLogger.error(TAG, e.toString());
                }
            } else {
                result = false;
                String info = String.format(Locale.ENGLISH, "error can't find %1$s lib in plugins_lib", libName);
                TraceLogger.info(TAG, info);
            }
        } else {
            result = false;
            String info = String.format(Locale.ENGLISH, "error copy %1$s lib fail", libName);
        }
        return result;
    }

    /**
     * Replaces any existing file at destFile and returns true only when the copy, the flushes and
     * the closes all succeed.
     */
    public final boolean writeStreamToFile(InputStream inputStream, File destFile) {
        FileOutputStream outputStream = null;
        boolean result = false;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;

        try {
            if (destFile.exists()) {
                destFile.delete();
            }
            destFile.createNewFile();
            bis = new BufferedInputStream(inputStream);
            outputStream = new FileOutputStream(destFile);
            bos = new BufferedOutputStream(outputStream);

            // Copies in 1 KB chunks until read returns -1 at end of stream.
            byte[] temp = new byte[1024];
            int i = 0;
            while ((i = bis.read(temp)) != -1) {
                bos.write(temp, 0, i);
            }
            bos.flush();
            outputStream.flush();


            result = true;

        } catch (FileNotFoundException e) {
            TraceLogger.error(TAG, e.toString());
        } catch (IOException e) {
            TraceLogger.error(TAG, e.toString());
        } finally {
            try {
                if (outputStream != null)
                    outputStream.close();
                if (bis != null)
                    bis.close();
                if (bos != null)
                    bos.close();
            } catch (IOException e) {
                // A failure while closing also makes the method return false, even after a
                // complete copy.
                result = false;
                TraceLogger.error(TAG, e.toString());
            }
        }
        return result;
    }


    /**
     * A non-static inner class, so each filter holds a reference to its loader.
     */
    public class PrefixFileFilter implements java.io.FileFilter {
        public String prefix = "";

        public PrefixFileFilter(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public boolean accept(File file) {
            return file.getName().startsWith(prefix);

        }
    }

}
