/*
 * Fills the sixteen injected fields of a ComposeWrapperActivity that already exists. create stores
 * one provider per field. injectMembers then asks each provider for a value in a fixed order and
 * writes it through a matching static inject method, each of which does a single field assignment.
 * The static methods can also be called alone to set one field. Two fields share the
 * ReactionIconFactory type and are told apart only by qualifier annotations and by position, so
 * their providers must not be swapped.
 */
package com.vallelix.legacy;

import com.vallelix.composable.richtext.HtmlFileAttachmentMapperImpl;
import com.vallelix.composable.richtext.HtmlImageCaptionMapperImpl;
import com.vallelix.composable.richtext.HtmlMediaDimensionMapperImpl;
import com.vallelix.composable.richtext.OutOfSpecHTMLMapperImpl;
import com.vallelix.dagger.ChatBotStreamReactionsFactory;
import com.vallelix.dagger.DefaultReactionTypeProvider;
import com.vallelix.dagger.DefaultStreamReactionsFactory;
import com.vallelix.feature.stream.chat.ui.composable.StreamChatComponentFactory;
import com.vallelix.module.data.model.domain.reaction.ReactionTypeProvider;
import com.vallelix.service.NavigationService;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.ui.models.mappers.ThemeMappers;
import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.getstream.chat.android.client.ChatClient;
import io.getstream.chat.android.compose.ui.util.ReactionIconFactory;
import io.noties.markwon.Markwon;

public final class ComposeWrapperActivity_MembersInjector implements MembersInjector<ComposeWrapperActivity> {
  /**
   * Every field holds a provider, not a value, so each injectMembers call asks for values anew,
   * and the provider's scoping decides whether activities share them.
   */
  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<Markwon> markwonProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<ThemeMappers> themeMappersProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private final Provider<HtmlMediaDimensionMapperImpl> htmlMediaDimensionMapperProvider;

  private final Provider<HtmlFileAttachmentMapperImpl> htmlFileAttachmentMapperProvider;

  private final Provider<OutOfSpecHTMLMapperImpl> outOfSpecMapperProvider;

  private final Provider<HtmlImageCaptionMapperImpl> htmlImageCaptionMapperProvider;

  private final Provider<ChatClient> chatClientProvider;

  private final Provider<StreamChatComponentFactory> streamChatComponentFactoryProvider;

  /**
   * Carries the default reaction icon factory that injectReactionIconFactory stores. It has the
   * same type as the next field, so only its position in create keeps the two apart.
   */
  private final Provider<ReactionIconFactory> reactionIconFactoryProvider;

  /**
   * Carries the chat bot reaction icon factory that injectChatBotReactionIconFactory stores.
   */
  private final Provider<ReactionIconFactory> chatBotReactionIconFactoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Named without the usual Provider suffix: the field is itself the Provider, and
   * ReactionTypeProvider is the type of value it yields.
   */
  private final Provider<ReactionTypeProvider> reactionTypeProvider;

  /**
   * Private, so create is the only way in. The sixteen parameters are positional, and swapping the
   * two ReactionIconFactory providers would still compile while wiring the wrong factory into each
   * field.
   */
  private ComposeWrapperActivity_MembersInjector(
      Provider<AnalyticsWrapper> analyticsWrapperProvider, Provider<Markwon> markwonProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<ThemeMappers> themeMappersProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<HtmlMediaDimensionMapperImpl> htmlMediaDimensionMapperProvider,
      Provider<HtmlFileAttachmentMapperImpl> htmlFileAttachmentMapperProvider,
      Provider<OutOfSpecHTMLMapperImpl> outOfSpecMapperProvider,
      Provider<HtmlImageCaptionMapperImpl> htmlImageCaptionMapperProvider,
      Provider<ChatClient> chatClientProvider,
      Provider<StreamChatComponentFactory> streamChatComponentFactoryProvider,
      Provider<ReactionIconFactory> reactionIconFactoryProvider,
      Provider<ReactionIconFactory> chatBotReactionIconFactoryProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ReactionTypeProvider> reactionTypeProvider) {
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.markwonProvider = markwonProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.themeMappersProvider = themeMappersProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.htmlMediaDimensionMapperProvider = htmlMediaDimensionMapperProvider;
    this.htmlFileAttachmentMapperProvider = htmlFileAttachmentMapperProvider;
    this.outOfSpecMapperProvider = outOfSpecMapperProvider;
    this.htmlImageCaptionMapperProvider = htmlImageCaptionMapperProvider;
    this.chatClientProvider = chatClientProvider;
    this.streamChatComponentFactoryProvider = streamChatComponentFactoryProvider;
    this.reactionIconFactoryProvider = reactionIconFactoryProvider;
    this.chatBotReactionIconFactoryProvider = chatBotReactionIconFactoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.reactionTypeProvider = reactionTypeProvider;
  }

  /**
   * Must run on an activity that already exists. A null instance fails only after
   * analyticsWrapperProvider.get() has run, when injectAnalyticsWrapper writes to it.
   */
  @Override
  public void injectMembers(ComposeWrapperActivity instance) {
    // Each value is fetched just before its own assignment, so a failure stops the rest. For
    // example, if chatClientProvider.get() throws, the first ten fields are set and the last six
    // keep what they held before. Calling this twice overwrites all sixteen with new values.
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectMarkwon(instance, markwonProvider.get());
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectThemeMappers(instance, themeMappersProvider.get());
    injectSharedPreferenceRepository(instance, sharedPreferenceRepositoryProvider.get());
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
    injectHtmlMediaDimensionMapper(instance, htmlMediaDimensionMapperProvider.get());
    injectHtmlFileAttachmentMapper(instance, htmlFileAttachmentMapperProvider.get());
    injectOutOfSpecMapper(instance, outOfSpecMapperProvider.get());
    injectHtmlImageCaptionMapper(instance, htmlImageCaptionMapperProvider.get());
    injectChatClient(instance, chatClientProvider.get());
    injectStreamChatComponentFactory(instance, streamChatComponentFactoryProvider.get());
    // The default factory is written before the chat bot one. The two assignments are independent,
    // so this order matters only when a provider fails.
    injectReactionIconFactory(instance, reactionIconFactoryProvider.get());
    injectChatBotReactionIconFactory(instance, chatBotReactionIconFactoryProvider.get());
    injectNavigationService(instance, navigationServiceProvider.get());
    injectReactionTypeProvider(instance, reactionTypeProvider.get());
  }

  /**
   * Returns the instance typed as MembersInjector, so callers depend only on injectMembers; no
   * provider is asked for a value until then.
   */
  public static MembersInjector<ComposeWrapperActivity> create(
      Provider<AnalyticsWrapper> analyticsWrapperProvider, Provider<Markwon> markwonProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<ThemeMappers> themeMappersProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<HtmlMediaDimensionMapperImpl> htmlMediaDimensionMapperProvider,
      Provider<HtmlFileAttachmentMapperImpl> htmlFileAttachmentMapperProvider,
      Provider<OutOfSpecHTMLMapperImpl> outOfSpecMapperProvider,
      Provider<HtmlImageCaptionMapperImpl> htmlImageCaptionMapperProvider,
      Provider<ChatClient> chatClientProvider,
      Provider<StreamChatComponentFactory> streamChatComponentFactoryProvider,
      Provider<ReactionIconFactory> reactionIconFactoryProvider,
      Provider<ReactionIconFactory> chatBotReactionIconFactoryProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ReactionTypeProvider> reactionTypeProvider) {
    // Passes the providers through in the constructor's parameter order. None is checked for null
    // here, so a null provider fails only inside injectMembers.
    return new ComposeWrapperActivity_MembersInjector(analyticsWrapperProvider, markwonProvider, networkRepositoryProvider, themeMappersProvider, sharedPreferenceRepositoryProvider, featureToggleRepositoryProvider, htmlMediaDimensionMapperProvider, htmlFileAttachmentMapperProvider, outOfSpecMapperProvider, htmlImageCaptionMapperProvider, chatClientProvider, streamChatComponentFactoryProvider, reactionIconFactoryProvider, chatBotReactionIconFactoryProvider, navigationServiceProvider, reactionTypeProvider);
  }

  /**
   * Each static inject method does one plain field write with no null check, so passing null
   * leaves that field null. The activity's field must stay reachable from this package, not
   * private, or the write no longer compiles.
   */
  public static void injectAnalyticsWrapper(ComposeWrapperActivity instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectMarkwon(ComposeWrapperActivity instance, Markwon markwon) {
    instance.markwon = markwon;
  }

  public static void injectNetworkRepository(ComposeWrapperActivity instance,
      NetworkRepositoryCo networkRepository) {
    instance.networkRepository = networkRepository;
  }

  public static void injectThemeMappers(ComposeWrapperActivity instance, ThemeMappers themeMappers) {
    instance.themeMappers = themeMappers;
  }

  public static void injectSharedPreferenceRepository(ComposeWrapperActivity instance,
      SharedPreferenceRepository sharedPreferenceRepository) {
    instance.sharedPreferenceRepository = sharedPreferenceRepository;
  }

  public static void injectFeatureToggleRepository(ComposeWrapperActivity instance,
      FeatureToggleRepositoryCo featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }

  public static void injectHtmlMediaDimensionMapper(ComposeWrapperActivity instance,
      HtmlMediaDimensionMapperImpl htmlMediaDimensionMapper) {
    instance.htmlMediaDimensionMapper = htmlMediaDimensionMapper;
  }

  public static void injectHtmlFileAttachmentMapper(ComposeWrapperActivity instance,
      HtmlFileAttachmentMapperImpl htmlFileAttachmentMapper) {
    instance.htmlFileAttachmentMapper = htmlFileAttachmentMapper;
  }

  public static void injectOutOfSpecMapper(ComposeWrapperActivity instance,
      OutOfSpecHTMLMapperImpl outOfSpecMapper) {
    instance.outOfSpecMapper = outOfSpecMapper;
  }

  public static void injectHtmlImageCaptionMapper(ComposeWrapperActivity instance,
      HtmlImageCaptionMapperImpl htmlImageCaptionMapper) {
    instance.htmlImageCaptionMapper = htmlImageCaptionMapper;
  }

  /**
   * Stores the client reference as given; nothing here connects it or checks whether it is already
   * in use.
   */
  public static void injectChatClient(ComposeWrapperActivity instance, ChatClient chatClient) {
    instance.chatClient = chatClient;
  }

  public static void injectStreamChatComponentFactory(ComposeWrapperActivity instance,
      StreamChatComponentFactory streamChatComponentFactory) {
    instance.streamChatComponentFactory = streamChatComponentFactory;
  }

  /**
   * The qualifier on this method names which ReactionIconFactory binding goes into
   * reactionIconFactory. The body checks nothing, so any factory passed in is stored.
   */
  @DefaultStreamReactionsFactory
  public static void injectReactionIconFactory(ComposeWrapperActivity instance,
      ReactionIconFactory reactionIconFactory) {
    instance.reactionIconFactory = reactionIconFactory;
  }

  /**
   * Same pattern as injectReactionIconFactory, but under the chat bot qualifier and writing the
   * separate chatBotReactionIconFactory field.
   */
  @ChatBotStreamReactionsFactory
  public static void injectChatBotReactionIconFactory(ComposeWrapperActivity instance,
      ReactionIconFactory chatBotReactionIconFactory) {
    instance.chatBotReactionIconFactory = chatBotReactionIconFactory;
  }

  public static void injectNavigationService(ComposeWrapperActivity instance,
      NavigationService navigationService) {
    instance.navigationService = navigationService;
  }

  @DefaultReactionTypeProvider
  public static void injectReactionTypeProvider(ComposeWrapperActivity instance,
      ReactionTypeProvider reactionTypeProvider) {
    instance.reactionTypeProvider = reactionTypeProvider;
  }
}
