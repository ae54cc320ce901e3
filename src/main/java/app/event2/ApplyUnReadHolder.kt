/*
 * Event carrying an ApplyUnReadBean, read back only through getUnReadBean.
 */
package app.event2

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.member.ApplyUnReadBean

class ApplyUnReadHolder(private val unReadNum: ApplyUnReadBean) : BaseEvent() {
    fun getUnReadBean(): ApplyUnReadBean {
        return this.unReadNum
    }
}
