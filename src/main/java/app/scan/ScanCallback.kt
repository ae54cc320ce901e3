/*
 * Lists the start, stop, cancel and result events a QR scan reports.
 */
package app.scan

interface ScanCallback {
    fun onScanStart()
    fun onScanStop()
    fun onScanCancel()
    fun onResult(result: String)
}
