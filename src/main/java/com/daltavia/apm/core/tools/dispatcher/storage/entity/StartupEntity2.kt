/*
 * Room entity holding a detailed startup breakdown per row: time points for application start,
 * onCreate, launch activity and first screen, plus a function-timing string.
 */
package com.daltavia.apm.core.tools.dispatcher.storage.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The columns hold raw time points rather than durations, so a phase length is one column minus
 * another, e.g. onCreate end 1300 minus onCreate start 1100 gives 200.
 */
@Entity
data class StartupEntity2(
    @PrimaryKey val id: Int,
    //记录时间
    @ColumnInfo val recordTime: Long,
    //启动类型
    @ColumnInfo val startType: Int,
    //函数耗时
    @ColumnInfo var functionMap: String?,
    //首屏页面
    @ColumnInfo val firstShownActivity: String?,
    //应用启动开始时间
    @ColumnInfo val applicationStartAt: Long,
    //应用初始化开始时间
    @ColumnInfo val applicationOnCreateStartAt: Long,
    //应用初始化结束时间
    @ColumnInfo val applicationOnCreateEndAt: Long,
    //应用启动结束时间
    @ColumnInfo val applicationEndAt: Long,
    //首屏页面启动时间
    @ColumnInfo val launchActivityStartAt: Long,
    //首屏页面布局开始时间
    @ColumnInfo val launchActivityRenderStartAt: Long,
    //首屏时间点
    @ColumnInfo val firstScreenAt: Long,
    //额外信息
    @ColumnInfo var exJson: String?
)
