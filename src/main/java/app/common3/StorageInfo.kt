/*
 * Reports the free bytes on the data partition, read through StatFs.
 */
package app.common3

import android.annotation.SuppressLint
import android.os.Environment
import android.os.StatFs

object StorageInfo {

    @SuppressLint("ObsoleteSdkInt")
    fun getAvailableStorageBytes(): Long {
        val path = Environment.getDataDirectory().path
        // Free bytes are block size times available blocks, e.g. 4096 × 1000 = 4,096,000.
        return StatFs(path).run { blockSizeLong * availableBlocksLong }
    }
}
