// Stand-in for the vendor mini-game engine SDK (not on Maven Central): a plain engine that loads no
// game; only the members the app calls.
package im.zego.minigameengine;

import android.view.ViewGroup;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZegoMiniGameEngine {
    /** The error code the stand-in answers a game load with: no game can run here. */
    public static final int ERROR_GAME_UNAVAILABLE = -1;

    private static final ZegoMiniGameEngine INSTANCE = new ZegoMiniGameEngine();

    private IDalnoNiaEngineHandler handler;
    private ViewGroup container;
    private String token;
    private boolean initialized;

    private ZegoMiniGameEngine() {}

    public static ZegoMiniGameEngine getInstance() {
        return INSTANCE;
    }

    public static String getVersion() {
        return "stand-in";
    }

    public void setGameEngineHandler(IDalnoNiaEngineHandler handler) {
        this.handler = handler;
    }

    public void init(long appId, String token, DalnoNiaUserInfo userInfo,
                     Function2<? super Integer, ? super String, Unit> callback) {
        this.token = token;
        this.initialized = true;
        if (callback != null) {
            callback.invoke(0, null);
        }
    }

    public void setGameContainer(ViewGroup container) {
        this.container = container;
    }

    public void loadGame(String gameId, DalnoNiaMode mode, Map<String, Object> extendedData,
                         Function2<? super Integer, ? super String, Unit> callback) {
        if (callback != null) {
            callback.invoke(ERROR_GAME_UNAVAILABLE, "game engine not available");
        }
    }

    public void updateToken(String token) {
        this.token = token;
    }

    public void unloadGame(boolean closeImmediately) {
        container = null;
    }

    public void unInit() {
        initialized = false;
    }
}
