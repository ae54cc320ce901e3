package keys

import items.BaseItem

/**
 * The key may be null.
 */
class NamedKey(
    val key: String?
) : BaseItem()
