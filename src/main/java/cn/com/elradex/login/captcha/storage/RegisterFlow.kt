package cn.com.elradex.login.captcha.storage

import app.storage2.StorageManager
import app.util7.JsonUtils
import cn.com.elradex.login.captcha.bean.RegisterStorageInfoBean

/**
 * The sign-up steps' answers, kept until the profile is submitted: each step writes its fields into
 * the one [RegisterStorageInfoBean], saves it and records how far the user got (progress), so a
 * restarted sign-up can go on where it stopped.
 */
object RegisterFlow {

    private const val KEY = "register_storage_info"

    private var info: RegisterStorageInfoBean? = null

    @JvmStatic
    fun getStorageInfo(): RegisterStorageInfoBean {
        val current = info
        if (current != null) return current
        val loaded = JsonUtils.fromJson(StorageManager.defaultStorage.getString(KEY), RegisterStorageInfoBean::class.java)
            ?: RegisterStorageInfoBean()
        info = loaded
        return loaded
    }

    @JvmStatic
    fun getUserInfo(): RegisterStorageInfoBean = getStorageInfo()

    @JvmStatic
    fun getRegisterData(): RegisterStorageInfoBean = getStorageInfo()

    @JvmStatic
    fun getRegisterInfoBean(): RegisterStorageInfoBean = getStorageInfo()

    @JvmStatic
    fun currentProfile(): RegisterStorageInfoBean = getStorageInfo()

    @JvmStatic
    fun storageInfo(): RegisterStorageInfoBean = getStorageInfo()

    @JvmStatic
    fun save() {
        StorageManager.defaultStorage.putString(KEY, JsonUtils.toJson(getStorageInfo()))
    }

    @JvmStatic
    fun saveProfile() = save()

    @JvmStatic
    fun saveRegisterInfoBean() = save()

    @JvmStatic
    fun setStep(step: Int) {
        getStorageInfo().progress = step
        save()
    }

    @JvmStatic
    fun goToStep(step: Int) = setStep(step)

}
