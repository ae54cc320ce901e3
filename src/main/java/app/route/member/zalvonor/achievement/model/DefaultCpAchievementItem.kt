/*
 * A ModelBase subclass that carries no data of its own.
 */
package app.route.member.zalvonor.achievement.model

import app.common.model.ModelBase

class DefaultCpAchievementItem : ModelBase() {}
