/*
 * Builds a small Person tree and prints it. Each build call preprocesses its person before reading
 * the holders, so a missing nickname becomes the default; a person without a name throws
 * IllegalStateException, which main catches.
 */
package me.meldevio.builder

@Builder
class Person {
    val name = ValueHolder<String>("name", false)
    val nickname = ValueHolder<String?>("nickname", true)
    val friends = ListBuilder { Person() }

    fun build(context: BuildContext): String {
        // This must run before nickname.value is read, so the registered default fills an unset
        // nickname.
        context.preprocess(this)
        return "${name.value} (${nickname.value}) ${friends.build(context) { build(context) }}"
    }
}

fun main() {
    val context = builderContext { preprocess(Person::class) { it.nickname.computeIfAbsent { "no nickname" } } }
    val ada = Person().apply {
        name.set("Ada")
        friends.item { name.set("Grace"); nickname.set("Amazing Grace") }
        friends.item { name.set("Alan") }
    }
    println(ada.build(context))
    try {
        Person().build(context)
    } catch (e: IllegalStateException) {
        println(e)
    }
}
