/*
 * Room entity holding one startup record per row: start time, cost, type code, entry and extra
 * text.
 */
package com.daltavia.apm.core.tools.dispatcher.storage.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class StartupEntity(
    @PrimaryKey val id: Int,
    //记录时间
    @ColumnInfo val recordTime: Long,
    //启动时间
    @ColumnInfo val startAt: Long,
    //启动耗时
    @ColumnInfo val costTime: Long,
    //启动类型
    @ColumnInfo val startType: Int,
    //启动入口
    @ColumnInfo var entry: String?,
    //额外信息
    @ColumnInfo var exJson: String?
)
