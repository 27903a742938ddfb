package com.vallelix.util.compositionlocal

import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Default when no AppConfig is provided: every flag emits false once, except user online status,
 * which emits true, matching LocalUserOnlineStatusEnabled's default.
 */
val LocalAppConfig = staticCompositionLocalOf<AppConfig> {
    object : AppConfig {
        override val isLowDataModeEnabled: Flow<Boolean> = flowOf(false)
        override val isStreamChatEnabled = flowOf(false)
        override val isProfileRedesignEnabled = flowOf(false)
        override val isGroupProfileRedesignEnabled = flowOf(false)
        override val isStreamChatChannelPinEnabled = flowOf(false)
        override val isKnowledgeBaseNewNavigatorEnabled = flowOf(false)
        override val isStreamChatUserPrivacyEnabled = flowOf(false)
        override val isUserOnlineStatusEnabled = flowOf(true)
    }
}
