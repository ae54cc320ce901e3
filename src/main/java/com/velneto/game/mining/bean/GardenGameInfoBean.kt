/*
 * Holds the garden mining game state parsed from JSON through Gson, with nested types for
 * earnings, steward, cp member and each land, plus enums for growth stage, land status and flower
 * type. Helper methods derive results from the parsed fields. Remaining time and growth progress
 * compare second timestamps against ServerClock milliseconds divided by 1000. The claim and plant
 * checks pass to the first unlocked land in the list.
 */
package com.velneto.game.mining.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean
import clock.ServerClock

data class GardenGameInfoBean(
    /**
     * 当前等级
     */
    @SerializedName("grade")
    val grade: Int = 0,

    /**
     * 当前花园金币总额
     */
    @SerializedName("gold_val")
    val goldVal: Long = 0,

    /**
     * 当前花园金额总额
     */
    @SerializedName("red_packet_total")
    val redPacketTotal: Long = 0,

    /**
     * 下一级达到红包数金额
     */
    @SerializedName("next_level_red_packet")
    val nextLevelRedPacket: Long = 0,

    /**
     * 花籽种植时间（s时间戳）
     */
    @SerializedName("plant_time_s")
    val plantTimeS: Long = 0,

    /**
     * 花籽成熟时间（s时间戳）
     */
    @SerializedName("ripening_time_s")
    val ripeningTimeS: Long = 0,

    /**
     * 盈利数据
     */
    @SerializedName("earnings")
    val earnings: Earnings? = null,

    /**
     * 下一级升级需要的花籽数量
     */
    @SerializedName("upgrade_cost")
    val upgradeCost: Long = 0,

    @SerializedName("lands")
    val lands: List<GardenLand>? = emptyList(),

    /**
     * 实时加成
     */
    @SerializedName("on_mic_add_rate")
    val onMicAddRate: Float = 0f,

    /**
     * 是否有管家
     */
    @SerializedName("has_steward")
    val hasButler: Boolean = false,

    /**
     * 管家信息
     */
    @SerializedName("steward_info")
    var stewardInfo: StewardInfo? = null,
) : BaseBean() {
    /**
     * cp信息
     */
    @SerializedName("cp_info")
    var cpMember: CpMember? = null
        /**
         * Outside code can only read this; its value arrives when Gson fills the cp_info field
         * during parsing.
         */
        private set

    /**
     * Taken from the device clock when the instance is built, not from ServerClock.
     */
    var timestamp = System.currentTimeMillis()

    // 当前等级
    fun currentGrade(): Int {
        return grade
    }

    // 剩余成熟时间
    fun remainRipeSeconds(): Long {
        // Goes negative once ripening has passed; e.g. ripening 1000 s and server time 900500 ms
        // gives 1000 - 900 = 100.
        return ripeningTimeS.minus(ServerClock.serverTimeMillis() / 1000)
    }

    // 当前花籽数量
    fun currentTotalGoldCount(): Long {
        return goldVal
    }

    // 金币每秒的盈利
    fun goldRatePerSecond(): Long {
        // The null check lets earnings be smart cast; missing earnings counts as a rate of 0.
        return if (earnings == null) {
            0
        } else earnings.goldVal
    }

    // 是否可以升级
    fun canUpgrade(): Boolean {
        // With the default upgradeCost of 0, any non-negative gold total passes.
        return currentTotalGoldCount() >= upgradeCost
    }

    // 获取任意一个已解锁的花园土地信息
    fun getAnyUnlockLand(): GardenLand? {
        // Returns the first unlocked land in list order, or null when lands is null, empty or
        // fully locked.
        return lands?.firstOrNull { !it.isLocked }
    }

    // 是否可以领取
    fun canClaim(): Boolean {
        val landInfo = getAnyUnlockLand()
        // False when no unlocked land exists; only the first unlocked land decides the result.
        return landInfo?.canClaim() ?: false
    }

    // 是否可以种植
    fun canPlant(): Boolean {
        val landInfo = getAnyUnlockLand()
        // False when no unlocked land exists, even though a land with a null status would count as
        // plantable.
        return landInfo?.canPlant() ?: false
    }

    // 当前进度
    fun getCurrentProcess(): Int {
        val totalTime = ripeningTimeS - plantTimeS
        // Guards against division by zero and reversed timestamps, such as the default zeros.
        if (totalTime <= 0L) {
            return 0
        }
        val passedTime = ServerClock.serverTimeMillis() / 1000 - plantTimeS
        // Not clamped: plant 100 s, ripen 400 s, now 250 s gives 150/300*100 = 50, but values
        // exceed 100 after ripening and are negative before planting.
        return ((passedTime.toFloat() / totalTime.toFloat()) * 100).toInt()
    }

    /**
     * Shared by the top-level earnings and each land's earnings.
     */
    class Earnings(
        /**
         * 金币
         */
        @SerializedName("gold_val")
        val goldVal: Long,
        /**
         * 红包
         */
        @SerializedName("red_packet")
        val redPacket: Long,
        /**
         * 花园等级
         */
        @SerializedName("garden_grade")
        val gardenGrade: Int,
        /**
         * 金币加成率
         */
        @SerializedName("add_rate")
        val addRate: Float,
    ) : BaseBean();

    /**
     * Mutable fields that default to zero when their keys are missing.
     */
    class StewardInfo : BaseBean() {
        /**
         * 当前cp让管家加成，额外加成
         */
        @SerializedName("cp_add_rate")
        var cpAddRate: Float = 0f

        /**
         * 当前cp让管家聊劳动时
         */
        @SerializedName("man_hours")
        var manHours: Int = 0
    }

    data class CpMember(
        /**
         * 用户id
         */
        @SerializedName("id")
        val id: String?,

        /**
         * 昵称
         */
        @SerializedName("nickname")
        val nickname: String?,

        /**
         * 头像
         */
        @SerializedName("avatar_url")
        val avatar: String?,

        /**
         * 年龄
         */
        @SerializedName("age")
        val age: Int
    ) : BaseBean()

    /**
     * One plot of the garden, with its own timers, stage and status.
     */
    data class GardenLand(
        @SerializedName("num")
        val num: Long,

        /**
         * 花籽种植时间（s时间戳）
         */
        @SerializedName("plant_time_s")
        val plantTimeS: Long,

        /**
         * 花籽成熟时间（s时间戳）
         */
        @SerializedName("ripening_time_s")
        val ripeningTimeS: Long,

        @SerializedName("earnings")
        val earnings: Earnings?,

        @SerializedName("seed_type")
        val seedType: Int,

        @SerializedName("grade_of_maturity")
        val gradeOfMaturity: GrowthStage,

        /**
         * 偷取数量
         */
        @SerializedName("pick_num")
        val pickNum: Int,

        /**
         * 描述
         */
        @SerializedName("cond_desc")
        val condDesc: String?,

        /**
         * 是否锁定
         */
        @SerializedName("is_locked")
        val isLocked: Boolean,

        /**
         * 土地状态
         */
        @SerializedName("land_status")
        val landStatus: LandStatus?,
    ) : BaseBean() {
        // 是否可以领取
        fun canClaim(): Boolean {
            // Both a stolen and a matured plot allow claiming.
            return landStatus == LandStatus.StealAway || landStatus == LandStatus.Matured
        }

        // 是否可以种植
        fun canPlant(): Boolean {
            // A missing status counts as plantable, just like an empty or harvested plot.
            return landStatus == null || landStatus == LandStatus.Empty || landStatus == LandStatus.Harvested
        }
    }

    /**
     * Each constant's serialized name is its numeric code, so Gson reads the number the server
     * sends; value carries that same number.
     */
    enum class GrowthStage(val value: Int) {
        @SerializedName("0")
        Unknown(0),

        @SerializedName("10")
        Seedling(10),

        @SerializedName("20")
        Growth(20),

        @SerializedName("30")
        Ripe(30),
    }

    /**
     * Serialized names map the server's numeric status codes from 0 to 4 onto these constants.
     */
    enum class LandStatus(val value: Int) {
        @SerializedName("0")
        Empty(0),

        @SerializedName("1")
        Planted(1),

        @SerializedName("2")
        Harvested(2),

        @SerializedName("3")
        StealAway(3),

        @SerializedName("4")
        Matured(4),
    }

    enum class FlowerType(val value: Int) {
        @SerializedName("0")
        Undefined(0),

        @SerializedName("1")
        PinkRose(1),

        @SerializedName("2")
        Calendula(2),

        @SerializedName("3")
        WhiteLily(3),

        @SerializedName("4")
        RedRose(4),

        @SerializedName("5")
        Lavender(5),

        @SerializedName("6")
        TULIP(6);

        companion object {
            fun fromValue(value: Int?): FlowerType {
                // A null input or an unmatched number falls back to Undefined, so the result is
                // never null.
                return FlowerType.values().find { it.value == value } ?: Undefined
            }
        }
    }
}
