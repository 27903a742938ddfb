/*
 * An exception type that carries only a message and adds nothing else.
 */
package com.vallelix.util

class ActivityDestroyedBySystemException(message: String) : Exception(message)
