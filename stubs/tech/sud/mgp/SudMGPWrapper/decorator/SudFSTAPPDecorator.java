// Stand-in for the Sud game SDK's wrapper (SudMGPWrapper, not on Maven Central): what the app tells
// a loaded game, sent to it as a named state with its JSON data; nothing is sent while no game is set.
package tech.sud.mgp.SudMGPWrapper.decorator;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tech.sud.gip.core.ISudFSTAPP;
import tech.sud.gip.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.SudMGPWrapper.utils.SudJsonUtils;

public class SudFSTAPPDecorator {
    public static final String APP_COMMON_SELF_IN = "app_common_self_in";
    public static final String APP_COMMON_SELF_END = "app_common_self_end";
    public static final String APP_COMMON_SELF_TEXT_HIT = "app_common_self_text_hit";
    public static final String APP_COMMON_WORST_TEAMMATE = "app_common_worst_teammate";

    private ISudFSTAPP app;

    public void setISudFSTAPP(ISudFSTAPP app) {
        this.app = app;
    }

    public void destroyMG() {
        ISudFSTAPP current = app;
        app = null;
        if (current != null) {
            current.destroyMG();
        }
    }

    public void pauseMG() {
        if (app != null) {
            app.pauseMG();
        }
    }

    public void playMG() {
        if (app != null) {
            app.playMG();
        }
    }

    public void updateCode(String code, ISudListenerNotifyStateChange listener) {
        if (app != null) {
            app.updateCode(code, listener);
        }
    }

    public void notifyAPPCommonSelfIn(boolean isIn, int seatIndex, boolean isSeatRandom, int teamId) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isIn", isIn);
        data.put("seatIndex", seatIndex);
        data.put("isSeatRandom", isSeatRandom);
        data.put("teamId", teamId);
        notify(APP_COMMON_SELF_IN, data);
    }

    public void notifyAPPCommonSelfEnd() {
        notify(APP_COMMON_SELF_END, new LinkedHashMap<>());
    }

    public void notifyAPPCommonSelfTextHitState(boolean isHit, String keyWord, String text, String wordType,
                                                List<String> keyWordList, List<Integer> numberList) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isHit", isHit);
        data.put("keyWord", keyWord);
        data.put("text", text);
        data.put("wordType", wordType);
        data.put("keyWordList", keyWordList);
        data.put("numberList", numberList);
        notify(APP_COMMON_SELF_TEXT_HIT, data);
    }

    public void notifyAppWorstTeammate(boolean isGood) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isGood", isGood);
        notify(APP_COMMON_WORST_TEAMMATE, data);
    }

    private void notify(String state, Map<String, Object> data) {
        if (app != null) {
            app.notifyStateChange(state, SudJsonUtils.toJson(data), null);
        }
    }
}
