/*
 * BaseEvent subclass holding one required, non-null DranoLorIMBean as its payload.
 */
package live.room.model

import com.cydanix.dranolor.dranolor_api.bean.DranoLorIMBean

import app.event.bus.BaseEvent

class DranoLorImEvent(val imBean: DranoLorIMBean) : BaseEvent()
