/*
 * Parses a JSON command string into a CloudMessage and offers it, in iteration order, to the
 * message handlers held by the service locator. Empty input or any parse failure leaves the
 * message null, so it is only logged in debug mode and never dispatched.
 */
package cloud.dradeza;

import webview.event.MonitorGlobals;

import android.text.TextUtils;

import java.util.Iterator;

import app.cmd.MessageHandler;

import app.log2.Logger;

import app.push.model.CloudMessage;

import org.json.JSONObject;

public class CloudCommandTask implements Runnable {

    public final ServiceLocator listenerSet;

    public final String msgContent;

    public CloudCommandTask(ServiceLocator listenerSet, String msgContent) {
        this.listenerSet = listenerSet;
        this.msgContent = msgContent;
    }

    @Override
    public void run() {
        ServiceLocator listenerSet = this.listenerSet;
        String msgContent = this.msgContent;
        CloudMessage cloudMessage = null;
        if (!TextUtils.isEmpty(msgContent)) {
            try {
                CloudMessage parsed = new CloudMessage();
                JSONObject json = new JSONObject(msgContent);
                // optString returns an empty string for an absent key, so commandId and type are
                // never null even when the JSON lacks them.
                parsed.commandId = json.optString("command_id");
                parsed.type = json.optString("type");
                String params = json.optString("params");
                // An absent or empty params field yields an empty JSONObject rather than null, so
                // handlers can read paramsJson directly; params text that is not a JSON object
                // throws here and the whole message is dropped.
                JSONObject paramsJson = !TextUtils.isEmpty(params) ? new JSONObject(params) : new JSONObject();
                parsed.params = params;
                parsed.paramsJson = paramsJson;
                cloudMessage = parsed;
            } catch (Exception e) {
                // malformed message: nothing is dispatched
            }
        }
        if (MonitorGlobals.isDebugMode()) {
            Logger.log(new String[]{"handleCloudMessageInternal cloudMessage=" + cloudMessage});
        }
        if (cloudMessage != null) {
            // stop at the first handler that consumes the message
            Iterator<MessageHandler> iterator = listenerSet.messageHandlers.iterator();
            while (iterator.hasNext() && !iterator.next().handle(cloudMessage)) {
            }
        }
    }
}
