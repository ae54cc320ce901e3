package app.common.holder

/** 当前和总的活力值 */
class VitalityInfo(var curVit: Long, var totalVit: Long)
