package skill.util

import com.cydanix.core.common.data.skill.SkillBuffBean
import skill.util.describeBuff as describeBuffFn
import skill.util.logDebug as logDebugFn
import skill.util.logEvent as logEventFn

/**
 * Callers name the skill log helpers through SkillLogUtil; the helpers themselves are the
 * top-level functions of SkillLogUtil.kt.
 */
object SkillLogUtil {
    fun describeBuff(buffInfo: SkillBuffBean?): String = describeBuffFn(buffInfo)

    fun logDebug(msg: String) = logDebugFn(msg)

    fun logEvent(msg: String, targetId: String, skillDesc: String? = "") = logEventFn(msg, targetId, skillDesc)
}
