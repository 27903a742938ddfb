package com.vallelix.util.compositionlocal

import kotlinx.coroutines.flow.Flow

/**
 * Each flag is a Flow, so readers observe changes over time rather than one fixed value.
 */
interface AppConfig {
    val isLowDataModeEnabled: Flow<Boolean>
    val isStreamChatEnabled: Flow<Boolean>
    val isProfileRedesignEnabled: Flow<Boolean>
    val isGroupProfileRedesignEnabled: Flow<Boolean>
    val isStreamChatChannelPinEnabled: Flow<Boolean>
    val isKnowledgeBaseNewNavigatorEnabled: Flow<Boolean>
    val isStreamChatUserPrivacyEnabled: Flow<Boolean>
    val isUserOnlineStatusEnabled: Flow<Boolean>
}
