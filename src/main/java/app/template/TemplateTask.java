package app.template;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.monitor.cloudmessage.agent.CustomResult;
import com.monitor.cloudmessage.agent.ITemplateConsumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.cmd.AbstractCmdHandler;

import cloud.zallario.CloudMsgUtils;

import app.upload.cache.UploadCache;

import app.upload.info.CommandUploadInfo;
import app.upload.info.UploadInfo;

import o000ooO0.UploadCallback;

import o000ooOO.CloudUploader;

import app.push.model.CloudMessage;

import app.util3.ZipUtils;
import app.util3.NetworkUtil;

import org.json.JSONObject;

/**
 * Handles custom template commands. The consumer builds the result, and this task is its own
 * upload callback for the result file.
 */
public class TemplateTask extends AbstractCmdHandler implements UploadCallback {
    //处理结果文件
    public File resultFile = null;
    //模版消息处理者
    public ITemplateConsumer consumer;

    /**
     * Holds at most one path, the result file, and is empty when no file was produced.
     */
    public List<String> getFilePaths() {
        List<String> fileNames = new ArrayList<>(1);
        if (resultFile != null) {
            fileNames.add(resultFile.getAbsolutePath());
        }
        return fileNames;
    }

    @Override
    public String getCmdType() {
        return "custom";
    }

    @Override
    public boolean doHandle(CloudMessage curMsg) {
        JSONObject jsonObject;
        try {
            String params = curMsg.params;
            // Without a consumer, the command is rejected before its params are parsed.
            if (consumer == null) {
                return false;
            }
            jsonObject = new JSONObject(params);
            boolean wifiOnly = jsonObject.optBoolean("wifiOnly", false);
            //如果当前不是wifi直接返回错误，不执行命令
            if (wifiOnly && !NetworkUtil.isWifi(UploadCache.getInstance(ownerTag).config.context)) {
                UploadInfo uploadInfo
                        = new UploadInfo(ownerTag,
                        0, false, curMsg.commandId, null);
                uploadInfo.responseCode = 0;
                uploadInfo.errorMsg = "4G环境下不执行指令";
                CloudMsgUtils.uploadInfo(uploadInfo);
                return true;
            }

            //解析模版
            JSONObject content = jsonObject.optJSONObject("template");
            if (content == null) {
                reportError("template字段异常", curMsg);
                return true;
            }
            CustomResult result = null;

            // 通知外部处理消息
            if (consumer != null) {
                result = consumer.handleTemplateMessage(content);
            }

            // A result with no custom info entries and no existing file is reported as unhandled,
            // yet still returns true.
            if (result == null || ((result.getCustomInfo() == null || result.getCustomInfo().size() == 0)
                    && (result.getFile() == null || !result.getFile().exists()))) {
                reportWithExtras("{\"result\" : \"no one handle it.\"}", null, curMsg);
                return true;
            }
            // Stored so getFilePaths can return it through the callback.
            resultFile = result.getFile();
            //这里实现是固定fileType，所以这里文件类型是template_file_type
            CommandUploadInfo info = new CommandUploadInfo(ownerTag, "template_file_type", 0,
                    false, curMsg.commandId, this, result.getCustomInfo());
            int uploadMode = CloudMsgUtils.uploadMode;
            UploadCallback callback = info.callback;
            // The callback is this task, so a result with custom info but no file skips the file
            // upload below and is reported on its own.
            if (callback != null && ((TemplateTask) callback).getFilePaths().size() != 0) {
                boolean canUpload;
                // Upload only an unfinished task whose upload time is not in the future, unless
                // the delay is ignored.
                if (!info.isFinished && (info.ignoreDelay || System.currentTimeMillis() - info.uploadTime >= 0L)) {
                    Context context = UploadCache.getInstance(info.ownerTag).config.context;
                    boolean connected;
                    if (context != null) {
                        try {
                            // Any failure while reading network state counts as offline.
                            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                                    .getActiveNetworkInfo();
                            connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                        } catch (Exception e) {
                            e.printStackTrace();
                            connected = false;
                        }
                    } else {
                        connected = false;
                    }
                    canUpload = connected;
                } else {
                    canUpload = false;
                }
                if (canUpload) {
                    List<String> filePaths = ((TemplateTask) info.callback).getFilePaths();
                    if (!info.needZip) {
                        info.uploadFiles = filePaths;
                    } else if (filePaths.size() != 1 && !info.mergeFiles) {
                        // 每个文件单独压缩
                        List<String> zipPaths = new ArrayList<>();
                        for (String path : ((TemplateTask) info.callback).getFilePaths()) {
                            File file = new File(path);
                            File zipFile = new File(file.getParent(), CloudMsgUtils.getZipFileName(file.getName()));
                            // An archive already at that name is deleted before zipping over it.
                            if (zipFile.exists()) {
                                zipFile.delete();
                            }
                            ZipUtils.zip(zipFile.getAbsolutePath(), path);
                            zipPaths.add(zipFile.getAbsolutePath());
                        }
                        info.uploadFiles = zipPaths;
                    } else {
                        // 所有文件压缩到第一个文件对应的压缩包中
                        File file = new File(((TemplateTask) info.callback).getFilePaths().get(0));
                        File zipFile = new File(file.getParent(), CloudMsgUtils.getZipFileName(file.getName()));
                        if (zipFile.exists()) {
                            zipFile.delete();
                        }
                        List<String> sources = ((TemplateTask) info.callback).getFilePaths();
                        String[] sourcePaths = sources.toArray(new String[sources.size()]);
                        ZipUtils.zip(zipFile.getAbsolutePath(), sourcePaths);
                        List<String> zipPaths = new ArrayList<>(1);
                        zipPaths.add(zipFile.getAbsolutePath());
                        info.uploadFiles = zipPaths;
                    }
                    CloudUploader.upload(info);
                }
            } else {
                CloudMsgUtils.uploadInfo(info);
            }
            return true;
        } catch (Throwable t) {
            // Rethrows any Throwable unchanged, including the checked JSON exception, without
            // wrapping.
            throw rethrow(t);
        }
    }

    // 不声明受检异常而直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast erases to Throwable, so the original exception propagates. The return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
