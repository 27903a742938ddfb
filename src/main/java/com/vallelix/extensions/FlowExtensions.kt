/*
 * Kotlin Flow helpers, plus a sixth destructuring component for arrays: retrying a flow with
 * doubling pauses, unwrapping present Option values, and turning a flow into one of another
 * element type that emits nothing and only passes through completion or failure.
 */
package com.vallelix.extensions

import com.gojuno.koptional.Option
import com.gojuno.koptional.Some
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry

/**
 * Lets six values be destructured from an array at once; it throws ArrayIndexOutOfBoundsException
 * when the array has fewer than six elements.
 */
operator fun <T> Array<T>.component6(): T = this[5]

@Suppress("MagicNumber")
fun <T> Flow<T>.retryWithDelay(
    retries: Long,
    delayInMillis: Long
): Flow<T> {

    return flow {
        // Declared inside the flow builder, so each new collection starts again from
        // delayInMillis; with 100 and three retries, the pauses run 100, 200 and 400 ms.
        var delayValue = delayInMillis
        emitAll(this@retryWithDelay.retry(retries) {
            delay(delayValue)
            delayValue *= 2
            true
        })
    }
}

@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<Option<T>>.filterSome(): Flow<T> = filterIsInstance<Some<T>>().map { it.value }

@ExperimentalCoroutinesApi
fun <R> Flow<*>.toTypedFlow(): Flow<R> {
    return this.flatMapLatest {
        emptyFlow<R>()
    }
}
