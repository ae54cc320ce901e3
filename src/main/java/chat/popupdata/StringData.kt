/*
 * List item carrying one nullable text string, as a BaseItem.
 */
package chat.popupdata

import app.adapter.BaseItem

class StringData(val text: String?) : BaseItem()
