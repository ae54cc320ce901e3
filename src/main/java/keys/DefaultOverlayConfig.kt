package keys

import items.BaseItem

/**
 * Adds no members to BaseItem.
 */
class DefaultOverlayConfig: BaseItem()
