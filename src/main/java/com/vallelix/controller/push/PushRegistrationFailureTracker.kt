/*
 * Throttles error reports for failed push registration. Each failure kind keeps the time its
 * current failure streak began in SharedPreferences, and a report is sent only once that streak
 * has lasted at least three hours, after which the start moves to now. A successful registration
 * clears both streaks, so only failures with no success between them add up.
 */
package com.vallelix.controller.push

import android.content.SharedPreferences
import androidx.core.content.edit
import com.vallelix.util.Logger
import java.time.Clock

class PushRegistrationFailureTracker(
    private val sharedPreferences: SharedPreferences,
    private val logger: Logger,
    private val clock: Clock
) {
    fun reportPushIdNull() {
        val now = clock.millis()
        // Example: a first null pushId at 10:00 stores 10:00 and returns it, so nothing is
        // reported. One at 12:59 is still under the threshold. One at 13:00 reports and restarts
        // the window at 13:00.
        getOrInitStreakStart(KEY_PUSH_ID_NULL_STREAK_START, now)
            .takeIf { isExceedingThreshold(it, now) }
            ?.let {
                logger.report("PushRegistrar.registerDevice() Error: pushId is null too often")
                resetStreakStart(KEY_PUSH_ID_NULL_STREAK_START, now)
            }
    }

    fun reportRegistrationFailed(throwable: Throwable?) {
        val now = clock.millis()
        getOrInitStreakStart(KEY_REGISTRATION_FAILURE_STREAK_START, now)
            .takeIf { isExceedingThreshold(it, now) }
            ?.let {
                logger.report("PushRegistrar.registerDevice() Error: Registration failed too often", throwable)
                resetStreakStart(KEY_REGISTRATION_FAILURE_STREAK_START, now)
            }
    }

    /**
     * A stored 0 means no streak is running. The first failure records now, so its own threshold
     * check sees an elapsed time of zero.
     */
    private fun getOrInitStreakStart(key: String, now: Long): Long =
        sharedPreferences.getLong(key, 0L)
            .takeIf { it != 0L }
            ?: run {
                sharedPreferences.edit {
                    putLong(key, now)
                }
                now
            }

    private fun resetStreakStart(key: String, now: Long) {
        sharedPreferences.edit {
            putLong(key, now)
        }
    }

    fun onRegistrationSuccess() {
        sharedPreferences.edit {
            remove(KEY_PUSH_ID_NULL_STREAK_START)
            remove(KEY_REGISTRATION_FAILURE_STREAK_START)
        }
    }

    private fun isExceedingThreshold(streakStartMillis: Long, nowMillis: Long) =
        nowMillis - streakStartMillis >= FAILURE_REPORTING_THRESHOLD_MILLIS

    companion object {
        private const val KEY_PUSH_ID_NULL_STREAK_START = "push_reg_push_id_null_streak_start"
        private const val KEY_REGISTRATION_FAILURE_STREAK_START = "push_reg_registration_failure_streak_start"
        private const val FAILURE_REPORTING_THRESHOLD_MILLIS = 3 * 60 * 60 * 1000L // 3 hours
    }
}
