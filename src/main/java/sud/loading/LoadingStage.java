package sud.loading;

import tech.sud.gip.core.GameInfo;

/**
 * Independent loading step
 */
public interface LoadingStage {

    /**
     * Runs this stage for the given game.
     */
    void load(GameInfo gameInfo, int loadMode, String loadGMode);

    /**
     * Cancel loading
     */
    void cancel();
}
