/*
 * Describes one Room table row for a recorded HTTP call, with sizes, response code, host, IP list
 * and a cost per connection phase; columns take the property names.
 */
package com.daltavia.apm.core.tools.dispatcher.storage.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class OkHttpEntity2(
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
    @ColumnInfo
    val method: String?,
    @ColumnInfo
    val hostName: String,
    @ColumnInfo
    val ipList: String,
    @ColumnInfo
    val dnsCost: Long,
    @ColumnInfo
    val tcpCost: Long,
    @ColumnInfo
    val tlsCost: Long,
    @ColumnInfo
    val firstPackageCost: Long,
    //json
    @ColumnInfo
    var exJson: String?
)
