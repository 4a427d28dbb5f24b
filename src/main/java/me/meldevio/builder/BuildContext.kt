/*
 * Keeps one preprocessing callback per builder class, registered through preprocess(type,
 * callback), usually inside builderContext { }, and runs the matching callback on a builder before
 * it is used. Lookup uses the builder's exact runtime class, so a callback registered for a
 * supertype is not found for a subclass.
 */
package me.meldevio.builder

import kotlin.reflect.KClass

class BuildContext {
    private val preprocessors = mutableMapOf<KClass<*>, (Any) -> Unit>()

    fun <T : Any> preprocess(builder: T) {
        // Builders whose class has no registered callback pass through unchanged.
        findPreprocessor(builder::class)?.also {
            it(builder)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> findPreprocessor(builderClass: KClass<out T>): ((T) -> Unit)? =
        preprocessors[builderClass] as ((T) -> Unit)?

    fun <T: Any> preprocess(type: KClass<T>, preprocessor: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        preprocessors[type] = preprocessor as (Any) -> Unit
    }
}

fun builderContext(block: BuildContext.() -> Unit): BuildContext =
    BuildContext().apply(block)
