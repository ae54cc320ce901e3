/*
 * BaseItem whose enabled and visible flags are mutable and can change after creation.
 */
package chat.togglestate

import app.adapter.BaseItem

class ToggleState(var enabled: Boolean, var visible: Boolean) : BaseItem()
