/*
 * Defines the app's dependency graph as nested Dagger components. SingletonC is the root, with
 * ActivityRetainedC and ServiceC beneath it; ActivityC and ViewModelC sit under the retained
 * component, FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. Each
 * parent installs a small builder module: its subcomponents attribute creates the parent-child
 * link, and its @Binds method maps one of Hilt's generic builder types to the child's own Builder.
 * The parent's entry point returns that generic type, which is how Hilt's component managers build
 * children without naming these classes. A child sees every binding of its ancestors, never the
 * reverse.
 */
package com.vallelix;

import com.vallelix.controller.push.FirebaseMessagingService_GeneratedInjector;
import com.vallelix.dagger.components.SingletonComponentEntryPoint;
import com.vallelix.dagger.modules.AnalyticsModule;
import com.vallelix.dagger.modules.AppModule;
import com.vallelix.dagger.modules.ClockModule;
import com.vallelix.dagger.modules.DispatcherModule;
import com.vallelix.dagger.modules.EmitterModule;
import com.vallelix.dagger.modules.NetworkModule;
import com.vallelix.dagger.modules.NumberFormatterModule;
import com.vallelix.dagger.modules.PushModule;
import com.vallelix.dagger.modules.ReactionModule;
import com.vallelix.dagger.modules.RepositoryModule;
import com.vallelix.dagger.modules.RxModule;
import com.vallelix.feature.activation.ActivateAccountActivity_GeneratedInjector;
import com.vallelix.feature.activation.ActivateAccountFragment_GeneratedInjector;
import com.vallelix.feature.activation.ActivateAccountViewModel_HiltModules;
import com.vallelix.feature.activitycontrol.LockoutActivity_GeneratedInjector;
import com.vallelix.feature.activitycontrol.LockoutViewModel_HiltModules;
import com.vallelix.feature.alerts.AlertsFragment_GeneratedInjector;
import com.vallelix.feature.birthdays.BirthdaysFragment_GeneratedInjector;
import com.vallelix.feature.birthdays.BirthdaysViewModel_HiltModules;
import com.vallelix.feature.compose.event.ComposeEventViewModel_HiltModules;
import com.vallelix.feature.compose.message.ComposeMessageActivity_GeneratedInjector;
import com.vallelix.feature.compose.message.ComposeMessageViewModel_HiltModules;
import com.vallelix.feature.compose.news.ComposeNewsViewModel_HiltModules;
import com.vallelix.feature.compose.poll.ComposePollViewModel_HiltModules;
import com.vallelix.feature.conversations.list.ConversationsListFragment_GeneratedInjector;
import com.vallelix.feature.conversations.list.ConversationsListViewModel_HiltModules;
import com.vallelix.feature.conversations.thread.ConversationThreadActivity_GeneratedInjector;
import com.vallelix.feature.conversations.thread.ConversationThreadViewModel_HiltModules;
import com.vallelix.feature.emailconfirmation.EmailConfirmationActivity_GeneratedInjector;
import com.vallelix.feature.emailconfirmation.EmailConfirmationViewModel_HiltModules;
import com.vallelix.feature.emailconfirmation.screen.EmailConfirmationFragment_GeneratedInjector;
import com.vallelix.feature.emailconfirmation.screen.EmailConfirmedFragment_GeneratedInjector;
import com.vallelix.feature.emailconfirmation.screen.EnterEmailConfirmationFragment_GeneratedInjector;
import com.vallelix.feature.event.audience.EventAudienceActivity_GeneratedInjector;
import com.vallelix.feature.event.detail.EventDetailActivity_GeneratedInjector;
import com.vallelix.feature.event.detail.EventDetailViewModel_HiltModules;
import com.vallelix.feature.event.list.EventListFragment_GeneratedInjector;
import com.vallelix.feature.featureannouncements.FeatureAnnouncementsActivity_GeneratedInjector;
import com.vallelix.feature.featureannouncements.FeatureAnnouncementsViewModel_HiltModules;
import com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesActivity_GeneratedInjector;
import com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesFragment_GeneratedInjector;
import com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesViewModel_HiltModules;
import com.vallelix.feature.feed.FeedScreenViewModel_HiltModules;
import com.vallelix.feature.feed.FeedWrapperFragment_GeneratedInjector;
import com.vallelix.feature.feedback.FeedbackBottomSheet_GeneratedInjector;
import com.vallelix.feature.feedback.FeedbackTransparentActivity_GeneratedInjector;
import com.vallelix.feature.feedback.FeedbackWebViewActivity_GeneratedInjector;
import com.vallelix.feature.file.detail.FullscreenImageActivity_GeneratedInjector;
import com.vallelix.feature.file.list.FilesActivity_GeneratedInjector;
import com.vallelix.feature.file.list.FilesListFragment_GeneratedInjector;
import com.vallelix.feature.file.list.NetworkFilesListFragment_GeneratedInjector;
import com.vallelix.feature.filepreview.AttachmentFileOptionsFragment_GeneratedInjector;
import com.vallelix.feature.filepreview.AttachmentOptionsViewModel_HiltModules;
import com.vallelix.feature.filepreview.FilePreviewActivity_GeneratedInjector;
import com.vallelix.feature.filepreview.FilePreviewViewModel_HiltModules;
import com.vallelix.feature.files.FilesScreenViewModel_HiltModules;
import com.vallelix.feature.files.groups.list.FilesGroupListViewModel_HiltModules;
import com.vallelix.feature.groups.GroupAboutFragment_GeneratedInjector;
import com.vallelix.feature.groupselection.GroupSelectionActivity_GeneratedInjector;
import com.vallelix.feature.groupselection.GroupSelectionFragment_GeneratedInjector;
import com.vallelix.feature.groupselection.GroupSelectionViewModel_HiltModules;
import com.vallelix.feature.integrations.role.RolesViewModel_HiltModules;
import com.vallelix.feature.journeys.JourneyBannerViewModel_HiltModules;
import com.vallelix.feature.journeys.center.JourneyCenterActivity_GeneratedInjector;
import com.vallelix.feature.journeys.center.JourneyCenterViewModel_HiltModules;
import com.vallelix.feature.journeys.detail.JourneyDetailActivity_GeneratedInjector;
import com.vallelix.feature.journeys.detail.JourneyDetailViewModel_HiltModules;
import com.vallelix.feature.journeys.detail.JourneyStepsFragment_GeneratedInjector;
import com.vallelix.feature.journeys.list.JourneyListFragment_GeneratedInjector;
import com.vallelix.feature.journeys.list.JourneyListViewModel_HiltModules;
import com.vallelix.feature.journeys.overview.JourneyOverviewFragment_GeneratedInjector;
import com.vallelix.feature.journeys.overview.JourneyOverviewViewModel_HiltModules;
import com.vallelix.feature.journeys.page.JourneyPagerFragment_GeneratedInjector;
import com.vallelix.feature.journeys.page.JourneyPagerViewModel_HiltModules;
import com.vallelix.feature.journeys.page.JourneyStepPageFragment_GeneratedInjector;
import com.vallelix.feature.journeys.page.completion.JourneyCompletionDialogFragment_GeneratedInjector;
import com.vallelix.feature.journeys.page.completion.JourneyCompletionViewModel_HiltModules;
import com.vallelix.feature.journeys.quiz.QuizFragment_GeneratedInjector;
import com.vallelix.feature.journeys.quiz.QuizViewModel_HiltModules;
import com.vallelix.feature.knowledgebase.KnowledgeBaseFragment_GeneratedInjector;
import com.vallelix.feature.knowledgebase.category.content.CategoryContentViewModel_HiltModules;
import com.vallelix.feature.knowledgebase.category.navigation.KnowledgeBaseCategoriesViewModel_HiltModules;
import com.vallelix.feature.knowledgebase.common.KnowledgebaseSharedViewModel_HiltModules;
import com.vallelix.feature.knowledgebase.home.KnowledgeBaseHomeViewModel_HiltModules;
import com.vallelix.feature.knowledgebase.search.KnowledgeBaseSearchViewModel_HiltModules;
import com.vallelix.feature.legacy.chat.ArchivedChatFragment_GeneratedInjector;
import com.vallelix.feature.legaldocuments.LegalNoticeActivity_GeneratedInjector;
import com.vallelix.feature.legaldocuments.PrivacyStatementActivity_GeneratedInjector;
import com.vallelix.feature.legaldocuments.PrivacyStatementDialogFragment_GeneratedInjector;
import com.vallelix.feature.legaldocuments.TermsOfUseAcceptanceActivity_GeneratedInjector;
import com.vallelix.feature.legaldocuments.TermsOfUseViewModel_HiltModules;
import com.vallelix.feature.legaldocuments.TosDialogFragment_GeneratedInjector;
import com.vallelix.feature.main.MainViewModel_HiltModules;
import com.vallelix.feature.main.NewMainActivity_GeneratedInjector;
import com.vallelix.feature.main.topbar.MainTopBarViewModel_HiltModules;
import com.vallelix.feature.moremenu.MoreMenuFragment_GeneratedInjector;
import com.vallelix.feature.moremenu.MoreMenuViewModel_HiltModules;
import com.vallelix.feature.moremenu.navigation.MoreMenuNavigationActivity_GeneratedInjector;
import com.vallelix.feature.moremenu.navigation.apps.ExternalAppRouterFragment_GeneratedInjector;
import com.vallelix.feature.moremenu.navigation.apps.ExternalAppRouterViewModel_HiltModules;
import com.vallelix.feature.moremenu.navigation.links.WebViewFragment_GeneratedInjector;
import com.vallelix.feature.news.detail.NewsDetailActivity_GeneratedInjector;
import com.vallelix.feature.news.detail.NewsDetailViewModel_HiltModules;
import com.vallelix.feature.news.filter.NewsFilterActivity_GeneratedInjector;
import com.vallelix.feature.news.list.NewsListFragment_GeneratedInjector;
import com.vallelix.feature.news.list.NewsListScreenViewModel_HiltModules;
import com.vallelix.feature.news.list.NewsListViewModel_HiltModules;
import com.vallelix.feature.notifications.NotificationsScreenViewModel_HiltModules;
import com.vallelix.feature.options.group.GroupOptionsFragment_GeneratedInjector;
import com.vallelix.feature.options.group.GroupOptionsViewModel_HiltModules;
import com.vallelix.feature.options.message.MessageOptionsFragment_GeneratedInjector;
import com.vallelix.feature.options.message.MessageOptionsViewModel_HiltModules;
import com.vallelix.feature.password.SetPasswordActivity_GeneratedInjector;
import com.vallelix.feature.people.peoplelist.PeopleListFragment_GeneratedInjector;
import com.vallelix.feature.people.peoplelist.PeopleListViewModel_HiltModules;
import com.vallelix.feature.poll.PollDetailActivity_GeneratedInjector;
import com.vallelix.feature.poll.PollDetailViewModel_HiltModules;
import com.vallelix.feature.profile.group.GroupProfileViewModel_HiltModules;
import com.vallelix.feature.profile.group.details.GroupProfileDetailsViewModel_HiltModules;
import com.vallelix.feature.profile.user.UserProfileViewModel_HiltModules;
import com.vallelix.feature.profile.user.addbio.AddBioViewModel_HiltModules;
import com.vallelix.feature.profile.user.details.UserProfileDetailsViewModel_HiltModules;
import com.vallelix.feature.profile.user.organizations.UserProfileOrganizationsViewModel_HiltModules;
import com.vallelix.feature.reactions.ReactionsActivity_GeneratedInjector;
import com.vallelix.feature.search.SearchActivity_GeneratedInjector;
import com.vallelix.feature.search.SearchViewModel_HiltModules;
import com.vallelix.feature.search.global.GlobalSearchActivity_GeneratedInjector;
import com.vallelix.feature.search.global.GlobalSearchDetailActivity_GeneratedInjector;
import com.vallelix.feature.search.global.drilldown.GlobalSearchDrilldownFragment_GeneratedInjector;
import com.vallelix.feature.search.global.drilldown.GlobalSearchDrilldownViewModel_HiltModules;
import com.vallelix.feature.search.global.results.GlobalSearchResultsFragment_GeneratedInjector;
import com.vallelix.feature.search.global.results.GlobalSearchResultsViewModel_HiltModules;
import com.vallelix.feature.selectnetwork.SelectNetworkViewModel_HiltModules;
import com.vallelix.feature.settings.SettingsAboutFragment_GeneratedInjector;
import com.vallelix.feature.settings.SettingsFragment_GeneratedInjector;
import com.vallelix.feature.settings.SettingsLegalFragment_GeneratedInjector;
import com.vallelix.feature.settings.dnd.DndSettingsFragment_GeneratedInjector;
import com.vallelix.feature.settings.dnd.DndViewModel_HiltModules;
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsActivity_GeneratedInjector;
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsFragment_GeneratedInjector;
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsViewModel_HiltModules;
import com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsDialogFragment_GeneratedInjector;
import com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsViewModel_HiltModules;
import com.vallelix.feature.settings.media.MediaSettingsActivity_GeneratedInjector;
import com.vallelix.feature.settings.notification.NotificationSettingsActivity_GeneratedInjector;
import com.vallelix.feature.settings.notification.NotificationSettingsFragment_GeneratedInjector;
import com.vallelix.feature.settings.notification.NotificationSettingsViewModel_HiltModules;
import com.vallelix.feature.settings.notification.diagnostics.NotificationsDiagnosticsFragment_GeneratedInjector;
import com.vallelix.feature.settings.notification.diagnostics.NotificationsDiagnosticsViewModel_HiltModules;
import com.vallelix.feature.settings.notification.group.GroupNotificationSettingsActivity_GeneratedInjector;
import com.vallelix.feature.settings.notification.group.GroupNotificationSettingsFragment_GeneratedInjector;
import com.vallelix.feature.settings.notification.group.GroupNotificationSettingsViewModel_HiltModules;
import com.vallelix.feature.settings.preferences.PreferencesSettingsActivity_GeneratedInjector;
import com.vallelix.feature.settings.preferences.PreferencesSettingsViewModel_HiltModules;
import com.vallelix.feature.settings.privacy.PrivacySettingsActivity_GeneratedInjector;
import com.vallelix.feature.settings.privacy.PrivacySettingsViewModel_HiltModules;
import com.vallelix.feature.settings.profile.ProfileContactInfoFragment_GeneratedInjector;
import com.vallelix.feature.settings.profile.ProfileInfoFragment_GeneratedInjector;
import com.vallelix.feature.settings.profile.ProfileSettingsActivity_GeneratedInjector;
import com.vallelix.feature.settings.profile.ProfileSettingsViewModel_HiltModules;
import com.vallelix.feature.settings.profile.selection.LanguageSelectionActivity_GeneratedInjector;
import com.vallelix.feature.settings.profile.selection.PhoneIddSelectionActivity_GeneratedInjector;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounSelectionActivity_GeneratedInjector;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounSelectionViewModel_HiltModules;
import com.vallelix.feature.stream.chat.di.StreamChatModule;
import com.vallelix.feature.stream.chat.ui.details.ChatDetailsViewModel_HiltModules;
import com.vallelix.feature.stream.chat.ui.thread.ChatThreadViewModel_HiltModules;
import com.vallelix.feature.task2.list.TaskListViewModel_HiltModules;
import com.vallelix.feature.tasks.assignees.TaskAssigneesListActivity_GeneratedInjector;
import com.vallelix.feature.tasks.assignees.TaskAssigneesListFragment_GeneratedInjector;
import com.vallelix.feature.tasks.assignees.TaskAssigneesListViewModel_HiltModules;
import com.vallelix.feature.tasks.compose.ComposeTaskFragment_GeneratedInjector;
import com.vallelix.feature.tasks.compose.ComposeTaskViewModel_HiltModules;
import com.vallelix.feature.tasks.detail.TaskDetailFragment_GeneratedInjector;
import com.vallelix.feature.tasks.detail.TaskDetailViewModel_HiltModules;
import com.vallelix.feature.tasks.filterselector.TaskDueDateFilterFragment_GeneratedInjector;
import com.vallelix.feature.tasks.filterselector.TaskSortFragment_GeneratedInjector;
import com.vallelix.feature.tasks.filterselector.TaskStatusFilterListFragment_GeneratedInjector;
import com.vallelix.feature.tasks.home.TasksFragment_GeneratedInjector;
import com.vallelix.feature.tasks.home.TasksViewModel_HiltModules;
import com.vallelix.feature.tasks.list.TasksListFragment_GeneratedInjector;
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterViewModel_HiltModules;
import com.vallelix.feature.tasks.sorting.TaskSortFilterOptionsFragment_GeneratedInjector;
import com.vallelix.feature.tasks.tags.SelectTagsActivity_GeneratedInjector;
import com.vallelix.feature.tasks.tags.SelectTagsViewModel_HiltModules;
import com.vallelix.feature.threads.ThreadDetailViewModel_HiltModules;
import com.vallelix.feature.translation.banner.AutoTranslationBannerViewModel_HiltModules;
import com.vallelix.feature.updating.AppUpdateModule;
import com.vallelix.feature.updating.forceupdate.ForceUpdateActivity_GeneratedInjector;
import com.vallelix.feature.user.list.UserListActivity_GeneratedInjector;
import com.vallelix.feature.user.list.UserListFragment_GeneratedInjector;
import com.vallelix.feature.user.profile.UserActivity_GeneratedInjector;
import com.vallelix.feature.user.profile.UserProfileAboutFragment_GeneratedInjector;
import com.vallelix.legacy.ComposeWrapperActivity_GeneratedInjector;
import com.vallelix.receiver.LocaleChangeReceiver_GeneratedInjector;
import com.vallelix.ui.activities.ChatSettingsActivity_GeneratedInjector;
import com.vallelix.ui.activities.ConversationActivity_GeneratedInjector;
import com.vallelix.ui.activities.EditHistoryActivity_GeneratedInjector;
import com.vallelix.ui.activities.ExternalWebAppActivity_GeneratedInjector;
import com.vallelix.ui.activities.ForgotPasswordActivity_GeneratedInjector;
import com.vallelix.ui.activities.GroupActivityViewModel_HiltModules;
import com.vallelix.ui.activities.GroupActivity_GeneratedInjector;
import com.vallelix.ui.activities.LauncherActivity_GeneratedInjector;
import com.vallelix.ui.activities.LoginActivity_GeneratedInjector;
import com.vallelix.ui.activities.MainActivityViewModel_HiltModules;
import com.vallelix.ui.activities.MainActivity_GeneratedInjector;
import com.vallelix.ui.activities.OrganizationActivity_GeneratedInjector;
import com.vallelix.ui.activities.ProfileWithTabsActivity_GeneratedInjector;
import com.vallelix.ui.activities.RecipientListActivity_GeneratedInjector;
import com.vallelix.ui.activities.SamlLoginActivity_GeneratedInjector;
import com.vallelix.ui.activities.SamlWebViewActivity_GeneratedInjector;
import com.vallelix.ui.activities.SelectNetworkActivity_GeneratedInjector;
import com.vallelix.ui.activities.SelectRoleActivity_GeneratedInjector;
import com.vallelix.ui.activities.SelectUsersActivity_GeneratedInjector;
import com.vallelix.ui.activities.UpdateDetailActivity_GeneratedInjector;
import com.vallelix.ui.activities.VideoActivity_GeneratedInjector;
import com.vallelix.ui.activities.WebAppActivity_GeneratedInjector;
import com.vallelix.ui.activities.custompage.CustomPageFragment_GeneratedInjector;
import com.vallelix.ui.activities.custompage.CustomPageViewModel_HiltModules;
import com.vallelix.ui.fragments.CommentsListFragment_GeneratedInjector;
import com.vallelix.ui.fragments.ComposeCommentFragment_GeneratedInjector;
import com.vallelix.ui.fragments.DebugFragment_GeneratedInjector;
import com.vallelix.ui.fragments.FeaturedFragment_GeneratedInjector;
import com.vallelix.ui.fragments.GroupsListFragment_GeneratedInjector;
import com.vallelix.ui.fragments.MessageRecipientsListFragment_GeneratedInjector;
import com.vallelix.ui.fragments.TabbedGroupListFragment_GeneratedInjector;
import com.vallelix.ui.fragments.TimelineFragment_GeneratedInjector;
import com.vallelix.util.bridge.ComposeLegacyBridgeViewModel_HiltModules;
import com.vallelix.viewmodel.FragmentBridgeViewModel_HiltModules;
import com.vallelix.viewmodel.chatsettings.ChatSettingsViewModel_HiltModules;
import com.vallelix.viewmodel.comments.CommentsListViewModel_HiltModules;
import com.vallelix.viewmodel.coverimage.UploadCoverImageViewModel_HiltModules;
import com.vallelix.viewmodel.edithistory.EditHistoryViewModel_HiltModules;
import com.vallelix.viewmodel.featured.FeaturedViewModelCo_HiltModules;
import com.vallelix.viewmodel.groups.GroupsListViewModel_HiltModules;
import com.vallelix.viewmodel.platformannouncement.PlatformAnnouncementViewModel_HiltModules;
import com.vallelix.viewmodel.recipients.MessageRecipientsListViewModel_HiltModules;
import com.vallelix.viewmodel.selectusers.SelectUsersViewModel_HiltModules;
import com.vallelix.viewmodel.timeline.TimelineViewModel_HiltModules;
import com.vallelix.viewmodel.update.UpdateDetailViewModel_HiltModules;
import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;
import javax.inject.Singleton;

/**
 * Hilt's component tree for VallelixApplication: one abstract class per component, each naming
 * the modules installed in it and implementing the entry points and injectors that the generated
 * DaggerVallelixApplication_HiltComponents_SingletonC implements.
 */
public final class VallelixApplication_HiltComponents {
  /**
   * Never instantiated: the class only groups the component, builder and module types, which are
   * referred to by nested names such as VallelixApplication_HiltComponents.SingletonC. That is the
   * name from which DaggerVallelixApplication_HiltComponents_SingletonC, the class
   * Hilt_VallelixApplication calls, is formed.
   */
  private VallelixApplication_HiltComponents() {
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityCBuilderModule {
    /**
     * Serves ActivityComponentManager.ActivityComponentBuilderEntryPoint, which ActivityRetainedC
     * implements. Hilt's ActivityComponentManager, a library class that cannot name ActivityC,
     * asks that entry point for an ActivityComponentBuilder and receives ActivityC.Builder through
     * this binding. Because the binding lives in the retained component, each activity's component
     * is built from the retained component of its own screen.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  abstract interface ServiceCBuilderModule {
    /**
     * Satisfies ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC, through
     * which Hilt's ServiceComponentManager obtains a builder for a service's own ServiceC. Without
     * it the entry point is unsatisfied and the graph does not build.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so ViewModelC's parent is the retained
   * component. A ViewModel can use retained and singleton objects, which survive configuration
   * changes as the ViewModel does, but never an activity or fragment object that a rotation would
   * destroy. ActivityC still sees this binding as a child, and its
   * HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint is where the ViewModel factory
   * obtains a ViewModelComponentBuilder.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AnalyticsModule.class,
          AppModule.class,
          AppUpdateModule.class,
          dagger.hilt.android.internal.modules.ApplicationContextModule.class,
          ClockModule.class,
          DispatcherModule.class,
          EmitterModule.class,
          dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          NumberFormatterModule.class,
          PushModule.class,
          ReactionModule.class,
          RepositoryModule.class,
          RxModule.class,
          StreamChatModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      SingletonComponentEntryPoint,
      com.vallelix.VallelixApplication_GeneratedInjector,
      LocaleChangeReceiver_GeneratedInjector {
  }

  /**
   * Component that outlives an activity's configuration changes and parents ActivityC and
   * ViewModelC. The two HiltWrapper modules bind its retained lifecycle and the activity's
   * saved-state handle. Each KeyModule adds one ViewModel class to the key set that Hilt's
   * ViewModel factory reads, through ActivityC's creator entry point, to recognise the ViewModels
   * it builds itself; the instances come from the matching BindsModule in ViewModelC.
   * FilesListViewModel and UserListViewModel each exist in two packages, so those modules are
   * written fully qualified, as importing both simple names would clash.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          ActivateAccountViewModel_HiltModules.KeyModule.class,
          AddBioViewModel_HiltModules.KeyModule.class,
          AttachmentOptionsViewModel_HiltModules.KeyModule.class,
          AutoTranslationBannerViewModel_HiltModules.KeyModule.class,
          BirthdaysViewModel_HiltModules.KeyModule.class,
          CategoryContentViewModel_HiltModules.KeyModule.class,
          ChatDetailsViewModel_HiltModules.KeyModule.class,
          ChatSettingsViewModel_HiltModules.KeyModule.class,
          ChatThreadViewModel_HiltModules.KeyModule.class,
          CommentsListViewModel_HiltModules.KeyModule.class,
          ComposeEventViewModel_HiltModules.KeyModule.class,
          ComposeLegacyBridgeViewModel_HiltModules.KeyModule.class,
          ComposeMessageViewModel_HiltModules.KeyModule.class,
          ComposeNewsViewModel_HiltModules.KeyModule.class,
          ComposePollViewModel_HiltModules.KeyModule.class,
          ComposeTaskViewModel_HiltModules.KeyModule.class,
          ConversationThreadViewModel_HiltModules.KeyModule.class,
          ConversationsListViewModel_HiltModules.KeyModule.class,
          CustomPageViewModel_HiltModules.KeyModule.class,
          DefaultEventReminderSettingsViewModel_HiltModules.KeyModule.class,
          DndViewModel_HiltModules.KeyModule.class,
          EditHistoryViewModel_HiltModules.KeyModule.class,
          EmailConfirmationViewModel_HiltModules.KeyModule.class,
          EventDetailViewModel_HiltModules.KeyModule.class,
          EventReminderSettingsViewModel_HiltModules.KeyModule.class,
          ExternalAppRouterViewModel_HiltModules.KeyModule.class,
          FeatureAnnouncementsViewModel_HiltModules.KeyModule.class,
          FeaturedViewModelCo_HiltModules.KeyModule.class,
          FeedScreenViewModel_HiltModules.KeyModule.class,
          FilePreviewViewModel_HiltModules.KeyModule.class,
          FilesGroupListViewModel_HiltModules.KeyModule.class,
          com.vallelix.feature.file.list.FilesListViewModel_HiltModules.KeyModule.class,
          com.vallelix.feature.files.list.FilesListViewModel_HiltModules.KeyModule.class,
          FilesScreenViewModel_HiltModules.KeyModule.class,
          FragmentBridgeViewModel_HiltModules.KeyModule.class,
          GlobalSearchDrilldownViewModel_HiltModules.KeyModule.class,
          GlobalSearchResultsViewModel_HiltModules.KeyModule.class,
          GroupActivityViewModel_HiltModules.KeyModule.class,
          GroupNotificationSettingsViewModel_HiltModules.KeyModule.class,
          GroupOptionsViewModel_HiltModules.KeyModule.class,
          GroupProfileDetailsViewModel_HiltModules.KeyModule.class,
          GroupProfileViewModel_HiltModules.KeyModule.class,
          GroupSelectionViewModel_HiltModules.KeyModule.class,
          GroupsListViewModel_HiltModules.KeyModule.class,
          JourneyBannerViewModel_HiltModules.KeyModule.class,
          JourneyCenterViewModel_HiltModules.KeyModule.class,
          JourneyCompletionViewModel_HiltModules.KeyModule.class,
          JourneyDetailViewModel_HiltModules.KeyModule.class,
          JourneyListViewModel_HiltModules.KeyModule.class,
          JourneyOverviewViewModel_HiltModules.KeyModule.class,
          JourneyPagerViewModel_HiltModules.KeyModule.class,
          KnowledgeBaseCategoriesViewModel_HiltModules.KeyModule.class,
          KnowledgeBaseHomeViewModel_HiltModules.KeyModule.class,
          KnowledgeBaseSearchViewModel_HiltModules.KeyModule.class,
          KnowledgebaseSharedViewModel_HiltModules.KeyModule.class,
          LockoutViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MainTopBarViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MessageOptionsViewModel_HiltModules.KeyModule.class,
          MessageRecipientsListViewModel_HiltModules.KeyModule.class,
          MoreMenuViewModel_HiltModules.KeyModule.class,
          NewFeaturesViewModel_HiltModules.KeyModule.class,
          NewsDetailViewModel_HiltModules.KeyModule.class,
          NewsListScreenViewModel_HiltModules.KeyModule.class,
          NewsListViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          NotificationsDiagnosticsViewModel_HiltModules.KeyModule.class,
          NotificationsScreenViewModel_HiltModules.KeyModule.class,
          PeopleListViewModel_HiltModules.KeyModule.class,
          PlatformAnnouncementViewModel_HiltModules.KeyModule.class,
          PollDetailViewModel_HiltModules.KeyModule.class,
          PreferencesSettingsViewModel_HiltModules.KeyModule.class,
          PrivacySettingsViewModel_HiltModules.KeyModule.class,
          ProfileSettingsViewModel_HiltModules.KeyModule.class,
          PronounSelectionViewModel_HiltModules.KeyModule.class,
          QuizViewModel_HiltModules.KeyModule.class,
          RolesViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SelectNetworkViewModel_HiltModules.KeyModule.class,
          SelectTagsViewModel_HiltModules.KeyModule.class,
          SelectUsersViewModel_HiltModules.KeyModule.class,
          TaskAssigneesListViewModel_HiltModules.KeyModule.class,
          TaskDetailViewModel_HiltModules.KeyModule.class,
          TaskListViewModel_HiltModules.KeyModule.class,
          TaskSortAndFilterViewModel_HiltModules.KeyModule.class,
          TasksViewModel_HiltModules.KeyModule.class,
          TermsOfUseViewModel_HiltModules.KeyModule.class,
          ThreadDetailViewModel_HiltModules.KeyModule.class,
          TimelineViewModel_HiltModules.KeyModule.class,
          UpdateDetailViewModel_HiltModules.KeyModule.class,
          UploadCoverImageViewModel_HiltModules.KeyModule.class,
          com.vallelix.feature.user.list.UserListViewModel_HiltModules.KeyModule.class,
          com.vallelix.feature.userlist.UserListViewModel_HiltModules.KeyModule.class,
          UserProfileDetailsViewModel_HiltModules.KeyModule.class,
          UserProfileOrganizationsViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Dagger implements this empty interface; its methods come from
    // ActivityRetainedComponentBuilder, and it is the type ActivityRetainedCBuilderModule binds
    // that generic interface to. Hilt keeps the built component across configuration changes, so
    // build() runs once per retained activity lifetime rather than once per Activity object.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component made for each Activity object, child of ActivityRetainedC and parent of FragmentC
   * and ViewC. DefaultViewModelFactories.ActivityEntryPoint, with the DefaultViewModelFactories
   * module installed here, is how an activity swaps its default ViewModel factory for Hilt's.
   * HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint hands that factory the ViewModel
   * keys and the ViewModelComponentBuilder inherited from the parent. Each *_GeneratedInjector
   * supertype adds the inject method of one activity class; an activity whose injector is not
   * listed cannot have this component cast to it, the same cast Hilt_VallelixApplication performs
   * with VallelixApplication_GeneratedInjector.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      ActivateAccountActivity_GeneratedInjector,
      LockoutActivity_GeneratedInjector,
      ComposeMessageActivity_GeneratedInjector,
      ConversationThreadActivity_GeneratedInjector,
      EmailConfirmationActivity_GeneratedInjector,
      EventAudienceActivity_GeneratedInjector,
      EventDetailActivity_GeneratedInjector,
      FeatureAnnouncementsActivity_GeneratedInjector,
      NewFeaturesActivity_GeneratedInjector,
      FeedbackTransparentActivity_GeneratedInjector,
      FeedbackWebViewActivity_GeneratedInjector,
      FullscreenImageActivity_GeneratedInjector,
      FilesActivity_GeneratedInjector,
      FilePreviewActivity_GeneratedInjector,
      GroupSelectionActivity_GeneratedInjector,
      JourneyCenterActivity_GeneratedInjector,
      JourneyDetailActivity_GeneratedInjector,
      LegalNoticeActivity_GeneratedInjector,
      PrivacyStatementActivity_GeneratedInjector,
      TermsOfUseAcceptanceActivity_GeneratedInjector,
      NewMainActivity_GeneratedInjector,
      MoreMenuNavigationActivity_GeneratedInjector,
      NewsDetailActivity_GeneratedInjector,
      NewsFilterActivity_GeneratedInjector,
      SetPasswordActivity_GeneratedInjector,
      PollDetailActivity_GeneratedInjector,
      ReactionsActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      GlobalSearchActivity_GeneratedInjector,
      GlobalSearchDetailActivity_GeneratedInjector,
      DefaultEventReminderSettingsActivity_GeneratedInjector,
      MediaSettingsActivity_GeneratedInjector,
      NotificationSettingsActivity_GeneratedInjector,
      GroupNotificationSettingsActivity_GeneratedInjector,
      PreferencesSettingsActivity_GeneratedInjector,
      PrivacySettingsActivity_GeneratedInjector,
      ProfileSettingsActivity_GeneratedInjector,
      LanguageSelectionActivity_GeneratedInjector,
      PhoneIddSelectionActivity_GeneratedInjector,
      PronounSelectionActivity_GeneratedInjector,
      TaskAssigneesListActivity_GeneratedInjector,
      SelectTagsActivity_GeneratedInjector,
      ForceUpdateActivity_GeneratedInjector,
      UserListActivity_GeneratedInjector,
      UserActivity_GeneratedInjector,
      ComposeWrapperActivity_GeneratedInjector,
      ChatSettingsActivity_GeneratedInjector,
      ConversationActivity_GeneratedInjector,
      EditHistoryActivity_GeneratedInjector,
      ExternalWebAppActivity_GeneratedInjector,
      ForgotPasswordActivity_GeneratedInjector,
      GroupActivity_GeneratedInjector,
      LauncherActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      OrganizationActivity_GeneratedInjector,
      ProfileWithTabsActivity_GeneratedInjector,
      RecipientListActivity_GeneratedInjector,
      SamlLoginActivity_GeneratedInjector,
      SamlWebViewActivity_GeneratedInjector,
      SelectNetworkActivity_GeneratedInjector,
      SelectRoleActivity_GeneratedInjector,
      SelectUsersActivity_GeneratedInjector,
      UpdateDetailActivity_GeneratedInjector,
      VideoActivity_GeneratedInjector,
      WebAppActivity_GeneratedInjector {
    // Its activity(Activity) setter, inherited from ActivityComponentBuilder, binds the concrete
    // Activity instance, so objects in ActivityC and its descendants can inject that Activity.
    // build() then returns a new ActivityC for that activity only. ActivityCBuilderModule is what
    // binds the generic builder to this type.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ActivateAccountViewModel_HiltModules.BindsModule.class,
          AddBioViewModel_HiltModules.BindsModule.class,
          AttachmentOptionsViewModel_HiltModules.BindsModule.class,
          AutoTranslationBannerViewModel_HiltModules.BindsModule.class,
          BirthdaysViewModel_HiltModules.BindsModule.class,
          CategoryContentViewModel_HiltModules.BindsModule.class,
          ChatDetailsViewModel_HiltModules.BindsModule.class,
          ChatSettingsViewModel_HiltModules.BindsModule.class,
          ChatThreadViewModel_HiltModules.BindsModule.class,
          CommentsListViewModel_HiltModules.BindsModule.class,
          ComposeEventViewModel_HiltModules.BindsModule.class,
          ComposeLegacyBridgeViewModel_HiltModules.BindsModule.class,
          ComposeMessageViewModel_HiltModules.BindsModule.class,
          ComposeNewsViewModel_HiltModules.BindsModule.class,
          ComposePollViewModel_HiltModules.BindsModule.class,
          ComposeTaskViewModel_HiltModules.BindsModule.class,
          ConversationThreadViewModel_HiltModules.BindsModule.class,
          ConversationsListViewModel_HiltModules.BindsModule.class,
          CustomPageViewModel_HiltModules.BindsModule.class,
          DefaultEventReminderSettingsViewModel_HiltModules.BindsModule.class,
          DndViewModel_HiltModules.BindsModule.class,
          EditHistoryViewModel_HiltModules.BindsModule.class,
          EmailConfirmationViewModel_HiltModules.BindsModule.class,
          EventDetailViewModel_HiltModules.BindsModule.class,
          EventReminderSettingsViewModel_HiltModules.BindsModule.class,
          ExternalAppRouterViewModel_HiltModules.BindsModule.class,
          FeatureAnnouncementsViewModel_HiltModules.BindsModule.class,
          FeaturedViewModelCo_HiltModules.BindsModule.class,
          FeedScreenViewModel_HiltModules.BindsModule.class,
          FilePreviewViewModel_HiltModules.BindsModule.class,
          FilesGroupListViewModel_HiltModules.BindsModule.class,
          com.vallelix.feature.file.list.FilesListViewModel_HiltModules.BindsModule.class,
          com.vallelix.feature.files.list.FilesListViewModel_HiltModules.BindsModule.class,
          FilesScreenViewModel_HiltModules.BindsModule.class,
          FragmentBridgeViewModel_HiltModules.BindsModule.class,
          GlobalSearchDrilldownViewModel_HiltModules.BindsModule.class,
          GlobalSearchResultsViewModel_HiltModules.BindsModule.class,
          GroupActivityViewModel_HiltModules.BindsModule.class,
          GroupNotificationSettingsViewModel_HiltModules.BindsModule.class,
          GroupOptionsViewModel_HiltModules.BindsModule.class,
          GroupProfileDetailsViewModel_HiltModules.BindsModule.class,
          GroupProfileViewModel_HiltModules.BindsModule.class,
          GroupSelectionViewModel_HiltModules.BindsModule.class,
          GroupsListViewModel_HiltModules.BindsModule.class,
          JourneyBannerViewModel_HiltModules.BindsModule.class,
          JourneyCenterViewModel_HiltModules.BindsModule.class,
          JourneyCompletionViewModel_HiltModules.BindsModule.class,
          JourneyDetailViewModel_HiltModules.BindsModule.class,
          JourneyListViewModel_HiltModules.BindsModule.class,
          JourneyOverviewViewModel_HiltModules.BindsModule.class,
          JourneyPagerViewModel_HiltModules.BindsModule.class,
          KnowledgeBaseCategoriesViewModel_HiltModules.BindsModule.class,
          KnowledgeBaseHomeViewModel_HiltModules.BindsModule.class,
          KnowledgeBaseSearchViewModel_HiltModules.BindsModule.class,
          KnowledgebaseSharedViewModel_HiltModules.BindsModule.class,
          LockoutViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MainTopBarViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MessageOptionsViewModel_HiltModules.BindsModule.class,
          MessageRecipientsListViewModel_HiltModules.BindsModule.class,
          MoreMenuViewModel_HiltModules.BindsModule.class,
          NewFeaturesViewModel_HiltModules.BindsModule.class,
          NewsDetailViewModel_HiltModules.BindsModule.class,
          NewsListScreenViewModel_HiltModules.BindsModule.class,
          NewsListViewModel_HiltModules.BindsModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          NotificationsDiagnosticsViewModel_HiltModules.BindsModule.class,
          NotificationsScreenViewModel_HiltModules.BindsModule.class,
          PeopleListViewModel_HiltModules.BindsModule.class,
          PlatformAnnouncementViewModel_HiltModules.BindsModule.class,
          PollDetailViewModel_HiltModules.BindsModule.class,
          PreferencesSettingsViewModel_HiltModules.BindsModule.class,
          PrivacySettingsViewModel_HiltModules.BindsModule.class,
          ProfileSettingsViewModel_HiltModules.BindsModule.class,
          PronounSelectionViewModel_HiltModules.BindsModule.class,
          QuizViewModel_HiltModules.BindsModule.class,
          RolesViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SelectNetworkViewModel_HiltModules.BindsModule.class,
          SelectTagsViewModel_HiltModules.BindsModule.class,
          SelectUsersViewModel_HiltModules.BindsModule.class,
          TaskAssigneesListViewModel_HiltModules.BindsModule.class,
          TaskDetailViewModel_HiltModules.BindsModule.class,
          TaskListViewModel_HiltModules.BindsModule.class,
          TaskSortAndFilterViewModel_HiltModules.BindsModule.class,
          TasksViewModel_HiltModules.BindsModule.class,
          TermsOfUseViewModel_HiltModules.BindsModule.class,
          ThreadDetailViewModel_HiltModules.BindsModule.class,
          TimelineViewModel_HiltModules.BindsModule.class,
          UpdateDetailViewModel_HiltModules.BindsModule.class,
          UploadCoverImageViewModel_HiltModules.BindsModule.class,
          com.vallelix.feature.user.list.UserListViewModel_HiltModules.BindsModule.class,
          com.vallelix.feature.userlist.UserListViewModel_HiltModules.BindsModule.class,
          UserProfileDetailsViewModel_HiltModules.BindsModule.class,
          UserProfileOrganizationsViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelComponentBuilder declares savedStateHandle(...), so the SavedStateHandle of the
    // ViewModel being created is bound here and can be injected into that ViewModel's constructor.
    // Each creation starts from its own builder, so each ViewModel receives the handle given to
    // that builder.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component per Fragment object, child of ActivityC and parent of ViewWithFragmentC.
   * DefaultViewModelFactories.FragmentEntryPoint gives fragments the Hilt ViewModel factory, but
   * those ViewModels still come from ViewModelC under ActivityRetainedC, not from here, so
   * fragment-scoped objects cannot be injected into a ViewModel. Each *_GeneratedInjector
   * supertype carries the inject method for one fragment class; a fragment whose injector is not
   * listed cannot have this component cast to it.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      ActivateAccountFragment_GeneratedInjector,
      AlertsFragment_GeneratedInjector,
      BirthdaysFragment_GeneratedInjector,
      ConversationsListFragment_GeneratedInjector,
      EmailConfirmationFragment_GeneratedInjector,
      EmailConfirmedFragment_GeneratedInjector,
      EnterEmailConfirmationFragment_GeneratedInjector,
      EventListFragment_GeneratedInjector,
      NewFeaturesFragment_GeneratedInjector,
      FeedWrapperFragment_GeneratedInjector,
      FeedbackBottomSheet_GeneratedInjector,
      FilesListFragment_GeneratedInjector,
      NetworkFilesListFragment_GeneratedInjector,
      AttachmentFileOptionsFragment_GeneratedInjector,
      GroupAboutFragment_GeneratedInjector,
      GroupSelectionFragment_GeneratedInjector,
      JourneyStepsFragment_GeneratedInjector,
      JourneyListFragment_GeneratedInjector,
      JourneyOverviewFragment_GeneratedInjector,
      JourneyPagerFragment_GeneratedInjector,
      JourneyStepPageFragment_GeneratedInjector,
      JourneyCompletionDialogFragment_GeneratedInjector,
      QuizFragment_GeneratedInjector,
      KnowledgeBaseFragment_GeneratedInjector,
      ArchivedChatFragment_GeneratedInjector,
      PrivacyStatementDialogFragment_GeneratedInjector,
      TosDialogFragment_GeneratedInjector,
      MoreMenuFragment_GeneratedInjector,
      ExternalAppRouterFragment_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      NewsListFragment_GeneratedInjector,
      GroupOptionsFragment_GeneratedInjector,
      MessageOptionsFragment_GeneratedInjector,
      PeopleListFragment_GeneratedInjector,
      GlobalSearchDrilldownFragment_GeneratedInjector,
      GlobalSearchResultsFragment_GeneratedInjector,
      SettingsAboutFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      SettingsLegalFragment_GeneratedInjector,
      DndSettingsFragment_GeneratedInjector,
      DefaultEventReminderSettingsFragment_GeneratedInjector,
      EventReminderSettingsDialogFragment_GeneratedInjector,
      NotificationSettingsFragment_GeneratedInjector,
      NotificationsDiagnosticsFragment_GeneratedInjector,
      GroupNotificationSettingsFragment_GeneratedInjector,
      ProfileContactInfoFragment_GeneratedInjector,
      ProfileInfoFragment_GeneratedInjector,
      TaskAssigneesListFragment_GeneratedInjector,
      ComposeTaskFragment_GeneratedInjector,
      TaskDetailFragment_GeneratedInjector,
      TaskDueDateFilterFragment_GeneratedInjector,
      TaskSortFragment_GeneratedInjector,
      TaskStatusFilterListFragment_GeneratedInjector,
      TasksFragment_GeneratedInjector,
      TasksListFragment_GeneratedInjector,
      TaskSortFilterOptionsFragment_GeneratedInjector,
      UserListFragment_GeneratedInjector,
      UserProfileAboutFragment_GeneratedInjector,
      CustomPageFragment_GeneratedInjector,
      CommentsListFragment_GeneratedInjector,
      ComposeCommentFragment_GeneratedInjector,
      DebugFragment_GeneratedInjector,
      FeaturedFragment_GeneratedInjector,
      GroupsListFragment_GeneratedInjector,
      MessageRecipientsListFragment_GeneratedInjector,
      TabbedGroupListFragment_GeneratedInjector,
      TimelineFragment_GeneratedInjector {
    // fragment(Fragment), inherited from FragmentComponentBuilder, binds the fragment being
    // injected. FragmentCBuilderModule binds the generic builder to this type, and a new FragmentC
    // results for each fragment instance.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for a view whose context wraps a fragment, child of FragmentC, so it sees the
   * fragment's, the activity's, the retained and the singleton bindings. Like ViewC, it installs
   * no modules and implements no injector interface, so no view is injected through it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Its view(View) setter comes from ViewWithFragmentComponentBuilder and binds the view being
     * injected. ViewWithFragmentCBuilderModule makes this the builder returned by FragmentC's
     * entry point, and each build() yields a separate component for that view.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent,
      FirebaseMessagingService_GeneratedInjector {
    /**
     * ServiceComponentBuilder contributes service(Service), which binds the service being
     * injected. ServiceCBuilderModule in SingletonC binds that generic builder to this type, so
     * each service instance gets its own ServiceC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }
}
