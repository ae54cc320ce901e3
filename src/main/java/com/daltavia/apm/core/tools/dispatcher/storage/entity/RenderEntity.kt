/*
 * Room entity holding one render measurement per row, keyed by an id the caller supplies.
 */
package com.daltavia.apm.core.tools.dispatcher.storage.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RenderEntity(
    @PrimaryKey val id: Int,
    //记录时间
    @ColumnInfo val recordTime: Long,
    //Activity
    @ColumnInfo val activityName: String?,
    //加载时长
    @ColumnInfo val loadCost: Long,
    //渲染时长
    @ColumnInfo val renderCost: Long,
    //是否首屏出现
    @ColumnInfo val isFirstRender: Boolean,
    //额外信息
    @ColumnInfo var exJson: String?
)
