/*
 * Computes MD5 hex strings for files and for UTF-8 strings. Both methods take a digest that is
 * either cloned from the one instance built at load time or freshly created, as setUseCachedDigest
 * chooses, so the shared instance itself is only ever cloned. Failures are logged and give null
 * instead of throwing.
 */
package app.util7

import androidx.annotation.WorkerThread
import app.resources3.LogHolder
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest

/**
 * 计算MD5值
 */
object Md5Utils {

    private val TAG: String = Md5Utils::class.java.simpleName

    private var useCachedDigest = true

    /**
     * MD5 单例，避免每次调用MessageDigest#getInstance，减少实例化开销
     */
    private var md5Digest: MessageDigest? = try {
        MessageDigest.getInstance("MD5")
    } catch (e: Throwable) {
        LogHolder.logger.logException(TAG, e, "md5 init")
        null
    }

    @JvmStatic
    @WorkerThread
    fun getFileMd5(file: File?): String? {
        var md5: String? = null
        var inputStream: FileInputStream? = null
        // A null or missing file logs an error and returns null without opening anything.
        if (file == null || !file.exists()) {
            LogHolder.logger.e(TAG, "getMd5:: file not exit!")
        } else {
            try {
                // Each call works on its own copy of the shared instance, which stays clean.
                val digest = if (useCachedDigest) md5Digest!!.clone() as MessageDigest else MessageDigest.getInstance("MD5")
                inputStream = FileInputStream(file)

                val buffer = ByteArray(FileUtils2.getBufferSize(file.length()))
                var len: Int
                // Reads until read returns zero or less, feeding only the bytes actually filled in
                // each pass.
                while (inputStream.read(buffer).also { len = it } > 0) {
                    digest.update(buffer, 0, len)
                }
                // BigInteger with signum 1 treats the digest as positive but drops leading zero
                // bytes, e.g. a digest starting 0x00 0x1f gives only 30 hex digits, which the
                // padding below restores to 32.
                md5 = BigInteger(1, digest.digest()).toString(16)
                // 补足 32 位，前面用 0 填充
                md5 = String.format("%32s", md5).replace(' ', '0')
            } catch (e: Exception) {
                LogHolder.logger.e(TAG, "getMd5(File):: " + e.message)
            } finally {
                IOUtils.closeQuietly(inputStream, msg = "getMd5(File)")
            }
        }
        return md5
    }

    @JvmStatic
    @WorkerThread
    fun getStringMd5(str: String?): String? {
        var md5: String? = null
        try {
            if (str != null) {
                val digest = if (useCachedDigest) md5Digest!!.clone() as MessageDigest else MessageDigest.getInstance("MD5")
                digest.update(str.toByteArray(Charsets.UTF_8))
                md5 = ArrayUtil.bytes2Hex(digest.digest())
            }
        } catch (e: Exception) {
            LogHolder.logger.e(TAG, "getMd5(String):: ${e.message}")
        }
        return md5
    }

    fun setUseCachedDigest(useCachedDigest: Boolean) {
        this.useCachedDigest = useCachedDigest
    }
}
