/*
 * List item wrapping a nullable RecomRoomPopInfo for adapters built on BaseItem.
 */
package chat.popupdata

import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import app.adapter.BaseItem

class RecomRoomPopData(
    val info: RecomRoomPopInfo?
) : BaseItem()
