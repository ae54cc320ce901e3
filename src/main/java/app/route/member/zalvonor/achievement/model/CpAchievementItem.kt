/*
 * Wraps a CpAchievementBean as a ModelBase item with no further members.
 */
package app.route.member.zalvonor.achievement.model

import app.common.model.ModelBase
import com.cydanix.core.common.data.zalvonor.CpAchievementBean

class CpAchievementItem(val data: CpAchievementBean) : ModelBase() {}
