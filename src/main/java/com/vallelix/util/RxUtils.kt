/*
 * Extension helpers for RxJava 3 and Kotlin Flow. They provide subscribe overloads with named,
 * defaulted callbacks, emitter calls that skip disposed emitters, and combine-latest into Pair or
 * Triple for both Observable and Flow. Small operators cover error-ignoring scheduled work,
 * mapping, successful completion and retry. The functions are independent and share no state.
 */
package com.vallelix.util

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

fun <T : Any> Observable<T>.subscribe(
    onNext: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
): Disposable {
    // Defaults are no-op lambdas, so an error with no onError given is swallowed instead of
    // reaching the global error handler.
    return subscribe(onNext, onError, onComplete)
}

fun <T : Any> Single<T>.subscribe(onNext: (T) -> Unit = {}, onError: (Throwable) -> Unit = {}): Disposable {
    return subscribe(onNext, onError)
}

fun Completable.subscribe(onError: (Throwable) -> Unit = {}, onComplete: () -> Unit = {}): Disposable {
    // The library overload takes onComplete first, so the arguments are swapped while callers pass
    // onError first.
    return subscribe(onComplete, onError)
}

fun <T : Any> Maybe<T>.subscribe(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
): Disposable {
    return subscribe(onSuccess, onError, onComplete)
}

fun <T : Any> ObservableEmitter<T>.tryOnNext(item: T) {
    // Emitting is skipped once the downstream has disposed.
    if (!isDisposed) {
        onNext(item)
    }
}

fun <T : Any> SingleEmitter<T>.tryOnSuccess(item: T) {
    if (!isDisposed) {
        onSuccess(item)
    }
}

fun CompletableEmitter.tryOnComplete() {
    if (!isDisposed) {
        onComplete()
    }
}

/**
 * The extra item is emitted only after the source completes, and never if it errors.
 */
fun <T : Any> Observable<T>.concatWith(item: T): Observable<T> = concatWith(Observable.just(item))

fun <T : Any, R : Any> combineLatestWithPair(first: Observable<T>, second: Observable<R>): Observable<Pair<T, R>> =
    Observable.combineLatest(first, second) { t, r -> t to r }

/**
 * Nothing is emitted until both flows have emitted once. For example, 1 then "a" gives (1, "a"),
 * and a later 2 gives (2, "a").
 */
fun <T, R> combineLatestWithPair(first: Flow<T>, second: Flow<R>): Flow<Pair<T, R>> {
    return combine(first, second) { t, r -> t to r }
}

/**
 * On the JVM the receiver becomes the first parameter, so without a distinct name this would clash
 * with the two-argument function above.
 */
@JvmName("combineLatestWithPairOf")
fun <T, R> Flow<T>.combineLatestWithPair(other: Flow<R>): Flow<Pair<T, R>> = combineLatestWithPair(this, other)

fun <T : Any, R : Any, S : Any> combineLatestWithTriple(
    first: Observable<T>,
    second: Observable<R>,
    third: Observable<S>
): Observable<Triple<T, R, S>> =
    Observable.combineLatest(first, second, third) { t, r, s -> Triple(t, r, s) }

fun <T, R, S> combineLatestWithTriple(first: Flow<T>, second: Flow<R>, third: Flow<S>): Flow<Triple<T, R, S>> {
    return combine(first, second, third) { t, r, s -> Triple(t, r, s) }
}

@JvmName("combineLatestWithTripleOf")
fun <T, R, S> Flow<T>.combineLatestWithTriple(second: Flow<R>, third: Flow<S>): Flow<Triple<T, R, S>> =
    combineLatestWithTriple(this, second, third)

/**
 * The action runs on this scheduler, any exception it throws is dropped, and the returned
 * Disposable can cancel it before it runs.
 */
fun Scheduler.executeIgnoreError(action: () -> Unit): Disposable =
    Completable.fromCallable { action() }
        .subscribeOn(this)
        .onErrorComplete()
        .subscribe()

fun <T : Any, R : Any> Maybe<T>.mapMaybe(mapper: (T) -> R): Maybe<R> {
    // An exception thrown by mapper becomes this Maybe's error.
    return flatMap { Maybe.fromCallable { mapper(it) } }
}

fun <T> Flow<T>.onSuccessfulCompletion(action: suspend FlowCollector<T>.() -> Unit): Flow<T> {
    // The error is null only when the upstream finished without an exception, so the action runs
    // after normal completion and may emit further values.
    return onCompletion { error -> if (error == null) action.invoke(this) }
}

/**
 * UNLIMITED RETRY BEHAVIOUR:
 * retryWithDelay(Int.MAX_VALUE, 5000)
 */
fun <T : Any> Single<T>.retryWithDelay(maxRetries: Int, delayInMillis: Long): Single<T> {
    return retryWhen(RetryWithDelayFlowableFunction(maxRetries, delayInMillis))
}
