// Stand-in for the Sud game SDK's wrapper (SudMGPWrapper, not on Maven Central): the reply to a
// game's view-info request: the view's size and the rect the game keeps clear of the app's bars.
package tech.sud.mgp.SudMGPWrapper.model;

public class GameViewInfoModel {
    public int ret_code;
    public GameViewSizeModel view_size = new GameViewSizeModel();
    public GameViewRectModel view_game_rect = new GameViewRectModel();

    public static class GameViewSizeModel {
        public int width;
        public int height;
    }

    public static class GameViewRectModel {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }
}
