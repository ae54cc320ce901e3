/*
 * Room table row for one frame-rate sample, holding the fps value, a duration, optional stack text
 * and the current activity and fragment names.
 */
package com.daltavia.apm.core.tools.dispatcher.storage.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id has no autoGenerate, so each insert must supply its own id, and exJson is the only field
 * that can be changed after construction.
 */
@Entity
data class FpsEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo val recordTime: Long,
    @ColumnInfo val fps: Int,
    @ColumnInfo val duration: Float,
    @ColumnInfo val stackInfo: String?,
    @ColumnInfo val currentActivityName: String?,
    @ColumnInfo val currentFragmentName: String?,
    @ColumnInfo var exJson:String?
) {

}
