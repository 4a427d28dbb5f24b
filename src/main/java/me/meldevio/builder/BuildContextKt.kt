package me.meldevio.builder

fun builderContext(block: BuildContext.() -> Unit): BuildContext =
    BuildContext().apply(block)
