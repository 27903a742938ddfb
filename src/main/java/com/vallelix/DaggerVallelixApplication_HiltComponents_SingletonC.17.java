package com.vallelix;
import com.vallelix.composable.richtext.HtmlFileAttachmentMapperImpl;
import com.vallelix.composable.richtext.HtmlImageCaptionMapperImpl;
import com.vallelix.composable.richtext.HtmlMediaDimensionMapperImpl;
import com.vallelix.composable.richtext.OutOfSpecHTMLMapperImpl;
import com.vallelix.controller.recipient.DefaultRecipientHelper;
import com.vallelix.controller.recipient.RecipientsHelper;
import com.vallelix.dagger.modules.ClockModule_ProvidesClockFactory;
import com.vallelix.dagger.modules.RxModule_ProvideIoSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideUiSchedulerFactory;
import com.vallelix.feature.activation.ActivateAccountFragment;
import com.vallelix.feature.activation.ActivateAccountFragment_MembersInjector;
import com.vallelix.feature.alerts.AlertsFragment;
import com.vallelix.feature.alerts.AlertsFragment_MembersInjector;
import com.vallelix.feature.alerts.AlertsPresenter;
import com.vallelix.feature.birthdays.BirthdaysFragment;
import com.vallelix.feature.birthdays.BirthdaysFragment_MembersInjector;
import com.vallelix.feature.emailconfirmation.screen.EmailConfirmationFragment;
import com.vallelix.feature.emailconfirmation.screen.EmailConfirmationFragment_MembersInjector;
import com.vallelix.feature.event.list.EventListFragment;
import com.vallelix.feature.event.list.EventListFragment_MembersInjector;
import com.vallelix.feature.event.list.EventsListPresenter;
import com.vallelix.feature.event.usecase.GetEventsListUseCase;
import com.vallelix.feature.feed.FeedWrapperFragment;
import com.vallelix.feature.feed.FeedWrapperFragment_MembersInjector;
import com.vallelix.feature.feedback.FeedbackBottomSheet;
import com.vallelix.feature.feedback.FeedbackBottomSheet_MembersInjector;
import com.vallelix.feature.file.list.NetworkFilesListFragment;
import com.vallelix.feature.file.list.NetworkFilesListFragment_MembersInjector;
import com.vallelix.feature.groupselection.GroupSelectionFragment;
import com.vallelix.feature.groupselection.GroupSelectionFragment_MembersInjector;
import com.vallelix.feature.journeys.detail.JourneyStepsFragment;
import com.vallelix.feature.journeys.detail.JourneyStepsFragment_MembersInjector;
import com.vallelix.feature.journeys.overview.JourneyOverviewFragment;
import com.vallelix.feature.journeys.page.JourneyPagerFragment;
import com.vallelix.feature.journeys.page.completion.JourneyCompletionDialogFragment;
import com.vallelix.feature.journeys.quiz.QuizFragment;
import com.vallelix.feature.knowledgebase.KnowledgeBaseFragment;
import com.vallelix.feature.legaldocuments.PrivacyStatementDialogFragment;
import com.vallelix.feature.legaldocuments.TosDialogFragment;
import com.vallelix.feature.main.delegates.DebugFragmentHandlerDelegate;
import com.vallelix.feature.moremenu.MoreMenuFragment;
import com.vallelix.feature.moremenu.navigation.apps.ExternalAppRouterFragment;
import com.vallelix.feature.news.list.NewsListFragment;
import com.vallelix.feature.news.list.NewsListMapper;
import com.vallelix.feature.options.message.MessageOptionsFragment;
import com.vallelix.feature.people.peoplelist.PeopleListFragment;
import com.vallelix.feature.search.global.drilldown.GlobalSearchDrilldownFragment;
import com.vallelix.feature.search.global.results.GlobalSearchResultsFragment;
import com.vallelix.feature.settings.SettingsAboutFragment;
import com.vallelix.feature.settings.SettingsFragment;
import com.vallelix.feature.settings.SettingsLegalFragment;
import com.vallelix.feature.settings.notification.group.GroupNotificationSettingsFragment;
import com.vallelix.feature.settings.profile.ProfileInfoFragment;
import com.vallelix.feature.stream.chat.ui.composable.StreamChatComponentFactory;
import com.vallelix.feature.tasks.assignees.TaskAssigneesListFragment;
import com.vallelix.feature.tasks.compose.ComposeTaskFragment;
import com.vallelix.feature.tasks.detail.TaskDetailFragment;
import com.vallelix.feature.tasks.filterselector.TaskDueDateFilterFragment;
import com.vallelix.feature.tasks.home.TasksFragment;
import com.vallelix.feature.tasks.list.TasksListFragment;
import com.vallelix.feature.tasks.sorting.TaskSortFilterOptionsFragment;
import com.vallelix.feature.user.list.UserListFragment;
import com.vallelix.feature.user.profile.UserProfileAboutFragment;
import com.vallelix.module.data.model.domain.reaction.ReactionTypeProvider;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.ui.activities.custompage.CustomPageFragment;
import com.vallelix.ui.fragments.CommentsListFragment;
import com.vallelix.ui.fragments.ComposeCommentFragment;
import com.vallelix.ui.fragments.DebugFragment;
import com.vallelix.ui.fragments.GroupsListFragment;
import com.vallelix.ui.fragments.MessageRecipientsListFragment;
import com.vallelix.ui.fragments.TabbedGroupListFragment;
import com.vallelix.ui.fragments.TimelineFragment;
import com.vallelix.ui.models.mappers.ThemeMappers;
import com.vallelix.usecase.IconStringProvider;
import com.vallelix.usecase.InitRecipientGroupsUseCase;
import com.vallelix.util.FontAwesome;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import io.getstream.chat.android.client.ChatClient;
import io.getstream.chat.android.compose.ui.util.ReactionIconFactory;
import io.noties.markwon.Markwon;

/**
 * Generated Dagger/Hilt singleton component. Its nested component classes build each dependency
 * graph by calling constructors and provider fields directly, so the wiring is explicit Java with
 * no reflection.
 */
public final class DaggerVallelixApplication_HiltComponents_SingletonC {
  /**
   * Fragment-scoped component. It holds references to the singleton, activity-retained and
   * activity components so it can pull bindings from any enclosing scope.
   */
  private static final class FragmentCImpl extends VallelixApplication_HiltComponents.FragmentC {
    /**
     * Self-reference used when creating child builders, so a child component can reach back to
     * this fragment component the same way it reaches the outer components.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Unscoped binding. Each call builds a new use case, while the repositories it receives come
     * from the singleton component.
     */
    GetEventsListUseCase getEventsListUseCase() {
      return new GetEventsListUseCase(singletonCImpl.eventsRepository(), singletonCImpl.userRepository());
    }

    /**
     * The recipients helper comes from a singleton provider, so every use case built here shares
     * one helper instance. The cast narrows the raw provider result to the expected type.
     */
    InitRecipientGroupsUseCase initRecipientGroupsUseCase() {
      return new InitRecipientGroupsUseCase((RecipientsHelper) singletonCImpl.provideRecipientsHelperProvider.get());
    }

    /**
     * Built per call from the application context, not the fragment or activity context, so the
     * helper does not keep a reference to a short-lived UI object.
     */
    DefaultRecipientHelper defaultRecipientHelper() {
      return new DefaultRecipientHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), activityCImpl.getNetworkUseCase());
    }

    /**
     * Every EventListFragment injection builds a new presenter along with its own use cases and
     * recipient helper, so presenter state is never shared between fragments. The clock and both
     * schedulers come from static module factories. Passing the IO and UI schedulers in as
     * arguments lets the presenter be given other schedulers in place of those two.
     */
    EventsListPresenter eventsListPresenter() {
      return new EventsListPresenter(getEventsListUseCase(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), activityCImpl.stringProvider(), initRecipientGroupsUseCase(), defaultRecipientHelper(), ClockModule_ProvidesClockFactory.providesClock(singletonCImpl.clockModule), RxModule_ProvideIoSchedulerFactory.provideIoScheduler(), RxModule_ProvideUiSchedulerFactory.provideUiScheduler());
    }

    /**
     * Unscoped, so a new instance is created per request and bound to the application context.
     */
    FontAwesome fontAwesome() {
      return new FontAwesome(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * The environment comes from a singleton provider, so every delegate sees the same environment
     * object.
     */
    DebugFragmentHandlerDelegate debugFragmentHandlerDelegate() {
      return new DebugFragmentHandlerDelegate((Environment) singletonCImpl.provideEnvironmentProvider.get());
    }

    NewsListMapper newsListMapper() {
      return new NewsListMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    IconStringProvider iconStringProvider() {
      return new IconStringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Each public inject method passes its argument to a private counterpart that sets the members
     * and returns the instance. The public methods implement the component interface, and the
     * return value is ignored here.
     */
    @Override
    public void injectActivateAccountFragment(ActivateAccountFragment activateAccountFragment) {
      injectActivateAccountFragment2(activateAccountFragment);
    }

    @Override
    public void injectAlertsFragment(AlertsFragment alertsFragment) {
      injectAlertsFragment2(alertsFragment);
    }

    @Override
    public void injectBirthdaysFragment(BirthdaysFragment birthdaysFragment) {
      injectBirthdaysFragment2(birthdaysFragment);
    }

    @Override
    public void injectEmailConfirmationFragment(EmailConfirmationFragment emailConfirmationFragment) {
      injectEmailConfirmationFragment2(emailConfirmationFragment);
    }

    @Override
    public void injectEventListFragment(EventListFragment eventListFragment) {
      injectEventListFragment2(eventListFragment);
    }

    @Override
    public void injectFeedWrapperFragment(FeedWrapperFragment feedWrapperFragment) {
      injectFeedWrapperFragment2(feedWrapperFragment);
    }

    @Override
    public void injectFeedbackBottomSheet(FeedbackBottomSheet feedbackBottomSheet) {
      injectFeedbackBottomSheet2(feedbackBottomSheet);
    }

    @Override
    public void injectNetworkFilesListFragment(NetworkFilesListFragment networkFilesListFragment) {
      injectNetworkFilesListFragment2(networkFilesListFragment);
    }

    @Override
    public void injectGroupSelectionFragment(GroupSelectionFragment groupSelectionFragment) {
      injectGroupSelectionFragment2(groupSelectionFragment);
    }

    @Override
    public void injectJourneyStepsFragment(JourneyStepsFragment journeyStepsFragment) {
      injectJourneyStepsFragment2(journeyStepsFragment);
    }

    /**
     * The parameter name does not match the type, but the call still routes to the overview
     * injector, not the pager injector.
     */
    @Override
    public void injectJourneyOverviewFragment(JourneyOverviewFragment journeyFragment) {
      injectJourneyOverviewFragment2(journeyFragment);
    }

    /**
     * Same parameter name as the overview method, but this one injects the pager fragment.
     */
    @Override
    public void injectJourneyPagerFragment(JourneyPagerFragment journeyFragment) {
      injectJourneyPagerFragment2(journeyFragment);
    }

    @Override
    public void injectJourneyCompletionDialogFragment(
        JourneyCompletionDialogFragment journeyCompletionDialogFragment) {
      injectJourneyCompletionDialogFragment2(journeyCompletionDialogFragment);
    }

    @Override
    public void injectQuizFragment(QuizFragment quizFragment) {
      injectQuizFragment2(quizFragment);
    }

    @Override
    public void injectKnowledgeBaseFragment(KnowledgeBaseFragment knowledgeBaseFragment) {
      injectKnowledgeBaseFragment2(knowledgeBaseFragment);
    }

    @Override
    public void injectPrivacyStatementDialogFragment(
        PrivacyStatementDialogFragment privacyStatementDialogFragment) {
      injectPrivacyStatementDialogFragment2(privacyStatementDialogFragment);
    }

    @Override
    public void injectTosDialogFragment(TosDialogFragment tosDialogFragment) {
      injectTosDialogFragment2(tosDialogFragment);
    }

    @Override
    public void injectMoreMenuFragment(MoreMenuFragment moreMenuFragment) {
      injectMoreMenuFragment2(moreMenuFragment);
    }

    @Override
    public void injectExternalAppRouterFragment(ExternalAppRouterFragment externalAppRouterFragment) {
      injectExternalAppRouterFragment2(externalAppRouterFragment);
    }

    @Override
    public void injectNewsListFragment(NewsListFragment newsListFragment) {
      injectNewsListFragment2(newsListFragment);
    }

    @Override
    public void injectMessageOptionsFragment(MessageOptionsFragment messageOptionsFragment) {
      injectMessageOptionsFragment2(messageOptionsFragment);
    }

    @Override
    public void injectPeopleListFragment(PeopleListFragment peopleListFragment) {
      injectPeopleListFragment2(peopleListFragment);
    }

    @Override
    public void injectGlobalSearchDrilldownFragment(
        GlobalSearchDrilldownFragment globalSearchDrilldownFragment) {
      injectGlobalSearchDrilldownFragment2(globalSearchDrilldownFragment);
    }

    @Override
    public void injectGlobalSearchResultsFragment(
        GlobalSearchResultsFragment globalSearchResultsFragment) {
      injectGlobalSearchResultsFragment2(globalSearchResultsFragment);
    }

    @Override
    public void injectSettingsAboutFragment(SettingsAboutFragment settingsAboutFragment) {
      injectSettingsAboutFragment2(settingsAboutFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectSettingsLegalFragment(SettingsLegalFragment settingsLegalFragment) {
      injectSettingsLegalFragment2(settingsLegalFragment);
    }

    @Override
    public void injectGroupNotificationSettingsFragment(
        GroupNotificationSettingsFragment groupNotificationSettingsFragment) {
      injectGroupNotificationSettingsFragment2(groupNotificationSettingsFragment);
    }

    @Override
    public void injectProfileInfoFragment(ProfileInfoFragment profileInfoFragment) {
      injectProfileInfoFragment2(profileInfoFragment);
    }

    @Override
    public void injectTaskAssigneesListFragment(
        TaskAssigneesListFragment taskAssigneesListFragment) {
      injectTaskAssigneesListFragment2(taskAssigneesListFragment);
    }

    @Override
    public void injectComposeTaskFragment(ComposeTaskFragment composeTaskFragment) {
      injectComposeTaskFragment2(composeTaskFragment);
    }

    @Override
    public void injectTaskDetailFragment(TaskDetailFragment taskDetailFragment) {
      injectTaskDetailFragment2(taskDetailFragment);
    }

    @Override
    public void injectTaskDueDateFilterFragment(
        TaskDueDateFilterFragment taskDueDateFilterFragment) {
      injectTaskDueDateFilterFragment2(taskDueDateFilterFragment);
    }

    @Override
    public void injectTasksFragment(TasksFragment tasksFragment) {
      injectTasksFragment2(tasksFragment);
    }

    @Override
    public void injectTasksListFragment(TasksListFragment tasksListFragment) {
      injectTasksListFragment2(tasksListFragment);
    }

    @Override
    public void injectTaskSortFilterOptionsFragment(
        TaskSortFilterOptionsFragment taskSortFilterOptionsFragment) {
      injectTaskSortFilterOptionsFragment2(taskSortFilterOptionsFragment);
    }

    @Override
    public void injectUserListFragment(UserListFragment userListFragment) {
      injectUserListFragment2(userListFragment);
    }

    @Override
    public void injectUserProfileAboutFragment(UserProfileAboutFragment userProfileAboutFragment) {
      injectUserProfileAboutFragment2(userProfileAboutFragment);
    }

    @Override
    public void injectCustomPageFragment(CustomPageFragment customPageFragment) {
      injectCustomPageFragment2(customPageFragment);
    }

    @Override
    public void injectCommentsListFragment(CommentsListFragment commentsListFragment) {
      injectCommentsListFragment2(commentsListFragment);
    }

    @Override
    public void injectComposeCommentFragment(ComposeCommentFragment composeCommentFragment) {
      injectComposeCommentFragment2(composeCommentFragment);
    }

    @Override
    public void injectDebugFragment(DebugFragment debugFragment) {
      injectDebugFragment2(debugFragment);
    }

    @Override
    public void injectGroupsListFragment(GroupsListFragment groupsListFragment) {
      injectGroupsListFragment2(groupsListFragment);
    }

    @Override
    public void injectMessageRecipientsListFragment(
        MessageRecipientsListFragment messageRecipientsListFragment) {
      injectMessageRecipientsListFragment2(messageRecipientsListFragment);
    }

    @Override
    public void injectTabbedGroupListFragment(TabbedGroupListFragment tabbedGroupListFragment) {
      injectTabbedGroupListFragment2(tabbedGroupListFragment);
    }

    @Override
    public void injectTimelineFragment(TimelineFragment timelineFragment) {
      injectTimelineFragment2(timelineFragment);
    }

    /**
     * Delegates to the activity component, so fragments in the same activity share that activity's
     * view-model factory configuration.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder. The builder receives all four enclosing components so that
     * view components created under this fragment can resolve bindings from any of those scopes.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Field injection runs after the fragment is constructed by the framework. Members are only
     * available once this method returns, so code in the fragment must not read them earlier.
     */
    private ActivateAccountFragment injectActivateAccountFragment2(
        ActivateAccountFragment instance) {
      // Each injection creates a new Logger, so loggers are never shared between fragments.
      ActivateAccountFragment_MembersInjector.injectLogger(instance, new Logger());
      ActivateAccountFragment_MembersInjector.injectNavigationService(instance, singletonCImpl.navigationService());
      ActivateAccountFragment_MembersInjector.injectStringProvider(instance, activityCImpl.stringProvider());
      return instance;
    }

    private AlertsFragment injectAlertsFragment2(AlertsFragment instance) {
      // The presenter comes from the activity-scoped provider, so alert fragments within one
      // activity share the same presenter instance.
      AlertsFragment_MembersInjector.injectPresenter(instance, (AlertsPresenter) activityCImpl.alertsPresenterProvider.get());
      AlertsFragment_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      AlertsFragment_MembersInjector.injectNavigationService(instance, singletonCImpl.navigationService());
      // alertFormatter() is an instance method of this component, so it follows that method's
      // scoping rather than the singleton's.
      AlertsFragment_MembersInjector.injectAlertFormatter(instance, alertFormatter());
      // Date utilities are supplied by the activity component, so they follow activity scope.
      AlertsFragment_MembersInjector.injectDateUtil(instance, activityCImpl.dateUtil());
      AlertsFragment_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      AlertsFragment_MembersInjector.injectFeatureToggleRepository(instance, (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
      return instance;
    }

    private BirthdaysFragment injectBirthdaysFragment2(BirthdaysFragment instance) {
      BirthdaysFragment_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      BirthdaysFragment_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      return instance;
    }

    private EmailConfirmationFragment injectEmailConfirmationFragment2(
        EmailConfirmationFragment instance) {
      EmailConfirmationFragment_MembersInjector.injectLogger(instance, new Logger());
      return instance;
    }

    private EventListFragment injectEventListFragment2(EventListFragment instance) {
      // A new presenter is built for each injection (see eventsListPresenter). Re-injecting the
      // same fragment would replace the presenter reference.
      EventListFragment_MembersInjector.injectPresenter(instance, eventsListPresenter());
      EventListFragment_MembersInjector.injectDateUtil(instance, activityCImpl.dateUtil());
      return instance;
    }

    private FeedWrapperFragment injectFeedWrapperFragment2(FeedWrapperFragment instance) {
      FeedWrapperFragment_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      // The same singleton markdown renderer is shared by all feed fragments.
      FeedWrapperFragment_MembersInjector.injectMarkwon(instance, (Markwon) singletonCImpl.provideMarkDownRendererProvider.get());
      FeedWrapperFragment_MembersInjector.injectNetworkRepository(instance, (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get());
      // ThemeMappers is constructed directly and needs no dependencies. A new instance is made per
      // injection.
      FeedWrapperFragment_MembersInjector.injectThemeMappers(instance, new ThemeMappers());
      FeedWrapperFragment_MembersInjector.injectSharedPreferenceRepository(instance, (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get());
      FeedWrapperFragment_MembersInjector.injectFeatureToggleRepository(instance, (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
      // The four HTML mappers (media dimension, file attachment, out-of-spec, image caption) each
      // come from their own singleton provider, so all feed screens use the same mapper instances.
      FeedWrapperFragment_MembersInjector.injectHtmlMediaDimensionMapper(instance, (HtmlMediaDimensionMapperImpl) singletonCImpl.htmlMediaDimensionMapperImplProvider.get());
      FeedWrapperFragment_MembersInjector.injectHtmlFileAttachmentMapper(instance, (HtmlFileAttachmentMapperImpl) singletonCImpl.htmlFileAttachmentMapperImplProvider.get());
      FeedWrapperFragment_MembersInjector.injectOutOfSpecMapper(instance, (OutOfSpecHTMLMapperImpl) singletonCImpl.outOfSpecHTMLMapperImplProvider.get());
      FeedWrapperFragment_MembersInjector.injectHtmlImageCaptionMapper(instance, (HtmlImageCaptionMapperImpl) singletonCImpl.htmlImageCaptionMapperImplProvider.get());
      // The chat client is a singleton, so every feed fragment uses the same client instance.
      FeedWrapperFragment_MembersInjector.injectChatClient(instance, (ChatClient) singletonCImpl.provideChatClientProvider.get());
      FeedWrapperFragment_MembersInjector.injectStreamChatComponentFactory(instance, (StreamChatComponentFactory) singletonCImpl.provideStreamChatComponentFactoryProvider.get());
      // The default and chat-bot reaction icon factories share the same type but come from
      // different providers. Swapping the two would compile without error yet inject the wrong
      // icons, so the order of these two lines must stay as shown.
      FeedWrapperFragment_MembersInjector.injectReactionIconFactory(instance, (ReactionIconFactory) singletonCImpl.provideDefaultReactionIconFactoryProvider.get());
      FeedWrapperFragment_MembersInjector.injectChatBotReactionIconFactory(instance, (ReactionIconFactory) singletonCImpl.provideChatBotReactionIconFactoryProvider.get());
      FeedWrapperFragment_MembersInjector.injectNavigationService(instance, singletonCImpl.navigationService());
      FeedWrapperFragment_MembersInjector.injectReactionTypeProvider(instance, (ReactionTypeProvider) singletonCImpl.provideReactionTypeProvider.get());
      return instance;
    }

    private FeedbackBottomSheet injectFeedbackBottomSheet2(FeedbackBottomSheet instance) {
      // The dates repository is obtained from a singleton-component method, not from a provider
      // field.
      FeedbackBottomSheet_MembersInjector.injectDatesRepository(instance, singletonCImpl.feedbackDatesRepository());
      return instance;
    }

    private NetworkFilesListFragment injectNetworkFilesListFragment2(
        NetworkFilesListFragment instance) {
      NetworkFilesListFragment_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      // The database handler comes from a singleton provider and is cast to the IDBHandler
      // interface, the type the fragment field expects.
      NetworkFilesListFragment_MembersInjector.injectDbHandler(instance, (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
      return instance;
    }

    private GroupSelectionFragment injectGroupSelectionFragment2(GroupSelectionFragment instance) {
      GroupSelectionFragment_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private JourneyStepsFragment injectJourneyStepsFragment2(JourneyStepsFragment instance) {
      // The analytics wrapper is injected through a member named injectAnalytics, unlike other
      // fragments, which use injectAnalyticsWrapper.
      JourneyStepsFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsWrapper());
      return instance;
    }
  }
}
