// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.model;

/** A user in the KTV room; role 1 is the host (app.rtc.types.KtvRole). */
public class UserInfo {
    private long userID;
    private String userName;
    private String memberID;
    private int role;

    public UserInfo(long userID, String userName, String memberID, int role) {
        this.userID = userID;
        this.userName = userName;
        this.memberID = memberID;
        this.role = role;
    }

    public long getUserID() { return userID; }
    public String getUserName() { return userName; }
    public String getMemberID() { return memberID; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public boolean isHost() { return role == 1; }
}
