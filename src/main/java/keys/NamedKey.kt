/*
 * A BaseItem that carries one nullable string key, set at construction.
 */
package keys

import app.adapter.BaseItem

class NamedKey(
    val key: String?
) : BaseItem()
