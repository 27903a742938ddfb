/*
 * Defines the AppConfig composition local together with a fallback used when no provider is set,
 * in which every flag flow emits one fixed value and then completes.
 */
package com.vallelix.util.compositionlocal

import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

val LocalAppConfig = staticCompositionLocalOf<AppConfig> {
    object : AppConfig {
        override fun isLowDataModeEnabled(): Flow<Boolean> = flowOf(false)
        override fun isStreamChatEnabled(): Flow<Boolean> = flowOf(false)
        override fun isProfileRedesignEnabled(): Flow<Boolean> = flowOf(false)
        override fun isGroupProfileRedesignEnabled(): Flow<Boolean> = flowOf(false)
        override fun isStreamChatChannelPinEnabled(): Flow<Boolean> = flowOf(false)
        override fun isKnowledgeBaseNewNavigatorEnabled(): Flow<Boolean> = flowOf(false)
        override fun isStreamChatUserPrivacyEnabled(): Flow<Boolean> = flowOf(false)
        /**
         * The only flag that defaults to on; because flowOf emits once and completes, collectors
         * of this fallback never see a later change.
         */
        override fun isUserOnlineStatusEnabled(): Flow<Boolean> = flowOf(true)
    }
}
