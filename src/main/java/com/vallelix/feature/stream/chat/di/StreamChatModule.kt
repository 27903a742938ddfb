/*
 * Sets up the Stream Chat SDK for dependency injection and hands its parts to the rest of the app.
 * The API key is picked from the environment's stage and deployment. That key, the offline and
 * state plugins, and the notification setup all go into one singleton ChatClient, which the user
 * and channel managers then wrap. StreamTokenProvider feeds the notification config and is also
 * exposed as the SDK's TokenProvider. The notification handler sends tapped pushes to
 * StreamNotificationManager to build navigation intents. The two reaction icon factories differ
 * only in which qualified ReactionTypeProvider they get.
 */
package com.vallelix.feature.stream.chat.di

import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.vallelix.Environment
import com.vallelix.dagger.ChatBotReactionTypeProvider
import com.vallelix.dagger.ChatBotStreamReactionsFactory
import com.vallelix.dagger.DefaultReactionTypeProvider
import com.vallelix.dagger.DefaultStreamReactionsFactory
import com.vallelix.dagger.StreamApiKey
import com.vallelix.feature.stream.chat.StreamApiKeyProvider
import com.vallelix.feature.stream.chat.auth.StreamCredentialsRepository
import com.vallelix.feature.stream.chat.auth.StreamTokenProvider
import com.vallelix.feature.stream.chat.channel.DefaultStreamChannelManager
import com.vallelix.feature.stream.chat.channel.StreamChannelManager
import com.vallelix.feature.stream.chat.notification.DefaultStreamNotificationManager
import com.vallelix.feature.stream.chat.notification.StreamNotificationManager
import com.vallelix.feature.stream.chat.ui.composable.StreamChatComponentFactory
import com.vallelix.feature.stream.chat.ui.mappers.reaction.StreamReactionIconFactory
import com.vallelix.feature.stream.chat.usecase.GetStreamTokenUseCase
import com.vallelix.feature.stream.chat.usecase.GetUsersByIdsUseCase
import com.vallelix.feature.stream.chat.user.DefaultStreamUserManager
import com.vallelix.feature.stream.chat.user.StreamUserManager
import com.vallelix.module.data.model.domain.reaction.ReactionTypeProvider
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.notifications.handler.ChatNotification
import io.getstream.chat.android.client.notifications.handler.NotificationConfig
import io.getstream.chat.android.client.notifications.handler.NotificationHandler
import io.getstream.chat.android.client.notifications.handler.NotificationHandlerFactory
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.compose.ui.util.ReactionIconFactory
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig
import io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory

import nl.vallelix.libema.R

@Module
internal object StreamChatModule {

    /**
     * The qualifier keeps this String apart from other Strings in the graph, and the key changes
     * with both stage and deployment.
     */
    @StreamApiKey
    @Provides
    fun provideStreamApiKey(
        environment: Environment,
        streamApiKeyProvider: StreamApiKeyProvider
    ): String = streamApiKeyProvider.getApiKey(environment.stage, environment.deployment)

    @Singleton
    @Provides
    fun provideChatClient(
        @ApplicationContext context: Context,
        offlinePluginFactory: StreamOfflinePluginFactory,
        statePluginFactory: StreamStatePluginFactory,
        notificationConfig: NotificationConfig,
        notificationHandler: NotificationHandler,
        @StreamApiKey streamApiKey: String
    ): ChatClient {
        // Logging is set to NOTHING, so the SDK writes no logs of its own, and the app name comes
        // from string resources rather than from the key.
        return ChatClient.Builder(streamApiKey, context)
            .withPlugins(offlinePluginFactory, statePluginFactory)
            .notifications(notificationConfig, notificationHandler)
            .logLevel(ChatLogLevel.NOTHING)
            .appName(context.getString(R.string.app_name))
            .build()
    }

    /**
     * Not scoped, but in this module only the singleton client asks for it, so it is built once
     * there.
     */
    @Provides
    fun provideOfflinePluginFactory(@ApplicationContext context: Context): StreamOfflinePluginFactory {
        return StreamOfflinePluginFactory(context)
    }

    @Provides
    fun provideStatePluginFactory(@ApplicationContext context: Context): StreamStatePluginFactory {
        return StreamStatePluginFactory(StatePluginConfig(), context)
    }

    /**
     * Not scoped, so each injection gets a new repository over the same shared storage utility.
     */
    @Provides
    fun provideStreamCredentialsRepository(
        sharedStorageUtils: SharedStorageUtils,
        logger: Logger
    ): StreamCredentialsRepository {
        return StreamCredentialsRepository(sharedStorageUtils, logger)
    }

    /**
     * Each injection builds a new DefaultStreamUserManager, but all of them talk to the same
     * singleton ChatClient.
     */
    @Provides
    fun provideStreamUserManager(
        chatClient: ChatClient,
        credentialsRepository: StreamCredentialsRepository,
        streamTokenProvider: StreamTokenProvider,
        getStreamTokenUsecase: GetStreamTokenUseCase
    ): StreamUserManager {
        return DefaultStreamUserManager(
            chatClient,
            credentialsRepository,
            streamTokenProvider,
            getStreamTokenUsecase
        )
    }

    /**
     * Each injection builds a new manager; the channel logic is combined with the app's own
     * network repository and user lookup.
     */
    @Provides
    fun provideStreamChannelManager(
        chatClient: ChatClient,
        networkRepository: NetworkRepositoryCo,
        getUsersByIdsUseCase: GetUsersByIdsUseCase,
        logger: Logger
    ): StreamChannelManager {
        return DefaultStreamChannelManager(
            chatClient,
            networkRepository,
            getUsersByIdsUseCase,
            logger
        )
    }

    @Provides
    fun provideNotificationConfig(
        streamTokenProvider: StreamTokenProvider
    ): NotificationConfig {
        // With an empty pushDeviceGenerators list, no push provider is registered here, and
        // permission is never requested on launch; the token provider is the same
        // StreamTokenProvider that is bound as TokenProvider below.
        return NotificationConfig(
            pushDeviceGenerators = emptyList(),
            requestPermissionOnAppLaunch = { false },
            autoTranslationEnabled = false,
            tokenProvider = streamTokenProvider
        )
    }

    @Provides
    fun provideNotificationHandlerFactory(
        @ApplicationContext context: Context,
        notificationConfig: NotificationConfig,
        streamNotificationManager: StreamNotificationManager
    ): NotificationHandler {
        // For each notification, intentResolver passes the channel's team as the network id.
        // parentMessageId is non-null only for thread replies, so those can open the thread. The
        // interceptor applies the app's small icon and brand color to every notification builder.
        return NotificationHandlerFactory.createNotificationHandler(
            context = context,
            notificationConfig = notificationConfig,
            intentResolver = { message: Message, channel: Channel ->
                streamNotificationManager.getStreamChatNavigationIntent(
                    networkEid = channel.team,
                    channelId = channel.id,
                    messageId = message.id,
                    parentMessageId = message.parentId
                )
            },
            notificationChannel = DefaultStreamNotificationManager.getPrivateMessageNotificationChannel(context),
            notificationBuilderInterceptor = { builder: NotificationCompat.Builder, _: ChatNotification ->
                builder
                    .setSmallIcon(R.drawable.ic_notification)
                    .setColor(ContextCompat.getColor(context, R.color.push_notification_background))
            }
        )
    }

    @Provides
    fun provideStreamNotificationManager(
        @ApplicationContext context: Context,
        logger: Logger,
    ): StreamNotificationManager {
        // Each injection gets a new instance; the ChatClient gets its own copy through the handler
        // above.
        return DefaultStreamNotificationManager(
            context = context,
            logger = logger,
        )
    }

    @Provides
    fun provideStreamChatComponentFactory(): StreamChatComponentFactory {
        return StreamChatComponentFactory()
    }

    /**
     * Both reaction factories build the same StreamReactionIconFactory class and differ only in
     * the qualified ReactionTypeProvider passed in.
     */
    @DefaultStreamReactionsFactory
    @Provides
    fun provideDefaultReactionIconFactory(
        @DefaultReactionTypeProvider
        reactionTypeProvider: ReactionTypeProvider
    ): ReactionIconFactory = StreamReactionIconFactory(reactionTypeProvider)

    @ChatBotStreamReactionsFactory
    @Provides
    fun provideChatBotReactionIconFactory(
        @ChatBotReactionTypeProvider
        reactionTypeProvider: ReactionTypeProvider
    ): ReactionIconFactory = StreamReactionIconFactory(reactionTypeProvider)

    /**
     * Binds the concrete StreamTokenProvider to the SDK's TokenProvider interface; whether callers
     * share an instance depends on how StreamTokenProvider is scoped.
     */
    @Provides
    fun provideTokenProvider(tokenProvider: StreamTokenProvider): TokenProvider = tokenProvider

}
