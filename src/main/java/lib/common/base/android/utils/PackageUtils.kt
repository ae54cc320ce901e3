/*
 * Answers questions about installed packages through getPackageInfo, which asks the package
 * manager for signatures. isInstalled, isAppInstalled and getVersionName all depend on its null
 * result.
 */
package lib.common.base.android.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.security.MessageDigest

/**
 * Questions about installed packages: installed or not, package info, version name, signature.
 */
object PackageUtils {

    @JvmStatic
    fun getPackageInfo(context: Context?, packageName: String?): PackageInfo? {
        // A null context or empty name returns null without querying the package manager, so
        // isInstalled reports false.
        if (context == null || packageName.isNullOrEmpty()) return null
        return try {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        } catch (e: PackageManager.NameNotFoundException) {
            // An unknown package also gives null rather than an exception.
            null
        }
    }

    @JvmStatic
    fun isInstalled(context: Context?, packageName: String?): Boolean = getPackageInfo(context, packageName) != null

    @JvmStatic
    fun isAppInstalled(context: Context?, packageName: String?): Boolean = isInstalled(context, packageName)

    @JvmStatic
    fun getVersionName(context: Context?): String? = getPackageInfo(context, context?.packageName)?.versionName

    /** The SHA-1 of the package's first signing certificate, as lower-case hex; null if unknown. */
    @JvmStatic
    fun getPackageSignature(context: Context?, packageName: String?): String? {
        @Suppress("DEPRECATION")
        val signature = getPackageInfo(context, packageName)?.signatures?.firstOrNull() ?: return null
        val digest = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())
        // Each byte becomes two hex digits; 10 gives "0a" and -1 gives "ff". The 20-byte SHA-1
        // digest therefore gives 40 characters.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
