package sud.loading;

/**
 * Tags each start, progress, success or error report with the stage that sent it.
 */
public enum LoadStep {
    /**
     * get info of MG
     */
    GetMGInfo,
    /**
     * make sure the game runtime core is installed
     */
    LoadCore,
    /**
     * make sure the game package is installed
     */
    LoadPackage,
    LoadPlugin,
    LoadGame
}
