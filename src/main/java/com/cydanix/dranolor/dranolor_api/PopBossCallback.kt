/*
 * On success, stores under the key need_pop_today the user id, an underscore and the pop flag,
 * such as "42_true"; failure writes nothing.
 */
package com.cydanix.dranolor.dranolor_api

import app.storage2.StorageManager
import com.cydanix.dranolor.dranolor_api.bean.PopBossData

class PopBossCallback(private val userId: String) : Function2<Boolean, Any?, Unit> {
    override fun invoke(success: Boolean, data: Any?) {
        if (success) {
            val storage = StorageManager.defaultStorage
            // Missing data or data that is not PopBossData stores false.
            val value = (data as? PopBossData)?.need_pop_today ?: false
            storage.putString("need_pop_today", "${userId}_${value}")
        }
    }
}
