/*
 * Keeps runtime context snapshots on disk so a later report can be paired with the header that was
 * current at a given time. Each snapshot is a .ctx JSON header plus a .allData JSON array sharing
 * the name <createdTime>-<updatedTime>, so a pair covers the time range between those two stamps.
 * persistRuntimeData extends the current pair or starts a new one depending on compareHeaders,
 * then prunes stale files; loadContext and loadAllData look up the pair covering a time, falling
 * back to the one whose update time is nearest. The did and device_uuid files in the same
 * directory hold identifiers read and written for DeviceIdentity.
 */
package app.crash;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ralnevan.insight.InternalErrorReporter;
import com.ralnevan.insight.CrashGlobals;
import com.ralnevan.insight.entity.Header;

import app.crash.collect.ActivityLifecycleTracker;
import com.daltavia.apm.core.tools.base.utils.DeviceUtils;
import app.file.FileUtils;
import app.log6.Logger;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContextFileManager {
    /**
     * Lazily created singleton; see getInstance.
     */
    public static ContextFileManager instance;
    public Context context;
    public File dir;
    public File didFile;
    public File deviceUuidFile;
    /**
     * Latest .ctx pair; null until listContextFiles finds one or writeContextFiles succeeds.
     */
    public ContextFile currentContext = null;

    // A context file named "<createdTime>-<updatedTime>.<suffix>".
    public static class ContextFile {
        public long createdTime;
        /**
         * Parsed file contents, filled on the first json() call and reused afterwards, so later
         * changes on disk are not seen through this object.
         */
        public JSONObject cachedJson;
        public File file;
        public long updatedTime;

        public ContextFile(File file) {
            this.cachedJson = null;
            this.file = file;
            String name = file.getName();
            int indexOf = name.indexOf("-");
            // For "1000-2000.ctx" the stamps are 1000 and 2000; a name without a dash after its
            // first character leaves both at 0. A non-numeric part makes parseLong throw, which
            // listContextFiles catches by reporting and deleting the file.
            if (indexOf > 0) {
                this.createdTime = Long.parseLong(name.substring(0, indexOf));
                this.updatedTime = Long.parseLong(name.substring(indexOf + 1, name.lastIndexOf(".")));
                return;
            }
            this.updatedTime = 0;
            this.createdTime = 0;
        }

        public final void rename(long updatedTime) {
            // The paired .allData name is built from the old stamps before updatedTime changes, so
            // it can be renamed alongside the .ctx file. If the .ctx renameTo returns false, file
            // keeps its old path while updatedTime already holds the new value.
            File oldAllData = new File(this.file.getParent(), this.createdTime + "-" + this.updatedTime + ".allData");
            this.updatedTime = updatedTime;
            File renamed = new File(this.file.getParent(), fileName());
            if (this.file.renameTo(renamed)) {
                this.file = renamed;
            }
            oldAllData.renameTo(new File(this.file.getParent(), this.createdTime + "-" + this.updatedTime + ".allData"));
        }

        public final String fileName() {
            return this.createdTime + "-" + this.updatedTime + ".ctx";
        }

        public static long getUpdatedTime(ContextFile contextFile) {
            return contextFile.updatedTime;
        }

        public static long getCreatedTime(ContextFile contextFile) {
            return contextFile.createdTime;
        }

        public static boolean isStaleContext(ContextFile contextFile, long now) {
            return contextFile.isStale(now);
        }

        public static void renameContext(ContextFile contextFile, long updatedTime) {
            contextFile.rename(updatedTime);
        }

        public static File getFile(ContextFile contextFile) {
            return contextFile.file;
        }

        public static void deleteContext(ContextFile contextFile) {
            contextFile.deleteFile();
        }

        public static JSONObject getJson(ContextFile contextFile) {
            return contextFile.json();
        }

        public final JSONObject json() {
            // Any read or parse failure ends in an empty object, so callers never receive null.
            if (this.cachedJson == null) {
                try {
                    this.cachedJson = new JSONObject(FileUtils.readTextLinesFile(this.file.getAbsolutePath()));
                } catch (Throwable ignored) {
                }
                if (this.cachedJson == null) {
                    this.cachedJson = new JSONObject();
                }
            }
            return this.cachedJson;
        }

        // Stale when any of its times is more than a week away from now.
        public final boolean isStale(long now) {
            long created = this.createdTime;
            // Example with times counted in days: at now = 10, a file created at 9, updated at 4
            // and modified at 5 is kept; updated at 2 it is more than 604800000 ms (7 days) old
            // and stale. A creation stamp more than a week ahead of now is stale too.
            if (created <= now || created - now <= 604800000) {
                long updated = this.updatedTime;
                if ((updated >= now || now - updated <= 604800000) && (this.file.lastModified() >= now || now - this.file.lastModified() <= 604800000)) {
                    return false;
                }
                return true;
            }
            return true;
        }

        public final void deleteFile() {
            this.file.delete();
        }
    }

    public static ContextFileManager getInstance() {
        // Built on first use from CrashGlobals.context().
        if (instance == null) {
            instance = new ContextFileManager(CrashGlobals.context());
        }
        return instance;
    }

    public ContextFileManager(Context context) {
        File contextDir = DeviceUtils.getRuntimeContextDir(context);
        // Creates the directory when it is missing, or when a plain file with that name was
        // deleted, and only in that case calls ActivityLifecycleTracker.markResumed.
        if (!contextDir.exists() || (!contextDir.isDirectory() && contextDir.delete())) {
            contextDir.mkdirs();
            ActivityLifecycleTracker.markResumed();
        }
        this.dir = contextDir;
        this.didFile = new File(contextDir, "did");
        this.deviceUuidFile = new File(this.dir, "device_uuid");
        this.context = context;
    }

    public void writeDid(String did) {
        try {
            FileUtils.writeTextFile(this.didFile, did, false);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns "0" when the file cannot be read; DeviceIdentity treats "0" as no id.
     */
    public String readDid() {
        try {
            return FileUtils.readTextLinesFile(this.didFile.getAbsolutePath());
        } catch (Throwable ignored) {
            return "0";
        }
    }

    public void writeDeviceUuid(String deviceUuid) {
        try {
            FileUtils.writeTextFile(this.deviceUuidFile, deviceUuid, false);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Falls back to defaultValue only when reading throws.
     */
    public String readDeviceUuid(String defaultValue) {
        try {
            return FileUtils.readTextLinesFile(this.deviceUuidFile.getAbsolutePath());
        } catch (Throwable ignored) {
            return defaultValue;
        }
    }

    public void persistRuntimeData(Map<String, Object> map, JSONArray allData) {
        // Builds the header from the map; when Header.OooOO0o accepts it, nothing is written or
        // pruned.
        JSONObject header = Header.OooO00o(this.context).OooO0Oo(map);
        if (!Header.OooOO0o(header)) {
            long now = System.currentTimeMillis();
            ContextFile current = currentContextFile();
            // No .ctx file on disk yet: start a pair whose range is just now.
            if (current == null) {
                writeContextFiles(now, now, header, allData);
                return;
            }
            // Result 1 keeps the stored createdTime and moves the end of the range to now,
            // replacing the old pair; result 2 starts a fresh pair at now and leaves the old pair
            // for lookups of earlier times.
            int compareHeaders = compareHeaders(ContextFile.getJson(current), header);
            if (compareHeaders != 1) {
                if (compareHeaders != 2) {
                    if (compareHeaders == 3) {
                        ContextFile.renameContext(current, now);
                    }
                } else {
                    writeContextFiles(now, now, header, allData);
                }
            } else {
                // The new names share createdTime with the old pair: 1000-2000 becomes 1000-now,
                // then 1000-2000.ctx and 1000-2000.allData are removed.
                writeContextFiles(ContextFile.getCreatedTime(current), now, header, allData);
                FileUtils.deleteRecursively(ContextFile.getFile(current));
                new File(this.dir, ContextFile.getCreatedTime(current) + "-" + ContextFile.getUpdatedTime(current) + ".allData").delete();
            }
            pruneOldFiles(now);
        }
    }

    /**
     * Returns 2 when Header.OooOO0o accepts stored, when update_version_code differs (compared as
     * strings, so a missing key reads as "null") or when Header.OooOOO rejects stored; 0 when
     * Header.OooOO0o accepts current; otherwise 1, meaning the stored pair can be extended.
     */
    public static int compareHeaders(JSONObject stored, JSONObject current) {
        if (Header.OooOO0o(stored)) {
            return 2;
        }
        if (Header.OooOO0o(current)) {
            return 0;
        }
        if (!String.valueOf(current.opt("update_version_code")).equals(String.valueOf(stored.opt("update_version_code"))) || !Header.OooOOO(stored)) {
            return 2;
        }
        return 1;
    }

    public final void pruneOldFiles(long now) {
        try {
            ArrayList<ContextFile> contextFiles = listContextFiles("");
            // Pruning starts only with more than 6 files; then each stale one is deleted, except
            // files named like did or device_uuid.
            if (contextFiles.size() > 6) {
                for (ContextFile next : contextFiles) {
                    String name = ContextFile.getFile(next).getName();
                    if (name.equals(this.didFile.getName()) || name.equals(this.deviceUuidFile.getName())) {
                        continue;
                    }
                    if (ContextFile.isStaleContext(next, now)) {
                        ContextFile.deleteContext(next);
                    }
                }
            }
        } catch (Throwable throwable) {
            InternalErrorReporter.getInstance().reportError("NPTH_CATCH", throwable);
        }
    }

    @Nullable
    public JSONObject loadContext(long time) {
        boolean approximate;
        JSONObject contextJson = null;
        // An exact range match is preferred; otherwise the file whose updatedTime is closest to
        // time is used and the result is marked with unauthentic_version = 1.
        File contextFile = findContextFile(time);
        if (contextFile != null) {
            approximate = false;
        } else {
            contextFile = nearestContextFile(time);
            approximate = true;
        }
        if (contextFile != null) {
            String content = null;
            try {
                content = FileUtils.readTextLinesFile(contextFile.getAbsolutePath());
                contextJson = new JSONObject(content);
            } catch (Throwable throwable) {
                // The raw content goes into the reported exception, and null is returned.
                InternalErrorReporter.getInstance().reportError("NPTH_CATCH", new IOException("content :" + content, throwable));
            }
        }
        if (contextJson != null && approximate) {
            try {
                contextJson.put("unauthentic_version", 1);
            } catch (JSONException e) {
                InternalErrorReporter.getInstance().reportError("NPTH_CATCH", e);
            }
        }
        return contextJson;
    }

    @Nullable
    public JSONArray loadAllData(long time) {
        JSONArray allData = null;
        // Same lookup order as loadContext, but a nearest-match result is not marked.
        File allDataFile = findAllDataFile(time);
        if (allDataFile == null) {
            allDataFile = nearestAllDataFile(time);
        }
        if (allDataFile != null) {
            String content = null;
            try {
                content = FileUtils.readTextLinesFile(allDataFile.getAbsolutePath());
                allData = new JSONArray(content);
            } catch (Throwable throwable) {
                InternalErrorReporter.getInstance().reportError("NPTH_CATCH", new IOException("content :" + content, throwable));
            }
        }
        return allData;
    }

    public final void writeContextFiles(long createdTime, long updatedTime, JSONObject header, JSONArray allData) {
        File file = new File(this.dir, createdTime + "-" + updatedTime + ".ctx");
        File allDataFile = new File(this.dir, createdTime + "-" + updatedTime + ".allData");
        try {
            FileUtils.writeJson(file, header, false);
            FileUtils.writeJsonArray(allDataFile, allData, false);
            // currentContext changes only after both writes succeed; a failure leaves the previous
            // one in place.
            this.currentContext = new ContextFile(file);
        } catch (Exception e) {
            InternalErrorReporter.getInstance().reportError("NPTH_CATCH", e);
        }
    }

    public final ContextFile currentContextFile() {
        if (this.currentContext == null) {
            // Called for its side effect of choosing the latest .ctx file as currentContext.
            listContextFiles(".ctx");
        }
        return this.currentContext;
    }

    // Lists files with the given suffix; for ".ctx" also picks the latest one as current context.
    public final ArrayList<ContextFile> listContextFiles(final String suffix) {
        File[] files = this.dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File parent, String name) {
                return name.endsWith(suffix);
            }
        });
        ArrayList<ContextFile> contextFiles = new ArrayList<>();
        ContextFile latest = null;
        if (files == null) {
            return contextFiles;
        }
        Logger.log("foundRuntimeContextFiles " + files.length);
        for (File file : files) {
            try {
                ContextFile candidate = new ContextFile(file);
                contextFiles.add(candidate);
                // Only when no current context is set yet: the highest updatedTime wins, and on
                // ties the later file in listing order.
                if (this.currentContext == null && ".ctx".equals(suffix)) {
                    if (latest == null) {
                        latest = candidate;
                    } else if (ContextFile.getUpdatedTime(candidate) >= ContextFile.getUpdatedTime(latest)) {
                        latest = candidate;
                    }
                }
            } catch (Throwable throwable) {
                // A file whose name cannot be parsed is reported and deleted so it is not listed
                // again.
                InternalErrorReporter.getInstance().reportError("NPTH_CATCH", throwable);
                try {
                    file.delete();
                } catch (Throwable ignored) {
                }
            }
        }
        if (this.currentContext == null && latest != null) {
            this.currentContext = latest;
        }
        return contextFiles;
    }

    public final File findContextFile(long time) {
        for (ContextFile next : listContextFiles(".ctx")) {
            // The range is inclusive at both ends, so time 2000 matches 1000-2000; if ranges
            // overlap, the first match in listing order is returned.
            if (time >= ContextFile.getCreatedTime(next) && time <= ContextFile.getUpdatedTime(next)) {
                return ContextFile.getFile(next);
            }
        }
        return null;
    }

    public final File findAllDataFile(long time) {
        for (ContextFile next : listContextFiles(".allData")) {
            if (time >= ContextFile.getCreatedTime(next) && time <= ContextFile.getUpdatedTime(next)) {
                return ContextFile.getFile(next);
            }
        }
        return null;
    }

    public final File nearestContextFile(long time) {
        ContextFile contextFile = null;
        for (ContextFile next : listContextFiles(".ctx")) {
            // The strict comparison keeps the first of equally distant files. For time 500, update
            // stamps 400 and 700 are 100 and 200 away, so 400 wins.
            if (contextFile == null || Math.abs(ContextFile.getUpdatedTime(contextFile) - time) > Math.abs(ContextFile.getUpdatedTime(next) - time)) {
                contextFile = next;
            }
        }
        if (contextFile != null) {
            return ContextFile.getFile(contextFile);
        }
        return null;
    }

    public final File nearestAllDataFile(long time) {
        ContextFile contextFile = null;
        for (ContextFile next : listContextFiles(".allData")) {
            // Same nearest-by-updatedTime rule as nearestContextFile, applied to .allData files.
            if (contextFile == null || Math.abs(ContextFile.getUpdatedTime(contextFile) - time) > Math.abs(ContextFile.getUpdatedTime(next) - time)) {
                contextFile = next;
            }
        }
        if (contextFile != null) {
            return ContextFile.getFile(contextFile);
        }
        return null;
    }
}
