/*
 * Event-bus event that carries an optional one-tap pre-login result.
 */
package login.jverify.event

import app.event.bus.BaseEvent
import cn.com.elradex.login.jverify.bean.JVerifyResultBean

class JVerifyResultEvent(val result: JVerifyResultBean?) : BaseEvent()
