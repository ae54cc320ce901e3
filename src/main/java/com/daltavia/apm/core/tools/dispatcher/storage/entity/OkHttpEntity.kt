/*
 * Room table row describing one HTTP request by its URL, request and response sizes, start time,
 * cost and response code.
 */
package com.daltavia.apm.core.tools.dispatcher.storage.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * url defaults to null, so callers may leave it out, while exJson stays mutable after
 * construction.
 */
@Entity
data class OkHttpEntity(
    @PrimaryKey
    val id: Int,
    @ColumnInfo
    val recordTime: Long,
    @ColumnInfo
    val url: String? = null,
    @ColumnInfo
    val requestSize: Long,
    @ColumnInfo
    val responseSize: Long,
    @ColumnInfo
    val startTime: Long,
    @ColumnInfo
    val costTime: Long,
    @ColumnInfo
    val responseCode: Int,
    @ColumnInfo var exJson:String?
)
