/*
 * Holds twenty providers and copies one value from each into the matching NewMainActivity field.
 * create builds the injector from the providers. injectMembers then asks each provider for a value
 * and hands it to the matching static inject method, which writes that one field. The static
 * methods also work alone, without an injector instance. Nothing is resolved until injectMembers
 * runs, and each run asks every provider again, so the activity receives whatever each binding
 * yields at that moment.
 */
package com.vallelix.feature.main;

import com.vallelix.Environment;
import com.vallelix.composable.richtext.HtmlFileAttachmentMapperImpl;
import com.vallelix.composable.richtext.HtmlImageCaptionMapperImpl;
import com.vallelix.composable.richtext.HtmlMediaDimensionMapperImpl;
import com.vallelix.composable.richtext.OutOfSpecHTMLMapperImpl;
import com.vallelix.feature.main.delegates.BadgeServiceDelegate;
import com.vallelix.feature.main.delegates.TemporaryFileCleanup;
import com.vallelix.feature.stream.chat.ui.composable.StreamChatComponentFactory;
import com.vallelix.module.data.model.domain.reaction.ReactionTypeProvider;
import com.vallelix.service.NavigationService;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.ui.models.mappers.TrackingConsentMapper;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;
import dagger.MembersInjector;
import dagger.internal.Provider;
import io.getstream.chat.android.client.ChatClient;
import io.getstream.chat.android.compose.ui.util.ReactionIconFactory;
import io.noties.markwon.Markwon;

/**
 * Fills the injected fields of an already constructed NewMainActivity. The fields must stay non-private,
 * since the static inject methods assign them directly.
 */
public final class NewMainActivity_MembersInjector implements MembersInjector<NewMainActivity> {
  /**
   * Providers are kept unresolved and get is called only in injectMembers, so whether the activity
   * receives a fresh or a shared object depends on the binding's scope, not on this class.
   */
  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<Markwon> markwonProvider;

  private final Provider<BadgeServiceDelegate> badgeServiceDelegateProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<TrackingConsentMapper> trackingConsentMapperProvider;

  private final Provider<TemporaryFileCleanup.TemporaryFileCleanupDelegate> temporaryFileCleanupDelegateProvider;

  private final Provider<HtmlMediaDimensionMapperImpl> htmlMediaDimensionMapperProvider;

  private final Provider<HtmlFileAttachmentMapperImpl> htmlFileAttachmentMapperProvider;

  private final Provider<OutOfSpecHTMLMapperImpl> outOfSpecMapperProvider;

  private final Provider<HtmlImageCaptionMapperImpl> htmlImageCaptionMapperProvider;

  private final Provider<ChatClient> chatClientProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private final Provider<StreamChatComponentFactory> streamChatComponentFactoryProvider;

  /**
   * This provider and the next share the ReactionIconFactory type; only their position and name
   * keep them apart. This one feeds reactionIconFactory and the next feeds
   * chatBotReactionIconFactory.
   */
  private final Provider<ReactionIconFactory> reactionIconFactoryProvider;

  private final Provider<ReactionIconFactory> chatBotReactionIconFactoryProvider;

  private final Provider<ReactionTypeProvider> reactionTypeProviderProvider;

  /**
   * Private, so create is the only way to build an injector. The constructor stores the providers
   * and calls none of them.
   */
  private NewMainActivity_MembersInjector(Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<Logger> loggerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<Markwon> markwonProvider,
      Provider<BadgeServiceDelegate> badgeServiceDelegateProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<Environment> environmentProvider,
      Provider<TrackingConsentMapper> trackingConsentMapperProvider,
      Provider<TemporaryFileCleanup.TemporaryFileCleanupDelegate> temporaryFileCleanupDelegateProvider,
      Provider<HtmlMediaDimensionMapperImpl> htmlMediaDimensionMapperProvider,
      Provider<HtmlFileAttachmentMapperImpl> htmlFileAttachmentMapperProvider,
      Provider<OutOfSpecHTMLMapperImpl> outOfSpecMapperProvider,
      Provider<HtmlImageCaptionMapperImpl> htmlImageCaptionMapperProvider,
      Provider<ChatClient> chatClientProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<StreamChatComponentFactory> streamChatComponentFactoryProvider,
      Provider<ReactionIconFactory> reactionIconFactoryProvider,
      Provider<ReactionIconFactory> chatBotReactionIconFactoryProvider,
      Provider<ReactionTypeProvider> reactionTypeProviderProvider) {
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.loggerProvider = loggerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.markwonProvider = markwonProvider;
    this.badgeServiceDelegateProvider = badgeServiceDelegateProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.environmentProvider = environmentProvider;
    this.trackingConsentMapperProvider = trackingConsentMapperProvider;
    this.temporaryFileCleanupDelegateProvider = temporaryFileCleanupDelegateProvider;
    this.htmlMediaDimensionMapperProvider = htmlMediaDimensionMapperProvider;
    this.htmlFileAttachmentMapperProvider = htmlFileAttachmentMapperProvider;
    this.outOfSpecMapperProvider = outOfSpecMapperProvider;
    this.htmlImageCaptionMapperProvider = htmlImageCaptionMapperProvider;
    this.chatClientProvider = chatClientProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.streamChatComponentFactoryProvider = streamChatComponentFactoryProvider;
    this.reactionIconFactoryProvider = reactionIconFactoryProvider;
    this.chatBotReactionIconFactoryProvider = chatBotReactionIconFactoryProvider;
    this.reactionTypeProviderProvider = reactionTypeProviderProvider;
  }

  /**
   * Assigns the fields one by one in declaration order, evaluating each provider's get just before
   * its field is written. If a get throws, fields assigned before it keep their new values and
   * later ones are left unset by this call. Calling it twice for one activity overwrites every
   * field with a second round of values.
   */
  @Override
  public void injectMembers(NewMainActivity instance) {
    // get runs before the static call, so with a null instance this provider is still asked once
    // before the assignment throws NullPointerException.
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectNavigationService(instance, navigationServiceProvider.get());
    injectMarkwon(instance, markwonProvider.get());
    injectBadgeServiceDelegate(instance, badgeServiceDelegateProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectSharedPreferenceRepository(instance, sharedPreferenceRepositoryProvider.get());
    injectEnvironment(instance, environmentProvider.get());
    injectTrackingConsentMapper(instance, trackingConsentMapperProvider.get());
    injectTemporaryFileCleanupDelegate(instance, temporaryFileCleanupDelegateProvider.get());
    injectHtmlMediaDimensionMapper(instance, htmlMediaDimensionMapperProvider.get());
    injectHtmlFileAttachmentMapper(instance, htmlFileAttachmentMapperProvider.get());
    injectOutOfSpecMapper(instance, outOfSpecMapperProvider.get());
    injectHtmlImageCaptionMapper(instance, htmlImageCaptionMapperProvider.get());
    injectChatClient(instance, chatClientProvider.get());
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
    injectStreamChatComponentFactory(instance, streamChatComponentFactoryProvider.get());
    injectReactionIconFactory(instance, reactionIconFactoryProvider.get());
    injectChatBotReactionIconFactory(instance, chatBotReactionIconFactoryProvider.get());
    injectReactionTypeProvider(instance, reactionTypeProviderProvider.get());
  }

  /**
   * Arguments are positional and must follow the constructor's order. Both ReactionIconFactory
   * providers have the same type, so swapping them still compiles but sends each provider's value
   * to the other field.
   */
  public static MembersInjector<NewMainActivity> create(Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<Logger> loggerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<Markwon> markwonProvider,
      Provider<BadgeServiceDelegate> badgeServiceDelegateProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<Environment> environmentProvider,
      Provider<TrackingConsentMapper> trackingConsentMapperProvider,
      Provider<TemporaryFileCleanup.TemporaryFileCleanupDelegate> temporaryFileCleanupDelegateProvider,
      Provider<HtmlMediaDimensionMapperImpl> htmlMediaDimensionMapperProvider,
      Provider<HtmlFileAttachmentMapperImpl> htmlFileAttachmentMapperProvider,
      Provider<OutOfSpecHTMLMapperImpl> outOfSpecMapperProvider,
      Provider<HtmlImageCaptionMapperImpl> htmlImageCaptionMapperProvider,
      Provider<ChatClient> chatClientProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<StreamChatComponentFactory> streamChatComponentFactoryProvider,
      Provider<ReactionIconFactory> reactionIconFactoryProvider,
      Provider<ReactionIconFactory> chatBotReactionIconFactoryProvider,
      Provider<ReactionTypeProvider> reactionTypeProviderProvider) {
    // Passes the providers straight through with no null check, so a null provider fails only when
    // injectMembers calls get on it.
    return new NewMainActivity_MembersInjector(analyticsWrapperProvider, loggerProvider, navigationServiceProvider, markwonProvider, badgeServiceDelegateProvider, sharedStorageUtilsProvider, sharedPreferenceRepositoryProvider, environmentProvider, trackingConsentMapperProvider, temporaryFileCleanupDelegateProvider, htmlMediaDimensionMapperProvider, htmlFileAttachmentMapperProvider, outOfSpecMapperProvider, htmlImageCaptionMapperProvider, chatClientProvider, featureToggleRepositoryProvider, streamChatComponentFactoryProvider, reactionIconFactoryProvider, chatBotReactionIconFactoryProvider, reactionTypeProviderProvider);
  }

  /**
   * Each static inject method writes one field and nothing else. It does no null check, so null is
   * stored as given, and it overwrites any value set before. Being public and static, it can be
   * called without an injector instance.
   */
  public static void injectAnalyticsWrapper(NewMainActivity instance, AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectLogger(NewMainActivity instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectNavigationService(NewMainActivity instance, NavigationService navigationService) {
    instance.navigationService = navigationService;
  }

  public static void injectMarkwon(NewMainActivity instance, Markwon markwon) {
    instance.markwon = markwon;
  }

  public static void injectBadgeServiceDelegate(NewMainActivity instance, BadgeServiceDelegate badgeServiceDelegate) {
    instance.badgeServiceDelegate = badgeServiceDelegate;
  }

  public static void injectSharedStorageUtils(NewMainActivity instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectSharedPreferenceRepository(NewMainActivity instance, SharedPreferenceRepository sharedPreferenceRepository) {
    instance.sharedPreferenceRepository = sharedPreferenceRepository;
  }

  public static void injectEnvironment(NewMainActivity instance, Environment environment) {
    instance.environment = environment;
  }

  public static void injectTrackingConsentMapper(NewMainActivity instance, TrackingConsentMapper trackingConsentMapper) {
    instance.trackingConsentMapper = trackingConsentMapper;
  }

  /**
   * The parameter is the nested TemporaryFileCleanup.TemporaryFileCleanupDelegate type, so the
   * binding looked up is for that nested type, not the outer one.
   */
  public static void injectTemporaryFileCleanupDelegate(NewMainActivity instance, TemporaryFileCleanup.TemporaryFileCleanupDelegate temporaryFileCleanupDelegate) {
    instance.temporaryFileCleanupDelegate = temporaryFileCleanupDelegate;
  }

  /**
   * This setter and the next three take concrete Impl classes, so the bindings looked up are those
   * classes themselves; binding only an interface would not satisfy them.
   */
  public static void injectHtmlMediaDimensionMapper(NewMainActivity instance, HtmlMediaDimensionMapperImpl htmlMediaDimensionMapper) {
    instance.htmlMediaDimensionMapper = htmlMediaDimensionMapper;
  }

  public static void injectHtmlFileAttachmentMapper(NewMainActivity instance, HtmlFileAttachmentMapperImpl htmlFileAttachmentMapper) {
    instance.htmlFileAttachmentMapper = htmlFileAttachmentMapper;
  }

  public static void injectOutOfSpecMapper(NewMainActivity instance, OutOfSpecHTMLMapperImpl outOfSpecMapper) {
    instance.outOfSpecMapper = outOfSpecMapper;
  }

  public static void injectHtmlImageCaptionMapper(NewMainActivity instance, HtmlImageCaptionMapperImpl htmlImageCaptionMapper) {
    instance.htmlImageCaptionMapper = htmlImageCaptionMapper;
  }

  /**
   * Only stores the ChatClient; no method is called on it here.
   */
  public static void injectChatClient(NewMainActivity instance, ChatClient chatClient) {
    instance.chatClient = chatClient;
  }

  public static void injectFeatureToggleRepository(NewMainActivity instance, FeatureToggleRepositoryCo featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }

  public static void injectStreamChatComponentFactory(NewMainActivity instance, StreamChatComponentFactory streamChatComponentFactory) {
    instance.streamChatComponentFactory = streamChatComponentFactory;
  }

  /**
   * Paired with injectChatBotReactionIconFactory: both take ReactionIconFactory, so the right
   * object reaches the right field only by calling the matching method, never by type.
   */
  public static void injectReactionIconFactory(NewMainActivity instance, ReactionIconFactory reactionIconFactory) {
    instance.reactionIconFactory = reactionIconFactory;
  }

  public static void injectChatBotReactionIconFactory(NewMainActivity instance, ReactionIconFactory chatBotReactionIconFactory) {
    instance.chatBotReactionIconFactory = chatBotReactionIconFactory;
  }

  /**
   * Last of the twenty setters. injectMembers calls it after all the others, so a failure in
   * reactionTypeProviderProvider.get leaves only this field unset.
   */
  public static void injectReactionTypeProvider(NewMainActivity instance, ReactionTypeProvider reactionTypeProvider) {
    instance.reactionTypeProvider = reactionTypeProvider;
  }
}
