package base.core.web.monitor

import base.core.web.monitor.listener.WebListener

/**
 * The one place H5 pages report their loads to: whoever monitors web pages sets [callback]; with
 * none set the reports go nowhere.
 */
class H5Tracker private constructor() {

    @Volatile
    var callback: WebListener? = null

    companion object {
        private val instance = H5Tracker()

        @JvmStatic
        fun getInstance(): H5Tracker = instance
    }
}
