/*
 * Unit tests for the builder helpers. A context runs a registered preprocess block only on
 * instances of that class. A value holder keeps recomputing its fallback until it is set, and a
 * list builder returns mapped items in insertion order after the context preprocesses each one.
 */
package me.meldevio.builder

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class Item {
    val name = ValueHolder<String>("name", false)
}

class BuilderTest {
    @Test
    fun contextPreprocessesOnlyTheRegisteredClass() {
        val seen = mutableListOf<Any>()
        val context = builderContext { preprocess(Item::class) { seen.add(it) } }
        val item = Item()
        context.preprocess(item)
        // A String is not an Item, so the registered block must not run for it.
        context.preprocess("other")
        assertEquals(listOf<Any>(item), seen)
    }

    @Test
    fun valueHolderComputesUntilSetExplicitly() {
        val holder = ValueHolder<Int>("count", false)
        var next = 0
        // Until set is called, every call runs the block again, so the counter gives 1 and then 2;
        // after set(7), the block's result is ignored.
        assertEquals(1, holder.computeIfAbsent { ++next })
        assertEquals(2, holder.computeIfAbsent { ++next })
        holder.set(7)
        assertEquals(7, holder.computeIfAbsent { ++next })
        assertEquals(7, holder.value)
    }

    @Test
    fun unsetValueHolderFailsUnlessNullable() {
        val error = assertFailsWith<IllegalStateException> { ValueHolder<Int>("count", false).value }
        assertEquals("count was not initialized", error.message)
        assertNull(ValueHolder<Int?>("size", true).value)
    }

    @Test
    fun listBuildsItemsInOrderThroughTheContext() {
        val list = ListBuilder { Item() }
        list.item { name.set("set") }
        list.item(Item())
        val context = builderContext { preprocess(Item::class) { it.name.computeIfAbsent { "default" } } }
        assertEquals(listOf("set", "default"), list.build(context) { name.value })
    }
}
