package com.daltavia.business.moment.welvelor.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 游戏大厅对象Bean
 */
class GameHallServerItemBean : BaseBean() {
    /**
     * 对应服务端game字段的枚举label
     */
    var game_type_enum: String? = null

    /**
     * 每个房间的人数
     */
    var seats = 0

    /**
     * 分区数
     */
    var partitions: Long = 0L

    /**
     * 房间数
     */
    var room_per_partition: Long = 0L

    /**
     * 游戏类型-服务端定义的int值
     */
    var game_type = 0
}
