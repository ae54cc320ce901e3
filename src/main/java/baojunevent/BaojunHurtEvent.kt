package baojunevent

import com.cydanix.core.common.data.live.DranoLorMember

/** A member hurt the boss: the member with the hit's values, and whether it was a strong attack. */
class BaojunHurtEvent(val member: DranoLorMember?, val isStrong: Boolean?)
