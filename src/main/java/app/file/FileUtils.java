/*
 * Static helpers that read and write text, JSON, properties and zip archives on disk, plus
 * routines that turn a crash directory into report data. The readers pull a file line by line and
 * can start after a character offset, while the text and JSON writers create the parent directory
 * first; every stream is closed in a finally block through IoUtils.closeQuietly. writeRequest and
 * writeLogInfo store small JSON records that loadRequest and loadAlogInfo read back into
 * EventParams under the same keys. loadCrashInfo parses a crash directory's stack file through
 * loadStackInfo, merges numbered step files and fills in the header, and buildReport wraps that
 * result with a unique key. isLocked and createLock work on a "lock" file inside a directory
 * through native calls.
 */
package app.file;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.nativecrash.NativeImpl;

import app.autotest.CrashData;
import app.autotest.EventParams;
import crash.uncaught.CrashCounter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ralnevan.insight.InternalErrorReporter;
import com.ralnevan.insight.CrashGlobals;
import com.ralnevan.insight.upload.CrashUploadFacade;

public class FileUtils {
    
    /**
     * A null or empty path returns null rather than an empty string, so callers must tell "no
     * path" apart from "empty file".
     */
    public static String readTextFile(final String path, final String lineDelim) throws IOException {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return readText(new File(path), lineDelim);
    }
    
    public static String readText(final File file, final String lineDelim) throws IOException {
        return readTextFrom(file, lineDelim, -1);
    }

    
    /**
     * If position is greater than zero, the reader skips that many characters and then throws away
     * the rest of that line, so reading starts at the next full line. For example, position 3 on
     * "abcdef\nxyz" yields "xyz". Zero or -1 reads from the start. Each line is appended with
     * lineDelim between lines, and the final line terminator is not kept. Because the delimiter is
     * added only once the builder is non-empty, leading blank lines disappear: lines "", "", "a"
     * give "a". A null lineDelim joins the lines with no separator.
     */
    public static String readTextFrom(final File file, final String lineDelim, final long position) throws IOException {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        
        try {
            reader = new BufferedReader(new FileReader(file));
            if (position > 0) {
                reader.skip(position);
                reader.readLine();
            }
            String line;
            while((line = reader.readLine()) != null) {
                if (builder.length() != 0 && lineDelim != null) {
                    builder.append(lineDelim);
                }
                builder.append(line);
            }
        } finally {
            IoUtils.closeQuietly(reader);
        }
        
        return builder.toString();
        
    }

    
    /**
     * Joins the lines with "\n", so a file ending in a newline loses that final newline.
     */
    public static String readTextLines(final File file) throws IOException {
        return readText(file, "\n");
    }

    
    public static String readTextLinesFile(final String path) throws IOException {
        return readTextFile(path, "\n");
    }

    
    /**
     * Returns null for a null or empty path; otherwise each line of the file becomes one string
     * element.
     */
    public static JSONArray readJsonArray(final String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return readLines(new File(path), -1);
    }

    
    /**
     * Uses the same offset rule as readTextFrom: skip position characters, then drop the partial
     * line, so the first element is the next full line.
     */
    public static JSONArray readLines(final File file, final long position) throws IOException {
        final JSONArray array = new JSONArray();
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new FileReader(file));
            if (position > 0) {
                reader.skip(position);
                reader.readLine();
            }
            String line;
            while ((line = reader.readLine()) != null) {
                array.put(line);
            }
        } finally {
            IoUtils.closeQuietly(reader);
        }

        return array;
    }

    
    /**
     * Text that is null or empty returns at once, so no file is created. The bytes come from
     * String.getBytes(), which uses the platform's default charset.
     */
    public static void writeText(final @NonNull File file, final @NonNull String text, final boolean append) throws IOException {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        file.getParentFile().mkdirs();
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file, append);
            fOut.write(text.getBytes());
            fOut.flush();
        } finally {
            IoUtils.closeQuietly(fOut);
        }
    }

    
    /**
     * Writes nothing when the map is null or empty, which leaves any existing file unchanged. An
     * IOException is logged and not rethrown, so callers cannot tell whether the write worked.
     */
    @Nullable
    public static void writeProperties(File file, Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return;
        }

        FileOutputStream fos = null;
        try {
            Properties properties = new Properties();
            fos = new FileOutputStream(file);
            for (Map.Entry<String, String> entry : map.entrySet()) {
                properties.setProperty(entry.getKey(), entry.getValue());
            }
            // Properties.store writes the literal "no" as a comment line ahead of the key/value
            // pairs.
            properties.store(fos, "no");
        } catch (IOException e) {
            Logger.logError(e);
        } finally {
            IoUtils.closeQuietly(fos);
        }
    }

    
    /**
     * Any Throwable from opening or writing is swallowed without logging, so a failure can leave
     * the file empty or partly written with no sign to the caller.
     */
    public static void writeJson(@NonNull File file, @NonNull JSONObject json, boolean append) {
        if (json == null) {
            return;
        }
        file.getParentFile().mkdirs();

        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file));
            ApiClient.writeJson(json, bw);
        } catch (Throwable e) {
        } finally {
            IoUtils.closeQuietly(bw);
        }
    }

    
    /**
     * Unlike writeJson, a failure is recorded in the JSON object the caller passed in, under
     * "err_write" and as a filter entry, and is then sent to InternalErrorReporter. The caller's
     * object is therefore changed after a failed write.
     */
    public static void writeJsonSafely(@NonNull File file, @NonNull JSONObject json, boolean append) {
        if (json == null) {
            return;
        }
        file.getParentFile().mkdirs();

        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file));
            ApiClient.writeJson(json, bw);
        } catch (Throwable e) {
            // A JSONException while adding the error details is ignored so that the report below
            // still runs.
            try {
                json.put("err_write", e.toString());
                CrashData.addFilterEntry(json, "filters", "err_write", e.getLocalizedMessage());
            } catch (JSONException e1) {
            }
            InternalErrorReporter.getInstance().reportError("NPTH_CATCH", e);
        } finally {
            IoUtils.closeQuietly(bw);
        }
    }

    
    /**
     * Works like writeJson but for an array, and it also drops errors silently.
     */
    public static void writeJsonArray(@NonNull File file, @NonNull JSONArray json, boolean append) {
        if (json == null) {
            return;
        }
        file.getParentFile().mkdirs();

        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file));
            ApiClient.writeJsonArray(json, bw);
        } catch (Throwable e) {
        } finally {
            IoUtils.closeQuietly(bw);
        }
    }

    
    /**
     * Same as writeRequest with no dump file, which is stored as an empty string.
     */
    public static String writeRequestNoDump(File dir, String name, String url, JSONObject body, boolean encrypt) {
        return writeRequest(dir, name, url, body, null, encrypt);
    }

    
    /**
     * Stores one request as a JSON file named name inside dir, with keys url, body, dump_file and
     * encrypt; loadRequest reads these same keys. The absolute path is returned even when building
     * or writing the JSON failed, so the file might not exist.
     */
    public static String writeRequest(File dir, String name, String url,
                                      JSONObject body, String dumpFile, boolean encrypt) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("url", url);
            requestJson.put("body", body);
            // A null dump file becomes "" so that the key is always present when the record is
            // read back.
            requestJson.put("dump_file", dumpFile == null ? "" : dumpFile);
            requestJson.put("encrypt", encrypt);
            writeJson(file, requestJson, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
    
    
    /**
     * Writes a record with keys aid, did, processName and alogFiles that loadAlogInfo parses back.
     * As in writeRequest, the path is returned whatever the outcome of the write.
     */
    public static String writeLogInfo(File dir, String sessionName, String deviceId, String appId, String processName, List<String> files) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, sessionName);
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("aid", appId);
            requestJson.put("did", deviceId);
            requestJson.put("processName", processName);
            requestJson.put("alogFiles", new JSONArray(files));
            writeJson(file, requestJson, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    
    /**
     * Copies in 8 KB chunks. Any exception, including one from a target with no parent directory,
     * is printed and swallowed, and a partly copied target may remain.
     */
    public static void copyFile(File source, File target) {
        if (source == null || target == null) {
            return;
        }

        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            target.getParentFile().mkdirs();
            fis = new FileInputStream(source);
            fos = new FileOutputStream(target);

            byte[] buffer = new byte[8192];
            int length;
            while ((length = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fis);
            IoUtils.closeQuietly(fos);
        }
    }

    
    /**
     * Starts the archive with a "/" entry and then adds each argument through addToZip, so a
     * directory's children sit at the top level and the directory itself has no entry.
     */
    public static void zipFiles(OutputStream outputStream, File... files) throws IOException {
        ZipOutputStream zos = null;
        try {
             zos = new ZipOutputStream(outputStream);
             zos.putNextEntry(new ZipEntry("/"));
             for (File file: files) {
                 addToZip(zos, file);
             }
        } finally {
            IoUtils.closeQuietly(zos);
        }
    }

    
    /**
     * The argument order is the reverse of zipToFile's: the directory comes first and the archive
     * path second.
     */
    public static void zipDirectory(String dirToZip, String filePath) throws IOException {
        zipToFile(filePath, new File(dirToZip));
    }

    
    /**
     * The parent directory of the archive is created first. The root directory is passed with an
     * empty name, so its own entry is "/" and its children are stored without a prefix.
     */
    public static void zipToFile(String filePath, File dir) throws IOException {
        ZipOutputStream zos = null;
        try {
            File file = new File(filePath);
            file.getParentFile().mkdirs();
            zos = new ZipOutputStream(new FileOutputStream(filePath));
            addZipEntry(zos, dir, "");
        } finally {
            IoUtils.closeQuietly(zos);
        }
    }

    
    /**
     * Recursive. A directory adds an entry ending in "/" and then recurses into its children with
     * the path prefixed. For example, root "" containing folder "a" with "b.txt" produces "/",
     * "a/" and "a/b.txt". A file that is missing or null adds nothing, and so does a directory
     * whose listing fails; in that case not even its own entry is written.
     */
    public static void addZipEntry(ZipOutputStream zos, File file,
                                   String filename) throws IOException {
        if (file == null || !file.exists()) {
            return;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            zos.putNextEntry(new ZipEntry(filename + "/"));
            // With an empty filename the prefix stays empty, so top-level children are named by
            // their own names and do not start with "/".
            String path = filename.length() == 0 ? "" : filename + "/";
            for (int i = 0; i < files.length; i++) {
                addZipEntry(zos, files[i], path + files[i].getName());
            }
        } else {
            zos.putNextEntry(new ZipEntry(filename));
    
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                byte[] bytes = new byte[4096];
                int length;
                while (-1 != (length = fis.read(bytes))) {
                    zos.write(bytes, 0, length);
                }
            } finally {
                IoUtils.closeQuietly(fis);
            }
        }
    }

    
    /**
     * Each non-null entry becomes one zip entry after a leading "/" entry. A read failure in the
     * middle of an entry is ignored and leaves that entry truncated. putNextEntry is called
     * outside the inner try, so a duplicate name such as a second "/" makes ZipOutputStream throw,
     * and that exception leaves the method.
     */
    public static void zipStreams(OutputStream out, StreamEntry... entries) throws IOException {
        if (entries == null) {
            return;
        }
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(out);
            zos.putNextEntry(new ZipEntry("/"));
            for (StreamEntry entry : entries) {
                if (entry == null) {
                    continue;
                }
                zos.putNextEntry(new ZipEntry(entry.entryName));
                try {
                    byte[] bytes = new byte[4096];
                    int length;
                    while (-1 != (length = entry.stream.read(bytes))) {
                        zos.write(bytes, 0, length);
                    }
                } catch (Throwable ignored) {
                    // a failing entry stream is skipped, the archive goes on
                } finally {
                    // Each entry's stream is closed once its copy ends or fails.
                    IoUtils.closeQuietly(entry.stream);
                }
            }
        } finally {
            IoUtils.closeQuietly(zos);
        }
    }

    /**
     * Pairs an input stream with the name its data gets inside the archive built by zipStreams.
     */
    public static class StreamEntry {
        public InputStream stream;
        public String entryName;
        public boolean closeStream;

        public StreamEntry(InputStream stream, String entryName, boolean closeStream) {
            this.stream= stream;
            this.entryName = entryName;
            this.closeStream = closeStream;
        }
    }

    
    /**
     * Adds a directory's children, or a single file, as top-level entries named by their own
     * names. A directory that cannot be listed adds nothing.
     */
    public static void addToZip(ZipOutputStream zos, File file) throws IOException {
        if (file == null || !file.exists()) {
            return;
        }

        File[] files;
        if (file.isDirectory()) {
            files = file.listFiles();
        } else {
            files = new File[] { file };
        }
        if (files == null) {
            return;
        }

        for (int i = 0; i < files.length; i++) {
            addZipEntry(zos, files[i], files[i].getName());
        }
    }

    
    /**
     * Null content or a null delimiter gives an empty array. The delimiter is a regular expression
     * passed to String.split, which drops trailing empty strings: "a\nb\n\n" split on "\n" gives
     * ["a","b"], while "" gives [""].
     */
    public static JSONArray splitToJsonArray(String content, String lineDelim) {
        JSONArray array = new JSONArray();
        if (content == null || lineDelim == null) {
            return array;
        }
        String nameLines[] = content.split(lineDelim);
        for (String line : nameLines) {
            array.put(line);
        }
        return array;
    }

    
    /**
     * An empty or null path returns false; otherwise it defers to deleteRecursively.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteRecursively(new File(path));
    }

    
    /**
     * Returns true for a path that does not exist. Returns false at once when the top-level path
     * is not writable. Inside a directory, writable files are deleted directly, unwritable files
     * mark the result as failed, and subdirectories recurse; the result is the AND of every step.
     */
    public static boolean deleteRecursively(@NonNull File file) {
        if (!file.exists()) {
            return true;
        }
        if (!file.canWrite()) {
            return false;
        }
        boolean success = true;
        if (file.isFile()) {
            return file.delete();
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].isFile()) {
                    if (!files[i].canWrite()) {
                        success = false;
                        continue;
                    }
                    success &= files[i].delete();
                    continue;
                }
                success &= deleteRecursively(files[i]);
            }
            // The directory itself is deleted last; this fails if any child could not be removed.
            success &= file.delete();
        }
        return success;
    }

    
    public static boolean isEmptyArray(final JSONArray array) {
        return array == null || array.length() == 0;
    }

    /**
     * The stack file is split into header lines, then a section after the first "stack:" line,
     * then a section after the first "err:" line. The header lines are taken as process name,
     * header, native trace and thread name, in that order. For example, "main", "H", "T",
     * "worker", "stack:", "at x", "err:", "boom" gives process_name "main", crash_thread_name
     * "worker" and data "at x\n" followed by a Caused by line ending in "boom\n".
     */
    public static CrashData loadStackInfo(File file, boolean isOOM) {
        CrashData logEventStack = new CrashData();
        boolean stackFileExists = file.exists();
        String data = "InvalidStack.NoStackAvailable: 确实发生了崩溃, 但无可用堆栈信息, 是OOM.\n";
        String threadName = null;
        String processName = null;
        if (stackFileExists) {
            String text = null;
            try {
                text = FileUtils.readTextFile(file.getAbsolutePath(), "\n");
            } catch (IOException ignored) {}

            if (!TextUtils.isEmpty(text)) {
                String[] lines = text.split("\n");
                // lines before the "stack:" and "err:" markers are header lines
                List<String> headerLines = new ArrayList<>();
                StringBuilder stackBuilder = new StringBuilder();
                StringBuilder errBuilder = new StringBuilder();
                boolean containsStack = false;
                boolean containsErr = false;

                // Each marker is consumed only the first time it appears. Because "stack:" is
                // checked first, a first "stack:" that comes after "err:" is still treated as a
                // marker and not as error text.
                for (String line : lines) {
                    if (!containsStack && line.startsWith("stack:")) {
                        containsStack = true;
                        continue;
                    }

                    if (!containsErr && line.startsWith("err:")) {
                        containsErr = true;
                        continue;
                    }

                    // Once "err:" has been seen, every other line goes to the error text, so the
                    // stack section ends there.
                    if (containsErr) {
                        errBuilder.append(line).append("\n");
                        continue;
                    }

                    if (containsStack) {
                        stackBuilder.append(line).append("\n");
                    } else {
                        headerLines.add(line);
                    }
                }

                String header = null;
                String nativeCrashTrace = null;

                // Missing header lines leave the matching values null, and tryPut then receives
                // null for them.
                if (headerLines.size() >= 1) {
                    processName = headerLines.get(0);
                }
                if (headerLines.size() >= 2) {
                    header = headerLines.get(1);
                }
                if (headerLines.size() >= 3) {
                    nativeCrashTrace = headerLines.get(2);
                }
                if (headerLines.size() >= 4) {
                    threadName = headerLines.get(3);
                }

                // The fallback order for data is the stack section, then the third header line,
                // then the second header line, then a fixed no-stack message whose wording depends
                // on isOOM. The last three each add a "Caused by:" line when they start from a
                // header line.
                if (containsStack && stackBuilder.length() > 0) {
                    data = stackBuilder.toString();
                } else {
                    if (nativeCrashTrace != null) {
                        data = nativeCrashTrace;
                        data += "\n" + "Caused by: ";
                        if (isOOM) {
                            data += "InvalidStack.NoStackAvailable: 确实发生了崩溃, 但无可用堆栈信息, 是OOM.\n";
                        } else {
                            data += "InvalidStack.NoStackAvailable: 确实发生了崩溃, 但无可用堆栈信息, 且不是OOM.\n";
                        }
                    } else if (header != null) {
                        data = header;
                        data += "\n" + "Caused by: ";
                        if (isOOM) {
                            data += "InvalidStack.NoStackAvailable: 确实发生了崩溃, 但无可用堆栈信息, 是OOM.\n";
                        } else {
                            data += "InvalidStack.NoStackAvailable: 确实发生了崩溃, 但无可用堆栈信息, 且不是OOM.\n";
                        }
                    } else {
                        if (isOOM) {
                            data = "InvalidStack.NoStackAvailable: 确实发生了崩溃, 但无可用堆栈信息, 是OOM.\n";
                        } else {
                            data = "InvalidStack.NoStackAvailable: 确实发生了崩溃, 但无可用堆栈信息, 且不是OOM.\n";
                        }
                    }
                }

                // Any text after "err:" is appended as another Caused by section, whichever source
                // data came from.
                if (containsErr && errBuilder.length() > 0) {
                    data += "\nCaused by: InvalidStack.CrashWhenWriteStack: Npth在抓取堆栈时发生如下错误:\n" + errBuilder;
                }
            } else {
                if (isOOM) {
                    data = "InvalidStack.NoStackAvailable: 确实发生了崩溃, 但无可用堆栈信息, 是OOM.\n";
                } else {
                    data = "InvalidStack.NoStackAvailable: 确实发生了崩溃, 但无可用堆栈信息, 且不是OOM.\n";
                }
            }
        } else {
            if (isOOM) {
                data = "InvalidStack.NoStackAvailable: 确实发生了崩溃, 但无可用堆栈信息, 是OOM.\n";
            } else {
                data = "InvalidStack.NoStackAvailable: 确实发生了崩溃, 但无可用堆栈信息, 且不是OOM.\n";
            }
        }
        logEventStack.tryPut("data", data);
        logEventStack.tryPut("process_name", processName);
        logEventStack.tryPut("crash_thread_name", threadName);
        logEventStack.tryPut("isOOM", isOOM);
        return logEventStack;
    }

    /**
     * A directory whose name contains "oom" is treated as an out-of-memory crash. Each step file
     * that exists and parses as JSON is merged into the data in index order, from 0 up to
     * CrashCounter.getStepCount() minus one. Files that fail to read or parse are skipped
     * silently.
     */
    public static CrashData loadCrashInfo(File dir) {
        CrashData data = loadStackInfo(new File(dir, "logEventStack"), dir.getName().contains("oom"));
        boolean findMeta = false;
        for (int index = 0; index < CrashCounter.getStepCount(); index++) {
            File meta = BrandResolver.resolveFile(dir, "." + index);
            if (meta.exists()) {
                try {
                    String jsonStr = FileUtils.readTextLinesFile(meta.getAbsolutePath());
                    JSONObject json = new JSONObject(jsonStr);

                    data.merge(json);
                    findMeta = true;
                } catch (Throwable e) {
                }
            }
        }

        // "step" marks that at least one step file was merged; otherwise the crash type is
        // "simple".
        data.putString("crash_type", findMeta ? "step" : "simple");

        // The fresh header is built from crash_time, or from 0 if that key is missing. It replaces
        // a missing header or is merged with one that already exists.
        JSONObject headerJson = data.getJson().optJSONObject("header");
        JSONObject realHeader = Header.OooO0O0(CrashGlobals.context(),
            data.getJson().optLong("crash_time", 0)).OooOOoo();
        if (headerJson == null) {
            data.setHeader(realHeader);
        } else {
            JsonUtils.merge(headerJson, realHeader);
        }

        return data;
    }

    /**
     * A null listing, as for a path that is not a directory or cannot be read, counts as empty.
     */
    public static boolean isDirEmpty(File dir) {
        String[] list = dir.list();
        return list == null || list.length == 0;
    }

    
    /**
     * Maps the keys written by writeLogInfo onto EventParams: aid to tag, did to label,
     * processName to value, and alogFiles to keys. If the array is missing, the keys are left
     * unset. Returns null on an IOException or JSONException.
     */
    public static EventParams loadAlogInfo(String fileName) {
        try {
            String text = FileUtils.readTextLinesFile(fileName);
            JSONObject log = new JSONObject(text);

            EventParams params = new EventParams();
            params.setTag(log.optString("aid"));
            params.setLabel(log.optString("did"));
            params.setValue(log.optString("processName"));

            List<String> alogFiles = new ArrayList<>();
            JSONArray array = log.optJSONArray("alogFiles");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    alogFiles.add(array.getString(i));
                }
                params.setKeys(alogFiles);
            }
            return params;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    
    /**
     * Builds the crash data from the directory and fills in a unique key when the header has none.
     * The event name depends on whether the crash type is LAUNCH, and the enabled flag comes from
     * CrashUploadFacade.
     */
    public static EventParams buildReport(File man, CrashType crashType) {
        CrashData data = loadCrashInfo(man);
        // The id is the text after the last underscore: "java_123_42" gives "42". A name with no
        // underscore gives the whole name, because lastIndexOf returns -1.
        String id = man.getName().substring(man.getName().lastIndexOf('_') + 1);
        JSONObject headerJson = data.getJson().optJSONObject("header");
        // optString with a null fallback returns null only when the key is absent, so an existing
        // unique_key is never replaced.
        if (headerJson.optString("unique_key", null) == null) {
            try {
                headerJson.put("unique_key", "android_" + CrashGlobals.deviceIdHolder().getDeviceId() + "_" + id + "_" + crashType);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        EventParams params = new EventParams();
        params.setEventName(crashType == CrashType.LAUNCH ? CrashUploadFacade.getLaunchEventName() : CrashUploadFacade.getJavaEventName());
        params.setParams(data.getJson());
        params.setEnabled(CrashUploadFacade.isUploadEnabled());

        return params;
    }

    /**
     * A path that is not a regular file is treated as a directory, and its "lock" child is checked
     * instead. A missing lock file means unlocked.
     */
    public static boolean isLocked(File file) {
        if (!file.isFile()) {
            file = new File(file, "lock");
        }
        if (!file.exists()) {
            return false;
        }
        try {
            int res = NativeImpl.OooOOO(file.getAbsolutePath());
            // A positive native result is passed back to NativeImpl.OooO00o and counts as
            // unlocked, a negative one counts as locked, and zero or an exception also count as
            // unlocked.
            if (res > 0) {
                NativeImpl.OooO00o(res);
                return false;
            } else if (res < 0) {
                return true;
            }
        } catch (Throwable e) {
            InternalErrorReporter.getInstance().reportError("NPTH_CATCH", e);
        }
        return false;
    }

    /**
     * Reverses writeRequest: url becomes the event name, body the params, dump_file the category
     * and encrypt the enabled flag, which defaults to false. Any failure, including a missing file
     * or bad JSON, returns null.
     */
    public static EventParams loadRequest(String file) {
        try {
            String text = FileUtils.readTextLinesFile(file);
            if (text == null) {
                return null;
            }
            JSONObject entry = new JSONObject(text);
            EventParams params = new EventParams();
            params.setEventName(entry.optString("url"));
            params.setParams(entry.optJSONObject("body"));
            params.setCategory(entry.optString("dump_file"));
            params.setEnabled(entry.optBoolean("encrypt", false));
            return params;
        } catch (Throwable e) {
            return null;
        }
    }

    
    /**
     * Creates an empty "lock" file inside the given directory, which must already exist, and
     * passes its path to NativeImpl.OooOOO. Errors are reported and not rethrown.
     */
    public static void createLock(File file) {
        File lockFile = new File(file, "lock");
        try {
            lockFile.createNewFile();
            NativeImpl.OooOOO(lockFile.getAbsolutePath());
        } catch (Throwable e) {
            InternalErrorReporter.getInstance().reportError("NPTH_CATCH", e);
        }
    }
    
    
    
    /**
     * Returns a plain map of every property name to its value, or null if the file cannot be
     * opened or read. A read failure is logged.
     */
    @Nullable
    public static Map<String, String> loadProperties(File file) {
        FileInputStream fis = null;
        try {
            Properties properties = new Properties();
            fis = new FileInputStream(file);
            properties.load(fis);
            Set<String> keys = properties.stringPropertyNames();
            HashMap<String, String> map = new HashMap<>();
            for (String k: keys) {
                map.put(k, properties.getProperty(k));
            }
            return map;
        } catch (IOException e) {
            Logger.logError(e);
        } finally {
            IoUtils.closeQuietly(fis);
        }
        return null;
    }
}
