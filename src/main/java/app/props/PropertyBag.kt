/*
 * Collects properties keyed by name, storing booleans as "true" or "false", and renders them in
 * insertion order.
 */
package app.props

class PropertyBag {
    private val properties: MutableMap<String, Property> = LinkedHashMap()

    fun putString(key: String, value: String?) {
        addProperty(Property(key, value))
    }

    fun putBoolean(key: String, value: Boolean) {
        addProperty(Property(key, value.toString()))
    }

    fun addProperty(property: Property) {
        // A repeated key replaces the stored property but keeps its first insertion position.
        properties.put(property.key, property)
    }

    override fun toString(): String {
        return properties.values.joinToString(",", "[", "]")
    }
}
