package dranolor.listener

import com.cydanix.core.common.data.live.DranoLorMember
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
interface DranoLorMemberListener {

    /**
     * member and info may be null; clazzChild is optional and defaults to null.
     */
    fun clickRoot(position: Int, member: DranoLorMember?, info: PublicLiveMicStateInfo?, clazzChild: Class<*>? = null)
    fun clickEdit(position: Int, member: DranoLorMember?)
}
