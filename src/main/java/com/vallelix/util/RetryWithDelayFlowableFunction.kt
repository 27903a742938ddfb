package com.vallelix.util

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * Allows to specify how many retries and the delay of the flowable
 *
 */
internal class RetryWithDelayFlowableFunction(
    private val maxRetries: Int,
    private val delayInMillis: Long,
    private val exponentialBackoff: Double = 3.0
) : Function<Flowable<Throwable>, Flowable<Any>> {
    override fun apply(attempts: Flowable<Throwable>): Flowable<Any> {
        // Each stream the function is applied to keeps its own count, so the retry budget is not
        // shared between streams.
        var retryCount = 0
        return attempts.flatMap(Function<Throwable, Publisher<out Any>> { throwable ->
            val currentRetryCount = retryCount++
            if (currentRetryCount < maxRetries) {
                val delayTime =
                    delayInMillis * exponentialBackoff.pow(retryCount.toDouble()).toLong()
                Flowable.timer(delayTime, TimeUnit.MILLISECONDS)
            } else {
                // Once maxRetries is used up, the last error is passed on and ends the retrying
                // stream.
                Flowable.error(throwable)
            }
        })
    }
}
