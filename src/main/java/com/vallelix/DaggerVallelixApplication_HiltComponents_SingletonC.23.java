package com.vallelix;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesIoDispatcherFactory;
import com.vallelix.feature.main.NewMainActivity;
import com.vallelix.feature.main.NewMainActivity_MembersInjector;
import com.vallelix.feature.main.delegates.TemporaryFileCleanup;
import com.vallelix.feature.moremenu.navigation.MoreMenuNavigationActivity;
import com.vallelix.feature.moremenu.navigation.MoreMenuNavigationActivity_MembersInjector;
import com.vallelix.feature.news.detail.NewsDetailActivity;
import com.vallelix.feature.news.detail.NewsDetailActivity_MembersInjector;
import com.vallelix.feature.news.filter.NewsFilterActivity;
import com.vallelix.feature.news.filter.NewsFilterActivity_MembersInjector;
import com.vallelix.feature.password.SetPasswordActivity;
import com.vallelix.feature.password.SetPasswordActivity_MembersInjector;
import com.vallelix.feature.poll.PollDetailActivity;
import com.vallelix.feature.poll.PollDetailActivity_MembersInjector;
import com.vallelix.feature.reactions.ReactionsActivity;
import com.vallelix.feature.reactions.ReactionsActivity_MembersInjector;
import com.vallelix.feature.search.SearchActivity;
import com.vallelix.feature.search.SearchActivity_MembersInjector;
import com.vallelix.feature.search.global.GlobalSearchActivity;
import com.vallelix.feature.search.global.GlobalSearchActivity_MembersInjector;
import com.vallelix.feature.search.global.GlobalSearchDetailActivity;
import com.vallelix.feature.search.global.GlobalSearchDetailActivity_MembersInjector;
import com.vallelix.feature.settings.media.MediaSettingsActivity;
import com.vallelix.feature.settings.media.MediaSettingsActivity_MembersInjector;
import com.vallelix.feature.settings.preferences.PreferencesSettingsActivity;
import com.vallelix.feature.settings.preferences.PreferencesSettingsActivity_MembersInjector;
import com.vallelix.feature.settings.profile.ProfileSettingsActivity;
import com.vallelix.feature.settings.profile.ProfileSettingsActivity_MembersInjector;
import com.vallelix.feature.settings.profile.selection.LanguageSelectionActivity;
import com.vallelix.feature.settings.profile.selection.LanguageSelectionActivity_MembersInjector;
import com.vallelix.feature.settings.profile.selection.PhoneIddSelectionActivity;
import com.vallelix.feature.settings.profile.selection.PhoneIddSelectionActivity_MembersInjector;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsMapper;
import com.vallelix.feature.tasks.assignees.TaskAssigneesListActivity;
import com.vallelix.feature.tasks.assignees.TaskAssigneesListActivity_MembersInjector;
import com.vallelix.feature.tasks.tags.SelectTagsActivity;
import com.vallelix.feature.tasks.tags.SelectTagsActivity_MembersInjector;
import com.vallelix.feature.threads.ThreadsDetailActivity;
import com.vallelix.feature.threads.ThreadsDetailActivity_MembersInjector;
import com.vallelix.feature.updating.forceupdate.ForceUpdateActivity;
import com.vallelix.feature.updating.forceupdate.ForceUpdateActivity_MembersInjector;
import com.vallelix.feature.user.list.UserListActivity;
import com.vallelix.feature.user.list.UserListActivity_MembersInjector;
import com.vallelix.feature.user.profile.UserActivity;
import com.vallelix.feature.user.profile.UserActivity_MembersInjector;
import com.vallelix.legacy.ComposeWrapperActivity;
import com.vallelix.legacy.ComposeWrapperActivity_MembersInjector;
import com.vallelix.ui.activities.ChatSettingsActivity;
import com.vallelix.ui.activities.ChatSettingsActivity_MembersInjector;
import com.vallelix.ui.activities.ConversationActivity;
import com.vallelix.ui.activities.ConversationActivity_MembersInjector;
import com.vallelix.ui.activities.ProfileWithTabsActivity_MembersInjector;
import com.vallelix.ui.models.mappers.ThemeMappers;
import com.vallelix.util.Logger;

/**
 * Holds the member-injection routines for each activity type. Every routine fills the fields of
 * the instance it is given and returns that same instance, so callers can chain on the result.
 */
public final class DaggerVallelixApplication_HiltComponents_SingletonC {
  /**
   * Activity-level component. It reaches shared bindings through singletonCImpl, and builds
   * per-activity values such as stringProvider() and dateUtil() with its own methods.
   */
  private static final class ActivityCImpl extends VallelixApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Each call to an inject method below sets one field. Calls are independent, so their order
     * does not matter unless a setter itself reads another injected field.
     */
    private NewMainActivity injectNewMainActivity2(NewMainActivity instance) {
      NewMainActivity_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      // A fresh Logger is constructed for every NewMainActivity. It is not shared with other
      // activities or with a later instance of this one.
      NewMainActivity_MembersInjector.injectLogger(instance, new Logger());
      NewMainActivity_MembersInjector.injectNavigationService(instance, singletonCImpl.navigationService());
      // Values taken with .get() come from the provider held by singletonCImpl. Whether two
      // activities receive the same object depends on how that provider is scoped, not on this
      // method.
      NewMainActivity_MembersInjector.injectMarkwon(instance, singletonCImpl.provideMarkDownRendererProvider.get());
      // badgeServiceDelegate() and trackingConsentMapper() are methods of this activity component,
      // not of singletonCImpl. They are evaluated again on each injection.
      NewMainActivity_MembersInjector.injectBadgeServiceDelegate(instance, badgeServiceDelegate());
      NewMainActivity_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      NewMainActivity_MembersInjector.injectSharedPreferenceRepository(instance, singletonCImpl.sharedPreferenceRepositoryProvider.get());
      NewMainActivity_MembersInjector.injectEnvironment(instance, singletonCImpl.provideEnvironmentProvider.get());
      NewMainActivity_MembersInjector.injectTrackingConsentMapper(instance, trackingConsentMapper());
      // A new delegate is built directly on each injection, so any state it keeps lasts only as
      // long as this activity instance.
      NewMainActivity_MembersInjector.injectTemporaryFileCleanupDelegate(instance, new TemporaryFileCleanup.TemporaryFileCleanupDelegate());
      // The four HTML mappers injected here are the same set that ComposeWrapperActivity receives.
      // Changing one binding affects both screens.
      NewMainActivity_MembersInjector.injectHtmlMediaDimensionMapper(instance, singletonCImpl.htmlMediaDimensionMapperImplProvider.get());
      NewMainActivity_MembersInjector.injectHtmlFileAttachmentMapper(instance, singletonCImpl.htmlFileAttachmentMapperImplProvider.get());
      NewMainActivity_MembersInjector.injectOutOfSpecMapper(instance, singletonCImpl.outOfSpecHTMLMapperImplProvider.get());
      NewMainActivity_MembersInjector.injectHtmlImageCaptionMapper(instance, singletonCImpl.htmlImageCaptionMapperImplProvider.get());
      // The chat client, component factory, both reaction icon factories and the reaction type
      // provider are injected together. Both NewMainActivity and ComposeWrapperActivity receive
      // the full set, so add or remove them as a group.
      NewMainActivity_MembersInjector.injectChatClient(instance, singletonCImpl.provideChatClientProvider.get());
      NewMainActivity_MembersInjector.injectFeatureToggleRepository(instance, singletonCImpl.featureToggleRepositoryCoProvider.get());
      NewMainActivity_MembersInjector.injectStreamChatComponentFactory(instance, singletonCImpl.provideStreamChatComponentFactoryProvider.get());
      NewMainActivity_MembersInjector.injectReactionIconFactory(instance, singletonCImpl.provideDefaultReactionIconFactoryProvider.get());
      NewMainActivity_MembersInjector.injectChatBotReactionIconFactory(instance, singletonCImpl.provideChatBotReactionIconFactoryProvider.get());
      NewMainActivity_MembersInjector.injectReactionTypeProvider(instance, singletonCImpl.provideReactionTypeProvider.get());
      return instance;
    }

    private MoreMenuNavigationActivity injectMoreMenuNavigationActivity2(
        MoreMenuNavigationActivity instance) {
      MoreMenuNavigationActivity_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      MoreMenuNavigationActivity_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      return instance;
    }

    private NewsDetailActivity injectNewsDetailActivity2(NewsDetailActivity instance) {
      NewsDetailActivity_MembersInjector.injectStringProvider(instance, stringProvider());
      NewsDetailActivity_MembersInjector.injectDateUtil(instance, dateUtil());
      NewsDetailActivity_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      NewsDetailActivity_MembersInjector.injectMarkwon(instance, singletonCImpl.provideMarkDownRendererProvider.get());
      NewsDetailActivity_MembersInjector.injectFeatureToggleRepositoryCo(instance, singletonCImpl.featureToggleRepositoryCoProvider.get());
      NewsDetailActivity_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private NewsFilterActivity injectNewsFilterActivity2(NewsFilterActivity instance) {
      NewsFilterActivity_MembersInjector.injectFeatureToggleRepositoryCo(instance, singletonCImpl.featureToggleRepositoryCoProvider.get());
      return instance;
    }

    private SetPasswordActivity injectSetPasswordActivity2(SetPasswordActivity instance) {
      // The presenter comes from setPasswordPresenter() on this component. It is created per
      // injection rather than taken from a shared provider.
      SetPasswordActivity_MembersInjector.injectPresenter(instance, setPasswordPresenter());
      return instance;
    }

    private PollDetailActivity injectPollDetailActivity2(PollDetailActivity instance) {
      PollDetailActivity_MembersInjector.injectStringProvider(instance, stringProvider());
      PollDetailActivity_MembersInjector.injectDateUtil(instance, dateUtil());
      PollDetailActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsWrapper());
      PollDetailActivity_MembersInjector.injectMarkwon(instance, singletonCImpl.provideMarkDownRendererProvider.get());
      PollDetailActivity_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      PollDetailActivity_MembersInjector.injectFeatureToggleRepository(instance, singletonCImpl.featureToggleRepositoryCoProvider.get());
      return instance;
    }

    private ReactionsActivity injectReactionsActivity2(ReactionsActivity instance) {
      ReactionsActivity_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      ReactionsActivity_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private SearchActivity injectSearchActivity2(SearchActivity instance) {
      SearchActivity_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private GlobalSearchActivity injectGlobalSearchActivity2(GlobalSearchActivity instance) {
      GlobalSearchActivity_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      // searchNavigationHandler() is called once per activity. GlobalSearchActivity and
      // GlobalSearchDetailActivity therefore each hold their own result of that call.
      GlobalSearchActivity_MembersInjector.injectSearchNavigationHandler(instance, searchNavigationHandler());
      GlobalSearchActivity_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      return instance;
    }

    private GlobalSearchDetailActivity injectGlobalSearchDetailActivity2(
        GlobalSearchDetailActivity instance) {
      GlobalSearchDetailActivity_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      GlobalSearchDetailActivity_MembersInjector.injectSearchNavigationHandler(instance, searchNavigationHandler());
      GlobalSearchDetailActivity_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      return instance;
    }

    private MediaSettingsActivity injectMediaSettingsActivity2(MediaSettingsActivity instance) {
      MediaSettingsActivity_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private PreferencesSettingsActivity injectPreferencesSettingsActivity2(
        PreferencesSettingsActivity instance) {
      PreferencesSettingsActivity_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      PreferencesSettingsActivity_MembersInjector.injectNavigationService(instance, singletonCImpl.navigationService());
      return instance;
    }

    private ProfileSettingsActivity injectProfileSettingsActivity2(ProfileSettingsActivity instance) {
      // PronounsMapper is constructed directly, so every ProfileSettingsActivity gets its own
      // mapper.
      ProfileSettingsActivity_MembersInjector.injectPronounsMapper(instance, new PronounsMapper());
      ProfileSettingsActivity_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private LanguageSelectionActivity injectLanguageSelectionActivity2(
        LanguageSelectionActivity instance) {
      // Gson is taken from the shared provider, the same source used by PhoneIddSelectionActivity
      // and UserActivity.
      LanguageSelectionActivity_MembersInjector.injectGson(instance, singletonCImpl.provideGsonProvider.get());
      return instance;
    }

    private PhoneIddSelectionActivity injectPhoneIddSelectionActivity2(
        PhoneIddSelectionActivity instance) {
      PhoneIddSelectionActivity_MembersInjector.injectGson(instance, singletonCImpl.provideGsonProvider.get());
      return instance;
    }

    private TaskAssigneesListActivity injectTaskAssigneesListActivity2(
        TaskAssigneesListActivity instance) {
      TaskAssigneesListActivity_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private SelectTagsActivity injectSelectTagsActivity2(SelectTagsActivity instance) {
      SelectTagsActivity_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      return instance;
    }

    private ThreadsDetailActivity injectThreadsDetailActivity2(ThreadsDetailActivity instance) {
      ThreadsDetailActivity_MembersInjector.injectStringProvider(instance, stringProvider());
      ThreadsDetailActivity_MembersInjector.injectDateUtil(instance, dateUtil());
      ThreadsDetailActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsWrapper());
      ThreadsDetailActivity_MembersInjector.injectMarkwon(instance, singletonCImpl.provideMarkDownRendererProvider.get());
      ThreadsDetailActivity_MembersInjector.injectFeatureToggleRepositoryCo(instance, singletonCImpl.featureToggleRepositoryCoProvider.get());
      ThreadsDetailActivity_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private ForceUpdateActivity injectForceUpdateActivity2(ForceUpdateActivity instance) {
      // ForceUpdateActivity reads the local feature toggle repository, not the co-routine one the
      // other screens use. Keep the two bindings distinct when changing either.
      ForceUpdateActivity_MembersInjector.injectAppUpdateHelper(instance, singletonCImpl.appUpdateHelperProvider.get());
      ForceUpdateActivity_MembersInjector.injectNetworkRepositoryCo(instance, singletonCImpl.networkRepositoryCoProvider.get());
      ForceUpdateActivity_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      ForceUpdateActivity_MembersInjector.injectForceUpdateManager(instance, singletonCImpl.forceUpdateManagerProvider.get());
      ForceUpdateActivity_MembersInjector.injectLocalFeatureToggleRepository(instance, singletonCImpl.localFeatureToggleRepositoryCoProvider.get());
      return instance;
    }

    private UserListActivity injectUserListActivity2(UserListActivity instance) {
      // The presenter is built by userListContainerPresenter() on each injection.
      UserListActivity_MembersInjector.injectPresenter(instance, userListContainerPresenter());
      UserListActivity_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      return instance;
    }

    private UserActivity injectUserActivity2(UserActivity instance) {
      // The fields UserActivity inherits from ProfileWithTabsActivity are filled first, through
      // that class's own injector, before UserActivity's own fields are set.
      ProfileWithTabsActivity_MembersInjector.injectGson(instance, singletonCImpl.provideGsonProvider.get());
      ProfileWithTabsActivity_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      UserActivity_MembersInjector.injectPresenter(instance, userPresenter());
      // Gson is injected a second time through UserActivity's injector. This sets a separate field
      // from the inherited one, but both come from the same provider.
      UserActivity_MembersInjector.injectGson(instance, singletonCImpl.provideGsonProvider.get());
      // pronounsRepository() belongs to this activity component and is evaluated once per
      // UserActivity injection.
      UserActivity_MembersInjector.injectPronounsRepository(instance, pronounsRepository());
      UserActivity_MembersInjector.injectNetworkRepositoryCo(instance, singletonCImpl.networkRepositoryCoProvider.get());
      // The IO dispatcher comes from a static factory call, not a held provider, so nothing about
      // it is cached on this component.
      UserActivity_MembersInjector.injectIoDispatcher(instance, DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
      return instance;
    }

    private ComposeWrapperActivity injectComposeWrapperActivity2(ComposeWrapperActivity instance) {
      ComposeWrapperActivity_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      ComposeWrapperActivity_MembersInjector.injectMarkwon(instance, singletonCImpl.provideMarkDownRendererProvider.get());
      ComposeWrapperActivity_MembersInjector.injectNetworkRepository(instance, singletonCImpl.networkRepositoryCoProvider.get());
      // ThemeMappers is constructed directly for each ComposeWrapperActivity.
      ComposeWrapperActivity_MembersInjector.injectThemeMappers(instance, new ThemeMappers());
      ComposeWrapperActivity_MembersInjector.injectSharedPreferenceRepository(instance, singletonCImpl.sharedPreferenceRepositoryProvider.get());
      ComposeWrapperActivity_MembersInjector.injectFeatureToggleRepository(instance, singletonCImpl.featureToggleRepositoryCoProvider.get());
      ComposeWrapperActivity_MembersInjector.injectHtmlMediaDimensionMapper(instance, singletonCImpl.htmlMediaDimensionMapperImplProvider.get());
      ComposeWrapperActivity_MembersInjector.injectHtmlFileAttachmentMapper(instance, singletonCImpl.htmlFileAttachmentMapperImplProvider.get());
      ComposeWrapperActivity_MembersInjector.injectOutOfSpecMapper(instance, singletonCImpl.outOfSpecHTMLMapperImplProvider.get());
      ComposeWrapperActivity_MembersInjector.injectHtmlImageCaptionMapper(instance, singletonCImpl.htmlImageCaptionMapperImplProvider.get());
      ComposeWrapperActivity_MembersInjector.injectChatClient(instance, singletonCImpl.provideChatClientProvider.get());
      ComposeWrapperActivity_MembersInjector.injectStreamChatComponentFactory(instance, singletonCImpl.provideStreamChatComponentFactoryProvider.get());
      ComposeWrapperActivity_MembersInjector.injectReactionIconFactory(instance, singletonCImpl.provideDefaultReactionIconFactoryProvider.get());
      ComposeWrapperActivity_MembersInjector.injectChatBotReactionIconFactory(instance, singletonCImpl.provideChatBotReactionIconFactoryProvider.get());
      // navigationService() is a method on singletonCImpl, not a provider field, so it is called
      // once per injection. PreferencesSettingsActivity and NewMainActivity receive their value
      // the same way.
      ComposeWrapperActivity_MembersInjector.injectNavigationService(instance, singletonCImpl.navigationService());
      ComposeWrapperActivity_MembersInjector.injectReactionTypeProvider(instance, singletonCImpl.provideReactionTypeProvider.get());
      return instance;
    }

    private ChatSettingsActivity injectChatSettingsActivity2(ChatSettingsActivity instance) {
      ChatSettingsActivity_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      ChatSettingsActivity_MembersInjector.injectFeatureToggleRepository(instance, singletonCImpl.featureToggleRepositoryCoProvider.get());
      return instance;
    }

    private ConversationActivity injectConversationActivity2(ConversationActivity instance) {
      // ConversationActivity's only injected dependency is a newly constructed Logger.
      ConversationActivity_MembersInjector.injectLogger(instance, new Logger());
      return instance;
    }
  }
}
