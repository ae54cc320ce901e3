/*
 * Event relaying an activity result: request code, result code and nullable Intent data.
 */
package app.event2

import android.content.Intent
import app.event.bus.BaseEvent

class ActivityResultEvent(var requestCode: Int, var resultCode: Int, var data: Intent?) :
    BaseEvent()
