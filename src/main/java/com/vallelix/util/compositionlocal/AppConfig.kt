/*
 * Declares on/off switches as functions returning Flow<Boolean>, so an implementation can emit
 * updates over time; LocalAppConfig's fallback emits fixed values instead.
 */
package com.vallelix.util.compositionlocal

import kotlinx.coroutines.flow.Flow

interface AppConfig {
    fun isLowDataModeEnabled(): Flow<Boolean>
    fun isStreamChatEnabled(): Flow<Boolean>
    fun isProfileRedesignEnabled(): Flow<Boolean>
    fun isGroupProfileRedesignEnabled(): Flow<Boolean>
    fun isStreamChatChannelPinEnabled(): Flow<Boolean>
    fun isKnowledgeBaseNewNavigatorEnabled(): Flow<Boolean>
    fun isStreamChatUserPrivacyEnabled(): Flow<Boolean>
    fun isUserOnlineStatusEnabled(): Flow<Boolean>
}
