// Stand-in for the vendor mini-game engine SDK (not on Maven Central): a plain engine that loads no
// game; only the members the app calls.
package im.zego.minigameengine;

public class DalnoNiaUserInfo {
    public final String userId;
    public final String userName;
    public final String avatar;

    public DalnoNiaUserInfo(String userId, String userName, String avatar) {
        this.userId = userId;
        this.userName = userName;
        this.avatar = avatar;
    }
}
