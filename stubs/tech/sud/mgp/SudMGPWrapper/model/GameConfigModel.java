// Stand-in for the Sud game SDK's wrapper (SudMGPWrapper, not on Maven Central): the reply to a
// game's config request (its mode and the UI parts the app draws itself or hides).
package tech.sud.mgp.SudMGPWrapper.model;

public class GameConfigModel {
    public int gameMode = 1;
    public GameUi ui = new GameUi();

    public static class GameUi {
        public Part lobby_players = new Part();
        public Part join_btn = new Part();
        public Part gameSettle = new Part();
    }

    public static class Part {
        public boolean hide;
        public boolean custom;
    }
}
