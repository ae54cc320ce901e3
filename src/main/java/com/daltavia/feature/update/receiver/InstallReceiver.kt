/*
 * Reacts to the result broadcasts that the platform package installer sends for an install
 * session, choosing a branch by EXTRA_STATUS. When user confirmation is needed, it starts the
 * confirmation activity carried in the broadcast. If no such activity is attached, it opens the
 * system install screen for an APK path taken from the same broadcast. Success, failure and any
 * other status are only logged.
 */
package com.daltavia.feature.update.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import androidx.core.content.FileProvider
import app.ids3.UpdateLogger
import java.io.File

/**
 * 安装结果广播接收器
 * - 处理安装状态回调
 * - 等待用户确认时自动启动安装界面
 * - 降级方案：如果没有安装界面Intent，使用传统ACTION_INSTALL_PACKAGE方式
 */
class InstallReceiver : BroadcastReceiver() {
    
    private val logTag = InstallReceiver::class.java.simpleName

    override fun onReceive(context: Context, intent: Intent) {
        UpdateLogger.getLogger().i("InstallReceiver", "onReceive :: intent = $intent")

        // A missing extra yields -1, which equals STATUS_PENDING_USER_ACTION, so a broadcast with
        // no status takes the confirmation branch.
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -1)

        when (status) {
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                // 需要用户确认：启动系统安装界面
                val installIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From Android 13 the typed overload is used; older versions use the
                    // deprecated untyped call, which is why the suppression is there.
                    intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
                }

                if (installIntent != null) {
                    try {
                        // A receiver's context is not an activity, so the launch needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(installIntent)
                        UpdateLogger.getLogger().i(logTag, "onReceive :: start install : installIntent = $installIntent")
                    } catch (e: Exception) {
                        // A failed launch is only logged; the path-based fallback is not tried
                        // here.
                        UpdateLogger.getLogger().e(logTag, "onReceive :: start install failed: ${e.message}")
                    }
                } else {
                    UpdateLogger.getLogger().i(logTag, "onReceive :: start install : failed, installIntent is null")

                    // 作为最后的备用方案，尝试使用传统方式启动安装
                    try {
                        // Nothing happens if the path extra is absent or the file does not exist.
                        val apkPath = intent.getStringExtra("apk_path")
                        if (apkPath != null) {
                            val apkFile = File(apkPath)
                            if (apkFile.exists()) {
                                // The authority must match a provider declared as the package name
                                // plus .fileprovider; otherwise getUriForFile throws and the catch
                                // below logs it.
                                val apkUri = FileProvider.getUriForFile(
                                    context,
                                    "${context.packageName}.fileprovider",
                                    apkFile
                                )

                                // Assigning flags replaces any earlier ones, then read permission
                                // is added so the installer can open the content URI.
                                val backupIntent = Intent(Intent.ACTION_INSTALL_PACKAGE)
                                backupIntent.data = apkUri
                                backupIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                backupIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                                context.startActivity(backupIntent)
                                UpdateLogger.getLogger().i(logTag, "onReceive :: start backup install")
                            }
                        }
                    } catch (e: Exception) {
                        UpdateLogger.getLogger().e(logTag, "onReceive :: backup install failed: ${e.message}")
                    }
                }
            }
            PackageInstaller.STATUS_SUCCESS -> {
                // 安装成功
                UpdateLogger.getLogger().i(logTag, "onReceive :: install success")
            }
            PackageInstaller.STATUS_FAILURE -> {
                // 安装失败
                val errorMessage = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
                UpdateLogger.getLogger().i(logTag, "onReceive :: install fail $errorMessage")
            }
            else -> {
                // 未知状态
                UpdateLogger.getLogger().i(logTag, "onReceive :: unknown status ${intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -1)}")
            }
        }
    }
}
