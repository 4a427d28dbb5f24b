/*
 * Holds one builder property, failing on read when a non-nullable property never received a value.
 */
package me.meldevio.builder

class ValueHolder<T>(private val property: String, private val nullable: Boolean) {
    // Only explicit assignments mark the holder as set; computed values do not
    private var isSet = false

    private var _value: T? = null

    fun set(value: T) {
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    var value: T
        get() {
            // A nullable holder with no value reads as null, with no error.
            if (!nullable && _value == null) {
                throw IllegalStateException("$property was not initialized")
            }

            return _value as T
        }
        set(value) {
            _value = value
            isSet = true
        }

    @Suppress("UNCHECKED_CAST")
    fun computeIfAbsent(supplier: () -> T): T {
        if (!isSet) {
            // Until the value is explicitly assigned, every call runs the supplier again and
            // overwrites the stored value; after assignment, the supplier is never called.
            _value = supplier()
        }

        return _value as T
    }
}
