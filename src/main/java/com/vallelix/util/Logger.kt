/*
 * Sends messages to Android logcat and to Firebase Crashlytics. Each instance holds a tag, and its
 * methods pass that tag on to the companion functions, which take the tag as an argument. Most
 * report paths build a new RuntimeException whose stack trace starts at the caller. They may chain
 * the given cause to it, and they log a breadcrumb with the cause chain before recording. The
 * WithoutTrace variants record the given throwable instead. If a message is added, that throwable
 * is swapped for a LightException. The parameter variants add their parameters to the end of the
 * message.
 */
package com.vallelix.util

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Logger {
  /**
   * Starts as "Logger". Each instance keeps its own tag and passes it to every companion call.
   */
  internal var tag = Logger::class.java.simpleName

  fun debug(message: String) = debug(tag, message)

  fun info(message: String) = info(tag, message)

  fun warn(message: String) = warn(tag, message)

  fun error(message: String, throwable: Throwable?) = error(tag, message, throwable)

  fun logBreadcrumbs(message: String) = logBreadcrumbs(tag, message)

  @JvmOverloads
  fun report(
    message: String? = null,
    cause: Throwable? = null,
    isImportantCause: Boolean = true
  ) = reportWarning(tag, message, cause, isImportantCause)

  /**
   * After erasure, its JVM signature would match the nullable-cause report above, so it needs its
   * own JVM name. Both versions end up in reportWarning.
   */
  @JvmName("reportThrowable")
  fun report(message: String? = null, throwable: Throwable, isImportantCause: Boolean = true) =
    reportWarning(tag, message, throwable, isImportantCause)

  @JvmOverloads
  fun reportWithParams(
    message: String?,
    cause: Throwable? = null,
    vararg parameters: Any?
  ) = reportWarningWithParams(tag, message, cause, *parameters)

  @JvmOverloads
  fun reportWithoutTrace(message: String? = null, throwable: Throwable) =
    reportWarningWithoutTrace(tag, message, throwable)

  fun reportWithParamsWithoutTrace(
    message: String?,
    throwable: Throwable,
    vararg parameters: Any?
  ) = reportWarningWithParamsWithoutTrace(tag, message, throwable, *parameters)

  /**
   * tag is internal, so callers outside the module change it through this method.
   */
  fun setTag(tag: String) {
    this.tag = tag
  }

  companion object {
    @JvmStatic
    fun getLightException() = getLightException(null, null)

    @JvmStatic
    fun getLightException(message: String?) = getLightException(message, null)

    @JvmStatic
    fun getLightException(message: String?, throwable: Throwable?): LightException =
      LightException(message, throwable)

    // Drops the Logger frames so the reported trace starts at the caller
    private fun getExceptionWithTrace(message: String?, cause: Throwable? = null): RuntimeException {
      val exception = if (message == null) RuntimeException(cause) else RuntimeException(message, cause)
      // The frames are copied into an ArrayList so the iterator can remove some of them. The
      // exception's trace is then replaced with what is left.
      val filteredStackTrace = ArrayList(listOf(*exception.stackTrace))
      val loggerName1 = Logger::class.java.name
      val loggerName2 = Companion::class.java.name
      val iterator = filteredStackTrace.iterator()
      while (iterator.hasNext()) {
        val element = iterator.next()
        val className = element.className
        // Frames from both Logger and its companion are removed, wherever they appear in the
        // trace.
        if (className == loggerName1 || className == loggerName2) {
          iterator.remove()
        }
      }

      exception.stackTrace = filteredStackTrace.toTypedArray()
      return exception
    }

    private fun shortMessage(throwable: Throwable) = "$throwable at ${throwable.stackTrace.firstOrNull()}"

    /**
     * Example: exception E with cause A, whose own cause is B, gives "E at f1 || \nCaused by A at
     * f2 || \nCaused by B at f3". The walk starts from the cause argument, not from
     * exception.cause, so the cause is listed even when reportByNewException leaves it off the
     * exception.
     */
    private fun getShortMessageFromCauseChain(exception: Throwable, cause: Throwable?): String {
      var shortMessage = shortMessage(exception)
      var currentCause: Throwable? = cause
      while (currentCause != null) {
        shortMessage += " || \nCaused by ${shortMessage(currentCause)}"
        currentCause = currentCause.cause
      }
      return shortMessage
    }

    /**
     * Each parameter is turned into text with toString, so null prints as null. For example,
     * message "x" with parameters 1 and null gives "x Parameters: 1, null".
     */
    private fun getCombinedMessageFromParams(message: String?, params: Array<out Any?>): String? {
      val paramsString = params.joinToString(prefix = "Parameters: ", separator = ", ", transform = { it.toString() })
      return if (paramsString.isNotEmpty()) "$message $paramsString" else message
    }

    /**
     * With a message, the result is a LightException that carries that message, the original's
     * cause and the original's stack trace, so the original's class and message are not recorded.
     * With a null message, the throwable is reported as given.
     */
    private fun getThrowableWithAddedMessage(message: String?, throwable: Throwable) = if (message != null) {
      LightException(message, throwable.cause).also { copy ->
        copy.stackTrace = throwable.stackTrace
      }
    } else throwable

    /**
     * Every report path ends here, with a warning in logcat and a non-fatal record in Crashlytics.
     */
    private fun report(
      tag: String?,
      throwable: Throwable
    ) {
      Log.w(tag, throwable)
      FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    @JvmStatic
    fun debug(tag: String?, message: String) {
      Log.d(tag, message)
    }

    @JvmStatic
    fun info(tag: String?, message: String) {
      Log.i(tag, message)
    }

    @JvmStatic
    fun warn(tag: String?, message: String) {
      Log.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String?, message: String, throwable: Throwable?) {
      Log.e(tag, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun reportWarning(
      tag: String? = null,
      message: String? = null,
      throwable: Throwable? = null,
      isImportantCause: Boolean = true
    ) = reportByNewException(tag, message, throwable, isImportantCause)

    @JvmStatic
    @JvmOverloads
    fun reportWarningWithParams(
      tag: String? = null,
      message: String?,
      cause: Throwable? = null,
      vararg parameters: Any?
    ) = reportByNewException(tag, getCombinedMessageFromParams(message, parameters), cause, true)

    /**
     * Records the caller's throwable with its own trace instead of building a new exception, and
     * logs no breadcrumb.
     */
    @JvmStatic
    @JvmOverloads
    fun reportWarningWithoutTrace(tag: String? = null, message: String? = null, throwable: Throwable) =
      report(tag, getThrowableWithAddedMessage(message, throwable))

    @JvmStatic
    fun reportWarningWithParamsWithoutTrace(
      tag: String? = null,
      message: String?,
      throwable: Throwable,
      vararg parameters: Any?
    ) = report(tag, getThrowableWithAddedMessage(getCombinedMessageFromParams(message, parameters), throwable))

    /**
     * The tag only goes to logcat. Crashlytics gets the message alone.
     */
    @JvmStatic
    fun logBreadcrumbs(tag: String? = null, message: String) {
      Log.i(tag, message)
      FirebaseCrashlytics.getInstance().log(message)
    }

    private fun reportByNewException(
      tag: String? = null,
      message: String? = null,
      cause: Throwable? = null,
      isImportantCause: Boolean
    ) {
      // When isImportantCause is false, the new exception has no cause, so the recorded exception
      // carries only the caller's trace. The breadcrumb on the next line still lists the whole
      // cause chain.
      val exception = getExceptionWithTrace(message, cause.takeIf { isImportantCause })
      logBreadcrumbs(message = getShortMessageFromCauseChain(exception, cause))
      report(tag, exception)
    }
  }

  // Exception that skips capturing its own stack trace
  class LightException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    /**
     * Because super is not called, the trace stays empty and construction is cheap.
     * getThrowableWithAddedMessage sets a trace after the exception is built.
     */
    @Synchronized
    override fun fillInStackTrace(): Throwable {
      return this
    }
  }
}
