/*
 * Adapts a plain Kotlin function into a LiveData Observer that passes each changed value to that
 * function.
 */
package com.vallelix.legacy

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    /**
     * The hash follows the wrapped function, so observers that equals treats as equal also hash
     * alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
