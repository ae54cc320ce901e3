package app.permission2

import android.Manifest
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.permission.BrandResolver
import app.permission.FamilyPresenterImpl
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

    /**
     * These constants resolve their strings once, when the companion is first loaded, and never
     * refresh afterwards.
     */
    companion object {
        val RECORD_AUDIO = PermissionConfig(
                BrandResolver.audioIcon,
                FamilyPresenterImpl.recordAudioTitle.getString(),
                FamilyPresenterImpl.recordAudioDesc.getString(),
                priority = 2,
                behaviorNeedPmsList = listOf(Manifest.permission.RECORD_AUDIO)
        )

        val CAMERA = PermissionConfig(
                BrandResolver.cameraIcon,
                FamilyPresenterImpl.cameraTitle.getString(),
                FamilyPresenterImpl.cameraDesc.getString(),
                priority = 1,
                behaviorNeedPmsList = listOf(Manifest.permission.CAMERA)
        )

        /**
         * One config covers both storage permissions.
         */
        val STORAGE = PermissionConfig(
                BrandResolver.storageIcon,
                FamilyPresenterImpl.storageTitle.getString(),
                FamilyPresenterImpl.storageDesc.getString(),
                priority = 3,
                behaviorNeedPmsList = listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
        )

        val LOCATION = PermissionConfig(
                BrandResolver.locationIcon,
                FamilyPresenterImpl.locationTitle.getString(),
                FamilyPresenterImpl.locationDesc.getString(),
                priority = 4,
                behaviorNeedPmsList = listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        )

        /**
         * Listed location first, which is not priority order (camera 1, audio 2, storage 3,
         * location 4).
         */
        val ALL = listOf(LOCATION, RECORD_AUDIO, CAMERA, STORAGE)
        /**
         * Coarse and fine location both map to LOCATION, and both storage permissions map to
         * STORAGE. Null or unknown permissions return null.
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
         * PermissionModule.instance.context must be ready before any constant here is first
         * touched.
         */
        private fun @receiver:StringRes Int.getString(): String = PermissionModule.instance.context.getString(this)
    }
}
