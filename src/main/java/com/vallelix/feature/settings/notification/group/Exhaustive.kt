package com.vallelix.feature.settings.notification.group

/**
 * Turns a `when` used as a statement into an expression, so the compiler demands that it covers
 * every case.
 */
internal val <T> T.exhaustive: T
    get() = this
