package com.vallelix.feature.feedback

import android.content.Context
import android.content.Intent
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.util.SharedStorageUtils
import java.time.Clock
import java.time.Duration

/**
 * Offers a feedback form when its feature toggle is on, a network is active, the user has had the
 * app for [MIN_USAGE] and the form was not offered before. At most one form is offered per call.
 */
class CheckFeedbackFormConditionsUseCase(
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    private val context: Context,
    private val datesRepository: FeedbackDatesRepository,
    private val sharedStorageUtils: SharedStorageUtils,
    private val clock: Clock,
) {

    fun execute() {
        if (sharedStorageUtils.getNetworkEid() == null) return
        val now = clock.millis()
        val firstCheck = datesRepository.getFirstCheckMillis()
            ?: now.also { datesRepository.saveFirstCheckMillis(it) }
        if (now - firstCheck < MIN_USAGE.toMillis()) return

        // The session's toggles, as earlier sessions stored them: at the app's start the network's
        // own are not loaded yet.
        val toggles = featureToggleRepositoryCo.combinedTogglesForSession
        val type = listOfNotNull(
            FeedbackType.EXPERIENCE.takeIf { toggles.feedbackFormExperience },
            FeedbackType.TIME.takeIf { toggles.feedbackFormTime },
        ).firstOrNull { datesRepository.getShownMillis(it) == null } ?: return

        datesRepository.saveShownMillis(type, now)
        context.startActivity(
            FeedbackTransparentActivity.getIntent(context, type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    private companion object {
        val MIN_USAGE: Duration = Duration.ofDays(14)
    }
}
