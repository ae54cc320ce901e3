/*
 * Receives red-packet state codes, progress values and time text.
 */
package com.cydanix.dranolor.dranolor_api.family.redpackage

interface RedPackageListener {

    fun onStateUpdated(state: Int)

    fun onProgressUpdated(progress: Int)

    fun onTimeUpdated(timeString: String)
}
