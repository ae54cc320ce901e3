/*
 * Event for a room popup where every argument has a default, so callers name only what they set;
 * windowType and makeType default to -1, duration to 7000, roomSpentMillion to false, and all
 * other fields to null.
 */
package app.event2

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member

class RoomPopupEvent(
    val sender: Member? = null, val target: Member? = null,
    val content: String? = null, val roomName: String? = null,
    val roomSpentMillion: Boolean = false,  // 是否是万元房
    val windowType: Int = -1,//弹窗类型
    val bgUrl: String? = null,//弹窗背景图
    val btnUrl: String? = null,//弹窗按钮图
    val jumpPath: String? = null,//跳转地址
    var singleAvatarBg: String? = null,
    var makeType: Int = -1,
    var gift: Gift? = null,
    var bgUrlNew: String? = null,
    var duration: Long = 7000
) : BaseEvent()
