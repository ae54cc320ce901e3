/*
 * Popup list model wrapping a nullable recommended-room info.
 */
package app.route.chat.popup.item

import app.common.model.ModelBase
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo

class RecomRoomPopItem(val popInfo: RecomRoomPopInfo?) : ModelBase() {


}
