/*
 * Event pairing an order id with a nullable Member and a show flag, each readable through its own
 * getter.
 */
package app.event2

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.member.Member

class OrderMemberInfo(private var order_id:Int, private var member: Member?, private var show:Boolean) : BaseEvent() {
    fun getMember(): Member? {
        return this.member
    }

    fun getOrderId(): Int {
        return this.order_id
    }

    fun getShow(): Boolean {
        return this.show
    }
}
