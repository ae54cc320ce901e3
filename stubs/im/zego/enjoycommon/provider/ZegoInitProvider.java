// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.enjoycommon.provider;

import android.app.Application;

public class ZegoInitProvider {
    public static Application getApplication() {
        return ApplicationHelper.getApplication();
    }
}
