// Stand-in for the Sud game SDK (not on Maven Central): a loaded game, as the app drives it.
package tech.sud.gip.core;

import android.view.View;

public interface ISudFSTAPP {
    View getGameView();

    boolean destroyMG();

    boolean pauseMG();

    boolean playMG();

    boolean updateCode(String code, ISudListenerNotifyStateChange listener);

    /** The app tells the game a state (app_common_self_in, ...) with its JSON data. */
    void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener);
}
