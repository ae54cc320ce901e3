/*
 * Turns each incoming JSON command into a call on the game command host. The constructor stores
 * the host and builds the SimpleApi callback. doHandle reads cmd, param, state and dataJson and
 * logs them. For "game" or "player" commands it hands them to the handler registered under the
 * state, or to the host itself when no handler is registered. Any other cmd gets an error reply
 * with retCode -1. The host must be a GameCommandHost, because every doHandle call casts it.
 */
package game.event;

import app.api.SimpleApi;

import callback.CommandResponse;

import text.TextBuilder;

import logtag.ClassTagUtils;

import handler.CommandHandler;

import command.CommandHost;
import command.GameCommandHost;

import org.json.JSONException;
import org.json.JSONObject;

import tech.sud.gip.logger.SudLogger;
import tech.sud.logger.LogUtils;

public class CustomCommandHandler {
    public static final String logTag = ClassTagUtils.getTag(CustomCommandHandler.class, TextBuilder.build("SudGIP "));
    public CommandHost host;
    public SimpleApi callback;

    public CustomCommandHandler(CommandHost host) {
        this.host = host;
        // The callback is built once here, so the public callback field is ready as soon as the
        // constructor returns.
        setupCallback();
    }

    public final void setupCallback() {
        callback = new SimpleApi() {
            @Override
            public void doHandle(JSONObject json) {
                String cmd = "";
                String param = "";
                String state = "";
                String dataJson = "";
                // A missing key leaves only its own field empty; dataJson may be an object or a
                // string.
                param = json.optString("param", "");
                state = json.optString("state", "");
                JSONObject dataObject = json.optJSONObject("dataJson");
                dataJson = dataObject != null ? dataObject.toString() : json.optString("dataJson", "");
                try {
                    // A missing cmd throws here and leaves cmd empty, so the request takes the
                    // error branch below.
                    cmd = json.getString("cmd");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both branches reply through this one object, built from the request's state and
                // this callback.
                CommandResponse response = new CommandResponse(state, callback);
                String msg = String.format(
                        "handleCmd cmd = %s, param = %s, state = %s, dataJson = %s",
                        cmd, param, state, dataJson);
                LogUtils.file("SUDGameCustomCommandHandler", msg);
                SudLogger.d(logTag, msg);

                GameCommandHost gameCommandHost = (GameCommandHost) host;
                if (cmd.equals("game") || cmd.equals("player")) {
                    // The state value doubles as the key that selects a per-state handler.
                    CommandHandler handler = gameCommandHost.handlers.get(state);
                    if (handler != null) {
                        handler.handle(cmd, param, state, dataJson, response);
                    } else {
                        gameCommandHost.handle(cmd, param, state, dataJson, response);
                    }
                } else {
                    String result;
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("retCode", -1);
                        jsonObject.put("retMsg", "cmd not equals game or player");
                        result = jsonObject.toString();
                    } catch (Exception e) {
                        result = e.toString();
                    }
                    try {
                        // On the normal path the result parses back to an object with retCode -1
                        // and retMsg "cmd not equals game or player", and that object is sent.
                        response.success(new JSONObject(result).toString());
                    } catch (JSONException ignored) {
                        // the reply is dropped when it is not valid JSON
                    }
                }
            }

            @Override
            public void doRun() {
            }
        };
    }
}
