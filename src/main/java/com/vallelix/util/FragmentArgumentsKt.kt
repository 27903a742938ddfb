/*
 * Factory functions for FragmentArgument: when the argument is missing, it throws, yields null, or
 * yields the supplied default.
 */
@file:JvmName("FragmentArgumentsKt")

package com.vallelix.util

import androidx.fragment.app.Fragment

fun <T> Fragment.argument() = FragmentArgument<T> { property ->
    throw IllegalStateException("No property `${property.name}` found")
}

fun <T> Fragment.argumentOrNull() = FragmentArgument<T?> { null }

fun <T> Fragment.argumentOrDefault(defaultValue: T) = FragmentArgument<T> { defaultValue }
