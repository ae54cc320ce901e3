/*
 * Shows one emulator dialog through DialogFactory. The exit-forcing change dialog is used when
 * forcing is on for everyone or for this member. Otherwise it shows a LeiDian version reminder for
 * type 4, or a general suggestion for any other type.
 */
package com.cydanix.home

import com.cydanix.feature.config.bean.EmulatorBean
import com.daltavia.core.uikit.component.DialogFactory
import app.session.AuthSession as AppSession

class EmulatorDialogDispatcher(
    private val bean: EmulatorBean,
    private val emulatorType: Int,
    private val emulatorName: String,
    private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        val isForceChangeSuggestEmulator = bean.force_change_suggest_emulator
        val forceChangeEmulatorMembers = bean.force_change_emulator_members
        var isForceChangeMember = false;
        // A null member list leaves isForceChangeMember false.
        forceChangeEmulatorMembers?.let {
            isForceChangeMember = forceChangeEmulatorMembers.contains(
                AppSession.store.user.member_id
            )
        }
        // Only an explicit true counts, so a null force_change_suggest_emulator falls through to
        // the softer dialogs.
        if (isForceChangeSuggestEmulator == true || isForceChangeMember) {
            DialogFactory.showCommonDialog(
                EmulatorChangeDialogBuilder(
                    emulatorName, bean,
                    fragment
                )
            )
        } else {
            // 4: 雷电模拟器
            if (emulatorType == 4) {
                DialogFactory.showCommonDialog(LeiDianVersionDialogBuilder(bean))
            } else {
                DialogFactory.showCommonDialog(
                    EmulatorSuggestDialogBuilder(
                        emulatorName,
                        bean
                    )
                )
            }
        }
    }
}
