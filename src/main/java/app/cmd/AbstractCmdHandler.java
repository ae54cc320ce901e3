/*
 * Base for cloud command handlers. handle accepts a message only when its type equals getCmdType,
 * then passes it through checkInterval and checkWifiOnly before calling the subclass's doHandle.
 * Exceptions from these steps become an error upload with response code 3. Interval state is
 * static and shared, while the debug and WiFi settings come from the UploadCache selected by
 * ownerTag.
 */
package app.cmd;

import apm.util.ApmUtils;
import app.push.model.CloudMessage;
import app.upload.cache.UploadCache;
import app.upload.info.UploadInfo;
import app.util3.Log2;
import app.common2.NetworkUtils;
import cloud.zallario.CloudMsgUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 云指令处理基类
 */
public abstract class AbstractCmdHandler implements MessageHandler {
    public String ownerTag;
    /**
     * Being static, it holds one timestamp per command id for every handler instance; the code
     * here never removes entries.
     */
    public static ConcurrentHashMap<String, Long> lastHandledTimes = new ConcurrentHashMap<>();

    // 获取处理器类型
    public abstract String getCmdType();

    // 子类在此定义业务处理方法
    public abstract boolean doHandle(CloudMessage message);

    @Override
    public synchronized boolean handle(CloudMessage msg) {
        // 如果消息类型/指令类型不匹配，直接返回false
        if (!getCmdType().equals(msg.type)) {
            return false;
        }
        try {
            // checkInterval runs first and records the time even if checkWifiOnly then fails, so a
            // WiFi-blocked command retried within 10 seconds is dropped. When checkInterval fails,
            // checkWifiOnly is skipped and no WiFi event is reported.
            if (!checkInterval(msg) || !checkWifiOnly(msg)) {
                if (UploadCache.getInstance(ownerTag).config.debug) {
                    Log2.log("ApmInsight", "checkCmdInterval false: ignored for now.");
                }
                return false;
            }
            if (UploadCache.getInstance(ownerTag).config.debug) {
                Log2.log("ApmInsight", "start handle message:" + msg);
            }
            return doHandle(msg);
        } catch (Exception e) {
            // The full stack trace goes into the uploaded error text, and the message counts as
            // not handled.
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            String errorMsg = String.format("系统错误：%s", writer.toString());
            reportError(errorMsg, msg);
            return false;
        }
    }

    public void setOwnerTag(String tag) {
        this.ownerTag = tag;
    }

    /**
     * 上报错误信息
     *
     * @param errorMsg 错误内容
     * @param msg      当前指令
     */
    public void reportError(String errorMsg, CloudMessage msg) {
        // Uploads a failure record for this command id with response code 3 and no extras;
        // reportWithExtras differs only by attaching extraInfoJson.
        UploadInfo uploadInfo = new UploadInfo(ownerTag, 0L, false, msg.commandId, null);
        uploadInfo.responseCode = 3;
        uploadInfo.errorMsg = errorMsg;
        CloudMsgUtils.uploadInfo(uploadInfo);
    }

    /**
     * 上报错误信息
     *
     * @param errorMsg      错误内容
     * @param extraInfoJson 附加信息
     * @param msg           当前指令
     */
    public void reportWithExtras(String errorMsg, HashMap<String, String> extraInfoJson, CloudMessage msg) {
        UploadInfo uploadInfo = new UploadInfo(ownerTag, 0L, false, msg.commandId, extraInfoJson);
        uploadInfo.responseCode = 3;
        uploadInfo.errorMsg = errorMsg;
        CloudMsgUtils.uploadInfo(uploadInfo);
    }

    /**
     * 指令校验.
     *
     * @return true if OK, or false if messages dropped.
     */
    public final boolean checkInterval(CloudMessage msg) {
        final String id = msg.commandId;

        if (lastHandledTimes.containsKey(id)) {
            long lastTs = lastHandledTimes.get(id);
            // Example: an id first seen at t=0 is accepted. At 9,999 ms it is dropped and the
            // stored time stays 0. At 10,000 ms it is accepted and the time resets.
            if (System.currentTimeMillis() - lastTs < 10 * 1000) {
                // 10s内相同指令丢弃
                return false;
            }

            lastHandledTimes.put(id, System.currentTimeMillis());
            return true;
        }

        lastHandledTimes.put(id, System.currentTimeMillis());
        return true;
    }

    /**
     * 仅wifi时，装载任务失败
     *
     * @param msg 云指令
     * @return true if OK, or false if it must wait for WiFi
     */
    public boolean checkWifiOnly(CloudMessage msg) {
        //noinspection UnnecessaryLocalVariable
        boolean ret = false;
        // Only a flag that is Boolean.TRUE marks the command as WiFi-only; a missing or false flag
        // lets it run on any network.
        boolean isWifiOnly = Boolean.TRUE == UploadCache.getInstance(ownerTag).flags.get(msg.commandId);
        // When the configured network requirement is not met, an event is logged for the command
        // and false is returned.
        if (isWifiOnly && !NetworkUtils.isNetworkSatisfied(UploadCache.getInstance(ownerTag).config.network)) {
            // 增加上传记录
            ApmUtils.reportEvent(ownerTag,
                    msg.commandId,
                    "产物超过阈值，等待WiFi环境执行",
                    0,
                    null);
            ret = false;
        } else {
            ret = true;
        }

        return ret;
    }
}
