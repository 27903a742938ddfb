/*
 * Defines a Throwable that can carry an underlying cause and adds no message or fields.
 */
package com.vallelix.module.data.model.error

class InvalidGrantRefreshTokenException(cause: Throwable? = null) : Throwable(cause)
