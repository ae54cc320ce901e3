/*
 * Declares an empty BaseItem subclass that adds no fields or behavior.
 */
package keys

import app.adapter.BaseItem

class DefaultOverlayConfig: BaseItem()
