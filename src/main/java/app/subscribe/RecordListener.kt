/*
 * Callback that receives one property record.
 */
package app.subscribe

import app.props.PropertyBag

interface RecordListener {

    fun onRecord(record: PropertyBag)
}
