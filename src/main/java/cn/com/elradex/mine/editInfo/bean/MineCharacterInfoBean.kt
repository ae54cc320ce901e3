/*
 * Groups a titled list of string labels under an integer info type.
 */
package cn.com.elradex.mine.editInfo.bean

import com.daltavia.core.common.bean.BaseBean
import java.util.ArrayList

data class MineCharacterInfoBean(var infoType: Int, var characterTitle: String, var labels: ArrayList<String>) : BaseBean()
