/*
 * Runs emulator detection. When an emulator is found, it reports the user ids, emulator name, type
 * and app version to APM storage under /detect/emulator. If the bean enables dialogs, it then
 * posts EmulatorDialogDispatcher to the main thread.
 */
package com.cydanix.home

import app.apm.ApmSdk
import com.cydanix.feature.config.bean.EmulatorBean
import emulator.EmulatorDetector
import app.session.AuthSession as AppSession
import app.task3.Threads

class EmulatorDetectionTask(
    private val bean: EmulatorBean,
    private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        if (EmulatorDetector.isEmulator()) {
            val emulatorType = EmulatorDetector.emulatorType()
            val emulatorName = EmulatorDetector.emulatorName()
            val data = HashMap<String, String>()
            data["id"] = AppSession.store.user.id.toString()
            data["member_id"] = AppSession.store.user.member_id.toString()
            data["emulator_name"] = emulatorName
            data["emulator_type"] = emulatorType.toString()
            // If the fragment has no attached context, version_name is left out of the report.
            fragment.context?.let {
                data["version_name"] = fragment.getVersionName(it)
            }
            ApmSdk.getStorage().report("/detect/emulator", data)
            if (bean.dialog_switch == true) {
                val suggestEmulatorType = bean.suggest_emulatorType
                // The type is compared as text against suggest_emulatorType. For example, a
                // detected type 4 with a suggested "4" shows no dialog, while a suggested "3"
                // posts the dispatcher.
                if (emulatorType.toString() != suggestEmulatorType) {
                    Threads.runOnMainDelayed(0L,
                        EmulatorDialogDispatcher(
                            bean, emulatorType,
                            emulatorName, fragment
                        )
                    )
                }
            }
        }
    }
}
