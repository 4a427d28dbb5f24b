/*
 * Collects items, either passed directly or made by the factory and configured by a lambda, and at
 * build time runs the context's preprocessing on each before mapping it, keeping insertion order.
 */
package me.meldevio.builder

class ListBuilder<T : Any>(private val factory: () -> T) : ListDsl<T> {
    private val items = mutableListOf<T>()

    override fun item(item: T.() -> Unit) {
        items.add(factory().apply(item))
    }

    fun item(item: T) {
        items.add(item)
    }

    fun <R> build(context: BuildContext? = null, transform: T.() -> R): List<R> {
        return items.map { context?.preprocess(it); it.transform() }
    }
}
