/*
 * Room table row for one page inflation, holding the page name and type, the inflate cost and
 * whether it was the first inflation.
 */
package com.daltavia.apm.core.tools.dispatcher.storage.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * exJson is the only var, so it can be filled in after the row object is built.
 */
@Entity
data class InflateEntity(
    @PrimaryKey
    val id: Int,
    @ColumnInfo
    val recordTime: Long,
    @ColumnInfo
    val pageName: String?,
    @ColumnInfo
    val pageType: String?,
    @ColumnInfo
    val inflateCost: Long,
    @ColumnInfo
    val isFirstInflate: Boolean,
    @ColumnInfo var exJson: String?
)
