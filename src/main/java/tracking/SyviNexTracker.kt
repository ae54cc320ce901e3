/*
 * Records an avatar tracking event with the action, sent as empty when null, plus any extra map
 * entries.
 */
package tracking

import app.apm.ApmSdk

object SyviNexTracker {

  fun trackEvent(action: String?, map: HashMap<String, String>?) {

    ApmSdk.getStorage().track("/cydanix/member/syvinex/avatar") {
        put("action", action?:"")
        map?.forEach{
            put(it.key, it.value)
        }
    }
  }


}
