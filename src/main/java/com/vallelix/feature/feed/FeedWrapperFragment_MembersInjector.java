/*
 * Fills sixteen fields of a FeedWrapperFragment from sixteen providers. create stores the
 * providers in the order of its parameters. injectMembers then calls get on each provider once and
 * writes each result into the fragment through the matching static inject method. Those static
 * methods assign the fragment's fields directly, so the fields must be non-private and visible in
 * this package. Each static method can also be called alone to set a single field.
 */
package com.vallelix.feature.feed;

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

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FeedWrapperFragment_MembersInjector implements MembersInjector<FeedWrapperFragment> {
    // Each field keeps the provider rather than the value. A value is fetched only when
    // injectMembers runs, and it is fetched again on every later call.
    private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

    private final Provider<Markwon> markwonProvider;

    private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

    private final Provider<ThemeMappers> themeMappersProvider;

    private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

    private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

    // These four providers are typed by concrete Impl classes, and the fragment fields they fill
    // take those exact classes.
    private final Provider<HtmlMediaDimensionMapperImpl> htmlMediaDimensionMapperProvider;

    private final Provider<HtmlFileAttachmentMapperImpl> htmlFileAttachmentMapperProvider;

    private final Provider<OutOfSpecHTMLMapperImpl> outOfSpecMapperProvider;

    private final Provider<HtmlImageCaptionMapperImpl> htmlImageCaptionMapperProvider;

    private final Provider<ChatClient> chatClientProvider;

    private final Provider<StreamChatComponentFactory> streamChatComponentFactoryProvider;

    // This provider and the next one both yield ReactionIconFactory. The type cannot tell them
    // apart, so only their position in create and the constructor decides which becomes the
    // default factory and which the chat bot factory.
    private final Provider<ReactionIconFactory> reactionIconFactoryProvider;

    private final Provider<ReactionIconFactory> chatBotReactionIconFactoryProvider;

    private final Provider<NavigationService> navigationServiceProvider;

    // This field is a provider of ReactionTypeProvider. Its get call in injectMembers returns the
    // ReactionTypeProvider itself.
    private final Provider<ReactionTypeProvider> reactionTypeProvider;

    // The constructor is private, so instances come only from create. It stores each argument
    // without a null check, so a null provider fails with a NullPointerException only later, when
    // injectMembers calls get on it.
    private FeedWrapperFragment_MembersInjector(
            Provider<AnalyticsWrapper> analyticsWrapperProvider,
            Provider<Markwon> markwonProvider,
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
        // These lines only assign fields and call no provider, so building the injector never
        // creates any dependency.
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

    // Arguments are positional. Swapping the two ReactionIconFactory providers still compiles and
    // silently exchanges the default and chat bot factories. The return type is the
    // MembersInjector interface, not the concrete class.
    public static MembersInjector<FeedWrapperFragment> create(
            Provider<AnalyticsWrapper> analyticsWrapperProvider,
            Provider<Markwon> markwonProvider,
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
        // Passes the arguments in the constructor's declared order. Adding a dependency means
        // adding it at the same position in the constructor, in create and in injectMembers.
        return new FeedWrapperFragment_MembersInjector(analyticsWrapperProvider, markwonProvider, networkRepositoryProvider, themeMappersProvider, sharedPreferenceRepositoryProvider, featureToggleRepositoryProvider, htmlMediaDimensionMapperProvider, htmlFileAttachmentMapperProvider, outOfSpecMapperProvider, htmlImageCaptionMapperProvider, chatClientProvider, streamChatComponentFactoryProvider, reactionIconFactoryProvider, chatBotReactionIconFactoryProvider, navigationServiceProvider, reactionTypeProvider);
    }

    // Assigns the field with no null check, so passing null leaves the fragment's field null.
    public static void injectAnalyticsWrapper(FeedWrapperFragment instance,
                                              AnalyticsWrapper analyticsWrapper) {
        instance.analyticsWrapper = analyticsWrapper;
    }

    public static void injectMarkwon(FeedWrapperFragment instance, Markwon markwon) {
        instance.markwon = markwon;
    }

    public static void injectNetworkRepository(FeedWrapperFragment instance,
                                               NetworkRepositoryCo networkRepository) {
        instance.networkRepository = networkRepository;
    }

    public static void injectThemeMappers(FeedWrapperFragment instance, ThemeMappers themeMappers) {
        instance.themeMappers = themeMappers;
    }

    public static void injectSharedPreferenceRepository(FeedWrapperFragment instance,
                                                        SharedPreferenceRepository sharedPreferenceRepository) {
        instance.sharedPreferenceRepository = sharedPreferenceRepository;
    }

    public static void injectFeatureToggleRepository(FeedWrapperFragment instance,
                                                     FeatureToggleRepositoryCo featureToggleRepository) {
        instance.featureToggleRepository = featureToggleRepository;
    }

    public static void injectHtmlMediaDimensionMapper(FeedWrapperFragment instance,
                                                      HtmlMediaDimensionMapperImpl htmlMediaDimensionMapper) {
        instance.htmlMediaDimensionMapper = htmlMediaDimensionMapper;
    }

    public static void injectHtmlFileAttachmentMapper(FeedWrapperFragment instance,
                                                      HtmlFileAttachmentMapperImpl htmlFileAttachmentMapper) {
        instance.htmlFileAttachmentMapper = htmlFileAttachmentMapper;
    }

    public static void injectOutOfSpecMapper(FeedWrapperFragment instance,
                                             OutOfSpecHTMLMapperImpl outOfSpecMapper) {
        instance.outOfSpecMapper = outOfSpecMapper;
    }

    public static void injectHtmlImageCaptionMapper(FeedWrapperFragment instance,
                                                    HtmlImageCaptionMapperImpl htmlImageCaptionMapper) {
        instance.htmlImageCaptionMapper = htmlImageCaptionMapper;
    }

    public static void injectChatClient(FeedWrapperFragment instance, ChatClient chatClient) {
        instance.chatClient = chatClient;
    }

    public static void injectStreamChatComponentFactory(FeedWrapperFragment instance,
                                                        StreamChatComponentFactory streamChatComponentFactory) {
        instance.streamChatComponentFactory = streamChatComponentFactory;
    }

    // The qualifier annotation marks which ReactionIconFactory binding this parameter expects. The
    // assignment does not check it, so a direct caller can pass either factory.
    @DefaultStreamReactionsFactory
    public static void injectReactionIconFactory(FeedWrapperFragment instance,
                                                 ReactionIconFactory reactionIconFactory) {
        instance.reactionIconFactory = reactionIconFactory;
    }

    // Writes chatBotReactionIconFactory instead of the default field and carries the chat bot
    // qualifier.
    @ChatBotStreamReactionsFactory
    public static void injectChatBotReactionIconFactory(FeedWrapperFragment instance,
                                                        ReactionIconFactory chatBotReactionIconFactory) {
        instance.chatBotReactionIconFactory = chatBotReactionIconFactory;
    }

    public static void injectNavigationService(FeedWrapperFragment instance,
                                               NavigationService navigationService) {
        instance.navigationService = navigationService;
    }

    // Carries the default qualifier for the ReactionTypeProvider it expects; nothing in the body
    // checks it.
    @DefaultReactionTypeProvider
    public static void injectReactionTypeProvider(FeedWrapperFragment instance,
                                                  ReactionTypeProvider reactionTypeProvider) {
        instance.reactionTypeProvider = reactionTypeProvider;
    }

    // Runs every step in a fixed order, with one get per provider. If a get throws, the earlier
    // fields are already written and the later ones stay unset, so a failure leaves the fragment
    // partly injected.
    @Override
    public void injectMembers(FeedWrapperFragment instance) {
        // Each assignment replaces whatever the field held before, so a second injectMembers call
        // overwrites every field with values fetched again from the providers.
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
        // The chat client is fetched before the stream chat component factory and both reaction
        // factories in the same pass.
        injectChatClient(instance, chatClientProvider.get());
        injectStreamChatComponentFactory(instance, streamChatComponentFactoryProvider.get());
        // The default reaction factory is written before the chat bot one. They come from separate
        // providers, so they may be distinct objects even though their type is the same.
        injectReactionIconFactory(instance, reactionIconFactoryProvider.get());
        injectChatBotReactionIconFactory(instance, chatBotReactionIconFactoryProvider.get());
        injectNavigationService(instance, navigationServiceProvider.get());
        // This is the last step; the fragment has all sixteen fields set only once this returns.
        injectReactionTypeProvider(instance, reactionTypeProvider.get());
    }
}
