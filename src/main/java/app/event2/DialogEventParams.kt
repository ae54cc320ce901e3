/*
 * Dialog event that privately stores an id, a DialogEventBean, a type, a Member and a source page,
 * each returned by its own getter; an omitted id defaults to 0 and the others to null.
 */
package app.event2

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.DialogEventBean

/**
 * 弹窗事件参数
 */
class DialogEventParams(
    // 弹窗ID
    private var id: Int? = 0,
    // 弹窗数据
    private var bean: DialogEventBean? = null,
    // 事件类型
    private var type: String? = null,
    // 用户数据
    private var member: Member? = null,
    // 来源为什么页面
    private var fromPage: String? = null
) : BaseEvent() {
    /**
     * Returns the bean constructor value; getEventType likewise returns the type value.
     */
    fun getDialogEvent(): DialogEventBean? {
        return bean
    }

    fun getFromPage(): String? {
        return fromPage
    }

    fun getEventId(): Int? {
        return id
    }

    fun getMember(): Member? {
        return member
    }

    fun getEventType(): String? {
        return type
    }

}
