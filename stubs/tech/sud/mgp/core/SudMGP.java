// Stand-in for the Sud game SDK's entry point (not on Maven Central). initSDK answers at once.
// loadMG gives a plain game: one solid view. Like a game of the SDK it reports its load as done
// and its start, answers the app's self-in with the player's mg_common_player_in, and a tap on it
// is the player's click on the game's join button. A room's game keeps its players while the app
// leaves it, and reports each one in again when it loads for them. It reaches no server.
package tech.sud.mgp.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import tech.sud.gip.core.ISudFSMMG;
import tech.sud.gip.core.ISudFSMStateHandle;
import tech.sud.gip.core.ISudFSTAPP;
import tech.sud.gip.core.ISudListenerInitSDK;
import tech.sud.gip.core.ISudListenerNotifyStateChange;

public final class SudMGP {
    private SudMGP() {
    }

    public static void initSDK(Context context, String appId, String appKey, boolean isTestEnv,
                               ISudListenerInitSDK listener) {
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            listener.onFailure(-1, "context, appId or appKey missing");
        } else {
            listener.onSuccess();
        }
    }

    /** Null when an argument is missing, as the SDK's loadMG answers. */
    public static ISudFSTAPP loadMG(Activity activity, String userId, String roomId, String code, long mgId,
                                    String language, ISudFSMMG fsmMG) {
        if (activity == null || TextUtils.isEmpty(userId) || TextUtils.isEmpty(roomId)
                || TextUtils.isEmpty(code) || mgId <= 0 || fsmMG == null) {
            return null;
        }
        return new PlainGame(activity, userId, roomId, fsmMG);
    }

    private static final class PlainGame implements ISudFSTAPP {
        /** The plain game takes the app's replies and needs nothing from them. */
        private static final ISudFSMStateHandle TAKES_REPLY = new ISudFSMStateHandle() {
            @Override
            public void success(String dataJson) {
            }

            @Override
            public void failure(String dataJson) {
            }
        };

        /** The players in each room's game, as room/member. */
        private static final java.util.Set<String> PLAYERS = new java.util.HashSet<>();

        private final Handler main = new Handler(Looper.getMainLooper());
        private final String userId;
        private final String player;
        private final ISudFSMMG fsmMG;
        private final View view;
        private boolean destroyed;

        PlainGame(Activity activity, String userId, String roomId, ISudFSMMG fsmMG) {
            this.userId = userId;
            this.player = roomId + "/" + userId;
            this.fsmMG = fsmMG;
            view = new View(activity);
            view.setBackgroundColor(Color.rgb(46, 125, 50));
            view.setOnClickListener(v -> report(() ->
                    fsmMG.onGameStateChange(TAKES_REPLY, "mg_common_self_click_join_btn", "{\"seatIndex\":-1}")));
            report(() -> {
                fsmMG.onGameLoadingProgress(3, 0, 100);
                fsmMG.onGameStarted();
                if (PLAYERS.contains(player)) {
                    fsmMG.onPlayerStateChange(TAKES_REPLY, userId, "mg_common_player_in", "{\"isIn\":true}");
                }
            });
        }

        private void report(Runnable event) {
            main.post(() -> {
                if (!destroyed) {
                    event.run();
                }
            });
        }

        @Override
        public View getGameView() {
            return view;
        }

        @Override
        public boolean destroyMG() {
            if (!destroyed) {
                destroyed = true;
                fsmMG.onGameDestroyed();
            }
            return true;
        }

        @Override
        public boolean pauseMG() {
            return !destroyed;
        }

        @Override
        public boolean playMG() {
            return !destroyed;
        }

        @Override
        public boolean updateCode(String code, ISudListenerNotifyStateChange listener) {
            if (listener != null) {
                listener.onSuccess("{}");
            }
            return !destroyed;
        }

        @Override
        public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
            if ("app_common_self_in".equals(state)) {
                boolean isIn;
                try {
                    isIn = new JSONObject(dataJson).optBoolean("isIn");
                } catch (JSONException e) {
                    if (listener != null) listener.onFailure(-1, e.getMessage());
                    return;
                }
                if (isIn) PLAYERS.add(player); else PLAYERS.remove(player);
                report(() -> fsmMG.onPlayerStateChange(TAKES_REPLY, userId, "mg_common_player_in",
                        "{\"isIn\":" + isIn + "}"));
            }
            if (listener != null) {
                listener.onSuccess("{}");
            }
        }
    }
}
