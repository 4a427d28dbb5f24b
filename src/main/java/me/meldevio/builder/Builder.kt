/*
 * Declares a marker annotation with no parameters.
 */
package me.meldevio.builder

annotation class Builder
