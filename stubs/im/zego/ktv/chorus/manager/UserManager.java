// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.manager;

/** The current user of the KTV room. */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private long userID;
    private String memberID;
    private String userName = "";
    private String avatar = "";

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfo(long userID, String memberID, String userName, String avatar) {
        this.userID = userID;
        this.memberID = memberID;
        this.userName = userName;
        this.avatar = avatar;
    }

    public long getUserID() { return userID; }
    public String getUserName() { return userName; }
    public String getmMemberID() { return memberID; }
    public String getAvatar() { return avatar; }
}
