/*
 * Reports the total and free bytes of the data partition, read through StatFs. Each figure is a
 * block count multiplied by the block size.
 */
package com.daltavia.apm.core.tools.dispatcher.collector

import android.content.Context
import android.os.Environment
import android.os.StatFs
import org.json.JSONObject

class MemoryCollector : ICollector {
    private fun getAvailableInternalMemorySize(): Long {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        /* getBlockSizeLong 在低版本api不兼容，使用 getBlockSize 需要转判断 */
        val blockSize = stat.blockSizeLong
        // Free size counts only the blocks available to apps. For example, 1,000,000 blocks of
        // 4096 bytes gives 4,096,000,000 bytes.
        val availableBlocks = stat.availableBlocksLong
        return availableBlocks * blockSize
    }

    private fun getTotalInternalMemorySize(): Long {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        // Despite its name, this holds the total block count.
        val availableBlocks = stat.blockCountLong
        return availableBlocks * blockSize
    }

    override fun collect(context: Context, collectData: JSONObject) {
        collectData.put("total_memory_size", getTotalInternalMemorySize())
        collectData.put(
            "available_memory_size", getAvailableInternalMemorySize()
        )
    }

}
