/*
 * Declares a Room data-access interface that has no queries yet.
 */
package app.dao

import androidx.room.Dao

@Dao
interface LogDao {
}
