package app.member.tracking

import app.apm.ApmSdk

object AvatarCheckTracker {

    /**
     * Track an avatar check event.
     *
     * @param action The action taken; an empty string is recorded when null
     * @param extras Additional properties copied into the event, if any
     */
    fun trackAvatarCheck(action: String?, extras: HashMap<String, String>?) {
        ApmSdk.storage.track("/cydanix/member/avatar_check") {
            put("action", action ?: "")
            // Null extras add nothing; an extras entry named "action" is put after the action
            // value.
            extras.orEmpty().forEach { (name, value) ->
                put(name, value)
            }
        }
    }
}
