package com.vallelix.util

/**
 * Lazy without synchronization, for values read only from one thread (usually the main thread).
 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
