package im.zego.ktv.chorus.protocol.ktv;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** Gets the song ids that have a copyright, and the copyright channel of each. */
public interface ISongCopyrightCallback<T> {
    void onSongCopyright(int errorCode, List<String> copyrightIdList, ConcurrentHashMap<String, Integer> copyrightMap);
}
