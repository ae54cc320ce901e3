/*
 * Describes one Room table row for a recorded HTTP call, holding start and end timestamps per
 * phase rather than durations; a cost comes by subtraction, e.g. dnsStartAt 100 and dnsEndAt 130
 * give 30.
 */
package com.daltavia.apm.core.tools.dispatcher.storage.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Nullable properties map to nullable columns and the rest to NOT NULL; id must be supplied by the
 * caller.
 */
@Entity
data class OkHttpEntity3(
    @PrimaryKey
    val id: Int,
    @ColumnInfo
    val recordTime: Long,
    @ColumnInfo
    val url: String? = null,
    @ColumnInfo
    val method: String?,
    @ColumnInfo
    val requestSize: Long,
    @ColumnInfo
    val responseSize: Long,
    @ColumnInfo
    val responseCode: Int,
    @ColumnInfo
    val hostName: String,
    @ColumnInfo
    val ipList: String,
    @ColumnInfo
    val startAt: Long,
    @ColumnInfo
    val dnsStartAt: Long,
    @ColumnInfo
    val dnsEndAt: Long,
    @ColumnInfo
    val tcpStartAt: Long,
    @ColumnInfo
    val tcpEndAt: Long,
    @ColumnInfo
    val tlsStartAt: Long,
    @ColumnInfo
    val tlsEndAt: Long,
    @ColumnInfo
    val firstPackageStartAt: Long,
    @ColumnInfo
    val firstPackageEndAt: Long,
    @ColumnInfo
    val endAt: Long,
    //json
    @ColumnInfo
    var exJson: String?
)
