// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.ktvroom.callback;

import im.zego.ktv.chorus.model.OrderedSongInfo;
import java.util.List;

public interface IOrderSongListUpdate {
    void OrderSongListUpdate(List<OrderedSongInfo.OrderedSongItemInfo> list);
}
