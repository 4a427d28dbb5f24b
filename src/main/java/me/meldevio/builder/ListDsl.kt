/*
 * Limits DSL callers to adding items configured through a lambda.
 */
package me.meldevio.builder

interface ListDsl<T> {
    fun item(item: T.() -> Unit)
}
