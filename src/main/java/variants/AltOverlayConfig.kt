package variants

import items.BaseItem

/**
 * Adds no members to BaseItem.
 */
class AltOverlayConfig: BaseItem()
