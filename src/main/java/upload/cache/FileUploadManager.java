/*
 * Uploads a batch of registered files to object storage in three ordered groups and reports the
 * totals to a caller's listener. startUpload sorts the files into a chameleon group matched by a
 * name prefix, a required group and an optional group. uploadGroup then runs these as steps 0, 1
 * and 2, and each step's onFinished hands control to stepRunner to pick the next one. uploadFiles
 * sends one group's files one at a time inside a task given to ThreadManager, blocking on each
 * result. If any required file fails, the bucket settings are switched once to the backup and that
 * group is retried, while successCount, the failure lists and useBackup collect what reportResult
 * sends.
 */
package upload.cache;

import android.text.TextUtils;

import com.dtf.face.config.OSSConfig;
import com.dtf.face.network.APICallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import oss.OssUploader;

import app.thread2.ThreadManager;

public class FileUploadManager {

    /**
     * Shared instance returned by getInstance; the lists, counters and flags below live on it, so
     * every run on it shares that state.
     */
    public static FileUploadManager defaultInstance = new FileUploadManager();

    public static FileUploadManager getInstance() {
        return defaultInstance;
    }

    /**
     * Holds every file given to addFile; startUpload sorts it into the group lists, and
     * reportResult reports its size as the total.
     */
    public ArrayList<UploadFile> allFiles = new ArrayList<UploadFile>();
    /**
     * 分三类文件 : allFiles = requiredFiles + optionalFiles + chameleonFiles (变色龙组)
     * 1. requiredFiles (主组, 必须全部成功)
     * 2. optionalFiles (可选组, 可以有失败)
     * 3. chameleonFiles (变色龙组, 可以有失败) (第一个上传完成)
     */
    public ArrayList<UploadFile> chameleonFiles = new ArrayList<UploadFile>();
    public ArrayList<UploadFile> optionalFiles = new ArrayList<UploadFile>();
    public ArrayList<UploadFile> requiredFiles = new ArrayList<UploadFile>();

    /**
     * generateId returns one past the current value, so the first generated id is 1001.
     */
    public AtomicInteger nextId = new AtomicInteger(1000);
    /**
     * Guards additions to allFiles and the replacement of the lists; uploadFiles holds it only
     * while submitting its task.
     */
    public final Object instance = new Object();
    /** 实际上传成功的文件个数 */
    public int successCount = 0;
    /**
     * uploadGroup empties the matching list when that group starts, so after a backup retry only
     * the retry's failures remain.
     */
    public List<String> failedRequiredFiles = new ArrayList<String>();
    public List<String> failedOptionalFiles = new ArrayList<String>();
    /**
     * Set by switchToBackup; runStep then moves on to the optional group instead of retrying
     * again, and startUpload resets it.
     */
    public boolean useBackup = false;

    public void addFile(UploadFile file) {
        if (file == null) {
            return;
        }
        // ArrayList非线程安全
        synchronized (instance) {
            allFiles.add(file);
        }
        // Keeps generated ids above registered ones: with nextId 1000, adding id 1005 sets it to
        // 1006, so generateId next gives 1007.
        if (file.id > nextId.get()) {
            nextId.set(file.id + 1);
        }
    }

    public void reportResult(UploadListener listener, String endpoint) {
        // Alternating key and value strings; an empty failure list is written as the text null.
        String[] errMsg = new String[]{
                "optionalsCount", String.valueOf(optionalFiles.size()),
                "requiredsCount", String.valueOf(requiredFiles.size()),
                "failedRequiredFiles", failedRequiredFiles.size() == 0 ? "null" : failedRequiredFiles.toString(),
                "failedOptionalFiles", failedOptionalFiles.size() == 0 ? "null" : failedOptionalFiles.toString(),
                "useBackup", this.useBackup ? "YES" : "NO"
        };
        listener.onFinished(allFiles.size(), successCount, endpoint, errMsg);
    }

    /**
     * id始终自增
     */
    public int generateId() {
        return nextId.incrementAndGet();
    }

    public ArrayList<UploadFile> getAllFiles() {
        return allFiles;
    }

    public void clearFiles() {
        // ArrayList非线程安全
        synchronized (instance) {
            // The lists are replaced rather than emptied, so a list already passed to uploadFiles
            // is not changed by this.
            this.allFiles = new ArrayList<UploadFile>();
            this.chameleonFiles = new ArrayList<UploadFile>();
            this.requiredFiles = new ArrayList<UploadFile>();
            this.optionalFiles = new ArrayList<UploadFile>();
        }
    }

    public void reset() {
        clearFiles();
    }

    public final void uploadFiles(final ArrayList<UploadFile> files, final UploadListener listener) {
        synchronized (instance) {
            // The lock covers only handing the task over; the uploads run later, outside it.
            ThreadManager.execute(new Runnable() {

                @Override
                public void run() {
                    // Every file in the group is sent with the first file's config, which is why
                    // switchToBackup edits only the first file of each group; the list must not be
                    // empty.
                    final OSSConfig cfg = files.get(0).ossConfig;
                    final Object lock = new Object();
                    boolean shouldHalt = false;
                    int success = 0;
                    final Map<String, Object> res = new HashMap<String, Object>();
                    for (UploadFile file : files) {
                        // Reset for each file: result defaults to false, so a file with no
                        // callback before the timeout counts as failed, and the previous file's
                        // msg is dropped.
                        res.clear();
                        res.put("result", false);
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("fileName", file.fileName);
                        params.put("fileContent", file.fileContent);
                        params.put("ossConfig", cfg);
                        params.put("callback", new APICallback<Map<String, Object>>() {

                            @Override
                            public void onSuccess(Map<String, Object> response) {
                                res.put("result", true);
                                notifyWaiter();
                            }

                            @Override
                            public void onError(String Code, String Message, String TraceId) {
                                res.put("result", false);
                                if (!TextUtils.isEmpty(Message)) {
                                    res.put("msg", Message);
                                }
                                notifyWaiter();
                            }

                            // Sets done and wakes the loop under the lock the loop waits on, so a
                            // result that arrives before the wait starts is still seen through the
                            // done key.
                            public void notifyWaiter() {
                                synchronized (lock) {
                                    res.put("done", true);
                                    try {
                                        lock.notifyAll();
                                    } catch (Throwable e) {
                                    }
                                }
                            }
                        });

                        OssUploader.getInstance().upload(params, (APICallback<Map<String, Object>>) params.get("callback"));
                        synchronized (lock) {
                            // Waits only if no callback has run yet, and for at most 20 seconds,
                            // so files are sent strictly one after another.
                            if (!res.containsKey("done")) {
                                try {
                                    lock.wait(20000L);
                                } catch (Throwable e) {

                                }
                            }
                        }

                        Object result = res.get("result");
                        // Only a Boolean true counts as success; on failure msg is null when the
                        // error gave no message.
                        if (result != null && result instanceof Boolean && ((Boolean) result).booleanValue()) {
                            success = success + 1;
                            if (listener != null) {
                                // shouldHalt is overwritten for each file and never ends the loop,
                                // so only the last file's return value decides whether onFinished
                                // is sent.
                                shouldHalt = listener.onFileSucceeded(file.id, file.key, file.fileName);
                            }
                        } else {
                            if (listener != null) {
                                shouldHalt = listener.onFileFailed(file.id, file.key, file.fileName, (String) res.get("msg"));
                            }
                        }
                    }
                    if (listener != null && !shouldHalt) {
                        listener.onFinished(files.size(), success, cfg.BucketName, null);
                    }
                }
            });
        }
    }

    /**
     * Chooses the next group after a step finishes: step 0 leads to 1, a fully successful step 1
     * leads to 2, and a failed step 1 either retries once on the backup or goes on to 2.
     */
    public UploadStep stepRunner = new UploadStep() {

        @Override
        public void runStep(int step, int succCount, int failCount, UploadListener listener) {
            if (step == 0) //变色龙组
            {
                uploadGroup(1, stepRunner, listener);
            } else if (step == 1) //主组 必须全成功, 失败时需要上传备份桶
            {
                // uploadGroup passes success as succCount and total as failCount, so equality
                // means every required file succeeded; an empty group gives 0 == 0 and also
                // passes.
                if (succCount == failCount) //主组全部上传成功 直接上传可选组
                {
                    uploadGroup(2, stepRunner, listener);
                } else if (FileUploadManager.this.useBackup == true) {
                    uploadGroup(2, stepRunner, listener);
                } else if (switchToBackup()) {
                    uploadGroup(1, stepRunner, listener);
                } else //没有备份桶可以切换
                {
                    String[] errMsg = new String[]{
                            "errMsg", "backup config is null"
                    };
                    listener.onError2(errMsg);
                    uploadGroup(2, stepRunner, listener);
                }
            } else//上传完成啦
            {
                // Reached only for an empty optional group, because a non-empty one reports from
                // its own onFinished; the endpoint is then empty text.
                reportResult(listener, "");
            }
        }
    };

    public interface UploadStep {
        void runStep(int step, int succCount, int failCount, UploadListener listener);
    }

    /**
     * 返回true则不回调onFinished
     */
    public interface UploadListener {
        public boolean onFileSucceeded(int id, String key, String file);

        public boolean onFileFailed(int id, String key, String file, String ErrorMsg);

        /**
         * errMsg is null when sent from uploadFiles and a key/value array when sent from
         * reportResult.
         */
        public void onFinished(int total, int success, String endpoint, String[] errMsg);

        public void onError2(String[] errMsg);
    }

    public static class UploadFile {
        public int id;
        public String key;
        public String fileName;
        public byte[] fileContent;
        public OSSConfig ossConfig;
        /** 为true时归入主组 */
        public boolean optional;

        public UploadFile(int id, String key, String filePath, byte[] fileContent, OSSConfig config, boolean optional) {
            this.id = id;
            this.key = key;
            this.fileName = filePath;
            this.fileContent = fileContent;
            this.ossConfig = config;
            this.optional = optional;
        }
    }

    /**
     * Picks the list for the step and clears its failure list; an empty list skips uploading and
     * calls runner at once with zero counts.
     */
    public void uploadGroup(int step, UploadStep runner, UploadListener listener) {
        ArrayList<UploadFile> upFiles = null;
        if (step == 0) {
            upFiles = chameleonFiles;
        } else if (step == 1) {
            upFiles = requiredFiles;
            this.failedRequiredFiles.clear();
        } else {
            upFiles = optionalFiles;
            this.failedOptionalFiles.clear();
        }

        final UploadStep runner2 = runner;
        final int step2 = step;
        final UploadListener listener2 = listener;

        // 如果本轮上传文件为0, 则直接进入下一轮
        if (upFiles == null || upFiles.size() == 0) {
            runner2.runStep(step2, 0, 0, listener2);
            return;
        }
        // This wrapper always returns false, so uploadFiles always reaches onFinished; per-file
        // events reach the caller only for the optional group.
        uploadFiles(upFiles, new UploadListener() {

            @Override
            public boolean onFileSucceeded(int id, String key, String recordId) {
                if (step2 == 2) {
                    listener2.onFileSucceeded(id, key, recordId);
                }
                return false;
            }

            @Override
            public boolean onFileFailed(int id, String key, String file, String error) {
                if (step2 == 2) {
                    listener2.onFileFailed(id, key, file, error);
                    failedOptionalFiles.add(file);
                } else if (step2 == 1) {
                    failedRequiredFiles.add(file);
                }
                return false;
            }

            @Override
            public void onFinished(int total, int success, String endpoint, String[] errMsg) {
                if (step2 == 2) {
                    successCount += success;
                    reportResult(listener2, endpoint);
                } else if (step2 == 1) {
                    // A partly failed attempt adds nothing, and a full retry on the backup adds
                    // the group once. Example: 1 chameleon success, 2 required with one failure
                    // then a full retry, and 3 optional with 2 successes give successCount 1 + 2 +
                    // 2 = 5 of 6.
                    if (total == success) //主组全部上传成功才统计successCount
                        successCount += success;
                    runner2.runStep(step2, success, total, listener2);
                } else if (step2 == 0) {
                    successCount += success;
                    // The counts are passed in the reverse order here, but runStep ignores them
                    // for step 0.
                    runner2.runStep(step2, total, success, listener2);
                }
            }

            @Override
            public void onError2(String[] errMsg) {

            }
        });
    }

    /**
     * Reads the backup endpoint and bucket from the first required file's config and returns false
     * without changes if either is empty. Otherwise it writes them into the first config of the
     * required and optional groups, which uploadFiles uses for every file of that group.
     */
    public boolean switchToBackup() {
        String backupEndPoint = "";
        String backupBucketName = "";
        if (this.requiredFiles.size() > 0 && this.requiredFiles.get(0).ossConfig != null) //主文件backup配置
        {
            backupEndPoint = this.requiredFiles.get(0).ossConfig.backupOssEndPoint;
            backupBucketName = this.requiredFiles.get(0).ossConfig.backupBucketName;
        }
        if (TextUtils.isEmpty(backupEndPoint) || TextUtils.isEmpty(backupBucketName)) {
            return false;
        } else {
            if (this.requiredFiles.size() > 0 && this.requiredFiles.get(0).ossConfig != null) {
                this.requiredFiles.get(0).ossConfig.BucketName = backupBucketName;
                this.requiredFiles.get(0).ossConfig.OssEndPoint = backupEndPoint;
            }
            if (this.optionalFiles.size() > 0 && this.optionalFiles.get(0).ossConfig != null) {
                this.optionalFiles.get(0).ossConfig.BucketName = backupBucketName;
                this.optionalFiles.get(0).ossConfig.OssEndPoint = backupEndPoint;
            }
            this.useBackup = true;
            return true;
        }
    }

    /**
     * 上传 3个步骤:
     * 1. 分三类:{主组,可选组,变色龙组(第一个上传完成)}
     * 2. 主组失败上传备份 (主组必须成功)
     * 3. 再上传可选类文件, 有几个不成功也可以
     */
    public void startUpload(final UploadListener lsn) {
        // The group lists are only appended to here; clearFiles is what empties them before
        // another run.
        successCount = 0;
        this.useBackup = false;
        for (UploadFile file : allFiles) {
            OSSConfig ossConfig = file.ossConfig;
            // A prefix match takes precedence over the optional flag, and each file's ossConfig
            // must be non-null. Files whose optional flag is true join requiredFiles, the rest
            // optionalFiles.
            if (file.fileName != null && ossConfig.chameleonFileNamePrefix != null && file.fileName.startsWith(ossConfig.chameleonFileNamePrefix)) {
                chameleonFiles.add(file);
                continue;
            } else if (file.optional == true) {
                requiredFiles.add(file);
                continue;
            }
            optionalFiles.add(file);
        }

        // Only step 0 starts here; later steps follow through stepRunner from each group's
        // onFinished.
        uploadGroup(0, stepRunner, lsn);
    }

}
