/*
 * Exception type for a Stream token response carrying unusable data.
 */
package com.vallelix.feature.stream.chat.usecase

/**
 * Callers may pass their own message instead of the default.
 */
class InvalidTokenResponseDataException(message: String = "Received an invalid or empty data payload for Stream token") : Exception(message)
