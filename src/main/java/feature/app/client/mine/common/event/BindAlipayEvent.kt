package feature.app.client.mine.common.event

import app.event.bus.BaseEvent

/** The member bound an Alipay account for withdrawals. */
class BindAlipayEvent(val alipayAccount: String?) : BaseEvent()
