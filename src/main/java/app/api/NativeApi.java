/*
 * Base for objects driven by the runtime: subclasses implement run and stop and may override
 * handle, handleEvent and onInvalidParam, whose defaults do nothing or return false. sendMessage
 * wraps a command as JSON with obj, cmd and optional data, and passes its text to the player
 * through the owner's runtime. ApiFactory turns request params into an instance.
 */
package app.api;

import org.json.JSONException;
import org.json.JSONObject;

import tech.sud.runtime.launcherInterface.INativePlayer;

public abstract class NativeApi {
    public int objId;
    public BitmapImageSpan owner;

    abstract public void run();

    abstract public void stop();

    public void handle(JSONObject message) throws JSONException {

    }

    public boolean handleEvent(String name, JSONObject event) {
        return false;
    }

    public void onInvalidParam() {

    }

    /**
     * Requires owner to be set. The message is dropped silently when the runtime or its player is
     * absent; for example, objId 3 with cmd "click" and null data sends {"obj":3,"cmd":"click"}.
     */
    public final void sendMessage(String cmd, JSONObject data) {
        try {
            JSONObject message = new JSONObject();
            message.put("obj", objId);
            message.put("cmd", cmd);
            if (data != null) message.put("data", data);
            NativeRuntime runtime = owner.nativeRuntime;
            if (runtime != null) {
                String payload = message.toString();
                INativePlayer player = runtime.player;
                if (player != null) {
                    player.callSudInterface("RTObjMsg", payload);
                }
            }
        } catch (JSONException ignored) {
        }
    }

    public static abstract class ApiFactory {
        public abstract NativeApi create(JSONObject params);
    }
}
