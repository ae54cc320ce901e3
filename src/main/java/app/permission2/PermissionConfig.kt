/*
 * Describes how a permission request is shown: icon, title, description, priority and the manifest
 * permissions that one action needs. The companion builds four presets for audio, camera, storage
 * and location, lists them in ALL, and maps a single permission string back to its preset. Titles
 * and descriptions are read from resources through PermissionModule.instance.context when the
 * companion is first initialized, so that context must be ready before any preset is touched.
 */
package app.permission2

import android.Manifest
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cydanix.R
import app.permission.PermissionModule

/**
 * 权限配置
 */
data class PermissionConfig(
        @DrawableRes
        val icon: Int? = null,
        val title: String? = null,
        val desc: String? = null,
        val priority: Int = 0,                // 优先级

        /**
         * 使用到当前 action 所需要的权限，一个 Action 可能包含多个权限请求
         */
        val behaviorNeedPmsList: List<String>? = null
) {

    companion object {
        val RECORD_AUDIO = PermissionConfig(
                R.drawable.app3_permission_audio_icon,
                R.string.app3_permission_record_audio_title.getString(),
                R.string.app3_permission_record_audio_desc.getString(),
                priority = 2,
                behaviorNeedPmsList = listOf(Manifest.permission.RECORD_AUDIO)
        )

        val CAMERA = PermissionConfig(
                R.drawable.app3_permission_camera_icon,
                R.string.app3_permission_camera_title.getString(),
                R.string.app3_permission_camera_desc.getString(),
                priority = 1,
                behaviorNeedPmsList = listOf(Manifest.permission.CAMERA)
        )

        val STORAGE = PermissionConfig(
                R.drawable.app3_permission_storage_icon,
                R.string.app3_permission_storage_title.getString(),
                R.string.app3_permission_storage_desc.getString(),
                priority = 3,
                behaviorNeedPmsList = listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
        )

        val LOCATION = PermissionConfig(
                R.drawable.app3_permission_location_icon,
                R.string.app3_permission_location_title.getString(),
                R.string.app3_permission_location_desc.getString(),
                priority = 4,
                behaviorNeedPmsList = listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        )

        /**
         * ALL is in location, audio, camera, storage order, not sorted by priority.
         */
        val ALL = listOf(LOCATION, RECORD_AUDIO, CAMERA, STORAGE)
        /**
         * ACCESS_COARSE_LOCATION also maps to LOCATION, though that preset lists only the fine
         * permission; null or any other string gives null.
         */
        fun fromPermission(permission: String?): PermissionConfig? = when (permission) {
            Manifest.permission.CAMERA -> CAMERA
            Manifest.permission.RECORD_AUDIO -> RECORD_AUDIO
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION -> LOCATION
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE -> STORAGE
            else -> null
        }

        /**
         * Resolves the string resource while the companion is being initialized, so each preset
         * holds the text read at that moment.
         */
        private fun @receiver:StringRes Int.getString(): String = PermissionModule.instance.context.getString(this)
    }
}
