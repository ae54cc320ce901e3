/*
 * Holds a nullable list of members with an integer type tag.
 */
package app.model.live

import com.cydanix.core.common.data.live.DranoLorMember
import java.util.ArrayList

data class MembersInfoState(val data: ArrayList<DranoLorMember>?, val type: Int)
