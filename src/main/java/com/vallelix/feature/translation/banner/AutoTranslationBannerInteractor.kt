/*
 * Turns a stream of banner actions into banner results. Load actions combine the active user's
 * auto-translation flag, a stored dismissed flag, all message translation states and the device
 * language into one loaded result. Dismiss actions only write that same "at_banner_dismissed"
 * preference key and emit nothing themselves.
 */
package com.vallelix.feature.translation.banner

import androidx.core.content.edit
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.ui.models.TranslationState
import com.vallelix.viewmodel.rx.CoInteractor
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge

class AutoTranslationBannerInteractor(
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val userRepository: UserRepository,
    private val messageTranslationRepository: MessageTranslationRepository,
) : CoInteractor<AutoTranslationBannerAction, AutoTranslationBannerResult> {
    override fun actionProcessor(action: Flow<AutoTranslationBannerAction>): Flow<AutoTranslationBannerResult> {
        // flatMapLatest cancels an earlier load or dismiss flow when a newer action of the same
        // type arrives, so only one combine stays live.
        return merge(
            action.filterIsInstance<AutoTranslationBannerAction.LoadBannerData>().flatMapLatest {
                load()
            },
            action.filterIsInstance<AutoTranslationBannerAction.DismissBanner>().flatMapLatest {
                dismiss()
            },
        )
    }

    /**
     * combine emits only after every source has emitted once, then on each change. The language is
     * read once per load, so a locale change appears only after the next LoadBannerData. States
     * {a: TRANSLATED, b: other} give hasAutoTranslatedItem true, and an empty map gives false.
     */
    private fun load(): Flow<AutoTranslationBannerResult.OnBannerDataLoaded> =
        combine(
            userRepository.activeUserFlow,
            sharedPreferenceRepository.getFlow<Boolean>("at_banner_dismissed", false),
            messageTranslationRepository.allTranslationStatesFlow,
            flowOf(Locale.getDefault().displayLanguage),
        ) { user, dismissed, translationStates, deviceLanguage ->
            AutoTranslationBannerResult.OnBannerDataLoaded(
                isAutoTranslationEnabled = user.toNullable()?.autoTranslation ?: false,
                isDismissed = dismissed ?: false,
                languageName = deviceLanguage,
                hasAutoTranslatedItem = translationStates.values.any { it == TranslationState.TRANSLATED },
            )
        }

    private fun dismiss(): Flow<AutoTranslationBannerResult> {
        // The flow writes the flag and then completes without emitting, so merge receives no
        // result from this branch.
        return flow {
            sharedPreferenceRepository.sharedPreferences.edit {
                putBoolean("at_banner_dismissed", true)
            }
        }
    }
}
