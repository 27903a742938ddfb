/*
 * Sorts each Throwable given to accept, after unwrapping one UndeliverableException layer, into
 * ones that are only logged and ones passed to the current thread's uncaught-exception handler.
 * The original throwable, not its cause, is what gets logged or passed on.
 */
package com.vallelix.error

import com.vallelix.util.Logger
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException
import java.net.SocketException

class GlobalRxErrorHandler : Consumer<Throwable> {

	private val tag: String = GlobalRxErrorHandler::class.java.simpleName

	override fun accept(throwable: Throwable) {
		var unwrappedThrowable: Throwable? = throwable

		if (unwrappedThrowable is UndeliverableException) {
			// Only one level is unwrapped; a null cause matches no type check below and so goes to
			// throwAgain.
			unwrappedThrowable = unwrappedThrowable.cause
		}
		// Network errors and interruptions are only logged; everything else goes to the thread's handler
		if (unwrappedThrowable is IOException || unwrappedThrowable is SocketException) {
			Logger.reportWarning(tag, "probably a normal event", throwable)
		} else if (unwrappedThrowable is InterruptedException) {
			Logger.reportWarning(tag, "probably a normal event", throwable)
		} else if (unwrappedThrowable is NullPointerException || unwrappedThrowable is IllegalArgumentException) {
			throwAgain(throwable)
		} else if (unwrappedThrowable is IllegalStateException) {
			throwAgain(throwable)
		} else {
			throwAgain(throwable)
		}
	}

	private fun throwAgain(throwable: Throwable) {
		// Because of the safe call, when the thread has no handler set the error is neither logged
		// nor raised.
		Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
			Thread.currentThread(),
			throwable
		)
	}
}
