/*
 * Room table row recording the cost of one named method of a named class at a given record time.
 */
package com.daltavia.apm.core.tools.dispatcher.storage.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FunctionEntity(
    @PrimaryKey
    val id: Int,
    @ColumnInfo
    val recordTime: Long,
    @ColumnInfo
    val clsName: String?,
    @ColumnInfo
    val funcName: String?,
    @ColumnInfo
    val cost: Long
)
