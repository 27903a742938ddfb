package com.vallelix;
import com.vallelix.dagger.modules.AppModule;
import com.vallelix.dagger.modules.ClockModule;
import com.vallelix.dagger.modules.NetworkModule;
import com.vallelix.dagger.modules.NumberFormatterModule;
import com.vallelix.dagger.modules.PushModule;
import com.vallelix.dagger.modules.RepositoryModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Holds the application-wide object graph. Each field caches one Provider, and a SwitchingProvider
 * only reads these fields when get() is called, so every field has to be assigned before the first
 * get() reaches it.
 */
public final class DaggerVallelixApplication_HiltComponents_SingletonC {
  /**
   * The singleton component. Other parts of the graph reach shared instances through these fields,
   * so replacing a field after initialization would give later callers a different instance from
   * earlier ones.
   */
  private static final class SingletonCImpl extends VallelixApplication_HiltComponents.SingletonC {
    Provider provideEnvironmentProvider;
    Provider provideMixpanelAPIProvider;
    Provider mixpanelAnalyticsImplProvider;
    Provider forceUpdateManagerProvider;
    Provider dBUpdateTriggerProvider;
    Provider provideVallelixServiceProvider;
    Provider providePushProvider;
    Provider userRepositoryProvider;
    Provider notificationBusProvider;
    Provider platformAnnouncementServiceProvider;
    Provider platformAnnouncementRepositoryProvider;
    Provider featureToggleRepositoryCoProvider;
    Provider networkRepositoryRxProvider;
    Provider networkRepositoryCoProvider;
    Provider checkAnalyticsToInitializeUseCaseProvider;
    Provider trackingRepositoryProvider;
    Provider lockoutRepositoryProvider;
    Provider checkIsUserLockedOutUseCaseProvider;
    Provider provideMenuServiceProvider;
    Provider menuRepositoryProvider;
    Provider fetchAndStoreMenuUseCaseProvider;
    Provider customMenuServiceProvider;
    Provider knowledgeBasePagesRepositoryProvider;
    Provider knowledgeBaseRepositoryProvider;
    Provider provideRetrofitRxProvider;
    Provider chatRepositoryProvider;
    Provider provideActivityControlServiceProvider;
    Provider provideAuthServiceProvider;
    Provider provideStreamCredentialsRepositoryProvider;
    Provider streamTokenProvider;
    Provider provideStreamApiKeyProvider;
    Provider provideStreamChatServiceProvider;
    Provider provideStreamUserManagerProvider;
    Provider checkIsInternalUrlUseCaseProvider;
    Provider deviceRepositoryCoProvider;
    Provider settingsRepositoryProvider;
    Provider checkFeedbackFormConditionsUseCaseProvider;
    Provider sharedPreferenceRepositoryProvider;
    Provider journeyTranslationRepositoryProvider;
    Provider badgeServiceProvider;
    Provider dndServiceProvider;
    Provider presenceDndRepositoryProvider;
    Provider membershipsServiceProvider;
    Provider groupRepositoryProvider;
    Provider appUpdateHelperProvider;
    Provider outOfSpecHTMLMapperImplProvider;
    Provider htmlImageCaptionMapperImplProvider;
    Provider htmlFileAttachmentMapperImplProvider;
    Provider htmlMediaDimensionMapperImplProvider;
    Provider commonMappersProvider;
    Provider listenForTaskUpdatesUseCaseProvider;
    Provider answersRepositoryProvider;
    Provider defaultPlayServicesAvailabilityCheckerProvider;
    Provider featureAnnouncementRepositoryProvider;
    Provider featureToggleRepositoryProvider;
    Provider knowledgeBaseServiceServiceProvider;
    Provider listenForJourneyUpdatesUseCaseProvider;
    Provider listenForNewsUpdateUseCaseProvider;
    Provider localFeatureToggleRepositoryCoProvider;
    Provider localFeatureToggleRepositoryProvider;
    Provider messageOptionsRuleFactoryProvider;
    Provider messageTranslationRepositoryProvider;
    Provider notificationBusCoProvider;
    Provider provideActivationServiceProvider;
    Provider provideAppUpdateManagerProvider;
    Provider provideBuildConfigWrapperProvider;
    Provider provideChatBotReactionIconFactoryProvider;
    Provider provideChatBotReactionTypeProvider;
    Provider provideChatClientProvider;
    Provider provideChatServiceProvider;
    Provider provideDefaultReactionIconFactoryProvider;
    Provider provideEmitterSocketProvider;
    Provider provideEnvironmentRepositoryProvider;
    Provider provideFileUtilsProvider;
    Provider provideFirebaseAnalyticsProvider;
    Provider provideGroupServiceProvider;
    Provider provideGsonProvider;
    Provider provideIDbHandlerProvider;
    Provider provideLocalJsonProvider;
    Provider provideMarkDownRendererProvider;
    Provider provideMessageServiceProvider;
    Provider provideNetworkJsonProvider;
    Provider provideNetworkUtilsProvider;
    Provider provideNotificationConfigProvider;
    Provider provideNotificationHandlerFactoryProvider;
    Provider provideOfflinePluginFactoryProvider;
    Provider provideOkHttpClientProvider;
    Provider provideReactionTypeProvider;
    Provider provideRecipientsHelperProvider;
    Provider provideSharedStorageUtilsProvider;
    Provider provideVallelixServiceCoProvider;
    Provider provideVallelixServiceKtxProvider;
    Provider provideStatePluginFactoryProvider;
    Provider provideStreamChannelManagerProvider;
    Provider provideStreamChatComponentFactoryProvider;
    Provider provideStreamNotificationManagerProvider;
    Provider provideTaskServiceProvider;
    Provider provideUserServiceProvider;
    Provider providesApplicationScopeProvider;
    Provider uploadRepositoryProvider;
    /**
     * Passed to every SwitchingProvider so that each one resolves its dependencies against this
     * same instance and not a copy.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * First stage of wiring. The module parameters are not read in any of the stage methods;
     * bindings are looked up by the integer id given to each SwitchingProvider. Each id must keep
     * matching the binding its field names, or get() will return an object of the wrong kind.
     */
    private void initialize(AppModule appModuleParam, ApplicationContextModule applicationContextModuleParam,
        ClockModule clockModuleParam, NetworkModule networkModuleParam,
        NumberFormatterModule numberFormatterModuleParam, PushModule pushModuleParam,
        RepositoryModule repositoryModuleParam) {
      // DoubleCheck makes the binding a lazy singleton. The first get() builds the object under a
      // lock, and every later call returns that same instance, even across threads.
      provideEnvironmentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      // Ids do not follow field order (1 is assigned before 0). The id is only a key, so fields
      // can be reordered freely, provided the id stays paired with its field.
      provideEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
      localFeatureToggleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      provideEmitterSocketProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      provideSharedStorageUtilsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
      provideBuildConfigWrapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
      provideNetworkUtilsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
      featureToggleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
      localFeatureToggleRepositoryCoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      forceUpdateManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
      dBUpdateTriggerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      provideLocalJsonProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      provideIDbHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
      // The OkHttp client is wired through a delegate so providers created before it can refer to it
      provideOkHttpClientProvider = new DelegateFactory();
      // Created while the OkHttp client is still an unset delegate, so the auth service and the
      // client can depend on each other through their providers.
      provideAuthServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
      // setDelegate may be called only once for a given DelegateFactory. The delegate is itself
      // wrapped in DoubleCheck, so every holder of the outer factory shares one client instance.
      DelegateFactory.setDelegate(provideOkHttpClientProvider,
          DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7)));
      // Assigned after the OkHttp delegate is set. Any get() that reaches the client through this
      // service therefore finds a working provider.
      provideVallelixServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
      userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
      providePushProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
      notificationBusProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
      platformAnnouncementRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      platformAnnouncementServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
      provideMixpanelAPIProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
    }

    /**
     * Second stage of the same wiring. The work is split across several methods only to keep each
     * method body small. Callers must run the stages in order, because later stages assume earlier
     * fields are already set.
     */
    private void initialize2(AppModule appModuleParam, ApplicationContextModule applicationContextModuleParam,
        ClockModule clockModuleParam, NetworkModule networkModuleParam,
        NumberFormatterModule numberFormatterModuleParam, PushModule pushModuleParam,
        RepositoryModule repositoryModuleParam) {
      // Assigned in this stage although its Mixpanel dependency was set at the end of the first
      // stage. Lazy resolution makes the split harmless, as long as all stages finish before any
      // get().
      mixpanelAnalyticsImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
      featureToggleRepositoryCoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
      networkRepositoryRxProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
      featureAnnouncementRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      messageTranslationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
      provideVallelixServiceCoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
      // Assigned after the Co service and the feature toggle Co repository it is placed beside.
      // The order is only grouping, because nothing is resolved until get() is called.
      networkRepositoryCoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
      trackingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
      checkAnalyticsToInitializeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
      lockoutRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
      provideRetrofitRxProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
      provideActivityControlServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
      checkIsUserLockedOutUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 36));
      provideMenuServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 39));
      menuRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
      fetchAndStoreMenuUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
      customMenuServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
      checkFeedbackFormConditionsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
      provideRecipientsHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
      chatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
      knowledgeBasePagesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 44));
      knowledgeBaseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
      provideOfflinePluginFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
      provideStatePluginFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 48));
      provideStreamCredentialsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 51));
    }

    /**
     * Third stage. It mostly sets up the chat client and its plugins, its notification handling,
     * and the reaction icon factories.
     */
    private void initialize3(AppModule appModuleParam, ApplicationContextModule applicationContextModuleParam,
        ClockModule clockModuleParam, NetworkModule networkModuleParam,
        NumberFormatterModule numberFormatterModuleParam, PushModule pushModuleParam,
        RepositoryModule repositoryModuleParam) {
      provideStreamChatServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 52));
      streamTokenProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
      provideNotificationConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 49));
      provideStreamNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 54));
      provideNotificationHandlerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 53));
      provideStreamApiKeyProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 55));
      // The chat client (id 46) is assigned after its plugin factories, token, notification and
      // API key providers (ids 47 to 55). A change that resolves any of them eagerly during setup
      // would require keeping this order.
      provideChatClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 46));
      provideStreamUserManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 56));
      // SingleCheck caches the first result without locking. If two threads call get() at the same
      // moment, each can build its own instance before one is kept. Only bindings where that is
      // acceptable should use it.
      checkIsInternalUrlUseCaseProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 57));
      settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 59));
      deviceRepositoryCoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 58));
      providesApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 60));
      provideMarkDownRendererProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 61));
      journeyTranslationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 62));
      badgeServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 63));
      sharedPreferenceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 64));
      htmlMediaDimensionMapperImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 65));
      htmlFileAttachmentMapperImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 66));
      outOfSpecHTMLMapperImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 67));
      htmlImageCaptionMapperImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 68));
      provideStreamChatComponentFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 69));
      provideReactionTypeProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 71));
      provideDefaultReactionIconFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 70));
      provideChatBotReactionTypeProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 73));
      provideChatBotReactionIconFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 72));
    }

    /**
     * Fourth stage. It covers app update checks, messaging and group services, the notification
     * bus, and the mappers.
     */
    private void initialize4(AppModule appModuleParam, ApplicationContextModule applicationContextModuleParam,
        ClockModule clockModuleParam, NetworkModule networkModuleParam,
        NumberFormatterModule numberFormatterModuleParam, PushModule pushModuleParam,
        RepositoryModule repositoryModuleParam) {
      provideAppUpdateManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 75));
      defaultPlayServicesAvailabilityCheckerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 76));
      appUpdateHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 74));
      provideFileUtilsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 77));
      provideMessageServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 78));
      provideGroupServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 79));
      groupRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 80));
      presenceDndRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 82));
      dndServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 81));
      membershipsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 83));
      provideNetworkJsonProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 85));
      provideVallelixServiceKtxProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 84));
      notificationBusCoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 87));
      listenForTaskUpdatesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 86));
      listenForJourneyUpdatesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 88));
      listenForNewsUpdateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 89));
      provideActivationServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 90));
      provideUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 91));
      knowledgeBaseServiceServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 92));
      // Another SingleCheck binding. Under a race more than one rule factory may be built, but
      // callers after the first completed get() see one cached value.
      messageOptionsRuleFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 94));
      // The common mappers hold the cached rule factory above and the HTML mapper singletons from
      // the third stage. Because all of these are cached, every consumer of the mappers shares the
      // same mapper instances.
      commonMappersProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 93));
      provideStreamChannelManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 95));
      provideChatServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 96));
      provideTaskServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 97));
      uploadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 98));
    }

    /**
     * Fifth stage. It sets up file, poll, message, compose, task and journey bindings, continuing
     * the id sequence from 99 to 123. Each id must stay unique across all stages, because a
     * repeated id would make two fields resolve the same binding.
     */
    private void initialize5(AppModule appModuleParam, ApplicationContextModule applicationContextModuleParam,
        ClockModule clockModuleParam, NetworkModule networkModuleParam,
        NumberFormatterModule numberFormatterModuleParam, PushModule pushModuleParam,
        RepositoryModule repositoryModuleParam) {
      provideFileServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 99));
      providePollServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 100));
      messageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 101));
      provideTranslationServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 102));
      provideTimelineServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 103));
      provideNewsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 104));
      recipientGroupRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 105));
      composeEventRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 106));
      provideEventServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 107));
      composeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 108));
      conversationMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 109));
      composeNewsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 110));
      composeTaskRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 111));
      networkUrlFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 112));
      answersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 113));
      composePollRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 114));
      pollRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 115));
      taskRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 116));
      tasksTabCountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 117));
      fetchAndStoreTaskUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 118));
      listenForConversationsUpdatesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 119));
      presenceServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 120));
      provideCustomPageServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 121));
      provideJourneyServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 122));
      provideJourneyTranslationServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 123));
    }
  }
}
