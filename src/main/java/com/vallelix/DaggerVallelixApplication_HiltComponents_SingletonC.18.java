package com.vallelix;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesIoDispatcherFactory;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesMainDispatcherFactory;
import com.vallelix.feature.journeys.overview.JourneyOverviewFragment;
import com.vallelix.feature.journeys.overview.JourneyOverviewFragment_MembersInjector;
import com.vallelix.feature.journeys.page.JourneyPagerFragment;
import com.vallelix.feature.journeys.page.JourneyPagerFragment_MembersInjector;
import com.vallelix.feature.journeys.page.completion.JourneyCompletionDialogFragment;
import com.vallelix.feature.journeys.page.completion.JourneyCompletionDialogFragment_MembersInjector;
import com.vallelix.feature.journeys.quiz.QuizFragment;
import com.vallelix.feature.journeys.quiz.QuizFragment_MembersInjector;
import com.vallelix.feature.knowledgebase.KnowledgeBaseFragment;
import com.vallelix.feature.knowledgebase.KnowledgeBaseFragment_MembersInjector;
import com.vallelix.feature.legaldocuments.PrivacyStatementDialogFragment;
import com.vallelix.feature.legaldocuments.PrivacyStatementDialogFragment_MembersInjector;
import com.vallelix.feature.legaldocuments.TosDialogFragment;
import com.vallelix.feature.legaldocuments.TosDialogFragment_MembersInjector;
import com.vallelix.feature.moremenu.MoreMenuFragment;
import com.vallelix.feature.moremenu.MoreMenuFragment_MembersInjector;
import com.vallelix.feature.moremenu.navigation.apps.ExternalAppRouterFragment;
import com.vallelix.feature.moremenu.navigation.apps.ExternalAppRouterFragment_MembersInjector;
import com.vallelix.feature.news.list.NewsListFragment;
import com.vallelix.feature.news.list.NewsListFragment_MembersInjector;
import com.vallelix.feature.options.message.MessageOptionsFragment;
import com.vallelix.feature.options.message.MessageOptionsFragment_MembersInjector;
import com.vallelix.feature.people.peoplelist.PeopleListFragment;
import com.vallelix.feature.people.peoplelist.PeopleListFragment_MembersInjector;
import com.vallelix.feature.search.global.drilldown.GlobalSearchDrilldownFragment;
import com.vallelix.feature.search.global.drilldown.GlobalSearchDrilldownFragment_MembersInjector;
import com.vallelix.feature.search.global.results.GlobalSearchResultsFragment;
import com.vallelix.feature.search.global.results.GlobalSearchResultsFragment_MembersInjector;
import com.vallelix.feature.settings.SettingsAboutFragment;
import com.vallelix.feature.settings.SettingsAboutFragment_MembersInjector;
import com.vallelix.feature.settings.SettingsFragment;
import com.vallelix.feature.settings.SettingsFragment_MembersInjector;
import com.vallelix.feature.settings.SettingsLegalFragment;
import com.vallelix.feature.settings.SettingsLegalFragment_MembersInjector;
import com.vallelix.feature.settings.notification.group.GroupNotificationSettingsFragment;
import com.vallelix.feature.settings.notification.group.GroupNotificationSettingsFragment_MembersInjector;
import com.vallelix.feature.settings.profile.ProfileInfoFragment;
import com.vallelix.feature.settings.profile.ProfileInfoFragment_MembersInjector;
import com.vallelix.feature.tasks.assignees.TaskAssigneesListFragment;
import com.vallelix.feature.tasks.assignees.TaskAssigneesListFragment_MembersInjector;
import com.vallelix.feature.tasks.compose.ComposeTaskFragment;
import com.vallelix.feature.tasks.compose.ComposeTaskFragment_MembersInjector;
import com.vallelix.feature.tasks.detail.TaskDetailFragment;
import com.vallelix.feature.tasks.detail.TaskDetailFragment_MembersInjector;
import com.vallelix.feature.tasks.filterselector.TaskDueDateFilterFragment;
import com.vallelix.feature.tasks.filterselector.TaskDueDateFilterFragment_MembersInjector;
import com.vallelix.feature.tasks.home.TasksFragment;
import com.vallelix.feature.tasks.home.TasksFragment_MembersInjector;
import com.vallelix.feature.tasks.list.TasksListFragment;
import com.vallelix.feature.tasks.list.TasksListFragment_MembersInjector;
import com.vallelix.feature.tasks.sorting.TaskSortFilterOptionsFragment;
import com.vallelix.feature.tasks.sorting.TaskSortFilterOptionsFragment_MembersInjector;
import com.vallelix.util.Logger;

public final class DaggerVallelixApplication_HiltComponents_SingletonC {
  /**
   * Fragment-level component. It fills the injected fields of fragments attached to one activity.
   * Bindings come from three places: the singleton component held in singletonCImpl, the host
   * activity's component held in activityCImpl, and this class's own methods such as fontAwesome()
   * and newsListMapper(). Moving a binding from one source to another changes how long the
   * injected object lives and which fragments share it.
   */
  private static final class FragmentCImpl extends VallelixApplication_HiltComponents.FragmentC {
    /**
     * Parent at application level. Each provider field on it is read through get() at injection
     * time, so the value comes from that provider and not from anything held here.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Parent at activity level. Values taken from it, such as pronounsRepository(),
     * getNetworkUseCase(), stringProvider() and acceptPrivacyStatementUseCase(), belong to the
     * host activity, not to the whole application.
     */
    private final ActivityCImpl activityCImpl;

    /**
     * The fragment is already constructed; this method only assigns its injected members and hands
     * back the same reference. The order of the calls does not matter to this method, because each
     * call sets one member independently. This fragment gets the widest set of members in this
     * class: 14.
     */
    private MoreMenuFragment injectMoreMenuFragment2(MoreMenuFragment instance) {
      MoreMenuFragment_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      MoreMenuFragment_MembersInjector.injectDbHandler(instance, singletonCImpl.provideIDbHandlerProvider.get());
      MoreMenuFragment_MembersInjector.injectNavigationService(instance, singletonCImpl.navigationService());
      MoreMenuFragment_MembersInjector.injectSubmitStatusUseCase(instance, singletonCImpl.submitStatusUseCase());
      MoreMenuFragment_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      // fontAwesome() belongs to this component, unlike most members here, which come from
      // singletonCImpl.
      MoreMenuFragment_MembersInjector.injectFontAwesome(instance, fontAwesome());
      MoreMenuFragment_MembersInjector.injectListenForTaskUpdatesUseCase(instance, singletonCImpl.listenForTaskUpdatesUseCaseProvider.get());
      MoreMenuFragment_MembersInjector.injectListenForJourneyUpdatesUseCase(instance, singletonCImpl.listenForJourneyUpdatesUseCaseProvider.get());
      // This comes from the activity component, so a MoreMenuFragment hosted by a different
      // activity receives that activity's repository.
      MoreMenuFragment_MembersInjector.injectPronounsRepository(instance, activityCImpl.pronounsRepository());
      MoreMenuFragment_MembersInjector.injectNetworkRepositoryCo(instance, singletonCImpl.networkRepositoryCoProvider.get());
      // The dispatcher comes from a static factory call, not from a stored field, so nothing in
      // this class holds it.
      MoreMenuFragment_MembersInjector.injectIoDispatcher(instance, DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
      // debugFragmentHandlerDelegate() is a method of this component and is called once per
      // injection.
      MoreMenuFragment_MembersInjector.injectDebugFragmentHandlerDelegate(instance, debugFragmentHandlerDelegate());
      MoreMenuFragment_MembersInjector.injectEnvironment(instance, singletonCImpl.provideEnvironmentProvider.get());
      MoreMenuFragment_MembersInjector.injectFeatureToggleRepository(instance, singletonCImpl.featureToggleRepositoryCoProvider.get());
      return instance;
    }

    /**
     * Only the feature-toggle repository is set, and it comes from
     * featureToggleRepositoryCoProvider.
     */
    private GroupNotificationSettingsFragment injectGroupNotificationSettingsFragment2(
        GroupNotificationSettingsFragment instance) {
      GroupNotificationSettingsFragment_MembersInjector.injectFeatureToggleRepository(instance, singletonCImpl.featureToggleRepositoryCoProvider.get());
      return instance;
    }

    private QuizFragment injectQuizFragment2(QuizFragment instance) {
      QuizFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsWrapper());
      return instance;
    }

    private SettingsLegalFragment injectSettingsLegalFragment2(SettingsLegalFragment instance) {
      // getNetworkUseCase() is taken from the activity component. SettingsFragment gets the same
      // binding, so both fragments follow the lifetime of the host activity.
      SettingsLegalFragment_MembersInjector.injectGetNetworkUseCase(instance, activityCImpl.getNetworkUseCase());
      SettingsLegalFragment_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private MessageOptionsFragment injectMessageOptionsFragment2(MessageOptionsFragment instance) {
      MessageOptionsFragment_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      return instance;
    }

    private TaskAssigneesListFragment injectTaskAssigneesListFragment2(
        TaskAssigneesListFragment instance) {
      TaskAssigneesListFragment_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      TaskAssigneesListFragment_MembersInjector.injectFeatureToggleRepository(instance, singletonCImpl.featureToggleRepositoryCoProvider.get());
      return instance;
    }

    private TasksListFragment injectTasksListFragment2(TasksListFragment instance) {
      TasksListFragment_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      TasksListFragment_MembersInjector.injectFeatureToggleRepositoryCo(instance, singletonCImpl.featureToggleRepositoryCoProvider.get());
      TasksListFragment_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      // The main dispatcher is obtained the same way for TasksListFragment,
      // TaskSortFilterOptionsFragment, TaskDetailFragment and TasksFragment.
      TasksListFragment_MembersInjector.injectMainDispatcher(instance, DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
      return instance;
    }

    private TaskDueDateFilterFragment injectTaskDueDateFilterFragment2(
        TaskDueDateFilterFragment instance) {
      TaskDueDateFilterFragment_MembersInjector.injectStringProvider(instance, activityCImpl.stringProvider());
      return instance;
    }

    private ComposeTaskFragment injectComposeTaskFragment2(ComposeTaskFragment instance) {
      ComposeTaskFragment_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      // iconStringProvider() comes from this component, while stringProvider() on the next line
      // comes from the activity component. They are separate bindings.
      ComposeTaskFragment_MembersInjector.injectIconStringProvider(instance, iconStringProvider());
      ComposeTaskFragment_MembersInjector.injectStringProvider(instance, activityCImpl.stringProvider());
      ComposeTaskFragment_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      ComposeTaskFragment_MembersInjector.injectFeatureToggleRepository(instance, singletonCImpl.featureToggleRepositoryCoProvider.get());
      // The Markdown renderer is read from the singleton provider, as it is for
      // TaskDetailFragment.
      ComposeTaskFragment_MembersInjector.injectMarkwon(instance, singletonCImpl.provideMarkDownRendererProvider.get());
      return instance;
    }

    private JourneyPagerFragment injectJourneyPagerFragment2(JourneyPagerFragment instance) {
      JourneyPagerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsWrapper());
      return instance;
    }

    private TaskSortFilterOptionsFragment injectTaskSortFilterOptionsFragment2(
        TaskSortFilterOptionsFragment instance) {
      TaskSortFilterOptionsFragment_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      TaskSortFilterOptionsFragment_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      TaskSortFilterOptionsFragment_MembersInjector.injectFeatureToggleRepositoryCo(instance, singletonCImpl.featureToggleRepositoryCoProvider.get());
      TaskSortFilterOptionsFragment_MembersInjector.injectMainDispatcher(instance, DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
      return instance;
    }

    private TaskDetailFragment injectTaskDetailFragment2(TaskDetailFragment instance) {
      TaskDetailFragment_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      TaskDetailFragment_MembersInjector.injectMainDispatcher(instance, DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
      TaskDetailFragment_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      TaskDetailFragment_MembersInjector.injectMarkwon(instance, singletonCImpl.provideMarkDownRendererProvider.get());
      TaskDetailFragment_MembersInjector.injectFeatureToggleRepositoryCo(instance, singletonCImpl.featureToggleRepositoryCoProvider.get());
      return instance;
    }

    private JourneyCompletionDialogFragment injectJourneyCompletionDialogFragment2(
        JourneyCompletionDialogFragment instance) {
      JourneyCompletionDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsWrapper());
      return instance;
    }

    private JourneyOverviewFragment injectJourneyOverviewFragment2(JourneyOverviewFragment instance
        ) {
      JourneyOverviewFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsWrapper());
      // The translation repository is read from a singleton-level provider. Which instance is
      // returned depends on that provider's scope, which is not decided here.
      JourneyOverviewFragment_MembersInjector.injectJourneyTranslationRepository(instance, singletonCImpl.journeyTranslationRepositoryProvider.get());
      return instance;
    }

    private PeopleListFragment injectPeopleListFragment2(PeopleListFragment instance) {
      PeopleListFragment_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private TosDialogFragment injectTosDialogFragment2(TosDialogFragment instance) {
      TosDialogFragment_MembersInjector.injectNavigationService(instance, singletonCImpl.navigationService());
      TosDialogFragment_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      // A new Logger is constructed on every injection, so each TosDialogFragment instance holds
      // its own Logger. SettingsAboutFragment does the same.
      TosDialogFragment_MembersInjector.injectLogger(instance, new Logger());
      return instance;
    }

    private TasksFragment injectTasksFragment2(TasksFragment instance) {
      TasksFragment_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      TasksFragment_MembersInjector.injectListenForTaskUpdatesUseCase(instance, singletonCImpl.listenForTaskUpdatesUseCaseProvider.get());
      // The member is named ToggleRepository, but it receives the same
      // featureToggleRepositoryCoProvider value that other fragments receive as
      // FeatureToggleRepository or FeatureToggleRepositoryCo.
      TasksFragment_MembersInjector.injectToggleRepository(instance, singletonCImpl.featureToggleRepositoryCoProvider.get());
      TasksFragment_MembersInjector.injectMainDispatcher(instance, DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
      return instance;
    }

    private NewsListFragment injectNewsListFragment2(NewsListFragment instance) {
      // This reads featureToggleRepositoryProvider, not featureToggleRepositoryCoProvider. The two
      // are separate bindings. Switching this call to the other provider would require the
      // member's declared type to match the other binding.
      NewsListFragment_MembersInjector.injectFeatureToggleRepository(instance, singletonCImpl.featureToggleRepositoryProvider.get());
      NewsListFragment_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      NewsListFragment_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      NewsListFragment_MembersInjector.injectNewsUpdateUseCase(instance, singletonCImpl.listenForNewsUpdateUseCaseProvider.get());
      // newsListMapper() belongs to this component and is called on every injection of a
      // NewsListFragment.
      NewsListFragment_MembersInjector.injectNewsListMapper(instance, newsListMapper());
      NewsListFragment_MembersInjector.injectMembershipsService(instance, singletonCImpl.membershipsServiceProvider.get());
      return instance;
    }

    private PrivacyStatementDialogFragment injectPrivacyStatementDialogFragment2(
        PrivacyStatementDialogFragment instance) {
      // This use case is supplied by the activity component.
      PrivacyStatementDialogFragment_MembersInjector.injectAcceptPrivacyStatementUseCase(instance, activityCImpl.acceptPrivacyStatementUseCase());
      PrivacyStatementDialogFragment_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private GlobalSearchResultsFragment injectGlobalSearchResultsFragment2(
        GlobalSearchResultsFragment instance) {
      GlobalSearchResultsFragment_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      GlobalSearchResultsFragment_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      return instance;
    }

    private KnowledgeBaseFragment injectKnowledgeBaseFragment2(KnowledgeBaseFragment instance) {
      KnowledgeBaseFragment_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      // Only KnowledgeBaseFragment receives sharedPreferenceRepositoryProvider. The other
      // fragments that need storage receive provideSharedStorageUtilsProvider instead.
      KnowledgeBaseFragment_MembersInjector.injectSharedPreferenceRepository(instance, singletonCImpl.sharedPreferenceRepositoryProvider.get());
      KnowledgeBaseFragment_MembersInjector.injectFeatureToggleRepository(instance, singletonCImpl.featureToggleRepositoryCoProvider.get());
      return instance;
    }

    private ExternalAppRouterFragment injectExternalAppRouterFragment2(
        ExternalAppRouterFragment instance) {
      ExternalAppRouterFragment_MembersInjector.injectNavigationService(instance, singletonCImpl.navigationService());
      return instance;
    }

    private GlobalSearchDrilldownFragment injectGlobalSearchDrilldownFragment2(
        GlobalSearchDrilldownFragment instance) {
      GlobalSearchDrilldownFragment_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      GlobalSearchDrilldownFragment_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      return instance;
    }

    /**
     * SettingsAboutFragment receives both featureToggleRepositoryProvider and
     * localFeatureToggleRepositoryProvider, along with networkRepositoryRxProvider.
     * MoreMenuFragment and ProfileInfoFragment use networkRepositoryCoProvider instead.
     */
    private SettingsAboutFragment injectSettingsAboutFragment2(SettingsAboutFragment instance) {
      SettingsAboutFragment_MembersInjector.injectEnvironment(instance, singletonCImpl.provideEnvironmentProvider.get());
      SettingsAboutFragment_MembersInjector.injectLocalFeatureToggleRepository(instance, singletonCImpl.localFeatureToggleRepositoryProvider.get());
      SettingsAboutFragment_MembersInjector.injectFeatureToggleRepository(instance, singletonCImpl.featureToggleRepositoryProvider.get());
      SettingsAboutFragment_MembersInjector.injectNetworkRepository(instance, singletonCImpl.networkRepositoryRxProvider.get());
      // userRepository() is called as a method on singletonCImpl, not read through a provider
      // field.
      SettingsAboutFragment_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepository());
      SettingsAboutFragment_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      SettingsAboutFragment_MembersInjector.injectAppUpdateHelper(instance, singletonCImpl.appUpdateHelperProvider.get());
      // This is a fresh Logger per fragment instance, as in injectTosDialogFragment2.
      SettingsAboutFragment_MembersInjector.injectLogger(instance, new Logger());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectSharedStorageUtils(instance, singletonCImpl.provideSharedStorageUtilsProvider.get());
      SettingsFragment_MembersInjector.injectGetNetworkUseCase(instance, activityCImpl.getNetworkUseCase());
      SettingsFragment_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      SettingsFragment_MembersInjector.injectFeatureToggleRepositoryCo(instance, singletonCImpl.featureToggleRepositoryCoProvider.get());
      return instance;
    }

    private ProfileInfoFragment injectProfileInfoFragment2(ProfileInfoFragment instance) {
      // Network access goes through networkRepositoryCoProvider here, the same as in
      // MoreMenuFragment.
      ProfileInfoFragment_MembersInjector.injectNetworkRepositoryCo(instance, singletonCImpl.networkRepositoryCoProvider.get());
      ProfileInfoFragment_MembersInjector.injectFeatureToggleRepositoryCo(instance, singletonCImpl.featureToggleRepositoryCoProvider.get());
      return instance;
    }
  }
}
