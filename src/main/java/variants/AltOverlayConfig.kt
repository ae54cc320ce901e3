/*
 * Declares another empty BaseItem subclass that adds no fields or behavior.
 */
package variants

import app.adapter.BaseItem

class AltOverlayConfig: BaseItem()
