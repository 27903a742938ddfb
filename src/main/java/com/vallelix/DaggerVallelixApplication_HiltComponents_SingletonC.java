package com.vallelix;

import android.app.Activity;
import android.app.Service;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.vallelix.api.interceptor.AuthenticationInterceptor;
import com.vallelix.api.interceptor.AuthenticationInterceptor_Factory;
import com.vallelix.api.interceptor.AuthenticationInterceptor_MembersInjector;
import com.vallelix.api.interceptor.DefaultHeaderInterceptor;
import com.vallelix.api.interceptor.LocaleInterceptor;
import com.vallelix.api.interceptor.ResponseInterceptor;
import com.vallelix.api.interceptor.TokenAuthenticator;
import com.vallelix.api.interceptor.TokenAuthenticator_Factory;
import com.vallelix.api.interceptor.TokenAuthenticator_MembersInjector;
import com.vallelix.api.typeadapter.ErrorCodeTypeAdapter;
import com.vallelix.api.typeadapter.InstantTypeAdapter;
import com.vallelix.api.typeadapter.JavaNetURITypeAdapter;
import com.vallelix.api.typeadapter.LocalTimeTypeAdapter;
import com.vallelix.api.typeadapter.TimeWindowTypeAdapter;
import com.vallelix.api.typeadapter.UriTypeAdapter;
import com.vallelix.api.typeadapter.ZonedDateTimeTypeAdapter;
import com.vallelix.api.webservice.ActivationService;
import com.vallelix.api.webservice.ActivityControlService;
import com.vallelix.api.webservice.AnnouncementsService;
import com.vallelix.api.webservice.AppsService;
import com.vallelix.api.webservice.AuthService;
import com.vallelix.api.webservice.ChatService;
import com.vallelix.api.webservice.CustomPageService;
import com.vallelix.api.webservice.EventService;
import com.vallelix.api.webservice.FeaturedService;
import com.vallelix.api.webservice.FileService;
import com.vallelix.api.webservice.FilesService;
import com.vallelix.api.webservice.GroupService;
import com.vallelix.api.webservice.JourneyService;
import com.vallelix.api.webservice.JourneyTranslationService;
import com.vallelix.api.webservice.KnowledgeBaseService;
import com.vallelix.api.webservice.MessageService;
import com.vallelix.api.webservice.NewsService;
import com.vallelix.api.webservice.PollService;
import com.vallelix.api.webservice.PostableTypesService;
import com.vallelix.api.webservice.SearchService;
import com.vallelix.api.webservice.SettingsService;
import com.vallelix.api.webservice.StreamChatService;
import com.vallelix.api.webservice.TagService;
import com.vallelix.api.webservice.TaskService;
import com.vallelix.api.webservice.TimelineService;
import com.vallelix.api.webservice.TranslationService;
import com.vallelix.api.webservice.UserService;
import com.vallelix.api.webservice.VallelixService;
import com.vallelix.api.webservice.VallelixServiceCo;
import com.vallelix.api.webservice.VallelixServiceKtx;
import com.vallelix.composable.richtext.HtmlFileAttachmentMapperImpl;
import com.vallelix.composable.richtext.HtmlImageCaptionMapperImpl;
import com.vallelix.composable.richtext.HtmlMediaDimensionMapperImpl;
import com.vallelix.composable.richtext.OutOfSpecHTMLMapperImpl;
import com.vallelix.controller.push.FirebaseMessagingService;
import com.vallelix.controller.push.FirebaseMessagingService_MembersInjector;
import com.vallelix.controller.push.PushProvider;
import com.vallelix.controller.push.PushRegistrar;
import com.vallelix.controller.push.PushRegistrationFailureTracker;
import com.vallelix.controller.recipient.DefaultRecipientHelper;
import com.vallelix.controller.recipient.RecipientsHelper;
import com.vallelix.controller.recipient.RecipientsStringProvider;
import com.vallelix.dagger.modules.AppModule;
import com.vallelix.dagger.modules.AppModule_ProvideBuildConfigWrapperFactory;
import com.vallelix.dagger.modules.AppModule_ProvideContentResolverFactory;
import com.vallelix.dagger.modules.AppModule_ProvideFirebaseAnalyticsFactory;
import com.vallelix.dagger.modules.AppModule_ProvideIDbHandlerFactory;
import com.vallelix.dagger.modules.AppModule_ProvideKeyStoreUtilFactory;
import com.vallelix.dagger.modules.AppModule_ProvideMainThreadHandlerFactory;
import com.vallelix.dagger.modules.AppModule_ProvideMarkDownRendererFactory;
import com.vallelix.dagger.modules.AppModule_ProvideMixpanelAPIFactory;
import com.vallelix.dagger.modules.AppModule_ProvidePhoneNumberUtilFactory;
import com.vallelix.dagger.modules.AppModule_ProvidePushProviderFactory;
import com.vallelix.dagger.modules.AppModule_ProvideRecipientsHelperFactory;
import com.vallelix.dagger.modules.AppModule_ProvideSharedPreferencesFactory;
import com.vallelix.dagger.modules.AppModule_ProvideSharedStorageUtilsFactory;
import com.vallelix.dagger.modules.AppModule_ProvideSystemLocaleFactory;
import com.vallelix.dagger.modules.AppModule_ProvidesEmailMatcherFactory;
import com.vallelix.dagger.modules.ClockModule;
import com.vallelix.dagger.modules.ClockModule_ProvidesClockFactory;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesApplicationScopeFactory;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesDefaultDispatcherFactory;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesIoDispatcherFactory;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesMainDispatcherFactory;
import com.vallelix.dagger.modules.EmitterModule_ProvideEmitterSocketFactory;
import com.vallelix.dagger.modules.NetworkModule;
import com.vallelix.dagger.modules.NetworkModule_KnowledgeBaseServiceServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideActivationServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideActivityControlServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideAnnouncementServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideAppsServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideAuthServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideChatServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideCustomPageServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideEnvironmentFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideEnvironmentRepositoryFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideEventServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideFeaturedServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideFileServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideFileUtilsFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideFilesServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideGroupServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideGsonFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideJourneyServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideJourneyTranslationServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideLocalJsonFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideMenuServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideMessageServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideNetworkJsonFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideNetworkUtilsFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideNewsServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvidePollServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvidePostableTypesServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideRetrofitRxFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideSamlServiceCoFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideSearchServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideSettingsServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideStreamChatServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideTagServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideTaskServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideTimelineServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideTrackingServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideTranslationServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideUserServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideVallelixServiceCoFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideVallelixServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideVallelixServiceKtxFactory;
import com.vallelix.dagger.modules.NumberFormatterModule;
import com.vallelix.dagger.modules.NumberFormatterModule_ProvidesNumberFormatFactory;
import com.vallelix.dagger.modules.PushModule;
import com.vallelix.dagger.modules.PushModule_ProvidePushRegistrarFactory;
import com.vallelix.dagger.modules.ReactionModule_ProvideChatBotReactionTypeProviderFactory;
import com.vallelix.dagger.modules.ReactionModule_ProvideReactionTypeProviderFactory;
import com.vallelix.dagger.modules.RepositoryModule;
import com.vallelix.dagger.modules.RepositoryModule_ProvideAlertRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideAppRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideAuthRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideDeviceRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideEventsRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideFileRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideGroupRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideMessageRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideNetworkRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideUserRepositoryFactory;
import com.vallelix.dagger.modules.RxModule_ComputationSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideIoSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideTimerSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideUiSchedulerFactory;
import com.vallelix.error.GlobalRxErrorHandler;
import com.vallelix.feature.activation.ActivateAccountActivity;
import com.vallelix.feature.activation.ActivateAccountFragment;
import com.vallelix.feature.activation.ActivateAccountFragment_MembersInjector;
import com.vallelix.feature.activation.ActivateAccountInteractor;
import com.vallelix.feature.activation.ActivateAccountViewModel;
import com.vallelix.feature.activation.ActivateAccountViewModel_HiltModules;
import com.vallelix.feature.activation.ActivateAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.activation.UpdateUserNameUseCase;
import com.vallelix.feature.activitycontrol.LockoutActivity;
import com.vallelix.feature.activitycontrol.LockoutRepository;
import com.vallelix.feature.activitycontrol.LockoutViewModel;
import com.vallelix.feature.activitycontrol.LockoutViewModel_HiltModules;
import com.vallelix.feature.activitycontrol.LockoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.activitycontrol.usecase.CheckIsUserLockedOutUseCase;
import com.vallelix.feature.activitycontrol.usecase.GetActivityControlUseCase;
import com.vallelix.feature.alerts.AlertsFragment;
import com.vallelix.feature.alerts.AlertsFragment_MembersInjector;
import com.vallelix.feature.alerts.AlertsPresenter;
import com.vallelix.feature.alerts.formatter.AlertFormatter;
import com.vallelix.feature.alerts.formatter.AlertsStringProvider;
import com.vallelix.feature.alerts.usecase.GetAlertsUseCase;
import com.vallelix.feature.alerts.usecase.MarkAlertReadUseCase;
import com.vallelix.feature.alerts.usecase.MarkAlertsReadUseCase;
import com.vallelix.feature.avatar.AvatarImageOptionsInteractorDelegate;
import com.vallelix.feature.avatar.AvatarImageOptionsViewModelDelegate;
import com.vallelix.feature.birthdays.BirthdaysFragment;
import com.vallelix.feature.birthdays.BirthdaysFragment_MembersInjector;
import com.vallelix.feature.birthdays.BirthdaysInteractor;
import com.vallelix.feature.birthdays.BirthdaysViewModel;
import com.vallelix.feature.birthdays.BirthdaysViewModel_HiltModules;
import com.vallelix.feature.birthdays.BirthdaysViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.compose.composerbar.ComposerBarInteractorDelegate;
import com.vallelix.feature.compose.composerbar.ComposerBarViewModelDelegate;
import com.vallelix.feature.compose.event.ComposeEventActivity;
import com.vallelix.feature.compose.event.ComposeEventActivity_MembersInjector;
import com.vallelix.feature.compose.event.ComposeEventInteractor;
import com.vallelix.feature.compose.event.ComposeEventViewModel;
import com.vallelix.feature.compose.event.ComposeEventViewModel_HiltModules;
import com.vallelix.feature.compose.event.ComposeEventViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.compose.message.ComposeMessageActivity;
import com.vallelix.feature.compose.message.ComposeMessageActivity_MembersInjector;
import com.vallelix.feature.compose.message.ComposeMessageInteractor;
import com.vallelix.feature.compose.message.ComposeMessageViewModel;
import com.vallelix.feature.compose.message.ComposeMessageViewModel_HiltModules;
import com.vallelix.feature.compose.message.ComposeMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.compose.news.ComposeNewsActivity;
import com.vallelix.feature.compose.news.ComposeNewsActivity_MembersInjector;
import com.vallelix.feature.compose.news.ComposeNewsInteractor;
import com.vallelix.feature.compose.news.ComposeNewsViewModel;
import com.vallelix.feature.compose.news.ComposeNewsViewModel_HiltModules;
import com.vallelix.feature.compose.news.ComposeNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.compose.poll.ComposePollActivity;
import com.vallelix.feature.compose.poll.ComposePollActivity_MembersInjector;
import com.vallelix.feature.compose.poll.ComposePollInteractor;
import com.vallelix.feature.compose.poll.ComposePollViewModel;
import com.vallelix.feature.compose.poll.ComposePollViewModel_HiltModules;
import com.vallelix.feature.compose.poll.ComposePollViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.conversations.ConversationUiMapper;
import com.vallelix.feature.conversations.list.ConversationsListFragment;
import com.vallelix.feature.conversations.list.ConversationsListInteractor;
import com.vallelix.feature.conversations.list.ConversationsListViewModel;
import com.vallelix.feature.conversations.list.ConversationsListViewModel_HiltModules;
import com.vallelix.feature.conversations.list.ConversationsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.conversations.thread.ConversationThreadActivity;
import com.vallelix.feature.conversations.thread.ConversationThreadActivity_MembersInjector;
import com.vallelix.feature.conversations.thread.ConversationThreadInteractor;
import com.vallelix.feature.conversations.thread.ConversationThreadViewModel;
import com.vallelix.feature.conversations.thread.ConversationThreadViewModel_HiltModules;
import com.vallelix.feature.conversations.thread.ConversationThreadViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.conversations.usecases.StartNewConversationUseCase;
import com.vallelix.feature.coverimage.CoverImageOptionsInteractorDelegate;
import com.vallelix.feature.coverimage.CoverImageOptionsViewModelDelegate;
import com.vallelix.feature.emailconfirmation.EmailConfirmationActivity;
import com.vallelix.feature.emailconfirmation.EmailConfirmationInteractor;
import com.vallelix.feature.emailconfirmation.EmailConfirmationViewModel;
import com.vallelix.feature.emailconfirmation.EmailConfirmationViewModel_HiltModules;
import com.vallelix.feature.emailconfirmation.EmailConfirmationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.emailconfirmation.screen.EmailConfirmationFragment;
import com.vallelix.feature.emailconfirmation.screen.EmailConfirmationFragment_MembersInjector;
import com.vallelix.feature.emailconfirmation.screen.EmailConfirmedFragment;
import com.vallelix.feature.emailconfirmation.screen.EnterEmailConfirmationFragment;
import com.vallelix.feature.event.audience.EventAudienceActivity;
import com.vallelix.feature.event.audience.EventAudienceActivity_MembersInjector;
import com.vallelix.feature.event.detail.EventDetailActivity;
import com.vallelix.feature.event.detail.EventDetailActivity_MembersInjector;
import com.vallelix.feature.event.detail.EventDetailViewModel;
import com.vallelix.feature.event.detail.EventDetailViewModel_HiltModules;
import com.vallelix.feature.event.detail.EventDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.event.detail.EventInteractor;
import com.vallelix.feature.event.list.EventListFragment;
import com.vallelix.feature.event.list.EventListFragment_MembersInjector;
import com.vallelix.feature.event.list.EventsListPresenter;
import com.vallelix.feature.event.usecase.GetEventsListUseCase;
import com.vallelix.feature.event.usecase.LoadEventUseCase;
import com.vallelix.feature.featureannouncements.FeatureAnnouncementsActivity;
import com.vallelix.feature.featureannouncements.FeatureAnnouncementsActivity_MembersInjector;
import com.vallelix.feature.featureannouncements.FeatureAnnouncementsInteractor;
import com.vallelix.feature.featureannouncements.FeatureAnnouncementsViewModel;
import com.vallelix.feature.featureannouncements.FeatureAnnouncementsViewModel_HiltModules;
import com.vallelix.feature.featureannouncements.FeatureAnnouncementsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.featureannouncements.MarkFeatureAnnouncementAsReadUseCase;
import com.vallelix.feature.featureannouncements.newfeatures.GetFeatureAnnouncementsUseCase;
import com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesActivity;
import com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesActivity_MembersInjector;
import com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesFragment;
import com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesInteractor;
import com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesViewModel;
import com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesViewModel_HiltModules;
import com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.feed.FeedScreenInteractor;
import com.vallelix.feature.feed.FeedScreenViewModel;
import com.vallelix.feature.feed.FeedScreenViewModel_HiltModules;
import com.vallelix.feature.feed.FeedScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.feed.FeedWrapperFragment;
import com.vallelix.feature.feed.FeedWrapperFragment_MembersInjector;
import com.vallelix.feature.feedback.CheckFeedbackFormConditionsUseCase;
import com.vallelix.feature.feedback.FeedbackBottomSheet;
import com.vallelix.feature.feedback.FeedbackBottomSheet_MembersInjector;
import com.vallelix.feature.feedback.FeedbackDatesRepository;
import com.vallelix.feature.feedback.FeedbackTransparentActivity;
import com.vallelix.feature.feedback.FeedbackWebViewActivity;
import com.vallelix.feature.feedback.FeedbackWebViewActivity_MembersInjector;
import com.vallelix.feature.file.detail.FullscreenImageActivity;
import com.vallelix.feature.file.detail.FullscreenImageActivity_MembersInjector;
import com.vallelix.feature.file.list.FilesActivity;
import com.vallelix.feature.file.list.FilesListFragment;
import com.vallelix.feature.file.list.FilesListInteractor;
import com.vallelix.feature.file.list.FilesListViewModel;
import com.vallelix.feature.file.list.FilesListViewModel_HiltModules;
import com.vallelix.feature.file.list.FilesListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.file.list.NetworkFilesListFragment;
import com.vallelix.feature.file.list.NetworkFilesListFragment_MembersInjector;
import com.vallelix.feature.filepreview.AttachmentFileOptionsFragment;
import com.vallelix.feature.filepreview.AttachmentOptionsInteractor;
import com.vallelix.feature.filepreview.AttachmentOptionsViewModel;
import com.vallelix.feature.filepreview.AttachmentOptionsViewModel_HiltModules;
import com.vallelix.feature.filepreview.AttachmentOptionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.filepreview.FilePreviewActivity;
import com.vallelix.feature.filepreview.FilePreviewInteractor;
import com.vallelix.feature.filepreview.FilePreviewViewModel;
import com.vallelix.feature.filepreview.FilePreviewViewModel_HiltModules;
import com.vallelix.feature.filepreview.FilePreviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.files.FilesScreenInteractor;
import com.vallelix.feature.files.FilesScreenViewModel;
import com.vallelix.feature.files.FilesScreenViewModel_HiltModules;
import com.vallelix.feature.files.FilesScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.files.groups.list.FilesGroupListInteractor;
import com.vallelix.feature.files.groups.list.FilesGroupListViewModel;
import com.vallelix.feature.files.groups.list.FilesGroupListViewModel_HiltModules;
import com.vallelix.feature.files.groups.list.FilesGroupListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.files.list.FilesUiMapper;
import com.vallelix.feature.groups.GroupAboutFragment;
import com.vallelix.feature.groups.GroupDetailsInteractor;
import com.vallelix.feature.groupselection.GroupSelectionActivity;
import com.vallelix.feature.groupselection.GroupSelectionFragment;
import com.vallelix.feature.groupselection.GroupSelectionFragment_MembersInjector;
import com.vallelix.feature.groupselection.GroupSelectionInteractor;
import com.vallelix.feature.groupselection.GroupSelectionViewModel;
import com.vallelix.feature.groupselection.GroupSelectionViewModel_HiltModules;
import com.vallelix.feature.groupselection.GroupSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.groupselection.peoplefilter.GroupSelectionForPeopleFilterInteractor;
import com.vallelix.feature.groupselection.peoplefilter.GroupSelectionForPeopleFilterViewModel;
import com.vallelix.feature.groupselection.recipients.GroupSelectionForRecipientPickerInteractor;
import com.vallelix.feature.groupselection.recipients.GroupSelectionForRecipientPickerViewModel;
import com.vallelix.feature.groupselection.taskassignees.ExtractGroupAssigneesFromTaskUseCase;
import com.vallelix.feature.groupselection.taskassignees.GroupSelectionForTaskAssigneesInteractor;
import com.vallelix.feature.groupselection.taskassignees.GroupSelectionForTaskAssigneesViewModel;
import com.vallelix.feature.groupselection.taskassignees.GroupSelectionTaskAssigneesRepository;
import com.vallelix.feature.groupselection.util.GroupSelectionStringProvider;
import com.vallelix.feature.groupselection.util.GroupSelectionUiMapper;
import com.vallelix.feature.header.UploadCoverImageInteractorDelegate;
import com.vallelix.feature.integrations.role.GetRolesUseCase;
import com.vallelix.feature.integrations.role.RolesInteractor;
import com.vallelix.feature.integrations.role.RolesViewModel;
import com.vallelix.feature.integrations.role.RolesViewModel_HiltModules;
import com.vallelix.feature.integrations.role.RolesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.journeys.GetJourneysAvailabilityUseCase;
import com.vallelix.feature.journeys.JourneyBannerViewModel;
import com.vallelix.feature.journeys.JourneyBannerViewModel_HiltModules;
import com.vallelix.feature.journeys.JourneyBannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.journeys.JourneysRepository;
import com.vallelix.feature.journeys.center.JourneyCenterActivity;
import com.vallelix.feature.journeys.center.JourneyCenterActivity_MembersInjector;
import com.vallelix.feature.journeys.center.JourneyCenterViewModel;
import com.vallelix.feature.journeys.center.JourneyCenterViewModel_HiltModules;
import com.vallelix.feature.journeys.center.JourneyCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.journeys.detail.JourneyDetailActivity;
import com.vallelix.feature.journeys.detail.JourneyDetailViewModel;
import com.vallelix.feature.journeys.detail.JourneyDetailViewModel_HiltModules;
import com.vallelix.feature.journeys.detail.JourneyDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.journeys.detail.JourneyStepsFragment;
import com.vallelix.feature.journeys.detail.JourneyStepsFragment_MembersInjector;
import com.vallelix.feature.journeys.list.JourneyListFragment;
import com.vallelix.feature.journeys.list.JourneyListViewModel;
import com.vallelix.feature.journeys.list.JourneyListViewModel_HiltModules;
import com.vallelix.feature.journeys.list.JourneyListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.journeys.menu.ListenForJourneyUpdatesUseCase;
import com.vallelix.feature.journeys.overview.JourneyOverviewFragment;
import com.vallelix.feature.journeys.overview.JourneyOverviewFragment_MembersInjector;
import com.vallelix.feature.journeys.overview.JourneyOverviewInteractor;
import com.vallelix.feature.journeys.overview.JourneyOverviewViewModel;
import com.vallelix.feature.journeys.overview.JourneyOverviewViewModel_HiltModules;
import com.vallelix.feature.journeys.overview.JourneyOverviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.journeys.page.JourneyPagerFragment;
import com.vallelix.feature.journeys.page.JourneyPagerFragment_MembersInjector;
import com.vallelix.feature.journeys.page.JourneyPagerViewModel;
import com.vallelix.feature.journeys.page.JourneyPagerViewModel_HiltModules;
import com.vallelix.feature.journeys.page.JourneyPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.journeys.page.JourneyStepPageFragment;
import com.vallelix.feature.journeys.page.completion.JourneyCompletionDialogFragment;
import com.vallelix.feature.journeys.page.completion.JourneyCompletionDialogFragment_MembersInjector;
import com.vallelix.feature.journeys.page.completion.JourneyCompletionViewModel;
import com.vallelix.feature.journeys.page.completion.JourneyCompletionViewModel_HiltModules;
import com.vallelix.feature.journeys.page.completion.JourneyCompletionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.journeys.quiz.QuestionMappers;
import com.vallelix.feature.journeys.quiz.QuizFragment;
import com.vallelix.feature.journeys.quiz.QuizFragment_MembersInjector;
import com.vallelix.feature.journeys.quiz.QuizInteractor;
import com.vallelix.feature.journeys.quiz.QuizViewModel;
import com.vallelix.feature.journeys.quiz.QuizViewModel_HiltModules;
import com.vallelix.feature.journeys.quiz.QuizViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.knowledgebase.KnowledgeBaseFragment;
import com.vallelix.feature.knowledgebase.KnowledgeBaseFragment_MembersInjector;
import com.vallelix.feature.knowledgebase.KnowledgeBaseMappers;
import com.vallelix.feature.knowledgebase.category.content.CategoryContentInteractor;
import com.vallelix.feature.knowledgebase.category.content.CategoryContentViewModel;
import com.vallelix.feature.knowledgebase.category.content.CategoryContentViewModel_HiltModules;
import com.vallelix.feature.knowledgebase.category.content.CategoryContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.knowledgebase.category.navigation.KnowledgeBaseCategoriesViewModel;
import com.vallelix.feature.knowledgebase.category.navigation.KnowledgeBaseCategoriesViewModel_HiltModules;
import com.vallelix.feature.knowledgebase.category.navigation.KnowledgeBaseCategoriesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.knowledgebase.common.KnowledgebaseSharedViewModel;
import com.vallelix.feature.knowledgebase.common.KnowledgebaseSharedViewModel_HiltModules;
import com.vallelix.feature.knowledgebase.common.KnowledgebaseSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.knowledgebase.home.KnowledgeBaseHomeViewModel;
import com.vallelix.feature.knowledgebase.home.KnowledgeBaseHomeViewModel_HiltModules;
import com.vallelix.feature.knowledgebase.home.KnowledgeBaseHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesInteractorDelegate;
import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesViewModelDelegate;
import com.vallelix.feature.knowledgebase.search.KnowledgeBaseSearchViewModel;
import com.vallelix.feature.knowledgebase.search.KnowledgeBaseSearchViewModel_HiltModules;
import com.vallelix.feature.knowledgebase.search.KnowledgeBaseSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.knowledgebase.usecase.FetchKnowledgeBaseCategoryUseCase;
import com.vallelix.feature.knowledgebase.usecase.FetchKnowledgeBasePagesUseCase;
import com.vallelix.feature.legacy.chat.ArchivedChatFragment;
import com.vallelix.feature.legaldocuments.LegalNoticeActivity;
import com.vallelix.feature.legaldocuments.LegalNoticeActivity_MembersInjector;
import com.vallelix.feature.legaldocuments.LegalNoticePresenter;
import com.vallelix.feature.legaldocuments.PrivacyStatementActivity;
import com.vallelix.feature.legaldocuments.PrivacyStatementActivity_MembersInjector;
import com.vallelix.feature.legaldocuments.PrivacyStatementDialogFragment;
import com.vallelix.feature.legaldocuments.PrivacyStatementDialogFragment_MembersInjector;
import com.vallelix.feature.legaldocuments.PrivacyStatementPresenter;
import com.vallelix.feature.legaldocuments.TermsOfUseAcceptanceActivity;
import com.vallelix.feature.legaldocuments.TermsOfUseAcceptanceActivity_MembersInjector;
import com.vallelix.feature.legaldocuments.TermsOfUsePresenter;
import com.vallelix.feature.legaldocuments.TermsOfUseViewModel;
import com.vallelix.feature.legaldocuments.TermsOfUseViewModel_HiltModules;
import com.vallelix.feature.legaldocuments.TermsOfUseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.legaldocuments.TosDialogFragment;
import com.vallelix.feature.legaldocuments.TosDialogFragment_MembersInjector;
import com.vallelix.feature.legaldocuments.usecase.AcceptPrivacyStatementUseCase;
import com.vallelix.feature.legaldocuments.usecase.AcceptTermsAndConditionsUseCase;
import com.vallelix.feature.legaldocuments.usecase.GetLegalNoticeUseCase;
import com.vallelix.feature.legaldocuments.usecase.GetPrivacyStatementUseCase;
import com.vallelix.feature.legaldocuments.usecase.GetTermsAndConditionsUseCase;
import com.vallelix.feature.main.MainViewModel;
import com.vallelix.feature.main.MainViewModel_HiltModules;
import com.vallelix.feature.main.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.main.NewMainActivity;
import com.vallelix.feature.main.NewMainActivity_MembersInjector;
import com.vallelix.feature.main.delegates.BadgeServiceDelegate;
import com.vallelix.feature.main.delegates.DebugFragmentHandlerDelegate;
import com.vallelix.feature.main.delegates.TemporaryFileCleanup;
import com.vallelix.feature.main.topbar.MainTopBarViewModel;
import com.vallelix.feature.main.topbar.MainTopBarViewModel_HiltModules;
import com.vallelix.feature.main.topbar.MainTopBarViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.moremenu.MoreMenuFragment;
import com.vallelix.feature.moremenu.MoreMenuFragment_MembersInjector;
import com.vallelix.feature.moremenu.MoreMenuViewModel;
import com.vallelix.feature.moremenu.MoreMenuViewModel_HiltModules;
import com.vallelix.feature.moremenu.MoreMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.moremenu.navigation.MoreMenuNavigationActivity;
import com.vallelix.feature.moremenu.navigation.MoreMenuNavigationActivity_MembersInjector;
import com.vallelix.feature.moremenu.navigation.apps.ExternalAppRouterFragment;
import com.vallelix.feature.moremenu.navigation.apps.ExternalAppRouterFragment_MembersInjector;
import com.vallelix.feature.moremenu.navigation.apps.ExternalAppRouterInteractor;
import com.vallelix.feature.moremenu.navigation.apps.ExternalAppRouterViewModel;
import com.vallelix.feature.moremenu.navigation.apps.ExternalAppRouterViewModel_HiltModules;
import com.vallelix.feature.moremenu.navigation.apps.ExternalAppRouterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.moremenu.navigation.links.WebViewFragment;
import com.vallelix.feature.news.detail.NewsDetailActivity;
import com.vallelix.feature.news.detail.NewsDetailActivity_MembersInjector;
import com.vallelix.feature.news.detail.NewsDetailViewModel;
import com.vallelix.feature.news.detail.NewsDetailViewModel_HiltModules;
import com.vallelix.feature.news.detail.NewsDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.news.detail.NewsInteractor;
import com.vallelix.feature.news.filter.NewsFilterActivity;
import com.vallelix.feature.news.filter.NewsFilterActivity_MembersInjector;
import com.vallelix.feature.news.list.NewsListFragment;
import com.vallelix.feature.news.list.NewsListFragment_MembersInjector;
import com.vallelix.feature.news.list.NewsListInteractor;
import com.vallelix.feature.news.list.NewsListMapper;
import com.vallelix.feature.news.list.NewsListScreenInteractor;
import com.vallelix.feature.news.list.NewsListScreenViewModel;
import com.vallelix.feature.news.list.NewsListScreenViewModel_HiltModules;
import com.vallelix.feature.news.list.NewsListScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.news.list.NewsListViewModel;
import com.vallelix.feature.news.list.NewsListViewModel_HiltModules;
import com.vallelix.feature.news.list.NewsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.news.usecase.DuplicateNewsUseCase;
import com.vallelix.feature.news.usecase.GetNewsDetailUseCase;
import com.vallelix.feature.notifications.NotificationsScreenInteractor;
import com.vallelix.feature.notifications.NotificationsScreenViewModel;
import com.vallelix.feature.notifications.NotificationsScreenViewModel_HiltModules;
import com.vallelix.feature.notifications.NotificationsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.options.group.GetGroupOptionsUseCase;
import com.vallelix.feature.options.group.GroupOptionsFragment;
import com.vallelix.feature.options.group.GroupOptionsInteractor;
import com.vallelix.feature.options.group.GroupOptionsMapper;
import com.vallelix.feature.options.group.GroupOptionsStringProvider;
import com.vallelix.feature.options.group.GroupOptionsViewModel;
import com.vallelix.feature.options.group.GroupOptionsViewModel_HiltModules;
import com.vallelix.feature.options.group.GroupOptionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.options.message.GetMessageOptionTypeAvailabilityUseCase;
import com.vallelix.feature.options.message.MessageOptionsFragment;
import com.vallelix.feature.options.message.MessageOptionsFragment_MembersInjector;
import com.vallelix.feature.options.message.MessageOptionsRuleFactory;
import com.vallelix.feature.options.message.MessageOptionsViewModel;
import com.vallelix.feature.options.message.MessageOptionsViewModel_HiltModules;
import com.vallelix.feature.options.message.MessageOptionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.password.PasswordAnalyzer;
import com.vallelix.feature.password.PasswordAnalyzer_Factory;
import com.vallelix.feature.password.PasswordScorer_Factory;
import com.vallelix.feature.password.SetPasswordActivity;
import com.vallelix.feature.password.SetPasswordActivity_MembersInjector;
import com.vallelix.feature.password.SetPasswordPresenter;
import com.vallelix.feature.people.peoplelist.PeopleListFragment;
import com.vallelix.feature.people.peoplelist.PeopleListFragment_MembersInjector;
import com.vallelix.feature.people.peoplelist.PeopleListInteractor;
import com.vallelix.feature.people.peoplelist.PeopleListViewModel;
import com.vallelix.feature.people.peoplelist.PeopleListViewModel_HiltModules;
import com.vallelix.feature.people.peoplelist.PeopleListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.poll.PollDetailActivity;
import com.vallelix.feature.poll.PollDetailActivity_MembersInjector;
import com.vallelix.feature.poll.PollDetailViewModel;
import com.vallelix.feature.poll.PollDetailViewModel_HiltModules;
import com.vallelix.feature.poll.PollDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.poll.PollInteractor;
import com.vallelix.feature.profile.group.GroupProfileInteractor;
import com.vallelix.feature.profile.group.GroupProfileViewModel;
import com.vallelix.feature.profile.group.GroupProfileViewModel_HiltModules;
import com.vallelix.feature.profile.group.GroupProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.profile.group.details.GroupProfileDetailsInteractor;
import com.vallelix.feature.profile.group.details.GroupProfileDetailsViewModel;
import com.vallelix.feature.profile.group.details.GroupProfileDetailsViewModel_HiltModules;
import com.vallelix.feature.profile.group.details.GroupProfileDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.profile.options.GetProfileOptionsUseCase;
import com.vallelix.feature.profile.options.ProfileOptionStringProvider;
import com.vallelix.feature.profile.options.ProfileOptionUiMappers;
import com.vallelix.feature.profile.options.ProfileOptionsInteractorDelegate;
import com.vallelix.feature.profile.options.ProfileOptionsViewModelDelegate;
import com.vallelix.feature.profile.user.UserProfileInteractor;
import com.vallelix.feature.profile.user.UserProfileViewModel;
import com.vallelix.feature.profile.user.UserProfileViewModel_HiltModules;
import com.vallelix.feature.profile.user.UserProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.profile.user.addbio.AddBioInteractor;
import com.vallelix.feature.profile.user.addbio.AddBioViewModel;
import com.vallelix.feature.profile.user.addbio.AddBioViewModel_HiltModules;
import com.vallelix.feature.profile.user.addbio.AddBioViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.profile.user.details.UserProfileDetailsInteractor;
import com.vallelix.feature.profile.user.details.UserProfileDetailsViewModel;
import com.vallelix.feature.profile.user.details.UserProfileDetailsViewModel_HiltModules;
import com.vallelix.feature.profile.user.details.UserProfileDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.profile.user.organizations.UserProfileOrganizationsInteractor;
import com.vallelix.feature.profile.user.organizations.UserProfileOrganizationsViewModel;
import com.vallelix.feature.profile.user.organizations.UserProfileOrganizationsViewModel_HiltModules;
import com.vallelix.feature.profile.user.organizations.UserProfileOrganizationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.reactions.ReactionsActivity;
import com.vallelix.feature.reactions.ReactionsActivity_MembersInjector;
import com.vallelix.feature.search.SearchActivity;
import com.vallelix.feature.search.SearchActivity_MembersInjector;
import com.vallelix.feature.search.SearchViewModel;
import com.vallelix.feature.search.SearchViewModel_HiltModules;
import com.vallelix.feature.search.SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.search.global.GlobalSearchActivity;
import com.vallelix.feature.search.global.GlobalSearchActivity_MembersInjector;
import com.vallelix.feature.search.global.GlobalSearchDetailActivity;
import com.vallelix.feature.search.global.GlobalSearchDetailActivity_MembersInjector;
import com.vallelix.feature.search.global.GlobalSearchUiMapper;
import com.vallelix.feature.search.global.SearchNavigationHandler;
import com.vallelix.feature.search.global.SearchSuggestionsUiMapper;
import com.vallelix.feature.search.global.drilldown.GlobalSearchDrilldownFragment;
import com.vallelix.feature.search.global.drilldown.GlobalSearchDrilldownFragment_MembersInjector;
import com.vallelix.feature.search.global.drilldown.GlobalSearchDrilldownInteractor;
import com.vallelix.feature.search.global.drilldown.GlobalSearchDrilldownViewModel;
import com.vallelix.feature.search.global.drilldown.GlobalSearchDrilldownViewModel_HiltModules;
import com.vallelix.feature.search.global.drilldown.GlobalSearchDrilldownViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.search.global.drilldown.delegate.GlobalSearchTypeInteractorDelegate;
import com.vallelix.feature.search.global.drilldown.delegate.GlobalSearchTypeViewModelDelegate;
import com.vallelix.feature.search.global.results.GlobalSearchResultsFragment;
import com.vallelix.feature.search.global.results.GlobalSearchResultsFragment_MembersInjector;
import com.vallelix.feature.search.global.results.GlobalSearchResultsInteractor;
import com.vallelix.feature.search.global.results.GlobalSearchResultsViewModel;
import com.vallelix.feature.search.global.results.GlobalSearchResultsViewModel_HiltModules;
import com.vallelix.feature.search.global.results.GlobalSearchResultsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.search.global.usecase.GlobalSearchForAllResultsUseCase;
import com.vallelix.feature.search.global.usecase.GlobalSearchMapper;
import com.vallelix.feature.search.global.usecase.GlobalSearchQueryProvider;
import com.vallelix.feature.search.global.usecase.GlobalSearchUseCase;
import com.vallelix.feature.selectnetwork.SelectNetworkInteractor;
import com.vallelix.feature.selectnetwork.SelectNetworkViewModel;
import com.vallelix.feature.selectnetwork.SelectNetworkViewModel_HiltModules;
import com.vallelix.feature.selectnetwork.SelectNetworkViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.settings.SettingsAboutFragment;
import com.vallelix.feature.settings.SettingsAboutFragment_MembersInjector;
import com.vallelix.feature.settings.SettingsFragment;
import com.vallelix.feature.settings.SettingsFragment_MembersInjector;
import com.vallelix.feature.settings.SettingsLegalFragment;
import com.vallelix.feature.settings.SettingsLegalFragment_MembersInjector;
import com.vallelix.feature.settings.dnd.DndSettingsFragment;
import com.vallelix.feature.settings.dnd.DndViewModel;
import com.vallelix.feature.settings.dnd.DndViewModel_HiltModules;
import com.vallelix.feature.settings.dnd.DndViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsActivity;
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsFragment;
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsInteractor;
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsViewModel;
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsViewModel_HiltModules;
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsDialogFragment;
import com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsInteractor;
import com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsMapper;
import com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsViewModel;
import com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsViewModel_HiltModules;
import com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.settings.media.MediaSettingsActivity;
import com.vallelix.feature.settings.media.MediaSettingsActivity_MembersInjector;
import com.vallelix.feature.settings.notification.NotificationSettingMapper;
import com.vallelix.feature.settings.notification.NotificationSettingsActivity;
import com.vallelix.feature.settings.notification.NotificationSettingsFragment;
import com.vallelix.feature.settings.notification.NotificationSettingsInteractor;
import com.vallelix.feature.settings.notification.NotificationSettingsViewModel;
import com.vallelix.feature.settings.notification.NotificationSettingsViewModel_HiltModules;
import com.vallelix.feature.settings.notification.NotificationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.settings.notification.diagnostics.NotificationsDiagnosticsFragment;
import com.vallelix.feature.settings.notification.diagnostics.NotificationsDiagnosticsInteractor;
import com.vallelix.feature.settings.notification.diagnostics.NotificationsDiagnosticsViewModel;
import com.vallelix.feature.settings.notification.diagnostics.NotificationsDiagnosticsViewModel_HiltModules;
import com.vallelix.feature.settings.notification.diagnostics.NotificationsDiagnosticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.settings.notification.group.GroupAllSelectedHolder;
import com.vallelix.feature.settings.notification.group.GroupNotificationSettingsActivity;
import com.vallelix.feature.settings.notification.group.GroupNotificationSettingsFragment;
import com.vallelix.feature.settings.notification.group.GroupNotificationSettingsFragment_MembersInjector;
import com.vallelix.feature.settings.notification.group.GroupNotificationSettingsInteractor;
import com.vallelix.feature.settings.notification.group.GroupNotificationSettingsViewModel;
import com.vallelix.feature.settings.notification.group.GroupNotificationSettingsViewModel_HiltModules;
import com.vallelix.feature.settings.notification.group.GroupNotificationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.settings.notification.usecase.ChangePushNotificationSettingUseCase;
import com.vallelix.feature.settings.notification.usecase.ChangeUserNotificationSettingUseCase;
import com.vallelix.feature.settings.notification.usecase.GetNotificationSettingsSectionsUseCase;
import com.vallelix.feature.settings.preferences.PreferencesSettingsActivity;
import com.vallelix.feature.settings.preferences.PreferencesSettingsActivity_MembersInjector;
import com.vallelix.feature.settings.preferences.PreferencesSettingsInteractor;
import com.vallelix.feature.settings.preferences.PreferencesSettingsViewModel;
import com.vallelix.feature.settings.preferences.PreferencesSettingsViewModel_HiltModules;
import com.vallelix.feature.settings.preferences.PreferencesSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.settings.privacy.PrivacySettingsActivity;
import com.vallelix.feature.settings.privacy.PrivacySettingsInteractor;
import com.vallelix.feature.settings.privacy.PrivacySettingsViewModel;
import com.vallelix.feature.settings.privacy.PrivacySettingsViewModel_HiltModules;
import com.vallelix.feature.settings.privacy.PrivacySettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.settings.profile.ProfileContactInfoFragment;
import com.vallelix.feature.settings.profile.ProfileInfoFragment;
import com.vallelix.feature.settings.profile.ProfileInfoFragment_MembersInjector;
import com.vallelix.feature.settings.profile.ProfileSettingsActivity;
import com.vallelix.feature.settings.profile.ProfileSettingsActivity_MembersInjector;
import com.vallelix.feature.settings.profile.ProfileSettingsViewModel;
import com.vallelix.feature.settings.profile.ProfileSettingsViewModel_HiltModules;
import com.vallelix.feature.settings.profile.ProfileSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.settings.profile.selection.LanguageSelectionActivity;
import com.vallelix.feature.settings.profile.selection.LanguageSelectionActivity_MembersInjector;
import com.vallelix.feature.settings.profile.selection.PhoneIddSelectionActivity;
import com.vallelix.feature.settings.profile.selection.PhoneIddSelectionActivity_MembersInjector;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounSelectionActivity;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounSelectionInteractor;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounSelectionViewModel;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounSelectionViewModel_HiltModules;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsMapper;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.feature.stream.chat.StreamApiKeyProvider;
import com.vallelix.feature.stream.chat.auth.StreamCredentialsRepository;
import com.vallelix.feature.stream.chat.auth.StreamTokenProvider;
import com.vallelix.feature.stream.chat.channel.StreamChannelManager;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideChatBotReactionIconFactoryFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideChatClientFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideDefaultReactionIconFactoryFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideNotificationConfigFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideNotificationHandlerFactoryFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideOfflinePluginFactoryFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideStatePluginFactoryFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideStreamApiKeyFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideStreamChannelManagerFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideStreamChatComponentFactoryFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideStreamCredentialsRepositoryFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideStreamNotificationManagerFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideStreamUserManagerFactory;
import com.vallelix.feature.stream.chat.ui.composable.StreamChatComponentFactory;
import com.vallelix.feature.stream.chat.ui.details.ChatDetailsInteractor;
import com.vallelix.feature.stream.chat.ui.details.ChatDetailsViewModel;
import com.vallelix.feature.stream.chat.ui.details.ChatDetailsViewModel_HiltModules;
import com.vallelix.feature.stream.chat.ui.details.ChatDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.stream.chat.ui.thread.ChatComposerRepository;
import com.vallelix.feature.stream.chat.ui.thread.ChatThreadInteractor;
import com.vallelix.feature.stream.chat.ui.thread.ChatThreadViewModel;
import com.vallelix.feature.stream.chat.ui.thread.ChatThreadViewModel_HiltModules;
import com.vallelix.feature.stream.chat.ui.thread.ChatThreadViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.stream.chat.usecase.AddChannelMembersUseCase;
import com.vallelix.feature.stream.chat.usecase.GetStreamTokenUseCase;
import com.vallelix.feature.stream.chat.usecase.GetUsersByIdsUseCase;
import com.vallelix.feature.stream.chat.usecase.StreamCreateChannelWithMembersUseCase;
import com.vallelix.feature.stream.chat.usecase.StreamDisconnectUserUseCase;
import com.vallelix.feature.stream.chat.usecase.StreamHandleAddMembersFailureUseCase;
import com.vallelix.feature.stream.chat.usecase.StreamHandleCreateChannelFailureUseCase;
import com.vallelix.feature.stream.chat.usecase.StreamUserSyncUseCase;
import com.vallelix.feature.stream.chat.usecase.SubscribeToChannelMembersUseCase;
import com.vallelix.feature.stream.chat.user.StreamUserManager;
import com.vallelix.feature.stream.chat.utils.error.StreamErrorFormatter;
import com.vallelix.feature.stream.chat.utils.error.StreamErrorLogger;
import com.vallelix.feature.task2.data.TempTaskDBStore;
import com.vallelix.feature.task2.filter.TaskApiParamMapper;
import com.vallelix.feature.task2.filter.TaskFilterRepository;
import com.vallelix.feature.task2.list.TaskListInteractor;
import com.vallelix.feature.task2.list.TaskListViewModel;
import com.vallelix.feature.task2.list.TaskListViewModel_HiltModules;
import com.vallelix.feature.task2.list.TaskListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.task2.usecase.FetchTasksWithFiltersUseCase;
import com.vallelix.feature.task2.usecase.TaskStringProvider;
import com.vallelix.feature.tasks.assignees.TaskAssigneesListActivity;
import com.vallelix.feature.tasks.assignees.TaskAssigneesListActivity_MembersInjector;
import com.vallelix.feature.tasks.assignees.TaskAssigneesListFragment;
import com.vallelix.feature.tasks.assignees.TaskAssigneesListFragment_MembersInjector;
import com.vallelix.feature.tasks.assignees.TaskAssigneesListInteractor;
import com.vallelix.feature.tasks.assignees.TaskAssigneesListViewModel;
import com.vallelix.feature.tasks.assignees.TaskAssigneesListViewModel_HiltModules;
import com.vallelix.feature.tasks.assignees.TaskAssigneesListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.tasks.assignees.TaskAssigneesRepository;
import com.vallelix.feature.tasks.compose.ComposeTaskFragment;
import com.vallelix.feature.tasks.compose.ComposeTaskFragment_MembersInjector;
import com.vallelix.feature.tasks.compose.ComposeTaskInteractor;
import com.vallelix.feature.tasks.compose.ComposeTaskRepository;
import com.vallelix.feature.tasks.compose.ComposeTaskViewModel;
import com.vallelix.feature.tasks.compose.ComposeTaskViewModel_HiltModules;
import com.vallelix.feature.tasks.compose.ComposeTaskViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.tasks.data.TaskRepository;
import com.vallelix.feature.tasks.data.TaskUiMapper;
import com.vallelix.feature.tasks.detail.TaskDetailFragment;
import com.vallelix.feature.tasks.detail.TaskDetailFragment_MembersInjector;
import com.vallelix.feature.tasks.detail.TaskDetailInteractor;
import com.vallelix.feature.tasks.detail.TaskDetailViewModel;
import com.vallelix.feature.tasks.detail.TaskDetailViewModel_HiltModules;
import com.vallelix.feature.tasks.detail.TaskDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.tasks.filterselector.TaskDueDateFilterFragment;
import com.vallelix.feature.tasks.filterselector.TaskDueDateFilterFragment_MembersInjector;
import com.vallelix.feature.tasks.filterselector.TaskDueDateFilterListFragment;
import com.vallelix.feature.tasks.filterselector.TaskSortFragment;
import com.vallelix.feature.tasks.filterselector.TaskStatusFilterListFragment;
import com.vallelix.feature.tasks.home.TasksFragment;
import com.vallelix.feature.tasks.home.TasksFragment_MembersInjector;
import com.vallelix.feature.tasks.home.TasksInteractor;
import com.vallelix.feature.tasks.home.TasksTabCountRepository;
import com.vallelix.feature.tasks.home.TasksViewModel;
import com.vallelix.feature.tasks.home.TasksViewModel_HiltModules;
import com.vallelix.feature.tasks.home.TasksViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.tasks.list.TasksListFragment;
import com.vallelix.feature.tasks.list.TasksListFragment_MembersInjector;
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterInteractor;
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository;
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterViewModel;
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterViewModel_HiltModules;
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.tasks.sorting.TaskSortFilterOptionsFragment;
import com.vallelix.feature.tasks.sorting.TaskSortFilterOptionsFragment_MembersInjector;
import com.vallelix.feature.tasks.tags.SelectTagsActivity;
import com.vallelix.feature.tasks.tags.SelectTagsActivity_MembersInjector;
import com.vallelix.feature.tasks.tags.SelectTagsInteractor;
import com.vallelix.feature.tasks.tags.SelectTagsViewModel;
import com.vallelix.feature.tasks.tags.SelectTagsViewModel_HiltModules;
import com.vallelix.feature.tasks.tags.SelectTagsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.tasks.usecase.CalculateTasksDueDateFilterUseCase;
import com.vallelix.feature.tasks.usecase.ComposeTaskUseCase;
import com.vallelix.feature.tasks.usecase.DeleteTaskUseCase;
import com.vallelix.feature.tasks.usecase.FetchAndStoreTaskUseCase;
import com.vallelix.feature.tasks.usecase.FetchAndStoreTasksUseCase;
import com.vallelix.feature.tasks.usecase.GetLocalAssociatedTasksUseCase;
import com.vallelix.feature.tasks.usecase.LoadManageTaskPermissionsUseCase;
import com.vallelix.feature.tasks.usecase.LoadTaskAssigneesUseCase;
import com.vallelix.feature.tasks.usecase.LoadTasksTabCountUseCase;
import com.vallelix.feature.tasks.usecase.ObserveTaskSortAndFilterUseCase;
import com.vallelix.feature.tasks.usecase.SaveTaskUseCase;
import com.vallelix.feature.tasks.usecase.UndoDeleteTaskUseCase;
import com.vallelix.feature.tasks.usecase.UpdateTaskStatusUseCase;
import com.vallelix.feature.tasks.usecase.UpdateTaskUseCase;
import com.vallelix.feature.threads.ThreadDetailViewModel;
import com.vallelix.feature.threads.ThreadDetailViewModel_HiltModules;
import com.vallelix.feature.threads.ThreadDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.threads.ThreadInteractor;
import com.vallelix.feature.threads.ThreadsDetailActivity;
import com.vallelix.feature.threads.ThreadsDetailActivity_MembersInjector;
import com.vallelix.feature.translation.banner.AutoTranslationBannerInteractor;
import com.vallelix.feature.translation.banner.AutoTranslationBannerViewModel;
import com.vallelix.feature.translation.banner.AutoTranslationBannerViewModel_HiltModules;
import com.vallelix.feature.translation.banner.AutoTranslationBannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.updating.AppUpdateHelper;
import com.vallelix.feature.updating.AppUpdateModule_Companion_ProvideAppUpdateManagerFactory;
import com.vallelix.feature.updating.DefaultPlayServicesAvailabilityChecker;
import com.vallelix.feature.updating.forceupdate.ForceUpdateActivity;
import com.vallelix.feature.updating.forceupdate.ForceUpdateActivity_MembersInjector;
import com.vallelix.feature.updating.forceupdate.ForceUpdateManager;
import com.vallelix.feature.uploads.UploadsInteractorDelegate;
import com.vallelix.feature.uploads.UploadsViewModelDelegate;
import com.vallelix.feature.user.list.UserListActivity;
import com.vallelix.feature.user.list.UserListActivity_MembersInjector;
import com.vallelix.feature.user.list.UserListContainerPresenter;
import com.vallelix.feature.user.list.UserListFragment;
import com.vallelix.feature.user.list.UserListFragment_MembersInjector;
import com.vallelix.feature.user.list.UserListViewModel;
import com.vallelix.feature.user.list.UserListViewModel_HiltModules;
import com.vallelix.feature.user.list.UserListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.feature.user.profile.UserActivity;
import com.vallelix.feature.user.profile.UserActivity_MembersInjector;
import com.vallelix.feature.user.profile.UserPresenter;
import com.vallelix.feature.user.profile.UserProfileAboutFragment;
import com.vallelix.feature.user.profile.UserProfileAboutFragment_MembersInjector;
import com.vallelix.feature.userlist.UserListInteractor;
import com.vallelix.legacy.ComposeWrapperActivity;
import com.vallelix.legacy.ComposeWrapperActivity_MembersInjector;
import com.vallelix.module.data.model.domain.reaction.ReactionTypeProvider;
import com.vallelix.receiver.LocaleChangeReceiver;
import com.vallelix.receiver.LocaleChangeReceiver_MembersInjector;
import com.vallelix.service.BadgeService;
import com.vallelix.service.BadgeService_Factory;
import com.vallelix.service.BadgeService_MembersInjector;
import com.vallelix.service.CustomMenuService;
import com.vallelix.service.DndService;
import com.vallelix.service.MembershipsService;
import com.vallelix.service.NavigationService;
import com.vallelix.service.NotificationBus;
import com.vallelix.service.NotificationBusCo;
import com.vallelix.service.PlatformAnnouncementService;
import com.vallelix.service.PresenceService;
import com.vallelix.service.TimelineWatcher;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.UserSettingsRepository;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.CommentsRepository;
import com.vallelix.storage.repository.ComposeRepository;
import com.vallelix.storage.repository.DBUpdateTrigger;
import com.vallelix.storage.repository.DefaultEventRemindersRepository;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.FilesRepository;
import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.PinnedMessagesRepository;
import com.vallelix.storage.repository.PlatformAnnouncementRepository;
import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.RecipientGroupRepository;
import com.vallelix.storage.repository.RecipientsRepository;
import com.vallelix.storage.repository.SettingsRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.TimelineRepository;
import com.vallelix.storage.repository.TrackingRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.alert.AlertListEmbedProvider;
import com.vallelix.storage.repository.alert.AlertRepository;
import com.vallelix.storage.repository.app.AppRepository;
import com.vallelix.storage.repository.auth.AuthRepository;
import com.vallelix.storage.repository.conversations.ConversationMessageRepository;
import com.vallelix.storage.repository.device.DeviceRepository;
import com.vallelix.storage.repository.device.DeviceRepositoryCo;
import com.vallelix.storage.repository.event.ComposeEventRepository;
import com.vallelix.storage.repository.event.EventsRepository;
import com.vallelix.storage.repository.featured.FeaturedRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepositoryCo;
import com.vallelix.storage.repository.file.FileRepository;
import com.vallelix.storage.repository.group.UserOrganizationsRepository;
import com.vallelix.storage.repository.journey.JourneyTranslationRepository;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBasePagesRepository;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseRepository;
import com.vallelix.storage.repository.menu.MenuRepository;
import com.vallelix.storage.repository.menu.MenuRepositoryCo;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryRx;
import com.vallelix.storage.repository.news.ComposeNewsRepository;
import com.vallelix.storage.repository.news.GetRestrictionStateUseCase;
import com.vallelix.storage.repository.news.NewsRepository;
import com.vallelix.storage.repository.poll.AnswersRepository;
import com.vallelix.storage.repository.poll.ComposePollRepository;
import com.vallelix.storage.repository.poll.PollRepository;
import com.vallelix.storage.repository.search.GlobalSearchAllResultsRepository;
import com.vallelix.storage.repository.search.GlobalSearchRepository;
import com.vallelix.storage.repository.search.SearchSuggestionsRepository;
import com.vallelix.storage.repository.tags.TagsRepository;
import com.vallelix.ui.activities.ChatSettingsActivity;
import com.vallelix.ui.activities.ChatSettingsActivity_MembersInjector;
import com.vallelix.ui.activities.ConversationActivity;
import com.vallelix.ui.activities.ConversationActivity_MembersInjector;
import com.vallelix.ui.activities.EditHistoryActivity;
import com.vallelix.ui.activities.EditHistoryActivity_MembersInjector;
import com.vallelix.ui.activities.ExternalWebAppActivity;
import com.vallelix.ui.activities.ExternalWebAppActivity_MembersInjector;
import com.vallelix.ui.activities.ForgotPasswordActivity;
import com.vallelix.ui.activities.ForgotPasswordActivity_MembersInjector;
import com.vallelix.ui.activities.GroupActivity;
import com.vallelix.ui.activities.GroupActivityViewModel;
import com.vallelix.ui.activities.GroupActivityViewModel_HiltModules;
import com.vallelix.ui.activities.GroupActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.ui.activities.GroupActivity_MembersInjector;
import com.vallelix.ui.activities.LauncherActivity;
import com.vallelix.ui.activities.LauncherActivity_MembersInjector;
import com.vallelix.ui.activities.LoginActivity;
import com.vallelix.ui.activities.LoginActivity_MembersInjector;
import com.vallelix.ui.activities.MainActivity;
import com.vallelix.ui.activities.MainActivityViewModel;
import com.vallelix.ui.activities.MainActivityViewModel_HiltModules;
import com.vallelix.ui.activities.MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.ui.activities.MainActivity_MembersInjector;
import com.vallelix.ui.activities.OrganizationActivity;
import com.vallelix.ui.activities.ProfileWithTabsActivity;
import com.vallelix.ui.activities.ProfileWithTabsActivity_MembersInjector;
import com.vallelix.ui.activities.RecipientListActivity;
import com.vallelix.ui.activities.RecipientListActivity_MembersInjector;
import com.vallelix.ui.activities.SamlLoginActivity;
import com.vallelix.ui.activities.SamlLoginActivity_MembersInjector;
import com.vallelix.ui.activities.SamlWebViewActivity;
import com.vallelix.ui.activities.SamlWebViewActivity_MembersInjector;
import com.vallelix.ui.activities.SelectNetworkActivity;
import com.vallelix.ui.activities.SelectNetworkActivity_MembersInjector;
import com.vallelix.ui.activities.SelectNetworkPresenter;
import com.vallelix.ui.activities.SelectRoleActivity;
import com.vallelix.ui.activities.SelectUsersActivity;
import com.vallelix.ui.activities.SelectUsersActivity_MembersInjector;
import com.vallelix.ui.activities.UpdateDetailActivity;
import com.vallelix.ui.activities.UpdateDetailActivity_MembersInjector;
import com.vallelix.ui.activities.VideoActivity;
import com.vallelix.ui.activities.VideoActivity_MembersInjector;
import com.vallelix.ui.activities.WebAppActivity;
import com.vallelix.ui.activities.WebAppActivity_MembersInjector;
import com.vallelix.ui.activities.custompage.CustomPageFragment;
import com.vallelix.ui.activities.custompage.CustomPageFragment_MembersInjector;
import com.vallelix.ui.activities.custompage.CustomPageInteractor;
import com.vallelix.ui.activities.custompage.CustomPageViewModel;
import com.vallelix.ui.activities.custompage.CustomPageViewModel_HiltModules;
import com.vallelix.ui.activities.custompage.CustomPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.ui.fragments.CommentsListFragment;
import com.vallelix.ui.fragments.CommentsListFragment_MembersInjector;
import com.vallelix.ui.fragments.ComposeCommentFragment;
import com.vallelix.ui.fragments.ComposeCommentFragment_MembersInjector;
import com.vallelix.ui.fragments.DebugFragment;
import com.vallelix.ui.fragments.DebugFragment_MembersInjector;
import com.vallelix.ui.fragments.FeaturedFragment;
import com.vallelix.ui.fragments.GroupsListFragment;
import com.vallelix.ui.fragments.GroupsListFragment_MembersInjector;
import com.vallelix.ui.fragments.MessageRecipientsListFragment;
import com.vallelix.ui.fragments.MessageRecipientsListFragment_MembersInjector;
import com.vallelix.ui.fragments.TabbedGroupListFragment;
import com.vallelix.ui.fragments.TabbedGroupListFragment_MembersInjector;
import com.vallelix.ui.fragments.TimelineFragment;
import com.vallelix.ui.fragments.TimelineFragment_MembersInjector;
import com.vallelix.ui.models.mappers.AttachmentUiMappers;
import com.vallelix.ui.models.mappers.CommentUiMappers;
import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.ui.models.mappers.EditHistoryUiMappers;
import com.vallelix.ui.models.mappers.ThemeMappers;
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers;
import com.vallelix.ui.models.mappers.TrackingConsentMapper;
import com.vallelix.ui.models.mappers.UserProfileMappers;
import com.vallelix.usecase.AcknowledgeNewsReadUseCase;
import com.vallelix.usecase.AllowCommentsForMessageUseCase;
import com.vallelix.usecase.AllowReactionsForMessageUseCase;
import com.vallelix.usecase.CancelEventUseCase;
import com.vallelix.usecase.ChangeEventResponseUseCase;
import com.vallelix.usecase.ChangePrivacyLevelUseCase;
import com.vallelix.usecase.CheckAnalyticsToInitializeUseCase;
import com.vallelix.usecase.CheckIsAnnouncementAvailableUseCase;
import com.vallelix.usecase.CheckIsInternalUrlUseCase;
import com.vallelix.usecase.CheckPermissionsUseCase;
import com.vallelix.usecase.ClearTranslationCacheUseCase;
import com.vallelix.usecase.ConfigureAllGroupNotificationsUseCase;
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase;
import com.vallelix.usecase.CreateEventUsecase;
import com.vallelix.usecase.CreatePollUseCase;
import com.vallelix.usecase.DeleteMessageUseCaseRx;
import com.vallelix.usecase.DndStatusUseCase;
import com.vallelix.usecase.DownloadFileUseCaseCo;
import com.vallelix.usecase.EditEventUsecase;
import com.vallelix.usecase.EditPollUseCase;
import com.vallelix.usecase.EndPollUseCase;
import com.vallelix.usecase.FetchAndStoreMenuUseCase;
import com.vallelix.usecase.FetchAndStoreMenuUseCaseCo;
import com.vallelix.usecase.FetchCustomPageUseCase;
import com.vallelix.usecase.FetchGroupUseCase;
import com.vallelix.usecase.FilesStringProvider;
import com.vallelix.usecase.GetActiveUserUseCaseCo;
import com.vallelix.usecase.GetActiveUserUseCaseRx;
import com.vallelix.usecase.GetAppEntryUseCase;
import com.vallelix.usecase.GetCommentRepliesUseCase;
import com.vallelix.usecase.GetCommentsFlowUseCase;
import com.vallelix.usecase.GetCommentsUseCase;
import com.vallelix.usecase.GetComposeOptionsUseCase;
import com.vallelix.usecase.GetCurrentPinnedMessageUseCase;
import com.vallelix.usecase.GetDeviceIdUseCase;
import com.vallelix.usecase.GetEditHistoryUseCase;
import com.vallelix.usecase.GetEventDetailUseCase;
import com.vallelix.usecase.GetFeedbackFormUrlUseCase;
import com.vallelix.usecase.GetFileUseCaseCo;
import com.vallelix.usecase.GetFilesUseCase;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.GetGroupsUseCase;
import com.vallelix.usecase.GetLocalizedGroupUseCase;
import com.vallelix.usecase.GetMessageContainerIdsUseCase;
import com.vallelix.usecase.GetMyGroupsUseCase;
import com.vallelix.usecase.GetNavigationFromUrlAndDownloadFileUseCaseCo;
import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.usecase.GetTimelineFlowUseCase;
import com.vallelix.usecase.GetUserUseCase;
import com.vallelix.usecase.GetUserUseCaseCo;
import com.vallelix.usecase.GetUsersUseCase;
import com.vallelix.usecase.GetUsersUseCaseCo;
import com.vallelix.usecase.GetWhoAmIUseCase;
import com.vallelix.usecase.IconStringProvider;
import com.vallelix.usecase.InitRecipientGroupsUseCase;
import com.vallelix.usecase.JoinGroupUseCase;
import com.vallelix.usecase.JoinGroupUseCaseCo;
import com.vallelix.usecase.LeaveGroupUseCase;
import com.vallelix.usecase.LeaveGroupUseCaseCo;
import com.vallelix.usecase.ListenForConversationsUpdatesUseCase;
import com.vallelix.usecase.ListenForTaskUpdatesUseCase;
import com.vallelix.usecase.ListenForTimelineUpdatesUseCase;
import com.vallelix.usecase.LoadChatDetailsUseCase;
import com.vallelix.usecase.LoadCommentsWithTranslationUseCase;
import com.vallelix.usecase.LoadDefaultEventReminderSettingsUseCase;
import com.vallelix.usecase.LoadDefaultRecipientUseCase;
import com.vallelix.usecase.LoadFeaturedUseCase;
import com.vallelix.usecase.LoadGiphyMetaUrlUseCase;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.LoadMessageWithTranslationUseCase;
import com.vallelix.usecase.LoadMetaUrlUseCase;
import com.vallelix.usecase.LoadPinnedMessagesUseCase;
import com.vallelix.usecase.LoadPushNotificationSettingsUseCase;
import com.vallelix.usecase.LoadRecipientGroupsUseCase;
import com.vallelix.usecase.LoadRecipientMyGroupsUseCase;
import com.vallelix.usecase.LoadRecipientUseCase;
import com.vallelix.usecase.LoadTimelineUseCase;
import com.vallelix.usecase.LoadUserPreferencesUseCase;
import com.vallelix.usecase.LoadUserSettingsUseCase;
import com.vallelix.usecase.LoadUsersUseCase;
import com.vallelix.usecase.LockMessageUseCaseRx;
import com.vallelix.usecase.LockPollUseCaseRx;
import com.vallelix.usecase.LogOutUseCase;
import com.vallelix.usecase.LoginUseCase;
import com.vallelix.usecase.MarkMessageReadUseCase;
import com.vallelix.usecase.MarkMessageReadUseCaseRx;
import com.vallelix.usecase.MarkPageAsViewedUseCase;
import com.vallelix.usecase.MessageReactionLocalUpdateUseCase;
import com.vallelix.usecase.ParseUrlForNavigationUseCase;
import com.vallelix.usecase.PinMessageUseCase;
import com.vallelix.usecase.ReactMessageUseCase;
import com.vallelix.usecase.ReactivatePollUseCase;
import com.vallelix.usecase.ReinstateEventUseCaseRx;
import com.vallelix.usecase.ReportInappropriateContentUseCase;
import com.vallelix.usecase.ReportUserUseCase;
import com.vallelix.usecase.ResetGroupAvatarUseCase;
import com.vallelix.usecase.ResetGroupCoverImageUseCase;
import com.vallelix.usecase.ResetUserAvatarUseCase;
import com.vallelix.usecase.ResetUserCoverImageUseCase;
import com.vallelix.usecase.ResourceProvider;
import com.vallelix.usecase.SaveMessageAutoTranslationUseCase;
import com.vallelix.usecase.SaveNewPlatformAnnouncementUseCase;
import com.vallelix.usecase.SearchGroupsUseCase;
import com.vallelix.usecase.SendMessageUseCase;
import com.vallelix.usecase.SetDefaultEventReminderUseCase;
import com.vallelix.usecase.SetEventRemindersUseCase;
import com.vallelix.usecase.StringProvider;
import com.vallelix.usecase.SubmitStatusUseCase;
import com.vallelix.usecase.SubscribeToMessageUseCaseRx;
import com.vallelix.usecase.TimezoneUseCase;
import com.vallelix.usecase.TranslateMessageUseCase;
import com.vallelix.usecase.TranslatePageUseCase;
import com.vallelix.usecase.UnVotePollUseCase;
import com.vallelix.usecase.UnpinMessageUseCase;
import com.vallelix.usecase.UpdateChatTitleUseCase;
import com.vallelix.usecase.UpdateComposeMessageBodyUseCase;
import com.vallelix.usecase.UpdateDeviceUseCase;
import com.vallelix.usecase.UpdateGroupAvatarUseCase;
import com.vallelix.usecase.UpdateGroupCoverUseCase;
import com.vallelix.usecase.UpdateTranslationPreferenceUseCase;
import com.vallelix.usecase.UpdateUserAvatarUseCase;
import com.vallelix.usecase.UpdateUserCoverUseCase;
import com.vallelix.usecase.UpdateUserProfileUseCase;
import com.vallelix.usecase.UpdateUserSettingsUseCase;
import com.vallelix.usecase.UploadChatAvatarUseCase;
import com.vallelix.usecase.UploadCoverImageUseCase;
import com.vallelix.usecase.VotePollUseCase;
import com.vallelix.usecase.activation.EmailConfirmationUseCase;
import com.vallelix.usecase.activation.JoinNetworkUseCase;
import com.vallelix.usecase.comments.InitComposeCommentsUseCase;
import com.vallelix.usecase.conversations.LeaveConversationUseCase;
import com.vallelix.usecase.conversations.LoadConversationMessagesUseCase;
import com.vallelix.usecase.conversations.LoadConversationsListUseCase;
import com.vallelix.usecase.conversations.LoadNewConversationsListUseCase;
import com.vallelix.usecase.conversations.MarkConversationAsReadUseCase;
import com.vallelix.usecase.feed.FlushFeedUseCase;
import com.vallelix.usecase.feed.SelectFeedSortingUseCase;
import com.vallelix.usecase.group.GetGroupUseCase;
import com.vallelix.usecase.group.GetUserOrganizationsUseCase;
import com.vallelix.usecase.group.GroupDetailEmbedProvider;
import com.vallelix.usecase.knowledgebase.FetchKnowledgeBasePageUseCase;
import com.vallelix.usecase.kvi.Analytics;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.usecase.kvi.FirebaseAnalyticsImpl;
import com.vallelix.usecase.kvi.MixpanelAnalyticsImpl;
import com.vallelix.usecase.model.DeviceToNotificationSettingMapper_Factory;
import com.vallelix.usecase.news.ComposeNewsUseCase;
import com.vallelix.usecase.news.FetchAndStoreNewsUseCase;
import com.vallelix.usecase.news.ListenForNewsUpdateUseCase;
import com.vallelix.usecase.search.GetSuggestionsUseCase;
import com.vallelix.usecase.tags.FetchAndStoreTagsUseCase;
import com.vallelix.usecase.translation.GetMessageActiveTranslationUseCase;
import com.vallelix.usecase.translation.journey.GetJourneyQuestionTranslationUseCase;
import com.vallelix.usecase.translation.journey.GetJourneyTranslationPageUseCase;
import com.vallelix.usecase.translation.journey.GetJourneyTranslationUseCase;
import com.vallelix.usecase.translation.journey.InitializeJourneyTranslationStateUseCase;
import com.vallelix.usecase.translation.journey.ResolveQuestionTranslationUseCase;
import com.vallelix.usecase.translation.page.GetPageTranslationUseCase;
import com.vallelix.usecase.uploader.CancelUploadUseCaseCo;
import com.vallelix.usecase.uploader.CloneAttachmentUseCase;
import com.vallelix.usecase.uploader.ExecuteUploadUseCaseCo;
import com.vallelix.usecase.uploader.FileRequestBodyFactory;
import com.vallelix.usecase.uploader.StartUploadUseCaseCo;
import com.vallelix.usecase.uploader.UploadRepository;
import com.vallelix.usecase.userpreference.ListenForATPreferenceUpdatesUseCase;
import com.vallelix.util.BuildConfigWrapper;
import com.vallelix.util.DateTimeProvider;
import com.vallelix.util.DateUtil;
import com.vallelix.util.FileHelper;
import com.vallelix.util.FileUtils;
import com.vallelix.util.FontAwesome;
import com.vallelix.util.KeyStoreUtil;
import com.vallelix.util.Logger;
import com.vallelix.util.NetworkUrlFactory;
import com.vallelix.util.NetworkUtils;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.util.SpannableStringFormatter;
import com.vallelix.util.bridge.ComposeLegacyBridgeInteractor;
import com.vallelix.util.bridge.ComposeLegacyBridgeViewModel;
import com.vallelix.util.bridge.ComposeLegacyBridgeViewModel_HiltModules;
import com.vallelix.util.bridge.ComposeLegacyBridgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.util.helper.MimeTypeHelper;
import com.vallelix.util.mapper.GroupUiMappers;
import com.vallelix.viewmodel.FragmentBridgeViewModel;
import com.vallelix.viewmodel.FragmentBridgeViewModel_HiltModules;
import com.vallelix.viewmodel.FragmentBridgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.viewmodel.chatsettings.ChatSettingsInteractor;
import com.vallelix.viewmodel.chatsettings.ChatSettingsViewModel;
import com.vallelix.viewmodel.chatsettings.ChatSettingsViewModel_HiltModules;
import com.vallelix.viewmodel.chatsettings.ChatSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.viewmodel.comments.CommentsListInteractor;
import com.vallelix.viewmodel.comments.CommentsListViewModel;
import com.vallelix.viewmodel.comments.CommentsListViewModel_HiltModules;
import com.vallelix.viewmodel.comments.CommentsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.viewmodel.coverimage.UploadCoverImageViewModel;
import com.vallelix.viewmodel.coverimage.UploadCoverImageViewModel_HiltModules;
import com.vallelix.viewmodel.coverimage.UploadCoverImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.viewmodel.delegates.attachments.AttachmentsInteractorDelegate;
import com.vallelix.viewmodel.delegates.attachments.AttachmentsViewModelDelegate;
import com.vallelix.viewmodel.delegates.composer.UploadCoverImageViewModelDelegate;
import com.vallelix.viewmodel.delegates.event.EventActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.event.EventActionsViewModelDelegate;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegateCo;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyViewModelDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;
import com.vallelix.viewmodel.delegates.poll.PollInteractorDelegate;
import com.vallelix.viewmodel.delegates.poll.PollViewModelDelegate;
import com.vallelix.viewmodel.edithistory.EditHistoryInteractor;
import com.vallelix.viewmodel.edithistory.EditHistoryViewModel;
import com.vallelix.viewmodel.edithistory.EditHistoryViewModel_HiltModules;
import com.vallelix.viewmodel.edithistory.EditHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.viewmodel.featured.FeaturedInteractorCo;
import com.vallelix.viewmodel.featured.FeaturedViewModelCo;
import com.vallelix.viewmodel.featured.FeaturedViewModelCo_HiltModules;
import com.vallelix.viewmodel.featured.FeaturedViewModelCo_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.viewmodel.groups.GroupsListInteractor;
import com.vallelix.viewmodel.groups.GroupsListViewModel;
import com.vallelix.viewmodel.groups.GroupsListViewModel_HiltModules;
import com.vallelix.viewmodel.groups.GroupsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.viewmodel.platformannouncement.PlatformAnnouncementInteractor;
import com.vallelix.viewmodel.platformannouncement.PlatformAnnouncementViewModel;
import com.vallelix.viewmodel.platformannouncement.PlatformAnnouncementViewModel_HiltModules;
import com.vallelix.viewmodel.platformannouncement.PlatformAnnouncementViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.viewmodel.recipients.MessageRecipientsListViewModel;
import com.vallelix.viewmodel.recipients.MessageRecipientsListViewModel_HiltModules;
import com.vallelix.viewmodel.recipients.MessageRecipientsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.viewmodel.selectusers.SelectUsersInteractor;
import com.vallelix.viewmodel.selectusers.SelectUsersViewModel;
import com.vallelix.viewmodel.selectusers.SelectUsersViewModel_HiltModules;
import com.vallelix.viewmodel.selectusers.SelectUsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.viewmodel.timeline.TimelineInteractor;
import com.vallelix.viewmodel.timeline.TimelineViewModel;
import com.vallelix.viewmodel.timeline.TimelineViewModel_HiltModules;
import com.vallelix.viewmodel.timeline.TimelineViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.viewmodel.update.UpdateDetailViewModel;
import com.vallelix.viewmodel.update.UpdateDetailViewModel_HiltModules;
import com.vallelix.viewmodel.update.UpdateDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.vallelix.viewmodel.update.UpdateInteractor;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import io.getstream.chat.android.client.ChatClient;
import io.getstream.chat.android.compose.ui.util.ReactionIconFactory;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.noties.markwon.Markwon;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/*
 * Generated component that wires the application's dependency graph, including the
 * view-with-fragment wiring and the view model component, which builds view model
 * dependencies from singleton-scoped providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerVallelixApplication_HiltComponents_SingletonC {
  /**
   * Not instantiable; the graph is created through builder().
   */
  private DaggerVallelixApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Component for a View attached to a fragment. It keeps references to every parent component so
   * bindings from any enclosing scope stay reachable.
   */
  private static final class ViewWithFragmentCImpl extends VallelixApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * The View parameter is required by the builder contract but is not stored by this
     * constructor.
     */
    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Collects the View before building the view-with-fragment component. The parent components are
   * fixed when the builder is created.
   */
  private static final class ViewWithFragmentCBuilder implements VallelixApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null View is rejected here, at set time, rather than later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public VallelixApplication_HiltComponents.ViewWithFragmentC build() {
      // build() fails if view() was never called. A component cannot be created without its View.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * A view model component instance. It holds the singleton and activity-retained parents and
   * exposes one provider per view model or use case. Shared objects come from singletonCImpl; the
   * factory methods build a fresh object graph on every call.
   */
  private static final class ViewModelCImpl extends VallelixApplication_HiltComponents.ViewModelC {
    Provider activateAccountViewModelProvider;

    Provider addBioViewModelProvider;

    Provider attachmentOptionsViewModelProvider;

    Provider autoTranslationBannerViewModelProvider;

    Provider birthdaysViewModelProvider;

    Provider categoryContentViewModelProvider;

    Provider chatDetailsViewModelProvider;

    Provider chatSettingsViewModelProvider;

    Provider chatThreadViewModelProvider;

    Provider checkIsAnnouncementAvailableUseCaseProvider;

    Provider checkPermissionsUseCaseProvider;

    Provider commentsListViewModelProvider;

    Provider composeEventViewModelProvider;

    Provider composeLegacyBridgeViewModelProvider;

    Provider composeMessageViewModelProvider;

    Provider composeNewsViewModelProvider;

    Provider composePollViewModelProvider;

    Provider composeTaskViewModelProvider;

    Provider conversationThreadViewModelProvider;

    Provider conversationsListViewModelProvider;

    Provider customPageViewModelProvider;

    Provider defaultEventReminderSettingsViewModelProvider;

    Provider dndViewModelProvider;

    Provider downloadFileUseCaseCoProvider;

    Provider editHistoryViewModelProvider;

    Provider emailConfirmationViewModelProvider;

    Provider eventDetailViewModelProvider;

    Provider eventReminderSettingsViewModelProvider;

    Provider externalAppRouterViewModelProvider;

    Provider featureAnnouncementsViewModelProvider;

    Provider featuredViewModelCoProvider;

    Provider feedScreenViewModelProvider;

    Provider fetchGroupUseCaseProvider;

    Provider filePreviewViewModelProvider;

    Provider fileRequestBodyFactoryProvider;

    Provider filesGroupListViewModelProvider;

    Provider filesListViewModelProvider;

    Provider filesListViewModelProvider2;

    Provider filesScreenViewModelProvider;

    Provider filesUiMapperProvider;

    Provider fragmentBridgeViewModelProvider;

    Provider globalSearchDrilldownViewModelProvider;

    Provider globalSearchResultsViewModelProvider;

    Provider groupActivityViewModelProvider;

    Provider groupNotificationSettingsViewModelProvider;

    Provider groupOptionsViewModelProvider;

    Provider groupProfileDetailsViewModelProvider;

    Provider groupProfileViewModelProvider;

    Provider groupSelectionViewModelProvider;

    Provider groupUiMappersProvider;

    Provider groupsListViewModelProvider;

    Provider journeyBannerViewModelProvider;

    Provider journeyCenterViewModelProvider;

    Provider journeyCompletionViewModelProvider;

    Provider journeyDetailViewModelProvider;

    Provider journeyListViewModelProvider;

    Provider journeyOverviewViewModelProvider;

    Provider journeyPagerViewModelProvider;

    Provider knowledgeBaseCategoriesViewModelProvider;

    Provider knowledgeBaseHomeViewModelProvider;

    Provider knowledgeBaseSearchViewModelProvider;

    Provider knowledgebaseSharedViewModelProvider;

    Provider loadCommentsWithTranslationUseCaseProvider;

    Provider loadEventUseCaseProvider;

    Provider loadFeaturedUseCaseProvider;

    Provider loadManageTaskPermissionsUseCaseProvider;

    Provider loadMessageUseCaseProvider;

    Provider loadMessageWithTranslationUseCaseProvider;

    Provider lockoutViewModelProvider;

    Provider mainActivityViewModelProvider;

    Provider mainTopBarViewModelProvider;

    Provider mainViewModelProvider;

    Provider messageOptionsViewModelProvider;

    Provider messageRecipientsListViewModelProvider;

    Provider mimeTypeHelperProvider;

    Provider moreMenuViewModelProvider;

    Provider newFeaturesViewModelProvider;

    Provider newsDetailViewModelProvider;

    Provider newsListScreenViewModelProvider;

    Provider newsListViewModelProvider;

    Provider notificationSettingsViewModelProvider;

    Provider notificationsDiagnosticsViewModelProvider;

    Provider notificationsScreenViewModelProvider;

    Provider peopleListViewModelProvider;

    Provider platformAnnouncementViewModelProvider;

    Provider pollDetailViewModelProvider;

    Provider preferencesSettingsViewModelProvider;

    Provider privacySettingsViewModelProvider;

    Provider profileOptionUiMappersProvider;

    Provider profileSettingsViewModelProvider;

    Provider pronounSelectionViewModelProvider;

    Provider quizViewModelProvider;

    Provider rolesViewModelProvider;

    Provider searchViewModelProvider;

    Provider selectNetworkViewModelProvider;

    Provider selectTagsViewModelProvider;

    Provider selectUsersViewModelProvider;

    Provider taskAssigneesListViewModelProvider;

    Provider taskDetailViewModelProvider;

    Provider taskListViewModelProvider;

    Provider taskSortAndFilterViewModelProvider;

    Provider tasksViewModelProvider;

    Provider termsOfUseViewModelProvider;

    Provider threadDetailViewModelProvider;

    Provider timelineViewModelProvider;

    Provider updateDetailViewModelProvider;

    Provider uploadCoverImageViewModelProvider;

    Provider userListViewModelProvider;

    Provider userListViewModelProvider2;

    Provider userProfileDetailsViewModelProvider;

    Provider userProfileMappersProvider;

    Provider userProfileOrganizationsViewModelProvider;

    Provider userProfileViewModelProvider;

    private final ViewModelCImpl viewModelCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The SavedStateHandle and ViewModelLifecycle belong to the one view model being created. They
     * are only handed on to the initialize methods.
     */
    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Provider setup is split across several initialize methods
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      // The factory methods below read this component's own provider fields
      // (downloadFileUseCaseCoProvider, fileRequestBodyFactoryProvider, mimeTypeHelperProvider).
      // Those fields are not final and are set in the constructor, not at declaration. Keep all
      // five initialize calls before anything that calls those methods, or get() will run on a
      // null field.
      initialize2(savedStateHandleParam, viewModelLifecycleParam);
      initialize3(savedStateHandleParam, viewModelLifecycleParam);
      initialize4(savedStateHandleParam, viewModelLifecycleParam);
      initialize5(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a fresh use case on each call; the upload, repository and chat-service collaborators
     * come from the singleton component, and the IO dispatcher is fetched from the dispatcher
     * module each time.
     */
    UploadChatAvatarUseCase uploadChatAvatarUseCase() {
      return new UploadChatAvatarUseCase(startUploadUseCaseCo(), (UploadRepository) singletonCImpl.uploadRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (ChatService) singletonCImpl.provideChatServiceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Calls uploadChatAvatarUseCase(), so every interactor built here gets its own avatar upload
     * use case wrapped around the shared upload and chat repositories.
     */
    ChatSettingsInteractor chatSettingsInteractor() {
      return new ChatSettingsInteractor(loadUsersUseCase(), getUserUseCaseCo(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), loadChatDetailsUseCase(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (PresenceDndRepository) singletonCImpl.presenceDndRepositoryProvider.get(), (ChatService) singletonCImpl.provideChatServiceProvider.get(), updateChatTitleUseCase(), uploadChatAvatarUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    StreamCreateChannelWithMembersUseCase streamCreateChannelWithMembersUseCase() {
      return new StreamCreateChannelWithMembersUseCase((UserRepository) singletonCImpl.userRepositoryProvider.get(), (StreamChannelManager) singletonCImpl.provideStreamChannelManagerProvider.get());
    }

    /**
     * Nests streamCreateChannelWithMembersUseCase(), so a ChatThreadInteractor ends up holding two
     * separate channel-creation use cases: one passed directly and one inside this failure
     * handler. Both share the same StreamChannelManager and UserRepository.
     */
    StreamHandleCreateChannelFailureUseCase streamHandleCreateChannelFailureUseCase() {
      return new StreamHandleCreateChannelFailureUseCase((NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), streamUserSyncUseCase(), streamCreateChannelWithMembersUseCase());
    }

    GetFileUseCaseCo getFileUseCaseCo() {
      return new GetFileUseCaseCo((MessageService) singletonCImpl.provideMessageServiceProvider.get());
    }

    /**
     * checkPermissionsUseCaseProvider is a field of this component, not of the singleton, so it
     * has to be set before this method runs. A null field here would throw on the first call. A
     * new MessageDetailEmbedProvider is built for each call.
     */
    GetNavigationFromUrlAndDownloadFileUseCaseCo getNavigationFromUrlAndDownloadFileUseCaseCo() {
      return new GetNavigationFromUrlAndDownloadFileUseCaseCo(singletonCImpl.parseUrlForNavigationUseCase(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), getFileUseCaseCo(), (CheckPermissionsUseCase) checkPermissionsUseCaseProvider.get(), (MessageService) singletonCImpl.provideMessageServiceProvider.get(), new MessageDetailEmbedProvider());
    }

    /**
     * A ChatComposerRepository is created inline with new, so each interactor gets its own
     * composer state rather than sharing one across screens.
     */
    ChatThreadInteractor chatThreadInteractor() {
      return new ChatThreadInteractor(streamCreateChannelWithMembersUseCase(), streamHandleCreateChannelFailureUseCase(), getNavigationFromUrlAndDownloadFileUseCaseCo(), new ChatComposerRepository(), streamErrorLogger(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Comments and replies both write through the same IDBHandler and auto-translation saver from
     * the singleton, so translations stored for one are visible to the other.
     */
    GetCommentsUseCase getCommentsUseCase() {
      return new GetCommentsUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.saveMessageAutoTranslationUseCase());
    }

    GetCommentRepliesUseCase getCommentRepliesUseCase() {
      return new GetCommentRepliesUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.saveMessageAutoTranslationUseCase());
    }

    ReactMessageUseCase reactMessageUseCase() {
      return new ReactMessageUseCase((VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    DeleteMessageUseCaseRx deleteMessageUseCaseRx() {
      return new DeleteMessageUseCaseRx((MessageService) singletonCImpl.provideMessageServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    /**
     * Gets the string provider by calling a method on the singleton, not a provider field, so
     * whether the returned object is shared is decided there.
     */
    InitComposeCommentsUseCase initComposeCommentsUseCase() {
      return new InitComposeCommentsUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.stringProvider());
    }

    TranslateMessageUseCase translateMessageUseCase() {
      return new TranslateMessageUseCase((TranslationService) singletonCImpl.provideTranslationServiceProvider.get(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), (MessageRepository) singletonCImpl.messageRepositoryProvider.get());
    }

    /**
     * Not bound as a singleton: each call creates a new CommentsRepository over the shared
     * database handler and update trigger. Any state it keeps is per instance.
     */
    CommentsRepository commentsRepository() {
      return new CommentsRepository((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (DBUpdateTrigger) singletonCImpl.dBUpdateTriggerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    PronounsRepository pronounsRepository() {
      return new PronounsRepository((SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (DBUpdateTrigger) singletonCImpl.dBUpdateTriggerProvider.get(), singletonCImpl.stringProvider(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GetCurrentPinnedMessageUseCase getCurrentPinnedMessageUseCase() {
      return new GetCurrentPinnedMessageUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Holds its own GetCurrentPinnedMessageUseCase, built on each call, so it can look up the
     * currently pinned message while pinning. UnpinMessageUseCase below takes no such dependency.
     */
    PinMessageUseCase pinMessageUseCase() {
      return new PinMessageUseCase((TimelineService) singletonCImpl.provideTimelineServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), getCurrentPinnedMessageUseCase());
    }

    UnpinMessageUseCase unpinMessageUseCase() {
      return new UnpinMessageUseCase((TimelineService) singletonCImpl.provideTimelineServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get());
    }

    LockPollUseCaseRx lockPollUseCaseRx() {
      return new LockPollUseCaseRx((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (PollService) singletonCImpl.providePollServiceProvider.get());
    }

    /**
     * Wraps a freshly built LockPollUseCaseRx and takes both the Rx and coroutine Vallelix
     * services. Changing either binding affects lock behaviour for polls and for messages
     * together.
     */
    LockMessageUseCaseRx lockMessageUseCaseRx() {
      return new LockMessageUseCaseRx(lockPollUseCaseRx(), (VallelixService) singletonCImpl.provideVallelixServiceProvider.get(), (VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    AllowCommentsForMessageUseCase allowCommentsForMessageUseCase() {
      return new AllowCommentsForMessageUseCase((VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    AllowReactionsForMessageUseCase allowReactionsForMessageUseCase() {
      return new AllowReactionsForMessageUseCase((VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    SubscribeToMessageUseCaseRx subscribeToMessageUseCaseRx() {
      return new SubscribeToMessageUseCaseRx((VallelixService) singletonCImpl.provideVallelixServiceProvider.get(), (VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    ReportInappropriateContentUseCase reportInappropriateContentUseCase() {
      return new ReportInappropriateContentUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get());
    }

    ReportUserUseCase reportUserUseCase() {
      return new ReportUserUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get());
    }

    DuplicateNewsUseCase duplicateNewsUseCase() {
      return new DuplicateNewsUseCase((NewsService) singletonCImpl.provideNewsServiceProvider.get());
    }

    /**
     * Every call rebuilds the whole set of message-action use cases: pin, unpin, lock, react,
     * comments, reactions, subscribe, delete, translate, report and duplicate. Two delegates
     * therefore never share use-case instances, but they do share the singleton repositories and
     * services.
     */
    MessageActionsInteractorDelegate messageActionsInteractorDelegate() {
      return new MessageActionsInteractorDelegate((MessageRepository) singletonCImpl.messageRepositoryProvider.get(), pinMessageUseCase(), unpinMessageUseCase(), lockMessageUseCaseRx(), reactMessageUseCase(), allowCommentsForMessageUseCase(), allowReactionsForMessageUseCase(), subscribeToMessageUseCaseRx(), deleteMessageUseCaseRx(), translateMessageUseCase(), reportInappropriateContentUseCase(), reportUserUseCase(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), getNavigationFromUrlAndDownloadFileUseCaseCo(), singletonCImpl.analyticsWrapper(), duplicateNewsUseCase(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Uses a new commentsRepository() on each call, separate from any repository instance handed
     * to other consumers.
     */
    GetCommentsFlowUseCase getCommentsFlowUseCase() {
      return new GetCommentsFlowUseCase(commentsRepository(), singletonCImpl.saveMessageAutoTranslationUseCase());
    }

    /**
     * Argument order must match the CommentsListInteractor constructor exactly. Several arguments
     * share types with their neighbours, such as repositories and delegates, so a swap may still
     * compile. The three Provider fields used here must be set before this is called. Note that
     * reactMessageUseCase(), deleteMessageUseCaseRx(), translateMessageUseCase() and
     * getNavigationFromUrlAndDownloadFileUseCaseCo() are built twice: once here and once inside
     * messageActionsInteractorDelegate().
     */
    CommentsListInteractor commentsListInteractor() {
      return new CommentsListInteractor((LoadMessageUseCase) loadMessageUseCaseProvider.get(), getCommentsUseCase(), getCommentRepliesUseCase(), getUserUseCaseCo(), (MessageRepository) singletonCImpl.messageRepositoryProvider.get(), reactMessageUseCase(), deleteMessageUseCaseRx(), (DownloadFileUseCaseCo) downloadFileUseCaseCoProvider.get(), initComposeCommentsUseCase(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), translateMessageUseCase(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), (LoadCommentsWithTranslationUseCase) loadCommentsWithTranslationUseCaseProvider.get(), getNavigationFromUrlAndDownloadFileUseCaseCo(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), pronounsRepository(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), attachmentsInteractorDelegate(), messageActionsInteractorDelegate(), getCommentsFlowUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    CommentUiMappers commentUiMappers() {
      return new CommentUiMappers((CommonMappers) singletonCImpl.commonMappersProvider.get(), dateUtil());
    }

    /**
     * The numeric suffix only tells apart generated Impl factory methods of different delegate
     * types. It carries no ordering.
     */
    MessageActionsViewModelDelegate.Impl impl2() {
      return new MessageActionsViewModelDelegate.Impl(singletonCImpl.stringProvider());
    }

    UploadCoverImageUseCase uploadCoverImageUseCase() {
      return new UploadCoverImageUseCase(singletonCImpl.fileRepository());
    }

    UploadCoverImageInteractorDelegate uploadCoverImageInteractorDelegate() {
      return new UploadCoverImageInteractorDelegate(uploadCoverImageUseCase(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), fileHelper(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    LoadRecipientGroupsUseCase loadRecipientGroupsUseCase() {
      return new LoadRecipientGroupsUseCase(singletonCImpl.groupRepository(), (RecipientGroupRepository) singletonCImpl.recipientGroupRepositoryProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    LoadRecipientMyGroupsUseCase loadRecipientMyGroupsUseCase() {
      return new LoadRecipientMyGroupsUseCase(singletonCImpl.groupRepository(), (RecipientGroupRepository) singletonCImpl.recipientGroupRepositoryProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GetNetworkUseCase getNetworkUseCase() {
      return new GetNetworkUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    /**
     * The application Context is obtained through the Hilt context module from the singleton's
     * applicationContextModule. That is the application-level context, not an activity's.
     */
    DefaultRecipientHelper defaultRecipientHelper() {
      return new DefaultRecipientHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), getNetworkUseCase());
    }

    /**
     * Builds its own group and my-group loaders plus a default-recipient helper.
     * loadRecipientUseCase() calls this again, so ComposeEventInteractor receives two independent
     * default-recipient loaders.
     */
    LoadDefaultRecipientUseCase loadDefaultRecipientUseCase() {
      return new LoadDefaultRecipientUseCase((RecipientGroupRepository) singletonCImpl.recipientGroupRepositoryProvider.get(), loadRecipientGroupsUseCase(), loadRecipientMyGroupsUseCase(), defaultRecipientHelper(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    LoadRecipientUseCase loadRecipientUseCase() {
      return new LoadRecipientUseCase(loadDefaultRecipientUseCase(), (GroupService) singletonCImpl.provideGroupServiceProvider.get());
    }

    /**
     * GetMessageContainerIdsUseCase and MessageDetailEmbedProvider are created directly with new,
     * not through providers, so they carry no injected dependencies and are never shared.
     */
    CreateEventUsecase createEventUsecase() {
      return new CreateEventUsecase((EventService) singletonCImpl.provideEventServiceProvider.get(), (ComposeEventRepository) singletonCImpl.composeEventRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), new GetMessageContainerIdsUseCase(), (MessageService) singletonCImpl.provideMessageServiceProvider.get(), new MessageDetailEmbedProvider(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    /**
     * loadEventUseCaseProvider must be set on this component before an edit use case is built.
     */
    EditEventUsecase editEventUsecase() {
      return new EditEventUsecase((EventService) singletonCImpl.provideEventServiceProvider.get(), (ComposeEventRepository) singletonCImpl.composeEventRepositoryProvider.get(), (LoadEventUseCase) loadEventUseCaseProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    /**
     * Each interactor gets a new Logger and a new cover-image upload delegate. Event creation and
     * editing share the singleton ComposeEventRepository, so draft state kept there is the same
     * for both.
     */
    ComposeEventInteractor composeEventInteractor() {
      return new ComposeEventInteractor((UserRepository) singletonCImpl.userRepositoryProvider.get(), uploadCoverImageInteractorDelegate(), loadDefaultRecipientUseCase(), loadRecipientUseCase(), (ComposeEventRepository) singletonCImpl.composeEventRepositoryProvider.get(), createEventUsecase(), editEventUsecase(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), new Logger(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Creates its own Logger instance, while FileUtils comes from the singleton provider.
     */
    UploadCoverImageViewModelDelegate.Impl impl3() {
      return new UploadCoverImageViewModelDelegate.Impl((FileUtils) singletonCImpl.provideFileUtilsProvider.get(), new Logger());
    }

    GetFeedbackFormUrlUseCase getFeedbackFormUrlUseCase() {
      // Takes both the Rx and the coroutine network repositories, so changing the binding of
      // either one affects this use case.
      return new GetFeedbackFormUrlUseCase((NetworkRepositoryRx) singletonCImpl.networkRepositoryRxProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get());
    }

    GetLocalizedGroupUseCase getLocalizedGroupUseCase() {
      // Builds a new group-types use case on every call rather than sharing one, so any state it
      // holds is not shared with other consumers.
      return new GetLocalizedGroupUseCase(getGroupTypesUseCase());
    }

    GlobalSearchTypeInteractorDelegate globalSearchTypeInteractorDelegate() {
      // Argument order must match the constructor exactly; several arguments are built fresh here
      // (search, feedback URL, localized group), while repositories, feature toggles and shared
      // storage come from parent providers and may be shared across screens.
      return new GlobalSearchTypeInteractorDelegate(globalSearchForAllResultsUseCase(), (GlobalSearchAllResultsRepository) singletonCImpl.globalSearchAllResultsRepositoryProvider.get(), getFeedbackFormUrlUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (CheckPermissionsUseCase) checkPermissionsUseCaseProvider.get(), getLocalizedGroupUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
    }

    GlobalSearchDrilldownInteractor globalSearchDrilldownInteractor() {
      // A new delegate, with its own fresh sub-graph, is created for every drilldown interactor.
      return new GlobalSearchDrilldownInteractor(globalSearchTypeInteractorDelegate());
    }

    SearchSuggestionsUiMapper searchSuggestionsUiMapper() {
      // Uses the application context, not an activity context, so the mapper can outlive a screen
      // without holding onto it.
      return new SearchSuggestionsUiMapper(dateUtil(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    GetSuggestionsUseCase getSuggestionsUseCase() {
      // The suggestions repository passed here comes from the same provider that
      // globalSearchResultsInteractor below also reads.
      return new GetSuggestionsUseCase((SearchService) singletonCImpl.provideSearchServiceProvider.get(), (SearchSuggestionsRepository) singletonCImpl.searchSuggestionsRepositoryProvider.get(), getGroupTypesUseCase());
    }

    GlobalSearchResultsInteractor globalSearchResultsInteractor() {
      // The suggestions repository appears twice in this graph, once inside getSuggestionsUseCase
      // and once directly; whether both are the same instance depends on how its provider is
      // scoped.
      return new GlobalSearchResultsInteractor((GlobalSearchUseCase) singletonCImpl.globalSearchUseCaseProvider.get(), getSuggestionsUseCase(), getFeedbackFormUrlUseCase(), (CheckPermissionsUseCase) checkPermissionsUseCaseProvider.get(), (GlobalSearchRepository) singletonCImpl.globalSearchRepositoryProvider.get(), (SearchSuggestionsRepository) singletonCImpl.searchSuggestionsRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), getLocalizedGroupUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    ConfigureGroupNotificationsUseCase configureGroupNotificationsUseCase() {
      // GroupDetailEmbedProvider is created with new, so each use case gets its own instance and
      // it is not resolved from the graph.
      return new ConfigureGroupNotificationsUseCase((GroupService) singletonCImpl.provideGroupServiceProvider.get(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), new GroupDetailEmbedProvider());
    }

    GroupDetailsInteractor groupDetailsInteractor() {
      return new GroupDetailsInteractor((FetchGroupUseCase) fetchGroupUseCaseProvider.get(), getGroupTypesUseCase());
    }

    SearchGroupsUseCase searchGroupsUseCase() {
      // Passes two group repositories: one built by the groupRepository() factory method and one
      // from groupRepositoryProvider. The two may be distinct instances, so the constructor order
      // must stay as shown.
      return new SearchGroupsUseCase((VallelixService) singletonCImpl.provideVallelixServiceProvider.get(), singletonCImpl.groupRepository(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    ConfigureAllGroupNotificationsUseCase configureAllGroupNotificationsUseCase() {
      return new ConfigureAllGroupNotificationsUseCase((GroupService) singletonCImpl.provideGroupServiceProvider.get());
    }

    GroupNotificationSettingsInteractor groupNotificationSettingsInteractor() {
      // The all-selected holder comes from the parent provider, so selection state placed in it
      // may be visible beyond this one interactor.
      return new GroupNotificationSettingsInteractor((GroupRepository) singletonCImpl.groupRepositoryProvider.get(), getGroupsUseCase(), searchGroupsUseCase(), configureGroupNotificationsUseCase(), configureAllGroupNotificationsUseCase(), getGroupTypesUseCase(), (GroupAllSelectedHolder) singletonCImpl.groupAllSelectedHolderProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    NotificationSettingMapper notificationSettingMapper() {
      return new NotificationSettingMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    GetGroupOptionsUseCase getGroupOptionsUseCase() {
      return new GetGroupOptionsUseCase((GroupRepository) singletonCImpl.groupRepositoryProvider.get(), getGroupTypesUseCase());
    }

    GroupOptionsInteractor groupOptionsInteractor() {
      // The dispatcher comes first here, unlike most constructors in this class, which take it
      // last.
      return new GroupOptionsInteractor(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), getGroupOptionsUseCase());
    }

    GroupOptionsStringProvider groupOptionsStringProvider() {
      return new GroupOptionsStringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    GroupOptionsMapper groupOptionsMapper() {
      return new GroupOptionsMapper(groupOptionsStringProvider());
    }

    GetGroupUseCase getGroupUseCase() {
      // Also built fresh each time, so several cover and avatar use cases in one group profile
      // graph each hold a separate GetGroupUseCase.
      return new GetGroupUseCase((GroupService) singletonCImpl.provideGroupServiceProvider.get(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), new GroupDetailEmbedProvider());
    }

    GroupProfileDetailsInteractor groupProfileDetailsInteractor() {
      return new GroupProfileDetailsInteractor(getGroupUseCase(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), getGroupTypesUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GetComposeOptionsUseCase getComposeOptionsUseCase() {
      return new GetComposeOptionsUseCase((PostableTypesService) singletonCImpl.providePostableTypesServiceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    LeaveGroupUseCaseCo leaveGroupUseCaseCo() {
      return new LeaveGroupUseCaseCo((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (VallelixService) singletonCImpl.provideVallelixServiceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    JoinGroupUseCaseCo joinGroupUseCaseCo() {
      return new JoinGroupUseCaseCo((GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (VallelixService) singletonCImpl.provideVallelixServiceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GetProfileOptionsUseCase getProfileOptionsUseCase() {
      return new GetProfileOptionsUseCase((UserRepository) singletonCImpl.userRepositoryProvider.get(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get());
    }

    ProfileOptionsInteractorDelegate profileOptionsInteractorDelegate() {
      return new ProfileOptionsInteractorDelegate(getProfileOptionsUseCase(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), getGroupTypesUseCase(), new Logger(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    UpdateUserCoverUseCase updateUserCoverUseCase() {
      // Passes the factory-built userRepository(), not userRepositoryProvider, unlike the reset
      // use cases below, which take both.
      return new UpdateUserCoverUseCase(singletonCImpl.fileRepository(), singletonCImpl.userRepository(), new DateTimeProvider());
    }

    UpdateGroupCoverUseCase updateGroupCoverUseCase() {
      return new UpdateGroupCoverUseCase((GroupService) singletonCImpl.provideGroupServiceProvider.get(), getGroupUseCase());
    }

    ResetUserCoverImageUseCase resetUserCoverImageUseCase() {
      // Receives a UserRepository from the provider and another from the factory method; the two
      // arguments are not interchangeable even though their names are similar.
      return new ResetUserCoverImageUseCase((UserRepository) singletonCImpl.userRepositoryProvider.get(), singletonCImpl.userRepository(), (UserService) singletonCImpl.provideUserServiceProvider.get(), new DateTimeProvider());
    }

    ResetGroupCoverImageUseCase resetGroupCoverImageUseCase() {
      return new ResetGroupCoverImageUseCase((GroupService) singletonCImpl.provideGroupServiceProvider.get(), getGroupUseCase());
    }

    CoverImageOptionsInteractorDelegate coverImageOptionsInteractorDelegate() {
      return new CoverImageOptionsInteractorDelegate((UserRepository) singletonCImpl.userRepositoryProvider.get(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), updateUserCoverUseCase(), updateGroupCoverUseCase(), resetUserCoverImageUseCase(), resetGroupCoverImageUseCase(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    UpdateUserAvatarUseCase updateUserAvatarUseCase() {
      return new UpdateUserAvatarUseCase(singletonCImpl.fileRepository(), singletonCImpl.userRepository(), new DateTimeProvider(), new Logger());
    }

    UpdateGroupAvatarUseCase updateGroupAvatarUseCase() {
      return new UpdateGroupAvatarUseCase(singletonCImpl.fileRepository(), (GroupService) singletonCImpl.provideGroupServiceProvider.get(), getGroupUseCase());
    }

    ResetUserAvatarUseCase resetUserAvatarUseCase() {
      return new ResetUserAvatarUseCase((UserRepository) singletonCImpl.userRepositoryProvider.get(), singletonCImpl.userRepository(), new DateTimeProvider());
    }

    ResetGroupAvatarUseCase resetGroupAvatarUseCase() {
      return new ResetGroupAvatarUseCase((GroupService) singletonCImpl.provideGroupServiceProvider.get(), getGroupUseCase());
    }

    AvatarImageOptionsInteractorDelegate avatarImageOptionsInteractorDelegate() {
      // The largest delegate; eleven positional arguments, so a reorder in its constructor
      // silently changes which object lands where only when the types coincide, such as the two
      // group-related use cases.
      return new AvatarImageOptionsInteractorDelegate((UserRepository) singletonCImpl.userRepositoryProvider.get(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), updateUserAvatarUseCase(), updateGroupAvatarUseCase(), resetUserAvatarUseCase(), resetGroupAvatarUseCase(), fileHelper(), (FileUtils) singletonCImpl.provideFileUtilsProvider.get(), new Logger(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GroupProfileInteractor groupProfileInteractor() {
      // Root of the group profile graph. Each call builds a fresh set of join, leave,
      // notification, option, cover and avatar objects, some of them, such as GetGroupUseCase,
      // several times over.
      return new GroupProfileInteractor(getGroupUseCase(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), getGroupTypesUseCase(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), getComposeOptionsUseCase(), leaveGroupUseCaseCo(), configureGroupNotificationsUseCase(), joinGroupUseCaseCo(), profileOptionsInteractorDelegate(), coverImageOptionsInteractorDelegate(), avatarImageOptionsInteractorDelegate(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    ProfileOptionStringProvider profileOptionStringProvider() {
      return new ProfileOptionStringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    IconStringProvider iconStringProvider() {
      return new IconStringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    GroupSelectionStringProvider groupSelectionStringProvider() {
      // String and recipient providers are recreated per call, so mappers and view models built
      // together do not share those instances.
      return new GroupSelectionStringProvider(singletonCImpl.stringProvider(), recipientsStringProvider());
    }

    GroupSelectionUiMapper groupSelectionUiMapper() {
      return new GroupSelectionUiMapper(iconStringProvider(), recipientsStringProvider(), groupSelectionStringProvider());
    }

    GroupSelectionForPeopleFilterViewModel groupSelectionForPeopleFilterViewModel() {
      // Four of these arguments build their own recipientsStringProvider in turn, so one view
      // model ends up holding several separate copies of it.
      return new GroupSelectionForPeopleFilterViewModel(recipientsStringProvider(), iconStringProvider(), groupSelectionUiMapper(), groupSelectionStringProvider());
    }

    GroupSelectionForRecipientPickerViewModel groupSelectionForRecipientPickerViewModel() {
      return new GroupSelectionForRecipientPickerViewModel(recipientsStringProvider(), groupSelectionUiMapper(), groupSelectionStringProvider());
    }

    GroupSelectionForTaskAssigneesViewModel groupSelectionForTaskAssigneesViewModel() {
      return new GroupSelectionForTaskAssigneesViewModel(groupSelectionUiMapper(), groupSelectionStringProvider());
    }

    /**
     * Reads the group repository, the user repository and shared storage through parent providers,
     * so any state kept in those is shared.
     */
    GroupSelectionForPeopleFilterInteractor groupSelectionForPeopleFilterInteractor(
        ) {
      return new GroupSelectionForPeopleFilterInteractor(getGroupsUseCase(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), getGroupTypesUseCase(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
    }

    GroupSelectionForRecipientPickerInteractor groupSelectionForRecipientPickerInteractor(
        ) {
      // Only this group-selection variant depends on network state and on the recipient group
      // repository.
      return new GroupSelectionForRecipientPickerInteractor(getGroupTypesUseCase(), loadRecipientGroupsUseCase(), (RecipientGroupRepository) singletonCImpl.recipientGroupRepositoryProvider.get(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get());
    }

    GroupSelectionForTaskAssigneesInteractor groupSelectionForTaskAssigneesInteractor(
        ) {
      // Task-assignee sources come from parent-scoped providers, so cached assignee data may be
      // shared across screens.
      return new GroupSelectionForTaskAssigneesInteractor(getGroupTypesUseCase(), (GroupSelectionTaskAssigneesRepository) singletonCImpl.groupSelectionTaskAssigneesRepositoryProvider.get(), (ExtractGroupAssigneesFromTaskUseCase) singletonCImpl.extractGroupAssigneesFromTaskUseCaseProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
    }

    GroupSelectionInteractor groupSelectionInteractor() {
      // All three mode-specific interactors are built eagerly here even if only one mode is used.
      return new GroupSelectionInteractor(groupSelectionForPeopleFilterInteractor(), groupSelectionForRecipientPickerInteractor(), groupSelectionForTaskAssigneesInteractor());
    }

    GroupsListInteractor groupsListInteractor() {
      // Join and leave use cases are new instances each call and are not shared with the ones held
      // by groupProfileInteractor.
      return new GroupsListInteractor(getGroupsUseCase(), searchGroupsUseCase(), joinGroupUseCaseCo(), leaveGroupUseCaseCo(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get());
    }

    GetJourneysAvailabilityUseCase getJourneysAvailabilityUseCase() {
      return new GetJourneysAvailabilityUseCase(journeysRepository());
    }

    HtmlBodyInteractorDelegateCo htmlBodyInteractorDelegateCo() {
      // A new Logger is built for each delegate, and the navigation/download use case is taken
      // from a fresh factory call rather than a shared field.
      return new HtmlBodyInteractorDelegateCo((MessageRepository) singletonCImpl.messageRepositoryProvider.get(), getNavigationFromUrlAndDownloadFileUseCaseCo(), new Logger());
    }

    JourneysRepository journeysRepository() {
      // The IO dispatcher is fetched straight from its module's static factory method, so every
      // caller asking for it goes through the same call rather than a stored provider.
      return new JourneysRepository((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (DBUpdateTrigger) singletonCImpl.dBUpdateTriggerProvider.get(), (JourneyService) singletonCImpl.provideJourneyServiceProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), new Logger(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GetPageTranslationUseCase getPageTranslationUseCase() {
      return new GetPageTranslationUseCase((MessageRepository) singletonCImpl.messageRepositoryProvider.get(), (JourneyTranslationRepository) singletonCImpl.journeyTranslationRepositoryProvider.get(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get());
    }

    TranslatePageUseCase translatePageUseCase() {
      return new TranslatePageUseCase((TranslationService) singletonCImpl.provideTranslationServiceProvider.get(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), (MessageRepository) singletonCImpl.messageRepositoryProvider.get());
    }

    GetJourneyTranslationPageUseCase getJourneyTranslationPageUseCase() {
      return new GetJourneyTranslationPageUseCase((JourneyTranslationService) singletonCImpl.provideJourneyTranslationServiceProvider.get(), (JourneyTranslationRepository) singletonCImpl.journeyTranslationRepositoryProvider.get());
    }

    GetJourneyQuestionTranslationUseCase getJourneyQuestionTranslationUseCase() {
      return new GetJourneyQuestionTranslationUseCase((JourneyTranslationService) singletonCImpl.provideJourneyTranslationServiceProvider.get(), (JourneyTranslationRepository) singletonCImpl.journeyTranslationRepositoryProvider.get());
    }

    GetJourneyTranslationUseCase getJourneyTranslationUseCase() {
      // Builds its own page and question translation use cases by calling the sibling factories,
      // so the three use cases it holds are separate objects from any built elsewhere in this
      // component.
      return new GetJourneyTranslationUseCase((JourneyTranslationService) singletonCImpl.provideJourneyTranslationServiceProvider.get(), (JourneyTranslationRepository) singletonCImpl.journeyTranslationRepositoryProvider.get(), getJourneyTranslationPageUseCase(), getJourneyQuestionTranslationUseCase());
    }

    InitializeJourneyTranslationStateUseCase initializeJourneyTranslationStateUseCase() {
      return new InitializeJourneyTranslationStateUseCase((JourneyTranslationRepository) singletonCImpl.journeyTranslationRepositoryProvider.get());
    }

    CustomPageInteractor customPageInteractor() {
      // Widest graph in this class. Each nested factory call (fetch, mark-as-viewed, html
      // delegate, journeys repository, translation use cases) runs on every call, so one
      // CustomPageInteractor creates a full set of these objects; only the singleton-provided
      // repositories are shared. Clock comes from the clock module held by the parent component.
      return new CustomPageInteractor(fetchCustomPageUseCase(), fetchKnowledgeBasePageUseCase(), markPageAsViewedUseCase(), htmlBodyInteractorDelegateCo(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), journeysRepository(), (MessageRepository) singletonCImpl.messageRepositoryProvider.get(), getPageTranslationUseCase(), translatePageUseCase(), getJourneyTranslationUseCase(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), (JourneyTranslationRepository) singletonCImpl.journeyTranslationRepositoryProvider.get(), initializeJourneyTranslationStateUseCase(), ClockModule_ProvidesClockFactory.providesClock(singletonCImpl.clockModule), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    EventReminderSettingsMapper eventReminderSettingsMapper() {
      // Mappers get the application context from the parent component's context module, not an
      // activity context, so they must not depend on activity-specific resources or theming.
      return new EventReminderSettingsMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    LoadDefaultEventReminderSettingsUseCase loadDefaultEventReminderSettingsUseCase() {
      return new LoadDefaultEventReminderSettingsUseCase((DefaultEventRemindersRepository) singletonCImpl.defaultEventRemindersRepositoryProvider.get(), (SettingsService) singletonCImpl.provideSettingsServiceProvider.get());
    }

    SetDefaultEventReminderUseCase setDefaultEventReminderUseCase() {
      return new SetDefaultEventReminderUseCase((SettingsService) singletonCImpl.provideSettingsServiceProvider.get(), (DefaultEventRemindersRepository) singletonCImpl.defaultEventRemindersRepositoryProvider.get());
    }

    DefaultEventReminderSettingsInteractor defaultEventReminderSettingsInteractor() {
      // Gets its own load and set use cases, but the same DefaultEventRemindersRepository instance
      // as those use cases, because every reference goes through the singleton provider.
      return new DefaultEventReminderSettingsInteractor(loadDefaultEventReminderSettingsUseCase(), (DefaultEventRemindersRepository) singletonCImpl.defaultEventRemindersRepositoryProvider.get(), setDefaultEventReminderUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GetEditHistoryUseCase getEditHistoryUseCase() {
      return new GetEditHistoryUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    EditHistoryInteractor editHistoryInteractor() {
      return new EditHistoryInteractor(getEditHistoryUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository());
    }

    EditHistoryUiMappers editHistoryUiMappers() {
      return new EditHistoryUiMappers(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CommonMappers) singletonCImpl.commonMappersProvider.get());
    }

    EmailConfirmationUseCase emailConfirmationUseCase() {
      return new EmailConfirmationUseCase((UserService) singletonCImpl.provideUserServiceProvider.get());
    }

    EmailConfirmationInteractor emailConfirmationInteractor() {
      return new EmailConfirmationInteractor((VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), new Logger(), updateUserProfileUseCase(), emailConfirmationUseCase());
    }

    MarkMessageReadUseCaseRx markMessageReadUseCaseRx() {
      return new MarkMessageReadUseCaseRx((MessageService) singletonCImpl.provideMessageServiceProvider.get(), (MessageRepository) singletonCImpl.messageRepositoryProvider.get());
    }

    GetEventDetailUseCase getEventDetailUseCase() {
      // Calls messageRepository() on the parent rather than get() on messageRepositoryProvider.
      // Whether that is the same instance as the provided MessageRepository cannot be seen here,
      // so do not assume the two are interchangeable.
      return new GetEventDetailUseCase(singletonCImpl.messageRepository());
    }

    CancelEventUseCase cancelEventUseCase() {
      // Takes its own GetEventDetailUseCase. Cancel and reinstate (next method) each build a
      // separate one when the event delegate assembles them.
      return new CancelEventUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.messageRepository(), getEventDetailUseCase());
    }

    ReinstateEventUseCaseRx reinstateEventUseCaseRx() {
      return new ReinstateEventUseCaseRx((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.messageRepository(), getEventDetailUseCase());
    }

    ChangeEventResponseUseCase changeEventResponseUseCase() {
      // Gets the user repository through the parent's factory method, while the database handler
      // comes from a singleton provider.
      return new ChangeEventResponseUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.messageRepository(), singletonCImpl.userRepository());
    }

    EventActionsInteractorDelegate eventActionsInteractorDelegate() {
      // LoadMessageUseCase is fetched through this component's provider field, so any sharing with
      // EventInteractor depends on that provider's scoping and not on this method.
      return new EventActionsInteractorDelegate(cancelEventUseCase(), reinstateEventUseCaseRx(), changeEventResponseUseCase(), (LoadMessageUseCase) loadMessageUseCaseProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
    }

    GetMessageActiveTranslationUseCase getMessageActiveTranslationUseCase() {
      return new GetMessageActiveTranslationUseCase((MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get());
    }

    EventInteractor eventInteractor() {
      // The event screen gets the message repository from the provider and loaders from this
      // component's provider fields, but a fresh htmlBodyInteractorDelegateCo,
      // eventActionsInteractorDelegate and attachments delegate on each call. The thirteen
      // arguments are positional; reordering the constructor needs a matching edit here.
      return new EventInteractor((MessageRepository) singletonCImpl.messageRepositoryProvider.get(), (LoadMessageWithTranslationUseCase) loadMessageWithTranslationUseCaseProvider.get(), (LoadEventUseCase) loadEventUseCaseProvider.get(), markMessageReadUseCaseRx(), messageActionsInteractorDelegate(), htmlBodyInteractorDelegateCo(), eventActionsInteractorDelegate(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), attachmentsInteractorDelegate(), getMessageActiveTranslationUseCase());
    }

    TimelineUiMessageMappers timelineUiMessageMappers() {
      return new TimelineUiMessageMappers(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.stringProvider(), (CommonMappers) singletonCImpl.commonMappersProvider.get(), dateUtil());
    }

    /**
     * Name comes from generated numbering; it builds the Impl of EventActionsViewModelDelegate
     * with the parent's string provider.
     */
    EventActionsViewModelDelegate.Impl impl5() {
      return new EventActionsViewModelDelegate.Impl(singletonCImpl.stringProvider());
    }

    SetEventRemindersUseCase setEventRemindersUseCase() {
      return new SetEventRemindersUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    EventReminderSettingsInteractor eventReminderSettingsInteractor() {
      return new EventReminderSettingsInteractor((MessageRepository) singletonCImpl.messageRepositoryProvider.get(), (DefaultEventRemindersRepository) singletonCImpl.defaultEventRemindersRepositoryProvider.get(), loadDefaultEventReminderSettingsUseCase(), setEventRemindersUseCase(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
    }

    GetAppEntryUseCase getAppEntryUseCase() {
      return new GetAppEntryUseCase((AppsService) singletonCImpl.provideAppsServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    ExternalAppRouterInteractor externalAppRouterInteractor() {
      return new ExternalAppRouterInteractor(getAppEntryUseCase(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    MarkFeatureAnnouncementAsReadUseCase markFeatureAnnouncementAsReadUseCase() {
      return new MarkFeatureAnnouncementAsReadUseCase((AnnouncementsService) singletonCImpl.provideAnnouncementServiceProvider.get());
    }

    FeatureAnnouncementsInteractor featureAnnouncementsInteractor() {
      return new FeatureAnnouncementsInteractor((FeatureAnnouncementRepository) singletonCImpl.featureAnnouncementRepositoryProvider.get(), markFeatureAnnouncementAsReadUseCase());
    }

    FeaturedInteractorCo featuredInteractorCo() {
      return new FeaturedInteractorCo((FeaturedRepository) singletonCImpl.featuredRepositoryProvider.get(), (LoadFeaturedUseCase) loadFeaturedUseCaseProvider.get());
    }

    FeedScreenInteractor feedScreenInteractor() {
      return new FeedScreenInteractor((FeatureAnnouncementRepository) singletonCImpl.featureAnnouncementRepositoryProvider.get());
    }

    FilePreviewInteractor filePreviewInteractor() {
      // Download use case comes from this component's provider field, while fileHelper() builds
      // its own helper.
      return new FilePreviewInteractor((DownloadFileUseCaseCo) downloadFileUseCaseCoProvider.get(), fileHelper());
    }

    GetGroupsUseCase getGroupsUseCase() {
      // Takes the group repository twice: once from the parent's factory method and once from the
      // singleton provider. The constructor receives them in that order, so swapping them changes
      // which object fills which parameter.
      return new GetGroupsUseCase(singletonCImpl.groupRepository(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GetGroupTypesUseCase getGroupTypesUseCase() {
      return new GetGroupTypesUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), new Logger());
    }

    FilesGroupListInteractor filesGroupListInteractor() {
      return new FilesGroupListInteractor(getGroupsUseCase(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), getGroupTypesUseCase(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    RecipientsStringProvider recipientsStringProvider() {
      return new RecipientsStringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    GetFilesUseCase getFilesUseCase() {
      return new GetFilesUseCase((FilesService) singletonCImpl.provideFilesServiceProvider.get(), (FilesRepository) singletonCImpl.filesRepositoryProvider.get(), new Logger());
    }

    FilesListInteractor filesListInteractor() {
      // Two classes share the simple name FilesListInteractor. This one is the imported
      // feature.file.list type; the next method builds the feature.files.list type, which also
      // needs the shared preference repository.
      return new FilesListInteractor(getFilesUseCase(), (FilesRepository) singletonCImpl.filesRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    com.vallelix.feature.files.list.FilesListInteractor filesListInteractor2() {
      // Fully qualified because the simple name is already bound by the import of the other
      // FilesListInteractor.
      return new com.vallelix.feature.files.list.FilesListInteractor(getFilesUseCase(), (FilesRepository) singletonCImpl.filesRepositoryProvider.get(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    FilesScreenInteractor filesScreenInteractor() {
      return new FilesScreenInteractor((NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (FilesRepository) singletonCImpl.filesRepositoryProvider.get(), getGroupTypesUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GlobalSearchUiMapper globalSearchUiMapper() {
      return new GlobalSearchUiMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CommonMappers) singletonCImpl.commonMappersProvider.get(), dateUtil());
    }

    GlobalSearchForAllResultsUseCase globalSearchForAllResultsUseCase() {
      // The query provider and mapper are created directly with new, so each use case gets its
      // own. The search service and results repository come from singleton providers and are
      // shared.
      return new GlobalSearchForAllResultsUseCase((SearchService) singletonCImpl.provideSearchServiceProvider.get(), (GlobalSearchAllResultsRepository) singletonCImpl.globalSearchAllResultsRepositoryProvider.get(), new GlobalSearchQueryProvider(), new GlobalSearchMapper(), new Logger(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    LoadMetaUrlUseCase loadMetaUrlUseCase() {
      // The IO dispatcher comes from a static factory method, not a provider field. Every use case
      // below that takes it gets the value from that same call, not from a field of this
      // component.
      return new LoadMetaUrlUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    LoadGiphyMetaUrlUseCase loadGiphyMetaUrlUseCase() {
      return new LoadGiphyMetaUrlUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GetUsersUseCaseCo getUsersUseCaseCo() {
      // The three services come from singleton providers. Each get() is cast because the Provider
      // fields are raw types, and a wrong binding would only fail here at runtime as a
      // ClassCastException.
      return new GetUsersUseCaseCo((UserService) singletonCImpl.provideUserServiceProvider.get(), (ChatService) singletonCImpl.provideChatServiceProvider.get(), (TaskService) singletonCImpl.provideTaskServiceProvider.get());
    }

    LoadConversationMessagesUseCase loadConversationMessagesUseCase() {
      return new LoadConversationMessagesUseCase((ChatService) singletonCImpl.provideChatServiceProvider.get(), (ConversationMessageRepository) singletonCImpl.conversationMessageRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get());
    }

    SendMessageUseCase sendMessageUseCase() {
      // Apart from its provider-fetched arguments, this builds its own
      // LoadConversationMessagesUseCase, MessageDetailEmbedProvider and
      // GetMessageContainerIdsUseCase. They are not the same instances that
      // ConversationThreadInteractor receives. Any state kept inside those objects is therefore
      // not shared between sending and the thread view.
      return new SendMessageUseCase((ComposeRepository) singletonCImpl.composeRepositoryProvider.get(), (MessageService) singletonCImpl.provideMessageServiceProvider.get(), new MessageDetailEmbedProvider(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), new GetMessageContainerIdsUseCase(), singletonCImpl.analyticsWrapper(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), loadConversationMessagesUseCase());
    }

    UpdateComposeMessageBodyUseCase updateComposeMessageBodyUseCase() {
      return new UpdateComposeMessageBodyUseCase((ComposeRepository) singletonCImpl.composeRepositoryProvider.get());
    }

    /**
     * Takes the same TaskRepository singleton as the detail and list screens, so a status change
     * written through it is seen by any interactor reading that repository.
     */
    UpdateTaskStatusUseCase updateTaskStatusUseCase() {
      return new UpdateTaskStatusUseCase((TaskService) singletonCImpl.provideTaskServiceProvider.get(), (TaskRepository) singletonCImpl.taskRepositoryProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (TasksTabCountRepository) singletonCImpl.tasksTabCountRepositoryProvider.get());
    }

    /**
     * Calls getLocalAssociatedTasksUseCase() afresh, so each DeleteTaskUseCase gets its own
     * instance of that helper.
     */
    DeleteTaskUseCase deleteTaskUseCase() {
      return new DeleteTaskUseCase((TaskService) singletonCImpl.provideTaskServiceProvider.get(), (TaskRepository) singletonCImpl.taskRepositoryProvider.get(), getLocalAssociatedTasksUseCase(), (TasksTabCountRepository) singletonCImpl.tasksTabCountRepositoryProvider.get());
    }

    /**
     * Builds a new UpdateTaskStatusUseCase and DeleteTaskUseCase for this interactor; they are not
     * shared with the ones built for TasksInteractor.
     */
    TaskDetailInteractor taskDetailInteractor() {
      return new TaskDetailInteractor((TaskRepository) singletonCImpl.taskRepositoryProvider.get(), (FetchAndStoreTaskUseCase) singletonCImpl.fetchAndStoreTaskUseCaseProvider.get(), (ListenForTaskUpdatesUseCase) singletonCImpl.listenForTaskUpdatesUseCaseProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), updateTaskStatusUseCase(), deleteTaskUseCase(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), singletonCImpl.analyticsWrapper(), messageActionsInteractorDelegate(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), (MessageRepository) singletonCImpl.messageRepositoryProvider.get(), getMessageActiveTranslationUseCase());
    }

    /**
     * Uses taskRepositoryProvider2, the repository from the task2 package, not the
     * taskRepositoryProvider one from the tasks package; mixing them would hand the wrong
     * repository type to the constructor and fail the cast.
     */
    FetchTasksWithFiltersUseCase fetchTasksWithFiltersUseCase() {
      return new FetchTasksWithFiltersUseCase((TaskService) singletonCImpl.provideTaskServiceProvider.get(), (com.vallelix.feature.task2.data.TaskRepository) singletonCImpl.taskRepositoryProvider2.get(), singletonCImpl.saveMessageAutoTranslationUseCase());
    }

    /**
     * Named with a 2 only to tell it apart from updateTaskStatusUseCase(), which builds the class
     * of the same simple name from the tasks package; the argument order differs between the two
     * constructors.
     */
    com.vallelix.feature.task2.usecase.UpdateTaskStatusUseCase updateTaskStatusUseCase2() {
      return new com.vallelix.feature.task2.usecase.UpdateTaskStatusUseCase((com.vallelix.feature.task2.data.TaskRepository) singletonCImpl.taskRepositoryProvider2.get(), (TaskService) singletonCImpl.provideTaskServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    /**
     * TaskApiParamMapper is constructed inline with no arguments, so each TaskListInteractor gets
     * its own mapper.
     */
    TaskListInteractor taskListInteractor() {
      return new TaskListInteractor((com.vallelix.feature.task2.data.TaskRepository) singletonCImpl.taskRepositoryProvider2.get(), fetchTasksWithFiltersUseCase(), updateTaskStatusUseCase2(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), (TaskFilterRepository) singletonCImpl.taskFilterRepositoryProvider.get(), new TaskApiParamMapper(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Receives the application Context through the Hilt context module, not an activity context.
     */
    TaskStringProvider taskStringProvider() {
      return new TaskStringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Not scoped: each call makes a new repository, so the sort and filter interactor and its
     * observe use case hold two separate instances over the same IDBHandler and DBUpdateTrigger.
     */
    TaskSortAndFilterRepository taskSortAndFilterRepository() {
      return new TaskSortAndFilterRepository((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (DBUpdateTrigger) singletonCImpl.dBUpdateTriggerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Wraps a fresh TaskSortAndFilterRepository rather than one shared with its caller.
     */
    ObserveTaskSortAndFilterUseCase observeTaskSortAndFilterUseCase() {
      return new ObserveTaskSortAndFilterUseCase(taskSortAndFilterRepository());
    }

    /**
     * Builds its own getUserUseCaseCo(), separate from any other one passed to the same consumer.
     */
    GetActiveUserUseCaseCo getActiveUserUseCaseCo() {
      return new GetActiveUserUseCaseCo(getUserUseCaseCo());
    }

    /**
     * Passes getUserUseCaseCo() directly and again inside getActiveUserUseCaseCo(), giving two
     * distinct instances within this one interactor.
     */
    TaskSortAndFilterInteractor taskSortAndFilterInteractor() {
      return new TaskSortAndFilterInteractor(taskSortAndFilterRepository(), observeTaskSortAndFilterUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), tagsRepository(), getUserUseCaseCo(), getActiveUserUseCaseCo(), singletonCImpl.stringProvider(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    /**
     * CalculateTasksDueDateFilterUseCase takes no arguments and is made inline, one per call.
     */
    FetchAndStoreTasksUseCase fetchAndStoreTasksUseCase() {
      return new FetchAndStoreTasksUseCase((TaskService) singletonCImpl.provideTaskServiceProvider.get(), (TaskRepository) singletonCImpl.taskRepositoryProvider.get(), getActiveUserUseCaseCo(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), observeTaskSortAndFilterUseCase(), new CalculateTasksDueDateFilterUseCase(), (TasksTabCountRepository) singletonCImpl.tasksTabCountRepositoryProvider.get(), singletonCImpl.saveMessageAutoTranslationUseCase());
    }

    UndoDeleteTaskUseCase undoDeleteTaskUseCase() {
      return new UndoDeleteTaskUseCase((TaskService) singletonCImpl.provideTaskServiceProvider.get(), (TaskRepository) singletonCImpl.taskRepositoryProvider.get(), getLocalAssociatedTasksUseCase(), (TasksTabCountRepository) singletonCImpl.tasksTabCountRepositoryProvider.get());
    }

    /**
     * Builds its own FetchAndStoreTasksUseCase, so the tab count loader and TasksInteractor each
     * hold a separate instance.
     */
    LoadTasksTabCountUseCase loadTasksTabCountUseCase() {
      return new LoadTasksTabCountUseCase((SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), fetchAndStoreTasksUseCase());
    }

    /**
     * Builds fetchAndStoreTasksUseCase() once directly and once more inside
     * loadTasksTabCountUseCase(), so this interactor holds two instances of it.
     */
    TasksInteractor tasksInteractor() {
      return new TasksInteractor(fetchAndStoreTasksUseCase(), (FetchAndStoreTaskUseCase) singletonCImpl.fetchAndStoreTaskUseCaseProvider.get(), (TaskRepository) singletonCImpl.taskRepositoryProvider.get(), (ListenForTaskUpdatesUseCase) singletonCImpl.listenForTaskUpdatesUseCaseProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), updateTaskStatusUseCase(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), getFeedbackFormUrlUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), deleteTaskUseCase(), observeTaskSortAndFilterUseCase(), undoDeleteTaskUseCase(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), messageActionsInteractorDelegate(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), new CalculateTasksDueDateFilterUseCase(), (TasksTabCountRepository) singletonCImpl.tasksTabCountRepositoryProvider.get(), loadTasksTabCountUseCase(), (ComposeTaskRepository) singletonCImpl.composeTaskRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Uses singletonCImpl.networkRepository(), a method, rather than networkRepositoryCoProvider;
     * the two yield different types.
     */
    GetTermsAndConditionsUseCase getTermsAndConditionsUseCase() {
      return new GetTermsAndConditionsUseCase(singletonCImpl.networkRepository());
    }

    /**
     * The two message loaders come from this class's own Provider fields rather than from
     * singletonCImpl.
     */
    ThreadInteractor threadInteractor() {
      return new ThreadInteractor((LoadMessageWithTranslationUseCase) loadMessageWithTranslationUseCaseProvider.get(), (LoadMessageUseCase) loadMessageUseCaseProvider.get(), (MessageRepository) singletonCImpl.messageRepositoryProvider.get(), markMessageReadUseCaseRx(), messageActionsInteractorDelegate(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), initComposeCommentsUseCase(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), attachmentsInteractorDelegate(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), translateMessageUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    LoadTimelineUseCase loadTimelineUseCase() {
      return new LoadTimelineUseCase((VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), dateUtil(), singletonCImpl.saveMessageAutoTranslationUseCase());
    }

    LoadPinnedMessagesUseCase loadPinnedMessagesUseCase() {
      return new LoadPinnedMessagesUseCase((TimelineService) singletonCImpl.provideTimelineServiceProvider.get(), (PinnedMessagesRepository) singletonCImpl.pinnedMessagesRepositoryProvider.get(), singletonCImpl.saveMessageAutoTranslationUseCase());
    }

    /**
     * Not scoped: each call makes a new watcher over the shared memberships service and
     * notification bus.
     */
    TimelineWatcher timelineWatcher() {
      return new TimelineWatcher((MembershipsService) singletonCImpl.membershipsServiceProvider.get(), (NotificationBus) singletonCImpl.notificationBusProvider.get());
    }

    MessageReactionLocalUpdateUseCase messageReactionLocalUpdateUseCase() {
      // A new Logger is created for each use case built here.
      return new MessageReactionLocalUpdateUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), new Logger());
    }

    ListenForTimelineUpdatesUseCase listenForTimelineUpdatesUseCase() {
      // Uses singletonCImpl.messageRepository(), a method, while other interactors read
      // messageRepositoryProvider; whether these yield the same instance depends on that method.
      return new ListenForTimelineUpdatesUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), timelineWatcher(), singletonCImpl.messageRepository(), deleteMessageUseCaseRx(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), new Logger(), loadPinnedMessagesUseCase(), messageReactionLocalUpdateUseCase());
    }

    /**
     * Builds a new FlushFeedUseCase on each call; TimelineInteractor receives one directly and
     * another inside selectFeedSortingUseCase().
     */
    FlushFeedUseCase flushFeedUseCase() {
      return new FlushFeedUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    SelectFeedSortingUseCase selectFeedSortingUseCase() {
      return new SelectFeedSortingUseCase((TimelineRepository) singletonCImpl.timelineRepositoryProvider.get(), flushFeedUseCase());
    }

    GetTimelineFlowUseCase getTimelineFlowUseCase() {
      return new GetTimelineFlowUseCase((TimelineRepository) singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.saveMessageAutoTranslationUseCase());
    }

    ListenForATPreferenceUpdatesUseCase listenForATPreferenceUpdatesUseCase() {
      return new ListenForATPreferenceUpdatesUseCase((UserRepository) singletonCImpl.userRepositoryProvider.get());
    }

    /**
     * The constructor takes 22 arguments whose order must match TimelineInteractor exactly;
     * several share a type, so a swap in order can compile and still be wrong.
     */
    TimelineInteractor timelineInteractor() {
      return new TimelineInteractor((TimelineRepository) singletonCImpl.timelineRepositoryProvider.get(), (PinnedMessagesRepository) singletonCImpl.pinnedMessagesRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), loadTimelineUseCase(), loadPinnedMessagesUseCase(), listenForTimelineUpdatesUseCase(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), getComposeOptionsUseCase(), messageActionsInteractorDelegate(), pollInteractorDelegate(), eventActionsInteractorDelegate(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), attachmentsInteractorDelegate(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), selectFeedSortingUseCase(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), getTimelineFlowUseCase(), listenForATPreferenceUpdatesUseCase(), flushFeedUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Same dependency set as threadInteractor() minus the compose and translation pieces; both
     * read the two message loaders from this class's Provider fields.
     */
    UpdateInteractor updateInteractor() {
      return new UpdateInteractor((LoadMessageWithTranslationUseCase) loadMessageWithTranslationUseCaseProvider.get(), (LoadMessageUseCase) loadMessageUseCaseProvider.get(), (MessageRepository) singletonCImpl.messageRepositoryProvider.get(), markMessageReadUseCaseRx(), messageActionsInteractorDelegate(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), attachmentsInteractorDelegate(), getMessageActiveTranslationUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    UserListInteractor userListInteractor() {
      return new UserListInteractor(loadUsersUseCase(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), pronounsRepository(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Built anew for each profile interactor, while the repository it writes to,
     * UserOrganizationsRepository, is shared.
     */
    GetUserOrganizationsUseCase getUserOrganizationsUseCase() {
      return new GetUserOrganizationsUseCase((GroupService) singletonCImpl.provideGroupServiceProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (UserOrganizationsRepository) singletonCImpl.userOrganizationsRepositoryProvider.get());
    }

    UserProfileDetailsInteractor userProfileDetailsInteractor() {
      return new UserProfileDetailsInteractor((UserRepository) singletonCImpl.userRepositoryProvider.get(), getUserUseCaseCo(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), getUserOrganizationsUseCase(), (UserOrganizationsRepository) singletonCImpl.userOrganizationsRepositoryProvider.get(), getGroupTypesUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    UserProfileOrganizationsInteractor userProfileOrganizationsInteractor() {
      return new UserProfileOrganizationsInteractor((SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), (UserOrganizationsRepository) singletonCImpl.userOrganizationsRepositoryProvider.get(), getGroupTypesUseCase());
    }

    /**
     * 19 arguments; getComposeOptionsUseCase() and the four delegate methods are built per call,
     * so none of them is shared with other interactors.
     */
    UserProfileInteractor userProfileInteractor() {
      return new UserProfileInteractor((UserRepository) singletonCImpl.userRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), getUserUseCaseCo(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), new Logger(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), getComposeOptionsUseCase(), (PresenceDndRepository) singletonCImpl.presenceDndRepositoryProvider.get(), (PresenceService) singletonCImpl.presenceServiceProvider.get(), getUserOrganizationsUseCase(), (UserOrganizationsRepository) singletonCImpl.userOrganizationsRepositoryProvider.get(), uploadCoverImageInteractorDelegate(), profileOptionsInteractorDelegate(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), reportUserUseCase(), coverImageOptionsInteractorDelegate(), avatarImageOptionsInteractorDelegate(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GetFeatureAnnouncementsUseCase getFeatureAnnouncementsUseCase() {
      return new GetFeatureAnnouncementsUseCase((FeatureAnnouncementRepository) singletonCImpl.featureAnnouncementRepositoryProvider.get(), (AnnouncementsService) singletonCImpl.provideAnnouncementServiceProvider.get());
    }

    NewFeaturesInteractor newFeaturesInteractor() {
      // Calls getFeatureAnnouncementsUseCase() and also reads
      // featureAnnouncementRepositoryProvider directly. Both the use case and the interactor
      // therefore receive the repository through the same provider.
      return new NewFeaturesInteractor(getFeatureAnnouncementsUseCase(), (FeatureAnnouncementRepository) singletonCImpl.featureAnnouncementRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    AcknowledgeNewsReadUseCase acknowledgeNewsReadUseCase() {
      // LoadMessageUseCase comes from the local field provider, not from singletonCImpl. This
      // method depends on that field being initialised.
      return new AcknowledgeNewsReadUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get(), (LoadMessageUseCase) loadMessageUseCaseProvider.get());
    }

    NewsInteractor newsInteractor() {
      // Arguments are positional and must match the NewsInteractor constructor order exactly.
      // Several have distinct types, so a swap will fail to compile, but reordering same-typed
      // parameters would not.
      return new NewsInteractor((MessageRepository) singletonCImpl.messageRepositoryProvider.get(), (LoadMessageWithTranslationUseCase) loadMessageWithTranslationUseCaseProvider.get(), (LoadMessageUseCase) loadMessageUseCaseProvider.get(), markMessageReadUseCaseRx(), messageActionsInteractorDelegate(), htmlBodyInteractorDelegateCo(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), acknowledgeNewsReadUseCase(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), attachmentsInteractorDelegate(), getMessageActiveTranslationUseCase());
    }

    NewsListScreenInteractor newsListScreenInteractor() {
      return new NewsListScreenInteractor((UserRepository) singletonCImpl.userRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    FetchAndStoreNewsUseCase fetchAndStoreNewsUseCase() {
      return new FetchAndStoreNewsUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    InitRecipientGroupsUseCase initRecipientGroupsUseCase() {
      return new InitRecipientGroupsUseCase((RecipientsHelper) singletonCImpl.provideRecipientsHelperProvider.get());
    }

    NewsListInteractor newsListInteractor() {
      // ListenForNewsUpdateUseCase is taken from a singletonCImpl provider. The fetch, init and
      // default-recipient use cases are built fresh for each interactor.
      return new NewsListInteractor((SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), (ListenForNewsUpdateUseCase) singletonCImpl.listenForNewsUpdateUseCaseProvider.get(), (NewsRepository) singletonCImpl.newsRepositoryProvider.get(), fetchAndStoreNewsUseCase(), initRecipientGroupsUseCase(), loadDefaultRecipientUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    NewsListMapper newsListMapper() {
      // Supplies the application Context, not an Activity. The mapper must not rely on
      // activity-only features such as the activity theme.
      return new NewsListMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    ChangePushNotificationSettingUseCase changePushNotificationSettingUseCase() {
      // Receives both the plain device repository, built by a singletonCImpl method call, and the
      // coroutine variant from a provider. These are two distinct parameters, not alternatives.
      return new ChangePushNotificationSettingUseCase(singletonCImpl.deviceRepository(), (DeviceRepositoryCo) singletonCImpl.deviceRepositoryCoProvider.get());
    }

    ChangePrivacyLevelUseCase changePrivacyLevelUseCase() {
      return new ChangePrivacyLevelUseCase(singletonCImpl.deviceRepository(), (DeviceRepositoryCo) singletonCImpl.deviceRepositoryCoProvider.get());
    }

    UpdateUserSettingsUseCase updateUserSettingsUseCase() {
      return new UpdateUserSettingsUseCase((VallelixService) singletonCImpl.provideVallelixServiceProvider.get(), (VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler());
    }

    ChangeUserNotificationSettingUseCase changeUserNotificationSettingUseCase() {
      // updateUserSettingsUseCase() builds a new instance here. This instance is separate from the
      // one that privacySettingsInteractor() receives.
      return new ChangeUserNotificationSettingUseCase((UserSettingsRepository) singletonCImpl.userSettingsRepositoryProvider.get(), updateUserSettingsUseCase());
    }

    LoadUserSettingsUseCase loadUserSettingsUseCase() {
      return new LoadUserSettingsUseCase((VallelixService) singletonCImpl.provideVallelixServiceProvider.get(), (VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (UserSettingsRepository) singletonCImpl.userSettingsRepositoryProvider.get(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler());
    }

    LoadPushNotificationSettingsUseCase loadPushNotificationSettingsUseCase() {
      // A new Logger is created on every call instead of being shared.
      return new LoadPushNotificationSettingsUseCase(singletonCImpl.deviceRepository(), (DeviceRepositoryCo) singletonCImpl.deviceRepositoryCoProvider.get(), (SettingsRepository) singletonCImpl.settingsRepositoryProvider.get(), loadUserSettingsUseCase(), new Logger());
    }

    GetDeviceIdUseCase getDeviceIdUseCase() {
      return new GetDeviceIdUseCase((PushProvider) singletonCImpl.providePushProvider.get());
    }

    GetNotificationSettingsSectionsUseCase getNotificationSettingsSectionsUseCase() {
      return new GetNotificationSettingsSectionsUseCase(getNetworkUseCase(), getGroupTypesUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    NotificationSettingsInteractor notificationSettingsInteractor() {
      // Builds the whole notification-settings use-case tree afresh each time it is called.
      // loadUserSettingsUseCase() is invoked twice in this chain: once here directly and once
      // inside loadPushNotificationSettingsUseCase(). As a result, two separate instances are
      // created.
      return new NotificationSettingsInteractor(changePushNotificationSettingUseCase(), changePrivacyLevelUseCase(), changeUserNotificationSettingUseCase(), loadPushNotificationSettingsUseCase(), loadUserSettingsUseCase(), (SettingsRepository) singletonCImpl.settingsRepositoryProvider.get(), getDeviceIdUseCase(), getNotificationSettingsSectionsUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    NotificationsDiagnosticsInteractor notificationsDiagnosticsInteractor() {
      // UserRepository is obtained through singletonCImpl.userRepository() here, while most other
      // interactors use userRepositoryProvider. Changing how one of these is supplied does not
      // change the other.
      return new NotificationsDiagnosticsInteractor(singletonCImpl.userRepository(), (SettingsService) singletonCImpl.provideSettingsServiceProvider.get(), getDeviceIdUseCase());
    }

    NotificationsScreenInteractor notificationsScreenInteractor() {
      return new NotificationsScreenInteractor((UserRepository) singletonCImpl.userRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    PeopleListInteractor peopleListInteractor() {
      return new PeopleListInteractor((GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), loadRecipientUseCase());
    }

    PlatformAnnouncementInteractor platformAnnouncementInteractor() {
      return new PlatformAnnouncementInteractor((PlatformAnnouncementRepository) singletonCImpl.platformAnnouncementRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    VotePollUseCase votePollUseCase() {
      // Argument order is (PollService, IDBHandler). The sibling poll use cases below take
      // (IDBHandler, PollService), so the order follows each constructor.
      return new VotePollUseCase((PollService) singletonCImpl.providePollServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    UnVotePollUseCase unVotePollUseCase() {
      return new UnVotePollUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (PollService) singletonCImpl.providePollServiceProvider.get());
    }

    EndPollUseCase endPollUseCase() {
      return new EndPollUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (PollService) singletonCImpl.providePollServiceProvider.get());
    }

    ReactivatePollUseCase reactivatePollUseCase() {
      return new ReactivatePollUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (PollService) singletonCImpl.providePollServiceProvider.get());
    }

    PollInteractorDelegate pollInteractorDelegate() {
      // Combines the four freshly built poll use cases. Each PollInteractorDelegate therefore owns
      // its own set.
      return new PollInteractorDelegate(votePollUseCase(), unVotePollUseCase(), endPollUseCase(), reactivatePollUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    PollInteractor pollInteractor() {
      // Needs both local message providers initialised. It also builds its own
      // PollInteractorDelegate rather than sharing one.
      return new PollInteractor((PollRepository) singletonCImpl.pollRepositoryProvider.get(), (LoadMessageUseCase) loadMessageUseCaseProvider.get(), (LoadMessageWithTranslationUseCase) loadMessageWithTranslationUseCaseProvider.get(), markMessageReadUseCaseRx(), messageActionsInteractorDelegate(), pollInteractorDelegate(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), getMessageActiveTranslationUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    LoadUserPreferencesUseCase loadUserPreferencesUseCase() {
      return new LoadUserPreferencesUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    ClearTranslationCacheUseCase clearTranslationCacheUseCase() {
      return new ClearTranslationCacheUseCase((MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), (JourneyTranslationRepository) singletonCImpl.journeyTranslationRepositoryProvider.get());
    }

    UpdateTranslationPreferenceUseCase updateTranslationPreferenceUseCase() {
      // Translation preference updates also get a ClearTranslationCacheUseCase. That use case
      // touches both message and journey translation repositories.
      return new UpdateTranslationPreferenceUseCase(updateUserProfileUseCase(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), clearTranslationCacheUseCase());
    }

    PreferencesSettingsInteractor preferencesSettingsInteractor() {
      return new PreferencesSettingsInteractor(loadUserPreferencesUseCase(), updateTranslationPreferenceUseCase(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get());
    }

    PrivacySettingsInteractor privacySettingsInteractor() {
      return new PrivacySettingsInteractor(loadUserSettingsUseCase(), updateUserSettingsUseCase(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), acceptConsentForTrackingUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    PronounSelectionInteractor pronounSelectionInteractor() {
      return new PronounSelectionInteractor(pronounsRepository(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), new PronounsMapper());
    }

    ResolveQuestionTranslationUseCase resolveQuestionTranslationUseCase() {
      return new ResolveQuestionTranslationUseCase(journeysRepository(), (JourneyTranslationRepository) singletonCImpl.journeyTranslationRepositoryProvider.get());
    }

    QuizInteractor quizInteractor() {
      // journeysRepository() is called here and again inside resolveQuestionTranslationUseCase().
      // The interactor and that use case each receive the result of a separate call.
      return new QuizInteractor(journeysRepository(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), resolveQuestionTranslationUseCase(), (JourneyTranslationRepository) singletonCImpl.journeyTranslationRepositoryProvider.get(), getJourneyTranslationUseCase(), initializeJourneyTranslationStateUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GetRolesUseCase getRolesUseCase() {
      return new GetRolesUseCase((VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get());
    }

    RolesInteractor rolesInteractor() {
      return new RolesInteractor(getRolesUseCase());
    }

    GetWhoAmIUseCase getWhoAmIUseCase() {
      return new GetWhoAmIUseCase((UserService) singletonCImpl.provideUserServiceProvider.get());
    }

    SelectNetworkInteractor selectNetworkInteractor() {
      // LocalFeatureToggleRepository is used here, not the coroutine FeatureToggleRepositoryCo
      // used by the other interactors.
      return new SelectNetworkInteractor(getWhoAmIUseCase(), (LocalFeatureToggleRepository) singletonCImpl.localFeatureToggleRepositoryProvider.get(), new Logger());
    }

    FetchAndStoreTagsUseCase fetchAndStoreTagsUseCase() {
      // Tag fetching runs on the IO dispatcher, which is passed in explicitly so it can be swapped
      // in tests.
      return new FetchAndStoreTagsUseCase(singletonCImpl.tagService(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    SelectTagsInteractor selectTagsInteractor() {
      return new SelectTagsInteractor(fetchAndStoreTagsUseCase(), tagsRepository(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get());
    }

    SelectUsersInteractor selectUsersInteractor() {
      return new SelectUsersInteractor(loadUsersUseCase(), getUsersUseCaseCo(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), singletonCImpl.stringProvider(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get());
    }

    GetUsersUseCase getUsersUseCase() {
      // Uses singletonCImpl.userRepository(), the method path, rather than userRepositoryProvider.
      return new GetUsersUseCase(singletonCImpl.userRepository());
    }

    LoadTaskAssigneesUseCase loadTaskAssigneesUseCase() {
      // Task assignee loading combines a fresh GetUsersUseCase with provider-supplied task
      // repositories and TaskService.
      return new LoadTaskAssigneesUseCase(getUsersUseCase(), (TaskRepository) singletonCImpl.taskRepositoryProvider.get(), (TaskAssigneesRepository) singletonCImpl.taskAssigneesRepositoryProvider.get(), (TaskService) singletonCImpl.provideTaskServiceProvider.get());
    }

    TaskAssigneesListInteractor taskAssigneesListInteractor() {
      // TaskAssigneesRepository is read from the same provider that loadTaskAssigneesUseCase()
      // uses. The interactor and its use case therefore draw on the same source.
      return new TaskAssigneesListInteractor(loadTaskAssigneesUseCase(), (TaskAssigneesRepository) singletonCImpl.taskAssigneesRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
    }

    /**
     * Assigns the first batch of providers. The work is split across initialize through
     * initialize4, presumably to keep each method within the JVM limit on method size. The split
     * follows id order, so a new binding belongs in the batch whose id range it extends.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle handle,
        final ViewModelLifecycle lifecycle) {
      // The trailing integer is the key the SwitchingProvider switches on. It must be unique
      // within this scope and must match the case that builds the intended type. Reusing or
      // shifting a number silently returns the wrong object.
      this.activateAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addBioViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      // Id 3 is assigned ahead of id 2. The use case is wired before the ViewModel at id 2 that
      // sits next to it, which is the order this file keeps whenever a ViewModel has a scoped
      // helper.
      this.downloadFileUseCaseCoProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3));
      this.attachmentOptionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.autoTranslationBannerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.birthdaysViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.categoryContentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.chatDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      // Ids 9 and 10 are wired before the chat settings ViewModel at id 8. Both are
      // SingleCheck-scoped, so they are shared across this scope.
      this.mimeTypeHelperProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9));
      this.fileRequestBodyFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10));
      this.chatSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      // The scoped helper at id 12 precedes the ViewModel at id 11. This keeps the same rule of
      // helpers first, then the ViewModel that follows them.
      this.checkPermissionsUseCaseProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12));
      this.chatThreadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      // Ids 14 and 15 are both scoped and come before the comments list ViewModel at id 13.
      this.loadMessageUseCaseProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14));
      this.loadCommentsWithTranslationUseCaseProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15));
      this.commentsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      // Id 17 comes before id 16. The same placement repeats for id 23 before 22 further down.
      this.loadEventUseCaseProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17));
      this.composeEventViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.composeLegacyBridgeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.composeMessageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.composeNewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.composePollViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.loadManageTaskPermissionsUseCaseProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23));
      this.composeTaskViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.conversationThreadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * This second batch continues at id 25. Its last line, fetchGroupUseCaseProvider at id 50, is
     * wired here, ahead of the ViewModel at id 49 that opens initialize3, so helper-before-user
     * order holds across the method boundary.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle handle,
        final ViewModelLifecycle lifecycle) {
      this.conversationsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.customPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.defaultEventReminderSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.dndViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.editHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.emailConfirmationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      // Id 32 is scoped and placed before the event detail ViewModel at id 31.
      this.loadMessageWithTranslationUseCaseProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32));
      this.eventDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.eventReminderSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.externalAppRouterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.featureAnnouncementsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.loadFeaturedUseCaseProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37));
      this.featuredViewModelCoProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.feedScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.filePreviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      // Id 41 precedes id 40, and id 44 precedes id 43 two lines later. Each scoped mapper is
      // created once per scope and shared by every ViewModel that requests it.
      this.groupUiMappersProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41));
      this.filesGroupListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.filesListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.filesUiMapperProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44));
      this.filesListViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.filesScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.fragmentBridgeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.globalSearchDrilldownViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.globalSearchResultsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.fetchGroupUseCaseProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50));
    }

    /**
     * This third batch covers ids 49 through 74.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final SavedStateHandle handle,
        final ViewModelLifecycle lifecycle) {
      this.groupActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.groupNotificationSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.groupOptionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.groupProfileDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      // Id 55 is scoped and precedes the group profile ViewModel at id 54.
      this.profileOptionUiMappersProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55));
      this.groupProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.groupSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.groupsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.journeyBannerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.journeyCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.journeyCompletionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.journeyDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
      this.journeyListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
      this.journeyOverviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
      this.journeyPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
      this.knowledgeBaseCategoriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
      this.knowledgeBaseHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
      this.knowledgeBaseSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
      this.knowledgebaseSharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
      this.lockoutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69);
      // Id 71 is scoped and precedes the main activity ViewModel at id 70.
      this.checkIsAnnouncementAvailableUseCaseProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 71));
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70);
      this.mainTopBarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 72);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 73);
      this.messageOptionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 74);
    }

    /**
     * This last batch covers ids 75 through 99 and contains no SingleCheck-wrapped providers.
     * Every entry here builds a new object on each get().
     */
    @SuppressWarnings("unchecked")
    private void initialize4(final SavedStateHandle handle,
        final ViewModelLifecycle lifecycle) {
      this.messageRecipientsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 75);
      this.moreMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 76);
      this.newFeaturesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 77);
      this.newsDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 78);
      this.newsListScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 79);
      this.newsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 80);
      this.notificationSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 81);
      this.notificationsDiagnosticsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 82);
      this.notificationsScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 83);
      this.peopleListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 84);
      this.platformAnnouncementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 85);
      this.pollDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 86);
      this.preferencesSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 87);
      this.privacySettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 88);
      this.profileSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 89);
      this.pronounSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 90);
      this.quizViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 91);
      this.rolesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 92);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 93);
      this.selectNetworkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 94);
      this.selectTagsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 95);
      this.selectUsersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 96);
      this.taskAssigneesListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 97);
      this.taskDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 98);
      this.taskListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 99);
    }

    @SuppressWarnings("unchecked")
    private void initialize5(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each id selects what its SwitchingProvider builds, so an id must stay unique within this
      // component and match its case in the provider's switch; ids 100 to 112 continue the
      // numbering of earlier initialize steps.
      this.taskSortAndFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 100);
      this.tasksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 101);
      this.termsOfUseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 102);
      this.threadDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 103);
      this.timelineViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 104);
      this.updateDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 105);
      this.uploadCoverImageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 106);
      this.userListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 107);
      this.userListViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 108);
      // Wrapped in SingleCheck so every view model in this component shares one mapper instance; a
      // plain SwitchingProvider would build a new one on each get().
      this.userProfileMappersProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 110));
      // Ids need not follow field order: 109 is used here while 110 went to the mapper above.
      this.userProfileDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 109);
      this.userProfileOrganizationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 111);
      this.userProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 112);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider> getHiltViewModelMap() {
      // LazyClassKeyMap lets view model classes be looked up by key without loading every class up
      // front.
      return LazyClassKeyMap.of(hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Always empty, so no view model here takes assisted injection.
      return ImmutableMap.<Class<?>, Object>of();
    }

    CancelUploadUseCaseCo cancelUploadUseCaseCo() {
      return new CancelUploadUseCaseCo((UploadRepository) singletonCImpl.uploadRepositoryProvider.get());
    }

    UploadsInteractorDelegate uploadsInteractorDelegate() {
      // This calls fileHelper() and cancelUploadUseCaseCo(), which create new objects on each
      // call. The upload repository itself is the shared singleton, so cancelling through any
      // delegate affects the same upload state. Each interactor below calls this method separately
      // and so gets its own delegate.
      return new UploadsInteractorDelegate(startUploadUseCaseCo(), (UploadRepository) singletonCImpl.uploadRepositoryProvider.get(), cancelUploadUseCaseCo(), singletonCImpl.analyticsWrapper(), fileHelper(), (ComposeRepository) singletonCImpl.composeRepositoryProvider.get(), (ComposeNewsRepository) singletonCImpl.composeNewsRepositoryProvider.get(), (ComposeTaskRepository) singletonCImpl.composeTaskRepositoryProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    ComposerBarInteractorDelegate composerBarInteractorDelegate() {
      return new ComposerBarInteractorDelegate(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    ComposeMessageInteractor composeMessageInteractor() {
      // The argument order must match the ComposeMessageInteractor constructor exactly. Several
      // arguments share a type, such as the repositories that are fetched more than once, so a
      // swap can compile and still wire the wrong object.
      return new ComposeMessageInteractor(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), (ComposeRepository) singletonCImpl.composeRepositoryProvider.get(), (MessageRepository) singletonCImpl.messageRepositoryProvider.get(), loadMetaUrlUseCase(), loadGiphyMetaUrlUseCase(), getUsersUseCaseCo(), sendMessageUseCase(), updateComposeMessageBodyUseCase(), loadDefaultRecipientUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), singletonCImpl.stringProvider(), uploadsInteractorDelegate(), composerBarInteractorDelegate(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
    }

    ResourceProvider resourceProvider() {
      // Wraps the application context, never an activity context, so the resulting provider can
      // outlive any screen without holding on to it.
      return new ResourceProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    AttachmentUiMappers attachmentUiMappers() {
      return new AttachmentUiMappers(singletonCImpl.filesStringProvider(), resourceProvider());
    }

    UploadsViewModelDelegate.Impl impl4() {
      return new UploadsViewModelDelegate.Impl(fileHelper());
    }

    MarkMessageReadUseCase markMessageReadUseCase() {
      // Uses singletonCImpl.messageRepository(), a method call, rather than
      // messageRepositoryProvider. That method may create a new instance rather than return the
      // shared one used by composeMessageInteractor().
      return new MarkMessageReadUseCase(singletonCImpl.messageRepository());
    }

    GetNewsDetailUseCase getNewsDetailUseCase() {
      // Builds its own MarkMessageReadUseCase through markMessageReadUseCase(), so the detail use
      // case never shares that instance with other callers.
      return new GetNewsDetailUseCase(singletonCImpl.messageRepository(), markMessageReadUseCase());
    }

    ComposeNewsUseCase composeNewsUseCase() {
      return new ComposeNewsUseCase((NewsService) singletonCImpl.provideNewsServiceProvider.get(), (ComposeNewsRepository) singletonCImpl.composeNewsRepositoryProvider.get(), getNewsDetailUseCase(), singletonCImpl.analyticsWrapper(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    ComposeNewsInteractor composeNewsInteractor() {
      // loadMessageUseCaseProvider.get() is the only scoped use case passed here. Everything else
      // is either a singleton-provider value or a fresh object. A new Logger is made on each call.
      return new ComposeNewsInteractor(loadDefaultRecipientUseCase(), (ComposeNewsRepository) singletonCImpl.composeNewsRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), composeNewsUseCase(), uploadCoverImageInteractorDelegate(), uploadsInteractorDelegate(), loadRecipientUseCase(), (LoadMessageUseCase) loadMessageUseCaseProvider.get(), new Logger(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    CreatePollUseCase createPollUseCase() {
      // CreatePollUseCase and EditPollUseCase take the same dependencies but in a different order.
      // Keep each list aligned with its own constructor.
      return new CreatePollUseCase((PollService) singletonCImpl.providePollServiceProvider.get(), (ComposePollRepository) singletonCImpl.composePollRepositoryProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), new GetMessageContainerIdsUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (AnswersRepository) singletonCImpl.answersRepositoryProvider.get());
    }

    EditPollUseCase editPollUseCase() {
      return new EditPollUseCase((PollService) singletonCImpl.providePollServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), new GetMessageContainerIdsUseCase(), (ComposePollRepository) singletonCImpl.composePollRepositoryProvider.get(), (AnswersRepository) singletonCImpl.answersRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    ComposePollInteractor composePollInteractor() {
      return new ComposePollInteractor(loadRecipientUseCase(), loadDefaultRecipientUseCase(), (AnswersRepository) singletonCImpl.answersRepositoryProvider.get(), (ComposePollRepository) singletonCImpl.composePollRepositoryProvider.get(), (PollRepository) singletonCImpl.pollRepositoryProvider.get(), createPollUseCase(), editPollUseCase(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    SaveTaskUseCase saveTaskUseCase() {
      return new SaveTaskUseCase((TaskRepository) singletonCImpl.taskRepositoryProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    CloneAttachmentUseCase cloneAttachmentUseCase() {
      return new CloneAttachmentUseCase((FileService) singletonCImpl.provideFileServiceProvider.get());
    }

    ComposeTaskUseCase composeTaskUseCase() {
      // Nests saveTaskUseCase() and cloneAttachmentUseCase(). Each ComposeTaskUseCase therefore
      // owns its own save and clone helpers, while the task repository beneath them is the
      // singleton one.
      return new ComposeTaskUseCase((TaskService) singletonCImpl.provideTaskServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), saveTaskUseCase(), (TasksTabCountRepository) singletonCImpl.tasksTabCountRepositoryProvider.get(), (ComposeTaskRepository) singletonCImpl.composeTaskRepositoryProvider.get(), cloneAttachmentUseCase());
    }

    GetLocalAssociatedTasksUseCase getLocalAssociatedTasksUseCase() {
      return new GetLocalAssociatedTasksUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    UpdateTaskUseCase updateTaskUseCase() {
      return new UpdateTaskUseCase((TaskService) singletonCImpl.provideTaskServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), getLocalAssociatedTasksUseCase(), new Logger(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (ComposeTaskRepository) singletonCImpl.composeTaskRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    TagsRepository tagsRepository() {
      // TagsRepository is created here on every call, not taken from a singleton provider. Any
      // cache it keeps lasts only as long as the interactor that received it.
      return new TagsRepository((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (DBUpdateTrigger) singletonCImpl.dBUpdateTriggerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    ComposeTaskInteractor composeTaskInteractor() {
      // Mixes three lifetimes: the fetch-and-store use case is a singleton, the task permissions
      // use case is ViewModel-scoped through its Provider field, and the other use cases are new
      // per call. The permissions field must already be set when this runs.
      return new ComposeTaskInteractor((UserRepository) singletonCImpl.userRepositoryProvider.get(), (UploadRepository) singletonCImpl.uploadRepositoryProvider.get(), (TaskRepository) singletonCImpl.taskRepositoryProvider.get(), cancelUploadUseCaseCo(), composeTaskUseCase(), updateTaskUseCase(), getUserUseCaseCo(), tagsRepository(), singletonCImpl.analyticsWrapper(), (FetchAndStoreTaskUseCase) singletonCImpl.fetchAndStoreTaskUseCaseProvider.get(), (LoadManageTaskPermissionsUseCase) loadManageTaskPermissionsUseCaseProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (ComposeTaskRepository) singletonCImpl.composeTaskRepositoryProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), uploadsInteractorDelegate(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    TaskUiMapper taskUiMapper() {
      return new TaskUiMapper(singletonCImpl.stringProvider(), dateUtil(), (CommonMappers) singletonCImpl.commonMappersProvider.get());
    }

    LeaveConversationUseCase leaveConversationUseCase() {
      return new LeaveConversationUseCase((ChatService) singletonCImpl.provideChatServiceProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get());
    }

    MarkConversationAsReadUseCase markConversationAsReadUseCase() {
      return new MarkConversationAsReadUseCase((ChatService) singletonCImpl.provideChatServiceProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get());
    }

    StartNewConversationUseCase startNewConversationUseCase() {
      return new StartNewConversationUseCase((ChatService) singletonCImpl.provideChatServiceProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), getUserUseCaseCo());
    }

    ConversationThreadInteractor conversationThreadInteractor() {
      // The thread interactor gets its own LoadConversationMessagesUseCase, separate from the one
      // inside sendMessageUseCase(). The conversation updates listener and the presence service
      // are singletons, so subscriptions made through them outlive this interactor.
      return new ConversationThreadInteractor(loadConversationMessagesUseCase(), (ConversationMessageRepository) singletonCImpl.conversationMessageRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), leaveConversationUseCase(), markConversationAsReadUseCase(), startNewConversationUseCase(), loadChatDetailsUseCase(), (ListenForConversationsUpdatesUseCase) singletonCImpl.listenForConversationsUpdatesUseCaseProvider.get(), (PresenceService) singletonCImpl.presenceServiceProvider.get(), (PresenceDndRepository) singletonCImpl.presenceDndRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    ConversationUiMapper conversationUiMapper() {
      // Takes the raw application context as well as the string providers. dateUtil() is called
      // again here, so this mapper and TaskUiMapper each get whatever that method returns on its
      // own call.
      return new ConversationUiMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.stringProvider(), singletonCImpl.filesStringProvider(), dateUtil());
    }

    LoadConversationsListUseCase loadConversationsListUseCase() {
      return new LoadConversationsListUseCase((ChatService) singletonCImpl.provideChatServiceProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (PresenceDndRepository) singletonCImpl.presenceDndRepositoryProvider.get());
    }

    LoadNewConversationsListUseCase loadNewConversationsListUseCase() {
      return new LoadNewConversationsListUseCase((ChatService) singletonCImpl.provideChatServiceProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get());
    }

    ConversationsListInteractor conversationsListInteractor() {
      // Loading the list and listening for updates use different use cases. The listener is a
      // singleton shared with the thread interactor, while both list loaders are created fresh for
      // this interactor.
      return new ConversationsListInteractor((SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), loadConversationsListUseCase(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (ListenForConversationsUpdatesUseCase) singletonCImpl.listenForConversationsUpdatesUseCaseProvider.get(), loadNewConversationsListUseCase(), (PresenceService) singletonCImpl.presenceServiceProvider.get(), (PresenceDndRepository) singletonCImpl.presenceDndRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    FetchCustomPageUseCase fetchCustomPageUseCase() {
      // The three custom-page use cases below all share the one singleton CustomPageService. Only
      // the use-case wrappers are created per call.
      return new FetchCustomPageUseCase((CustomPageService) singletonCImpl.provideCustomPageServiceProvider.get());
    }

    FetchKnowledgeBasePageUseCase fetchKnowledgeBasePageUseCase() {
      return new FetchKnowledgeBasePageUseCase((CustomPageService) singletonCImpl.provideCustomPageServiceProvider.get());
    }

    MarkPageAsViewedUseCase markPageAsViewedUseCase() {
      return new MarkPageAsViewedUseCase((CustomPageService) singletonCImpl.provideCustomPageServiceProvider.get());
    }

    PasswordAnalyzer passwordAnalyzer() {
      // The scorer and analyzer are created through their generated factories with no scoping.
      // Every call returns a new pair.
      return PasswordAnalyzer_Factory.newInstance(PasswordScorer_Factory.newInstance());
    }

    JoinNetworkUseCase joinNetworkUseCase() {
      // The activation service is fetched from the singleton provider on each call. Only the use
      // case wrapper is new.
      return new JoinNetworkUseCase((ActivationService) singletonCImpl.provideActivationServiceProvider.get());
    }

    UpdateUserNameUseCase updateUserNameUseCase() {
      return new UpdateUserNameUseCase((UserService) singletonCImpl.provideUserServiceProvider.get());
    }

    ActivateAccountInteractor activateAccountInteractor() {
      // Each argument is built fresh, so two interactors never share a PasswordAnalyzer or use
      // case object. The services inside them are singletons.
      return new ActivateAccountInteractor(passwordAnalyzer(), joinNetworkUseCase(), updateUserNameUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    UpdateUserProfileUseCase updateUserProfileUseCase() {
      return new UpdateUserProfileUseCase(RxModule_ProvideIoSchedulerFactory.provideIoScheduler(), singletonCImpl.getUserUseCase(), (UserService) singletonCImpl.provideUserServiceProvider.get());
    }

    GetUserUseCaseCo getUserUseCaseCo() {
      // userRepositoryProvider.get() and userRepository() are two separate arguments. Their order
      // must match the GetUserUseCaseCo constructor; swapping them compiles only if the parameter
      // types allow it.
      return new GetUserUseCaseCo((UserRepository) singletonCImpl.userRepositoryProvider.get(), singletonCImpl.userRepository(), new DateTimeProvider(), (PresenceDndRepository) singletonCImpl.presenceDndRepositoryProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    AddBioInteractor addBioInteractor() {
      // userRepositoryProvider.get() and singletonCImpl.userRepository() are again passed as two
      // distinct arguments. updateUserProfileUseCase() and getUserUseCaseCo() each build new
      // instances here.
      return new AddBioInteractor((UserRepository) singletonCImpl.userRepositoryProvider.get(), singletonCImpl.userRepository(), updateUserProfileUseCase(), getUserUseCaseCo(), new Logger(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    AttachmentsInteractorDelegate attachmentsInteractorDelegate() {
      // DownloadFileUseCaseCo comes from this component's provider, not from singletonCImpl. Its
      // lifetime therefore follows how that provider is set up in the initialize methods.
      return new AttachmentsInteractorDelegate((SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (DownloadFileUseCaseCo) downloadFileUseCaseCoProvider.get());
    }

    AttachmentOptionsInteractor attachmentOptionsInteractor() {
      return new AttachmentOptionsInteractor(attachmentsInteractorDelegate());
    }

    AttachmentsViewModelDelegate.Impl impl() {
      // Impl only needs the singleton string provider. A new delegate is made per call, so no
      // state is shared between view models.
      return new AttachmentsViewModelDelegate.Impl(singletonCImpl.stringProvider());
    }

    AutoTranslationBannerInteractor autoTranslationBannerInteractor() {
      return new AutoTranslationBannerInteractor((SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get());
    }

    BirthdaysInteractor birthdaysInteractor() {
      return new BirthdaysInteractor((NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get());
    }

    FetchKnowledgeBaseCategoryUseCase fetchKnowledgeBaseCategoryUseCase() {
      return new FetchKnowledgeBaseCategoryUseCase((KnowledgeBaseService) singletonCImpl.knowledgeBaseServiceServiceProvider.get());
    }

    FetchKnowledgeBasePagesUseCase fetchKnowledgeBasePagesUseCase() {
      return new FetchKnowledgeBasePagesUseCase((KnowledgeBasePagesRepository) singletonCImpl.knowledgeBasePagesRepositoryProvider.get(), (KnowledgeBaseService) singletonCImpl.knowledgeBaseServiceServiceProvider.get());
    }

    KnowledgeBasePagesInteractorDelegate knowledgeBasePagesInteractorDelegate() {
      // The clock comes from the singleton's clockModule instance. Every delegate therefore reads
      // time from the same module configuration.
      return new KnowledgeBasePagesInteractorDelegate(fetchKnowledgeBasePagesUseCase(), (KnowledgeBasePagesRepository) singletonCImpl.knowledgeBasePagesRepositoryProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), ClockModule_ProvidesClockFactory.providesClock(singletonCImpl.clockModule));
    }

    CategoryContentInteractor categoryContentInteractor() {
      // knowledgeBasePagesInteractorDelegate() creates its own FetchKnowledgeBasePagesUseCase. The
      // SharedStorageUtils passed here is the same singleton instance the delegate receives.
      return new CategoryContentInteractor(fetchKnowledgeBaseCategoryUseCase(), knowledgeBasePagesInteractorDelegate(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    FontAwesome fontAwesome() {
      // ApplicationContextModule supplies the application Context, not an Activity. The Context
      // outlives any screen and does not tie these objects to one.
      return new FontAwesome(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    DateUtil dateUtil() {
      return new DateUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new Logger());
    }

    KnowledgeBaseMappers knowledgeBaseMappers() {
      // fontAwesome() and dateUtil() are new per call, while CommonMappers and the string provider
      // are shared from the singleton graph.
      return new KnowledgeBaseMappers(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), fontAwesome(), (CommonMappers) singletonCImpl.commonMappersProvider.get(), dateUtil(), singletonCImpl.stringProvider());
    }

    SubscribeToChannelMembersUseCase subscribeToChannelMembersUseCase() {
      // ChatClient is the singleton Stream client. Members seen by this use case reflect that one
      // client's connection.
      return new SubscribeToChannelMembersUseCase((ChatClient) singletonCImpl.provideChatClientProvider.get());
    }

    StreamUserSyncUseCase streamUserSyncUseCase() {
      return new StreamUserSyncUseCase((StreamChatService) singletonCImpl.provideStreamChatServiceProvider.get());
    }

    StreamHandleAddMembersFailureUseCase streamHandleAddMembersFailureUseCase() {
      return new StreamHandleAddMembersFailureUseCase((NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), streamUserSyncUseCase(), (StreamChannelManager) singletonCImpl.provideStreamChannelManagerProvider.get());
    }

    AddChannelMembersUseCase addChannelMembersUseCase() {
      // Builds the chain add-members, then failure handler, then user sync anew on each call. The
      // StreamChannelManager given to this use case and to the failure handler is the same
      // singleton instance.
      return new AddChannelMembersUseCase((StreamChannelManager) singletonCImpl.provideStreamChannelManagerProvider.get(), streamHandleAddMembersFailureUseCase());
    }

    StreamErrorLogger streamErrorLogger() {
      return new StreamErrorLogger(new Logger());
    }

    ChatDetailsInteractor chatDetailsInteractor() {
      // The channel-member subscription and the add-members path both reach the singleton
      // ChatClient and StreamChannelManager, so they act on the same chat session.
      return new ChatDetailsInteractor(subscribeToChannelMembersUseCase(), addChannelMembersUseCase(), streamErrorLogger());
    }

    StreamErrorFormatter streamErrorFormatter() {
      return new StreamErrorFormatter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    LoadUsersUseCase loadUsersUseCase() {
      // Three remote services, two repositories and the database handler are combined here. The IO
      // dispatcher is passed so the use case can move its work off the caller's thread.
      return new LoadUsersUseCase((UserService) singletonCImpl.provideUserServiceProvider.get(), (ChatService) singletonCImpl.provideChatServiceProvider.get(), (TaskService) singletonCImpl.provideTaskServiceProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (PresenceDndRepository) singletonCImpl.presenceDndRepositoryProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    LoadChatDetailsUseCase loadChatDetailsUseCase() {
      // ChatRepository is the same singleton that updateChatTitleUseCase() receives, so both use
      // cases work on the same stored chat data.
      return new LoadChatDetailsUseCase((ChatService) singletonCImpl.provideChatServiceProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    UpdateChatTitleUseCase updateChatTitleUseCase() {
      return new UpdateChatTitleUseCase((ChatService) singletonCImpl.provideChatServiceProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    ExecuteUploadUseCaseCo executeUploadUseCaseCo() {
      // FileRequestBodyFactory is read from a provider owned by this component. The file service
      // and UploadRepository come from the singleton graph.
      return new ExecuteUploadUseCaseCo((FileService) singletonCImpl.provideFileServiceProvider.get(), (FileRequestBodyFactory) fileRequestBodyFactoryProvider.get(), (UploadRepository) singletonCImpl.uploadRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    FileHelper fileHelper() {
      return new FileHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    StartUploadUseCaseCo startUploadUseCaseCo() {
      // Each call builds a new ExecuteUploadUseCaseCo and FileHelper. The same UploadRepository
      // instance from the singleton provider is passed to both this use case and the nested
      // ExecuteUploadUseCaseCo.
      return new StartUploadUseCaseCo((UploadRepository) singletonCImpl.uploadRepositoryProvider.get(), (MimeTypeHelper) mimeTypeHelperProvider.get(), executeUploadUseCaseCo(), fileHelper(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * One class serves every binding, told apart only by id, so providers resolve dependencies
     * lazily on get() rather than at construction.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      private T get1() {
        switch (id) {
          // Ids 100 to 112 are handled here. Each id always builds the same class, so the
          // unchecked (T) cast holds only while the id a provider was created with matches the
          // type its caller expects. If they don't match, the caller fails with a
          // ClassCastException when it uses the value.
          case 100: return (T) new TaskSortAndFilterViewModel(viewModelCImpl.taskSortAndFilterInteractor(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), singletonCImpl.stringProvider());

          // Each view model built here gets its own new Logger. Objects taken from singletonCImpl
          // providers are obtained through those providers, while the interactors and delegates
          // come from methods on viewModelCImpl.
          case 101: return (T) new TasksViewModel(viewModelCImpl.tasksInteractor(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), viewModelCImpl.impl2(), viewModelCImpl.taskUiMapper(), (CommonMappers) singletonCImpl.commonMappersProvider.get(), new Logger());

          case 102: return (T) new TermsOfUseViewModel(viewModelCImpl.getTermsAndConditionsUseCase(), singletonCImpl.stringProvider());

          case 103: return (T) new ThreadDetailViewModel(viewModelCImpl.threadInteractor(), viewModelCImpl.commentUiMappers(), new Logger(), viewModelCImpl.impl2(), viewModelCImpl.impl());

          case 104: return (T) new TimelineViewModel(viewModelCImpl.timelineInteractor(), viewModelCImpl.timelineUiMessageMappers(), new Logger(), viewModelCImpl.impl2(), new PollViewModelDelegate.Impl(), viewModelCImpl.impl5(), viewModelCImpl.impl());

          case 105: return (T) new UpdateDetailViewModel(viewModelCImpl.updateInteractor(), viewModelCImpl.timelineUiMessageMappers(), new Logger(), viewModelCImpl.impl2(), viewModelCImpl.impl());

          case 106: return (T) new UploadCoverImageViewModel(viewModelCImpl.uploadCoverImageInteractorDelegate(), viewModelCImpl.impl3());

          case 107: return (T) new UserListViewModel(viewModelCImpl.getUsersUseCase(), singletonCImpl.stringProvider(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), viewModelCImpl.pronounsRepository());

          // This is a second class with the same simple name as the one at id 107, so it is
          // written with its full package name to avoid clashing with the import. Ids 107 and 108
          // produce different view models.
          case 108: return (T) new com.vallelix.feature.userlist.UserListViewModel(viewModelCImpl.userListInteractor(), (CommonMappers) singletonCImpl.commonMappersProvider.get(), new Logger());

          case 109: return (T) new UserProfileDetailsViewModel(viewModelCImpl.userProfileDetailsInteractor(), new Logger(), (UserProfileMappers) viewModelCImpl.userProfileMappersProvider.get(), singletonCImpl.stringProvider(), viewModelCImpl.recipientsStringProvider());

          // Ids 109 and 112 get UserProfileMappers through userProfileMappersProvider rather than
          // building it inline. Any change to how this instance is created therefore reaches both
          // view models.
          case 110: return (T) new UserProfileMappers(singletonCImpl.stringProvider(), singletonCImpl.phoneNumberUtil(), (CommonMappers) singletonCImpl.commonMappersProvider.get(), viewModelCImpl.dateUtil(), new Logger());

          case 111: return (T) new UserProfileOrganizationsViewModel(viewModelCImpl.userProfileOrganizationsInteractor(), new Logger(), viewModelCImpl.recipientsStringProvider(), singletonCImpl.stringProvider());

          case 112: return (T) new UserProfileViewModel(viewModelCImpl.userProfileInteractor(), (UserProfileMappers) viewModelCImpl.userProfileMappersProvider.get(), new Logger(), (PresenceService) singletonCImpl.presenceServiceProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), singletonCImpl.stringProvider(), (ProfileOptionUiMappers) viewModelCImpl.profileOptionUiMappersProvider.get(), new ProfileOptionsViewModelDelegate.Impl(), new CoverImageOptionsViewModelDelegate.Impl(), new AvatarImageOptionsViewModelDelegate.Impl());

          // An id that no case knows is a wiring error, so it fails loudly with the id in the
          // message instead of returning null.
          default: throw new AssertionError(id);
        }
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids are grouped by hundreds, each group handled by its own getter
        switch (id / 100) {
          // The id picks the getter by its hundreds digit, so 107 / 100 = 1 sends the request to
          // get1(), and 45 / 100 = 0 sends it to get0(). An id added to a new hundreds range needs
          // its own getter and its own case here, or it falls through to the AssertionError.
          case 0: return (T) get0();

          case 1: return (T) get1();

          default: throw new AssertionError(id);
        }
      }

      /**
       * Builds a fresh object for the given id on every call. No case caches its result. Any
       * sharing comes only from the `.get()` calls on providers held by singletonCImpl or
       * viewModelCImpl, which control their own scoping. Every return is an unchecked cast to T.
       */
      private T get0() {
        switch (id) {
          // Each case passes a new Logger rather than a shared one, so loggers carry no state
          // between view models.
          case 0:
          // com.vallelix.feature.activation.ActivateAccountViewModel 
          return (T) new ActivateAccountViewModel(viewModelCImpl.activateAccountInteractor(), new Logger());

          case 1:
          // com.vallelix.feature.profile.user.addbio.AddBioViewModel 
          return (T) new AddBioViewModel(viewModelCImpl.addBioInteractor(), new Logger());

          case 2:
          // com.vallelix.feature.filepreview.AttachmentOptionsViewModel 
          return (T) new AttachmentOptionsViewModel(viewModelCImpl.attachmentOptionsInteractor(), viewModelCImpl.impl());

          // Not a view model. This use case is bound here so that view models in this component
          // can receive it through a provider. The application context comes from the Hilt context
          // module, never from an activity, so the object cannot hold on to a screen.
          case 3:
          // com.vallelix.usecase.DownloadFileUseCaseCo 
          return (T) new DownloadFileUseCaseCo(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (CheckIsInternalUrlUseCase) singletonCImpl.checkIsInternalUrlUseCaseProvider.get());

          case 4:
          // com.vallelix.feature.translation.banner.AutoTranslationBannerViewModel 
          return (T) new AutoTranslationBannerViewModel(viewModelCImpl.autoTranslationBannerInteractor());

          case 5:
          // com.vallelix.feature.birthdays.BirthdaysViewModel 
          return (T) new BirthdaysViewModel(viewModelCImpl.birthdaysInteractor());

          case 6:
          // com.vallelix.feature.knowledgebase.category.content.CategoryContentViewModel 
          return (T) new CategoryContentViewModel(viewModelCImpl.categoryContentInteractor(), new KnowledgeBasePagesViewModelDelegate.Impl(), viewModelCImpl.knowledgeBaseMappers(), new Logger());

          case 7:
          // com.vallelix.feature.stream.chat.ui.details.ChatDetailsViewModel 
          return (T) new ChatDetailsViewModel(viewModelCImpl.chatDetailsInteractor(), singletonCImpl.stringProvider(), viewModelCImpl.streamErrorFormatter());

          case 8:
          // com.vallelix.viewmodel.chatsettings.ChatSettingsViewModel 
          return (T) new ChatSettingsViewModel(viewModelCImpl.chatSettingsInteractor(), singletonCImpl.stringProvider());

          // Same pattern as the use case above: a helper built with only the application context,
          // exposed through this switch for injection into view models.
          case 9:
          // com.vallelix.util.helper.MimeTypeHelper 
          return (T) new MimeTypeHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10:
          // com.vallelix.usecase.uploader.FileRequestBodyFactory 
          return (T) new FileRequestBodyFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11:
          // com.vallelix.feature.stream.chat.ui.thread.ChatThreadViewModel 
          return (T) new ChatThreadViewModel(viewModelCImpl.chatThreadInteractor());

          case 12:
          // com.vallelix.usecase.CheckPermissionsUseCase 
          return (T) new CheckPermissionsUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13:
          // com.vallelix.viewmodel.comments.CommentsListViewModel 
          return (T) new CommentsListViewModel(viewModelCImpl.commentsListInteractor(), new Logger(), viewModelCImpl.commentUiMappers(), singletonCImpl.stringProvider(), viewModelCImpl.impl(), viewModelCImpl.impl2());

          // Each call creates a new MessageDetailEmbedProvider. The database handler, poll service
          // and message service are taken from singleton providers and are therefore shared. The
          // auto-translation use case is built by a method on the parent, not through a provider.
          case 14:
          // com.vallelix.usecase.LoadMessageUseCase 
          return (T) new LoadMessageUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (PollService) singletonCImpl.providePollServiceProvider.get(), new MessageDetailEmbedProvider(), (MessageService) singletonCImpl.provideMessageServiceProvider.get(), singletonCImpl.saveMessageAutoTranslationUseCase());

          // Coroutine-based use case. It gets the IO dispatcher directly from the dispatcher
          // module factory, so its work is not bound to the main thread unless the use case
          // chooses so itself.
          case 15:
          // com.vallelix.usecase.LoadCommentsWithTranslationUseCase 
          return (T) new LoadCommentsWithTranslationUseCase(viewModelCImpl.commentsRepository(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 16:
          // com.vallelix.feature.compose.event.ComposeEventViewModel 
          return (T) new ComposeEventViewModel(viewModelCImpl.composeEventInteractor(), new Logger(), viewModelCImpl.impl3(), (CommonMappers) singletonCImpl.commonMappersProvider.get());

          case 17:
          // com.vallelix.feature.event.usecase.LoadEventUseCase 
          return (T) new LoadEventUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), new MessageDetailEmbedProvider(), (MessageService) singletonCImpl.provideMessageServiceProvider.get());

          case 18:
          // com.vallelix.util.bridge.ComposeLegacyBridgeViewModel 
          return (T) new ComposeLegacyBridgeViewModel(new ComposeLegacyBridgeInteractor());

          // The argument order must match the ComposeMessageViewModel constructor exactly. The two
          // schedulers sit next to each other in the argument list: the UI scheduler comes first
          // and the computation scheduler second. Swapping them would still compile, because both
          // come from the Rx module. ComposerBarViewModelDelegate.Impl is created new for each
          // view model, so composer bar state is never shared between screens.
          case 19:
          // com.vallelix.feature.compose.message.ComposeMessageViewModel 
          return (T) new ComposeMessageViewModel(viewModelCImpl.composeMessageInteractor(), RxModule_ProvideUiSchedulerFactory.provideUiScheduler(), RxModule_ComputationSchedulerFactory.computationScheduler(), (CommonMappers) singletonCImpl.commonMappersProvider.get(), singletonCImpl.stringProvider(), viewModelCImpl.attachmentUiMappers(), (Markwon) singletonCImpl.provideMarkDownRendererProvider.get(), (NetworkUrlFactory) singletonCImpl.networkUrlFactoryProvider.get(), new Logger(), viewModelCImpl.impl4(), new ComposerBarViewModelDelegate.Impl(), (ComposeRepository) singletonCImpl.composeRepositoryProvider.get());

          // impl3 and impl4 are passed in a different order here than elsewhere. Each must line up
          // with its own constructor parameter. Swapping them compiles only if both methods return
          // the same type.
          case 20:
          // com.vallelix.feature.compose.news.ComposeNewsViewModel 
          return (T) new ComposeNewsViewModel(viewModelCImpl.composeNewsInteractor(), viewModelCImpl.impl3(), viewModelCImpl.impl4(), viewModelCImpl.attachmentUiMappers(), new Logger(), (CommonMappers) singletonCImpl.commonMappersProvider.get());

          case 21:
          // com.vallelix.feature.compose.poll.ComposePollViewModel 
          return (T) new ComposePollViewModel(viewModelCImpl.composePollInteractor(), (CommonMappers) singletonCImpl.commonMappersProvider.get());

          case 22:
          // com.vallelix.feature.tasks.compose.ComposeTaskViewModel 
          return (T) new ComposeTaskViewModel(viewModelCImpl.composeTaskInteractor(), singletonCImpl.stringProvider(), viewModelCImpl.attachmentUiMappers(), viewModelCImpl.taskUiMapper(), new Logger(), viewModelCImpl.impl4());

          // Takes the group repository from a parent method, but the network repository and shared
          // storage from singleton providers. Only the provider-backed ones are guaranteed to be
          // the same instance across callers.
          case 23:
          // com.vallelix.feature.tasks.usecase.LoadManageTaskPermissionsUseCase 
          return (T) new LoadManageTaskPermissionsUseCase((NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), singletonCImpl.groupRepository(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());

          case 24:
          // com.vallelix.feature.conversations.thread.ConversationThreadViewModel 
          return (T) new ConversationThreadViewModel(viewModelCImpl.conversationThreadInteractor(), viewModelCImpl.conversationUiMapper());

          case 25:
          // com.vallelix.feature.conversations.list.ConversationsListViewModel 
          return (T) new ConversationsListViewModel(viewModelCImpl.conversationsListInteractor(), viewModelCImpl.conversationUiMapper(), (CommonMappers) singletonCImpl.commonMappersProvider.get());

          case 26:
          // com.vallelix.ui.activities.custompage.CustomPageViewModel 
          return (T) new CustomPageViewModel(viewModelCImpl.customPageInteractor(), new HtmlBodyViewModelDelegate.Impl(), new Logger(), viewModelCImpl.knowledgeBaseMappers(), (CommonMappers) singletonCImpl.commonMappersProvider.get(), viewModelCImpl.dateUtil());

          case 27:
          // com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsViewModel 
          return (T) new DefaultEventReminderSettingsViewModel(viewModelCImpl.eventReminderSettingsMapper(), viewModelCImpl.defaultEventReminderSettingsInteractor());

          // Everything DndViewModel needs comes from the singleton component. The user repository
          // and the use cases are built by parent methods, and the DND service is taken from a
          // singleton provider.
          case 28:
          // com.vallelix.feature.settings.dnd.DndViewModel 
          return (T) new DndViewModel(singletonCImpl.userRepository(), singletonCImpl.dndStatusUseCase(), singletonCImpl.timezoneUseCase(), singletonCImpl.getUserUseCase(), (DndService) singletonCImpl.dndServiceProvider.get());

          case 29:
          // com.vallelix.viewmodel.edithistory.EditHistoryViewModel 
          return (T) new EditHistoryViewModel(viewModelCImpl.editHistoryInteractor(), viewModelCImpl.editHistoryUiMappers());

          case 30:
          // com.vallelix.feature.emailconfirmation.EmailConfirmationViewModel 
          return (T) new EmailConfirmationViewModel(viewModelCImpl.emailConfirmationInteractor(), new Logger());

          case 31:
          // com.vallelix.feature.event.detail.EventDetailViewModel 
          return (T) new EventDetailViewModel(viewModelCImpl.eventInteractor(), viewModelCImpl.timelineUiMessageMappers(), new Logger(), viewModelCImpl.impl2(), new HtmlBodyViewModelDelegate.Impl(), viewModelCImpl.impl(), viewModelCImpl.impl5());

          case 32:
          // com.vallelix.usecase.LoadMessageWithTranslationUseCase 
          return (T) new LoadMessageWithTranslationUseCase((MessageRepository) singletonCImpl.messageRepositoryProvider.get(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 33:
          // com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsViewModel 
          return (T) new EventReminderSettingsViewModel(viewModelCImpl.eventReminderSettingsMapper(), viewModelCImpl.eventReminderSettingsInteractor());

          case 34:
          // com.vallelix.feature.moremenu.navigation.apps.ExternalAppRouterViewModel 
          return (T) new ExternalAppRouterViewModel(viewModelCImpl.externalAppRouterInteractor());

          case 35:
          // com.vallelix.feature.featureannouncements.FeatureAnnouncementsViewModel 
          return (T) new FeatureAnnouncementsViewModel(viewModelCImpl.featureAnnouncementsInteractor());

          case 36:
          // com.vallelix.viewmodel.featured.FeaturedViewModelCo 
          return (T) new FeaturedViewModelCo(viewModelCImpl.featuredInteractorCo(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), singletonCImpl.filesStringProvider(), viewModelCImpl.dateUtil());

          case 37:
          // com.vallelix.usecase.LoadFeaturedUseCase 
          return (T) new LoadFeaturedUseCase((FeaturedRepository) singletonCImpl.featuredRepositoryProvider.get(), (FeaturedService) singletonCImpl.provideFeaturedServiceProvider.get(), new Logger(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 38:
          // com.vallelix.feature.feed.FeedScreenViewModel 
          return (T) new FeedScreenViewModel(viewModelCImpl.feedScreenInteractor());

          case 39:
          // com.vallelix.feature.filepreview.FilePreviewViewModel 
          return (T) new FilePreviewViewModel(viewModelCImpl.filePreviewInteractor());

          // GroupUiMappers is fetched through groupUiMappersProvider on viewModelCImpl, not
          // constructed inline. Case 41 is where that provider's instance is actually built.
          case 40:
          // com.vallelix.feature.files.groups.list.FilesGroupListViewModel 
          return (T) new FilesGroupListViewModel(viewModelCImpl.filesGroupListInteractor(), (GroupUiMappers) viewModelCImpl.groupUiMappersProvider.get(), new Logger());

          // Target of groupUiMappersProvider. It is built only when that provider asks for it, and
          // it pulls a string provider from the parent plus recipient strings, date util and
          // timeline mappers from this component.
          case 41:
          // com.vallelix.util.mapper.GroupUiMappers 
          return (T) new GroupUiMappers(singletonCImpl.stringProvider(), viewModelCImpl.recipientsStringProvider(), viewModelCImpl.dateUtil(), viewModelCImpl.timelineUiMessageMappers(), new Logger());

          case 42:
          // com.vallelix.feature.file.list.FilesListViewModel 
          return (T) new FilesListViewModel(viewModelCImpl.filesListInteractor(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), singletonCImpl.filesStringProvider(), viewModelCImpl.dateUtil());

          // Fully qualified because two classes named FilesListViewModel exist in different
          // packages. The one in feature.file.list is imported at the top of the file, and this
          // one in feature.files.list is not. Case 42 builds the other one, with a different
          // interactor and dependencies.
          case 43:
          // com.vallelix.feature.files.list.FilesListViewModel 
          return (T) new com.vallelix.feature.files.list.FilesListViewModel(viewModelCImpl.filesListInteractor2(), (FilesUiMapper) viewModelCImpl.filesUiMapperProvider.get(), new Logger());

          // Target of filesUiMapperProvider, which is used by cases 43 and 45. It needs only the
          // file strings from the parent and a date util from this component.
          case 44:
          // com.vallelix.feature.files.list.FilesUiMapper 
          return (T) new FilesUiMapper(singletonCImpl.filesStringProvider(), viewModelCImpl.dateUtil());

          case 45:
          // com.vallelix.feature.files.FilesScreenViewModel 
          return (T) new FilesScreenViewModel(viewModelCImpl.filesScreenInteractor(), (GroupUiMappers) viewModelCImpl.groupUiMappersProvider.get(), (FilesUiMapper) viewModelCImpl.filesUiMapperProvider.get(), new Logger());

          // Has no constructor dependencies at all. It still goes through the switch so that it is
          // created by the same view model factory as the others.
          case 46:
          // com.vallelix.viewmodel.FragmentBridgeViewModel 
          return (T) new FragmentBridgeViewModel();

          // The delegate's nested class is named Imp, unlike the Impl used by other delegates. A
          // new one is created for each view model.
          case 47:
          // com.vallelix.feature.search.global.drilldown.GlobalSearchDrilldownViewModel 
          return (T) new GlobalSearchDrilldownViewModel(viewModelCImpl.globalSearchUiMapper(), new GlobalSearchTypeViewModelDelegate.Imp(), viewModelCImpl.globalSearchDrilldownInteractor());

          case 48:
          // com.vallelix.feature.search.global.results.GlobalSearchResultsViewModel 
          return (T) new GlobalSearchResultsViewModel(viewModelCImpl.globalSearchUiMapper(), viewModelCImpl.searchSuggestionsUiMapper(), viewModelCImpl.globalSearchResultsInteractor());

          case 49:
          // com.vallelix.ui.activities.GroupActivityViewModel 
          return (T) new GroupActivityViewModel(viewModelCImpl.configureGroupNotificationsUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), viewModelCImpl.groupDetailsInteractor(), new Logger());

          // A new GroupDetailEmbedProvider is made per use case. The group service is shared
          // through the singleton provider.
          case 50:
          // com.vallelix.usecase.FetchGroupUseCase 
          return (T) new FetchGroupUseCase((GroupService) singletonCImpl.provideGroupServiceProvider.get(), new GroupDetailEmbedProvider());

          case 51:
          // com.vallelix.feature.settings.notification.group.GroupNotificationSettingsViewModel 
          return (T) new GroupNotificationSettingsViewModel(viewModelCImpl.groupNotificationSettingsInteractor(), viewModelCImpl.notificationSettingMapper());

          case 52:
          // com.vallelix.feature.options.group.GroupOptionsViewModel 
          return (T) new GroupOptionsViewModel(viewModelCImpl.groupOptionsInteractor(), viewModelCImpl.groupOptionsMapper());

          case 53:
          // com.vallelix.feature.profile.group.details.GroupProfileDetailsViewModel 
          return (T) new GroupProfileDetailsViewModel(viewModelCImpl.groupProfileDetailsInteractor(), (GroupUiMappers) viewModelCImpl.groupUiMappersProvider.get(), new Logger());

          // The group profile view model receives three separate option delegates, each freshly
          // created, so profile, cover image and avatar option state never leak between instances.
          case 54:
          // com.vallelix.feature.profile.group.GroupProfileViewModel 
          return (T) new GroupProfileViewModel(viewModelCImpl.groupProfileInteractor(), (GroupUiMappers) viewModelCImpl.groupUiMappersProvider.get(), (ProfileOptionUiMappers) viewModelCImpl.profileOptionUiMappersProvider.get(), new Logger(), new ProfileOptionsViewModelDelegate.Impl(), new CoverImageOptionsViewModelDelegate.Impl(), new AvatarImageOptionsViewModelDelegate.Impl());

          // Target of profileOptionUiMappersProvider, which case 54 uses.
          case 55:
          // com.vallelix.feature.profile.options.ProfileOptionUiMappers 
          return (T) new ProfileOptionUiMappers(viewModelCImpl.profileOptionStringProvider());

          // Composes three specialised group selection view models built by this component, plus
          // an interactor. Those inner objects are plain constructions from viewModelCImpl
          // methods, not view models resolved through this switch.
          case 56:
          // com.vallelix.feature.groupselection.GroupSelectionViewModel 
          return (T) new GroupSelectionViewModel(viewModelCImpl.groupSelectionForPeopleFilterViewModel(), viewModelCImpl.groupSelectionForRecipientPickerViewModel(), viewModelCImpl.groupSelectionForTaskAssigneesViewModel(), viewModelCImpl.groupSelectionInteractor());

          case 57:
          // com.vallelix.viewmodel.groups.GroupsListViewModel 
          return (T) new GroupsListViewModel(viewModelCImpl.groupsListInteractor());

          case 58:
          // com.vallelix.feature.journeys.JourneyBannerViewModel 
          return (T) new JourneyBannerViewModel((FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), viewModelCImpl.getJourneysAvailabilityUseCase());

          case 59:
          // com.vallelix.feature.journeys.center.JourneyCenterViewModel 
          return (T) new JourneyCenterViewModel(viewModelCImpl.journeyCenterInteractor());

          case 60:
          // com.vallelix.feature.journeys.page.completion.JourneyCompletionViewModel 
          return (T) new JourneyCompletionViewModel(viewModelCImpl.journeyCompletionInteractor());

          case 61:
          // com.vallelix.feature.journeys.detail.JourneyDetailViewModel 
          return (T) new JourneyDetailViewModel(viewModelCImpl.journeyDetailInteractor());

          case 62:
          // com.vallelix.feature.journeys.list.JourneyListViewModel 
          return (T) new JourneyListViewModel(viewModelCImpl.journeyListInteractor());

          // JourneyOverviewInteractor is constructed directly with no arguments, unlike most
          // interactors, which come from viewModelCImpl methods.
          case 63:
          // com.vallelix.feature.journeys.overview.JourneyOverviewViewModel 
          return (T) new JourneyOverviewViewModel(new JourneyOverviewInteractor());

          case 64:
          // com.vallelix.feature.journeys.page.JourneyPagerViewModel 
          return (T) new JourneyPagerViewModel(viewModelCImpl.journeyPagerInteractor());

          case 65:
          // com.vallelix.feature.knowledgebase.category.navigation.KnowledgeBaseCategoriesViewModel 
          return (T) new KnowledgeBaseCategoriesViewModel(viewModelCImpl.knowledgeBaseCategoriesInteractor(), new KnowledgeBasePagesViewModelDelegate.Impl(), viewModelCImpl.knowledgeBaseMappers(), new Logger());

          case 66:
          // com.vallelix.feature.knowledgebase.home.KnowledgeBaseHomeViewModel 
          return (T) new KnowledgeBaseHomeViewModel(viewModelCImpl.knowledgeBaseHomeInteractor(), new Logger(), viewModelCImpl.knowledgeBaseMappers(), new KnowledgeBasePagesViewModelDelegate.Impl());

          case 67:
          // com.vallelix.feature.knowledgebase.search.KnowledgeBaseSearchViewModel 
          return (T) new KnowledgeBaseSearchViewModel(viewModelCImpl.knowledgeBaseMappers(), (KnowledgeBasePagesRepository) singletonCImpl.knowledgeBasePagesRepositoryProvider.get(), viewModelCImpl.knowledgeBaseSearchInteractor());

          case 68:
          // com.vallelix.feature.knowledgebase.common.KnowledgebaseSharedViewModel 
          return (T) new KnowledgebaseSharedViewModel(viewModelCImpl.knowledgebaseSharedInteractor(), new Logger());

          case 69:
          // com.vallelix.feature.activitycontrol.LockoutViewModel 
          return (T) new LockoutViewModel(viewModelCImpl.lockoutInteractor(), viewModelCImpl.lockoutUiMapper());

          // The announcement check comes from a provider on this component (case 71 builds it),
          // while the lockout check comes from a singleton provider. So the lockout check is
          // shared app-wide, but the announcement check may not be.
          case 70:
          // com.vallelix.ui.activities.MainActivityViewModel 
          return (T) new MainActivityViewModel((CheckIsAnnouncementAvailableUseCase) viewModelCImpl.checkIsAnnouncementAvailableUseCaseProvider.get(), (CheckIsUserLockedOutUseCase) singletonCImpl.checkIsUserLockedOutUseCaseProvider.get(), viewModelCImpl.acceptConsentForTrackingUseCase(), viewModelCImpl.checkUserConsentForTrackingUseCase(), viewModelCImpl.fileHelper(), viewModelCImpl.homeInteractor(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          // Target of checkIsAnnouncementAvailableUseCaseProvider. Both of its repositories are
          // singleton-scoped.
          case 71:
          // com.vallelix.usecase.CheckIsAnnouncementAvailableUseCase 
          return (T) new CheckIsAnnouncementAvailableUseCase((FeatureAnnouncementRepository) singletonCImpl.featureAnnouncementRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());

          case 72:
          // com.vallelix.feature.main.topbar.MainTopBarViewModel 
          return (T) new MainTopBarViewModel(viewModelCImpl.mainTopBarInteractor(), (CommonMappers) singletonCImpl.commonMappersProvider.get(), singletonCImpl.stringProvider());

          case 73:
          // com.vallelix.feature.main.MainViewModel 
          return (T) new MainViewModel(viewModelCImpl.mainInteractor(), viewModelCImpl.fileHelper(), new ThemeMappers(), viewModelCImpl.streamErrorFormatter(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 74:
          // com.vallelix.feature.options.message.MessageOptionsViewModel 
          return (T) new MessageOptionsViewModel(viewModelCImpl.messageOptionsInteractor(), viewModelCImpl.messageOptionsUiMapper());

          case 75:
          // com.vallelix.viewmodel.recipients.MessageRecipientsListViewModel 
          return (T) new MessageRecipientsListViewModel(viewModelCImpl.messageRecipientsListInteractor());

          case 76:
          // com.vallelix.feature.moremenu.MoreMenuViewModel 
          return (T) new MoreMenuViewModel(viewModelCImpl.moreMenuInteractor(), viewModelCImpl.moreMenuUiMappers(), singletonCImpl.stringProvider(), RxModule_ProvideUiSchedulerFactory.provideUiScheduler(), RxModule_ComputationSchedulerFactory.computationScheduler());

          case 77:
          // com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesViewModel 
          return (T) new NewFeaturesViewModel(viewModelCImpl.newFeaturesInteractor());

          case 78:
          // com.vallelix.feature.news.detail.NewsDetailViewModel 
          return (T) new NewsDetailViewModel(viewModelCImpl.newsInteractor(), viewModelCImpl.timelineUiMessageMappers(), new Logger(), viewModelCImpl.impl2(), new HtmlBodyViewModelDelegate.Impl(), viewModelCImpl.impl());

          case 79:
          // com.vallelix.feature.news.list.NewsListScreenViewModel 
          return (T) new NewsListScreenViewModel(viewModelCImpl.newsListScreenInteractor(), (CommonMappers) singletonCImpl.commonMappersProvider.get());

          case 80:
          // com.vallelix.feature.news.list.NewsListViewModel 
          return (T) new NewsListViewModel(viewModelCImpl.newsListInteractor(), viewModelCImpl.newsListMapper(), new Logger());

          case 81:
          // com.vallelix.feature.settings.notification.NotificationSettingsViewModel 
          return (T) new NotificationSettingsViewModel(viewModelCImpl.notificationSettingsInteractor(), viewModelCImpl.notificationSettingMapper());

          case 82:
          // com.vallelix.feature.settings.notification.diagnostics.NotificationsDiagnosticsViewModel 
          return (T) new NotificationsDiagnosticsViewModel(viewModelCImpl.notificationsDiagnosticsInteractor());

          case 83:
          // com.vallelix.feature.notifications.NotificationsScreenViewModel 
          return (T) new NotificationsScreenViewModel(viewModelCImpl.notificationsScreenInteractor(), (CommonMappers) singletonCImpl.commonMappersProvider.get());

          case 84:
          // com.vallelix.feature.people.peoplelist.PeopleListViewModel 
          return (T) new PeopleListViewModel(viewModelCImpl.peopleListInteractor());

          case 85:
          // com.vallelix.viewmodel.platformannouncement.PlatformAnnouncementViewModel 
          return (T) new PlatformAnnouncementViewModel(viewModelCImpl.platformAnnouncementInteractor());

          case 86:
          // com.vallelix.feature.poll.PollDetailViewModel 
          return (T) new PollDetailViewModel(viewModelCImpl.pollInteractor(), viewModelCImpl.timelineUiMessageMappers(), new Logger(), viewModelCImpl.impl2(), new PollViewModelDelegate.Impl(), singletonCImpl.stringProvider());

          case 87:
          // com.vallelix.feature.settings.preferences.PreferencesSettingsViewModel 
          return (T) new PreferencesSettingsViewModel(viewModelCImpl.preferencesSettingsInteractor());

          case 88:
          // com.vallelix.feature.settings.privacy.PrivacySettingsViewModel 
          return (T) new PrivacySettingsViewModel(viewModelCImpl.privacySettingsInteractor());

          // Has the most parameters in this switch. Email matcher and system locale come from
          // AppModule factories that are given the parent's appModule instance, Gson is shared
          // through a singleton provider, and PronounsMapper is created new each time.
          case 89:
          // com.vallelix.feature.settings.profile.ProfileSettingsViewModel 
          return (T) new ProfileSettingsViewModel(singletonCImpl.getUserUseCase(), viewModelCImpl.pronounsRepository(), new PronounsMapper(), singletonCImpl.stringProvider(), viewModelCImpl.updateUserProfileUseCase(), singletonCImpl.phoneNumberUtil(), AppModule_ProvidesEmailMatcherFactory.providesEmailMatcher(singletonCImpl.appModule), AppModule_ProvideSystemLocaleFactory.provideSystemLocale(singletonCImpl.appModule), (Gson) singletonCImpl.provideGsonProvider.get(), RxModule_ProvideUiSchedulerFactory.provideUiScheduler());

          case 90:
          // com.vallelix.feature.settings.profile.selection.pronouns.PronounSelectionViewModel 
          return (T) new PronounSelectionViewModel(viewModelCImpl.pronounSelectionInteractor());

          case 91:
          // com.vallelix.feature.journeys.quiz.QuizViewModel 
          return (T) new QuizViewModel(new QuestionMappers(), viewModelCImpl.quizInteractor());

          case 92:
          // com.vallelix.feature.integrations.role.RolesViewModel 
          return (T) new RolesViewModel(viewModelCImpl.rolesInteractor(), singletonCImpl.stringProvider());

          // Takes no dependencies.
          case 93:
          // com.vallelix.feature.search.SearchViewModel 
          return (T) new SearchViewModel();

          case 94:
          // com.vallelix.feature.selectnetwork.SelectNetworkViewModel 
          return (T) new SelectNetworkViewModel(viewModelCImpl.selectNetworkInteractor(), new Logger());

          case 95:
          // com.vallelix.feature.tasks.tags.SelectTagsViewModel 
          return (T) new SelectTagsViewModel(viewModelCImpl.selectTagsInteractor());

          case 96:
          // com.vallelix.viewmodel.selectusers.SelectUsersViewModel 
          return (T) new SelectUsersViewModel(viewModelCImpl.selectUsersInteractor());

          case 97:
          // com.vallelix.feature.tasks.assignees.TaskAssigneesListViewModel 
          return (T) new TaskAssigneesListViewModel(viewModelCImpl.taskAssigneesListInteractor(), singletonCImpl.stringProvider(), viewModelCImpl.dateUtil());

          case 98:
          // com.vallelix.feature.tasks.detail.TaskDetailViewModel 
          return (T) new TaskDetailViewModel(viewModelCImpl.taskDetailInteractor(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), viewModelCImpl.impl2(), viewModelCImpl.taskUiMapper(), new Logger());

          // TaskUiMapper is written fully qualified and comes from a singleton provider. That sets
          // it apart from the taskUiMapper() used in cases 22 and 98, which is a viewModelCImpl
          // method and may be a different class.
          case 99:
          // com.vallelix.feature.task2.list.TaskListViewModel 
          return (T) new TaskListViewModel(viewModelCImpl.taskListInteractor(), viewModelCImpl.taskStringProvider(), (com.vallelix.feature.task2.data.TaskUiMapper) singletonCImpl.taskUiMapperProvider.get(), (CommonMappers) singletonCImpl.commonMappersProvider.get());

          // Reached only for an id outside 0 to 99. An AssertionError is thrown with the id so the
          // bad value is visible. Nothing is returned, so a caller never gets null.
          default:
          throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * This builder creates one ViewModelCImpl. Both savedStateHandle and viewModelLifecycle must be
   * set before build().
   */
  private static final class ViewModelCBuilder implements VallelixApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Passing null fails here, at the setter, and not later inside a view model.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public VallelixApplication_HiltComponents.ViewModelC build() {
      // These checks make build() throw if either setter was never called. Otherwise a view model
      // would receive an unset handle or lifecycle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * This is the view-scoped component. viewParam is accepted but not kept in any field, so nothing
   * in this class depends on the View.
   */
  private static final class ViewCImpl extends VallelixApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * The three parent components are stored so that view-scoped bindings can reach activity,
     * retained and singleton scopes.
     */
    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * This builder requires a non-null View before build().
   */
  private static final class ViewCBuilder implements VallelixApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public VallelixApplication_HiltComponents.ViewC build() {
      // build() throws if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * This is the app-wide component. The Provider fields are not final because the initialize
   * methods assign them after the constructor has stored the modules. Until its initialize step
   * has run, each field is null.
   */
  private static final class SingletonCImpl extends VallelixApplication_HiltComponents.SingletonC {
    Provider answersRepositoryProvider;

    Provider appUpdateHelperProvider;

    Provider badgeServiceProvider;

    Provider chatRepositoryProvider;

    Provider checkAnalyticsToInitializeUseCaseProvider;

    Provider checkFeedbackFormConditionsUseCaseProvider;

    Provider checkIsInternalUrlUseCaseProvider;

    Provider checkIsUserLockedOutUseCaseProvider;

    Provider commonMappersProvider;

    Provider composeEventRepositoryProvider;

    Provider composeNewsRepositoryProvider;

    Provider composePollRepositoryProvider;

    Provider composeRepositoryProvider;

    Provider composeTaskRepositoryProvider;

    Provider conversationMessageRepositoryProvider;

    Provider customMenuServiceProvider;

    Provider dBUpdateTriggerProvider;

    Provider defaultEventRemindersRepositoryProvider;

    Provider defaultPlayServicesAvailabilityCheckerProvider;

    Provider deviceRepositoryCoProvider;

    Provider dndServiceProvider;

    Provider extractGroupAssigneesFromTaskUseCaseProvider;

    Provider featureAnnouncementRepositoryProvider;

    Provider featureToggleRepositoryCoProvider;

    Provider featureToggleRepositoryProvider;

    Provider featuredRepositoryProvider;

    Provider fetchAndStoreMenuUseCaseCoProvider;

    Provider fetchAndStoreMenuUseCaseProvider;

    Provider fetchAndStoreTaskUseCaseProvider;

    Provider filesRepositoryProvider;

    Provider forceUpdateManagerProvider;

    Provider globalSearchAllResultsRepositoryProvider;

    Provider globalSearchRepositoryProvider;

    Provider globalSearchUseCaseProvider;

    Provider groupAllSelectedHolderProvider;

    Provider groupRepositoryProvider;

    Provider groupSelectionTaskAssigneesRepositoryProvider;

    Provider htmlFileAttachmentMapperImplProvider;

    Provider htmlImageCaptionMapperImplProvider;

    Provider htmlMediaDimensionMapperImplProvider;

    Provider journeyTranslationRepositoryProvider;

    Provider knowledgeBasePagesRepositoryProvider;

    Provider knowledgeBaseRepositoryProvider;

    Provider knowledgeBaseServiceServiceProvider;

    Provider listenForConversationsUpdatesUseCaseProvider;

    Provider listenForJourneyUpdatesUseCaseProvider;

    Provider listenForNewsUpdateUseCaseProvider;

    Provider listenForTaskUpdatesUseCaseProvider;

    Provider localFeatureToggleRepositoryCoProvider;

    Provider localFeatureToggleRepositoryProvider;

    Provider lockoutRepositoryProvider;

    Provider membershipsServiceProvider;

    Provider menuRepositoryCoProvider;

    Provider menuRepositoryProvider;

    Provider messageOptionsRuleFactoryProvider;

    Provider messageRepositoryProvider;

    Provider messageTranslationRepositoryProvider;

    Provider mixpanelAnalyticsImplProvider;

    Provider networkRepositoryCoProvider;

    Provider networkRepositoryRxProvider;

    Provider networkUrlFactoryProvider;

    Provider newsRepositoryProvider;

    Provider notificationBusCoProvider;

    Provider notificationBusProvider;

    Provider outOfSpecHTMLMapperImplProvider;

    Provider pinnedMessagesRepositoryProvider;

    Provider platformAnnouncementRepositoryProvider;

    Provider platformAnnouncementServiceProvider;

    Provider pollRepositoryProvider;

    Provider presenceDndRepositoryProvider;

    Provider presenceServiceProvider;

    Provider provideActivationServiceProvider;

    Provider provideActivityControlServiceProvider;

    Provider provideAnnouncementServiceProvider;

    Provider provideAppUpdateManagerProvider;

    Provider provideAppsServiceProvider;

    Provider provideAuthServiceProvider;

    Provider provideBuildConfigWrapperProvider;

    Provider provideChatBotReactionIconFactoryProvider;

    Provider provideChatBotReactionTypeProvider;

    Provider provideChatClientProvider;

    Provider provideChatServiceProvider;

    Provider provideCustomPageServiceProvider;

    Provider provideDefaultReactionIconFactoryProvider;

    Provider provideEmitterSocketProvider;

    Provider provideEnvironmentProvider;

    Provider provideEnvironmentRepositoryProvider;

    Provider provideEventServiceProvider;

    Provider provideFeaturedServiceProvider;

    Provider provideFileServiceProvider;

    Provider provideFileUtilsProvider;

    Provider provideFilesServiceProvider;

    Provider provideFirebaseAnalyticsProvider;

    Provider provideGroupServiceProvider;

    Provider provideGsonProvider;

    Provider provideIDbHandlerProvider;

    Provider provideJourneyServiceProvider;

    Provider provideJourneyTranslationServiceProvider;

    Provider provideLocalJsonProvider;

    Provider provideMarkDownRendererProvider;

    Provider provideMenuServiceProvider;

    Provider provideMessageServiceProvider;

    Provider provideMixpanelAPIProvider;

    Provider provideNetworkJsonProvider;

    Provider provideNetworkUtilsProvider;

    Provider provideNewsServiceProvider;

    Provider provideNotificationConfigProvider;

    Provider provideNotificationHandlerFactoryProvider;

    Provider provideOfflinePluginFactoryProvider;

    Provider provideOkHttpClientProvider;

    Provider providePollServiceProvider;

    Provider providePostableTypesServiceProvider;

    Provider providePushProvider;

    Provider provideReactionTypeProvider;

    Provider provideRecipientsHelperProvider;

    Provider provideRetrofitRxProvider;

    Provider provideSamlServiceCoProvider;

    Provider provideSearchServiceProvider;

    Provider provideSettingsServiceProvider;

    Provider provideSharedStorageUtilsProvider;

    Provider provideVallelixServiceCoProvider;

    Provider provideVallelixServiceKtxProvider;

    Provider provideVallelixServiceProvider;

    Provider provideStatePluginFactoryProvider;

    Provider provideStreamApiKeyProvider;

    Provider provideStreamChannelManagerProvider;

    Provider provideStreamChatComponentFactoryProvider;

    Provider provideStreamChatServiceProvider;

    Provider provideStreamCredentialsRepositoryProvider;

    Provider provideStreamNotificationManagerProvider;

    Provider provideStreamUserManagerProvider;

    Provider provideTaskServiceProvider;

    Provider provideTimelineServiceProvider;

    Provider provideTrackingServiceProvider;

    Provider provideTranslationServiceProvider;

    Provider provideUserServiceProvider;

    Provider providesApplicationScopeProvider;

    Provider recipientGroupRepositoryProvider;

    Provider recipientsRepositoryProvider;

    Provider searchSuggestionsRepositoryProvider;

    Provider settingsRepositoryProvider;

    Provider sharedPreferenceRepositoryProvider;

    Provider streamTokenProvider;

    Provider taskAssigneesRepositoryProvider;

    Provider taskFilterRepositoryProvider;

    Provider taskRepositoryProvider;

    Provider taskRepositoryProvider2;

    Provider taskUiMapperProvider;

    Provider tasksTabCountRepositoryProvider;

    Provider tempTaskDBStoreProvider;

    Provider timelineRepositoryProvider;

    Provider trackingRepositoryProvider;

    Provider uploadRepositoryProvider;

    Provider userOrganizationsRepositoryProvider;

    Provider userRepositoryProvider;

    Provider userSettingsRepositoryProvider;

    /**
     * This is a self reference, so providers built during initialization can point back at this
     * component.
     */
    private final SingletonCImpl singletonCImpl = this;

    private final NetworkModule networkModule;

    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    private final RepositoryModule repositoryModule;

    private final ClockModule clockModule;

    private final PushModule pushModule;

    private final NumberFormatterModule numberFormatterModule;

    /**
     * The modules are stored in fields first, because methods such as sharedPreferences() read
     * appModule and applicationContextModule instead of the parameters.
     */
    SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam, ClockModule clockModuleParam,
        NetworkModule networkModuleParam, NumberFormatterModule numberFormatterModuleParam,
        PushModule pushModuleParam, RepositoryModule repositoryModuleParam) {
      this.networkModule = networkModuleParam;
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.repositoryModule = repositoryModuleParam;
      this.clockModule = clockModuleParam;
      this.pushModule = pushModuleParam;
      this.numberFormatterModule = numberFormatterModuleParam;
      // The provider setup is split across seven methods that run in a fixed sequence. Keep that
      // sequence, and don't call any method that reads a Provider field, such as the interceptor
      // methods below, before all seven have returned. Until then, the field it reads may still be
      // null.
      initialize(appModuleParam, applicationContextModuleParam, clockModuleParam, networkModuleParam, numberFormatterModuleParam, pushModuleParam, repositoryModuleParam);
      initialize2(appModuleParam, applicationContextModuleParam, clockModuleParam, networkModuleParam, numberFormatterModuleParam, pushModuleParam, repositoryModuleParam);
      initialize3(appModuleParam, applicationContextModuleParam, clockModuleParam, networkModuleParam, numberFormatterModuleParam, pushModuleParam, repositoryModuleParam);
      initialize4(appModuleParam, applicationContextModuleParam, clockModuleParam, networkModuleParam, numberFormatterModuleParam, pushModuleParam, repositoryModuleParam);
      initialize5(appModuleParam, applicationContextModuleParam, clockModuleParam, networkModuleParam, numberFormatterModuleParam, pushModuleParam, repositoryModuleParam);
      initialize6(appModuleParam, applicationContextModuleParam, clockModuleParam, networkModuleParam, numberFormatterModuleParam, pushModuleParam, repositoryModuleParam);
      initialize7(appModuleParam, applicationContextModuleParam, clockModuleParam, networkModuleParam, numberFormatterModuleParam, pushModuleParam, repositoryModuleParam);
    }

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

    /**
     * This returns the class in the user package. It is a different type from the UserRepository
     * in storage.repository that userRepositoryProvider yields, so it keeps its fully qualified
     * name to avoid a clash with the import.
     */
    com.vallelix.storage.repository.user.UserRepository userRepository() {
      return RepositoryModule_ProvideUserRepositoryFactory.provideUserRepository(repositoryModule, (VallelixService) provideVallelixServiceProvider.get(), (IDBHandler) provideIDbHandlerProvider.get());
    }

    GetUserUseCase getUserUseCase() {
      // Both user repository types are passed here, the built one first and the provider-held one
      // second. Swapping them would not compile, because the types differ. A new DateTimeProvider
      // is created on every call.
      return new GetUserUseCase(userRepository(), (UserRepository) userRepositoryProvider.get(), new DateTimeProvider());
    }

    GetActiveUserUseCaseRx getActiveUserUseCaseRx() {
      // This builds a whole new GetUserUseCase chain, including a new user repository, each time
      // it is called.
      return new GetActiveUserUseCaseRx(getUserUseCase());
    }

    SubmitStatusUseCase submitStatusUseCase() {
      // The scheduler comes from a static factory on every call, while the socket, storage, and
      // push provider come from shared provider fields.
      return new SubmitStatusUseCase(RxModule_ProvideIoSchedulerFactory.provideIoScheduler(), (EmitterSocket) provideEmitterSocketProvider.get(), (SharedStorageUtils) provideSharedStorageUtilsProvider.get(), getActiveUserUseCaseRx(), (PushProvider) providePushProvider.get());
    }

    SaveNewPlatformAnnouncementUseCase saveNewPlatformAnnouncementUseCase() {
      return new SaveNewPlatformAnnouncementUseCase((PlatformAnnouncementRepository) platformAnnouncementRepositoryProvider.get());
    }

    NetworkAppearedCallback networkAppearedCallback() {
      // The main-thread handler is produced per call by the app module, so each callback gets its
      // own handler instance.
      return new NetworkAppearedCallback((EmitterSocket) provideEmitterSocketProvider.get(), AppModule_ProvideMainThreadHandlerFactory.provideMainThreadHandler(appModule));
    }

    FirebaseAnalyticsImpl firebaseAnalyticsImpl() {
      return new FirebaseAnalyticsImpl((Environment) provideEnvironmentProvider.get(), (FirebaseAnalytics) provideFirebaseAnalyticsProvider.get());
    }

    Set<Analytics> setOfAnalytics() {
      // ImmutableSet keeps insertion order, so iteration visits the Firebase implementation first.
      // Equal elements would collapse into one entry. Both instances are non-null here;
      // ImmutableSet.of rejects null elements with a NullPointerException.
      return ImmutableSet.<Analytics>of(firebaseAnalyticsImpl(), (Analytics) mixpanelAnalyticsImplProvider.get());
    }

    AnalyticsWrapper analyticsWrapper() {
      // The wrapper receives a new set, and a new FirebaseAnalyticsImpl, on every call.
      return new AnalyticsWrapper(setOfAnalytics());
    }

    NetworkRepository networkRepository() {
      // The argument order must match the provider method's parameter list. Several arguments
      // share interface families, with Rx and Co variants, so a swap between unrelated types fails
      // to compile, while a swap between the same type would not.
      return RepositoryModule_ProvideNetworkRepositoryFactory.provideNetworkRepository(repositoryModule, (VallelixService) provideVallelixServiceProvider.get(), (IDBHandler) provideIDbHandlerProvider.get(), sharedPreferences(), (FeatureAnnouncementRepository) featureAnnouncementRepositoryProvider.get(), (FeatureToggleRepository) featureToggleRepositoryProvider.get(), (FeatureToggleRepositoryCo) featureToggleRepositoryCoProvider.get(), (SharedStorageUtils) provideSharedStorageUtilsProvider.get(), (MessageTranslationRepository) messageTranslationRepositoryProvider.get());
    }

    GetActivityControlUseCase getActivityControlUseCase() {
      return new GetActivityControlUseCase((ActivityControlService) provideActivityControlServiceProvider.get(), (LockoutRepository) lockoutRepositoryProvider.get());
    }

    ParseUrlForNavigationUseCase parseUrlForNavigationUseCase() {
      return new ParseUrlForNavigationUseCase((NetworkRepositoryRx) networkRepositoryRxProvider.get(), (FeatureToggleRepository) featureToggleRepositoryProvider.get(), (NetworkRepositoryCo) networkRepositoryCoProvider.get(), (FeatureToggleRepositoryCo) featureToggleRepositoryCoProvider.get());
    }

    FeedbackDatesRepository feedbackDatesRepository() {
      // This receives the application Context rather than an Activity Context, so the repository
      // cannot hold onto a screen.
      return new FeedbackDatesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    AuthRepository authRepository() {
      return RepositoryModule_ProvideAuthRepositoryFactory.provideAuthRepository(repositoryModule, (AuthService) provideAuthServiceProvider.get(), (SharedStorageUtils) provideSharedStorageUtilsProvider.get(), (BuildConfigWrapper) provideBuildConfigWrapperProvider.get());
    }

    com.vallelix.storage.repository.group.GroupRepository groupRepository() {
      return RepositoryModule_ProvideGroupRepositoryFactory.provideGroupRepository(repositoryModule, (VallelixService) provideVallelixServiceProvider.get(), (IDBHandler) provideIDbHandlerProvider.get());
    }

    GetStreamTokenUseCase getStreamTokenUseCase() {
      return new GetStreamTokenUseCase((StreamChatService) provideStreamChatServiceProvider.get());
    }

    StreamDisconnectUserUseCase streamDisconnectUserUseCase() {
      // A new Logger is created here. The chat client, user manager, token provider, and
      // credentials repository are all read from providers.
      return new StreamDisconnectUserUseCase((ChatClient) provideChatClientProvider.get(), (StreamUserManager) provideStreamUserManagerProvider.get(), (StreamTokenProvider) streamTokenProvider.get(), (StreamCredentialsRepository) provideStreamCredentialsRepositoryProvider.get(), new Logger());
    }

    LogOutUseCase logOutUseCase() {
      // The argument order is significant and the list is long. AuthRepository, AnalyticsWrapper,
      // and StreamDisconnectUserUseCase are built new for this call, while the rest come from
      // shared providers. Logging out therefore works on the same socket, storage, database
      // handler, and chat repositories as the rest of the app.
      return new LogOutUseCase(authRepository(), (EmitterSocket) provideEmitterSocketProvider.get(), (SharedStorageUtils) provideSharedStorageUtilsProvider.get(), (IDBHandler) provideIDbHandlerProvider.get(), (NotificationBus) notificationBusProvider.get(), analyticsWrapper(), (RecipientsHelper) provideRecipientsHelperProvider.get(), (PushProvider) providePushProvider.get(), (ChatRepository) chatRepositoryProvider.get(), (KnowledgeBasePagesRepository) knowledgeBasePagesRepositoryProvider.get(), (KnowledgeBaseRepository) knowledgeBaseRepositoryProvider.get(), streamDisconnectUserUseCase());
    }

    DeviceRepository deviceRepository() {
      // Two device repositories are involved. The one passed in comes from
      // deviceRepositoryCoProvider, and the returned one is built per call.
      return RepositoryModule_ProvideDeviceRepositoryFactory.provideDeviceRepository(repositoryModule, (VallelixServiceCo) provideVallelixServiceCoProvider.get(), (SharedStorageUtils) provideSharedStorageUtilsProvider.get(), (DeviceRepositoryCo) deviceRepositoryCoProvider.get(), new Logger());
    }

    UpdateDeviceUseCase updateDeviceUseCase() {
      // The mapper is created through its factory's newInstance, which builds a new mapper on each
      // call.
      return new UpdateDeviceUseCase(deviceRepository(), DeviceToNotificationSettingMapper_Factory.newInstance(), (BuildConfigWrapper) provideBuildConfigWrapperProvider.get(), new Logger());
    }

    PushRegistrationFailureTracker pushRegistrationFailureTracker() {
      // The clock is taken from the clock module on every call, so a test module can replace time
      // for failure tracking.
      return new PushRegistrationFailureTracker(sharedPreferences(), new Logger(), ClockModule_ProvidesClockFactory.providesClock(clockModule));
    }

    TimezoneUseCase timezoneUseCase() {
      // This creates its own user repository instance, separate from the one built in
      // dndStatusUseCase().
      return new TimezoneUseCase(userRepository());
    }

    ContentResolver contentResolver() {
      // The ContentResolver is derived from the application Context on each call.
      return AppModule_ProvideContentResolverFactory.provideContentResolver(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    FileRepository fileRepository() {
      return RepositoryModule_ProvideFileRepositoryFactory.provideFileRepository(repositoryModule, (VallelixService) provideVallelixServiceProvider.get(), contentResolver());
    }

    StringProvider stringProvider() {
      return new StringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    DndStatusUseCase dndStatusUseCase() {
      // A single call builds two user repository instances: one passed directly and one inside
      // timezoneUseCase().
      return new DndStatusUseCase(userRepository(), stringProvider(), timezoneUseCase());
    }

    SaveMessageAutoTranslationUseCase saveMessageAutoTranslationUseCase() {
      return new SaveMessageAutoTranslationUseCase((MessageTranslationRepository) messageTranslationRepositoryProvider.get(), (IDBHandler) provideIDbHandlerProvider.get());
    }

    com.vallelix.storage.repository.message.MessageRepository messageRepository() {
      // A new MessageDetailEmbedProvider and a new SaveMessageAutoTranslationUseCase are created
      // for each message repository. Only the translation repository and the database handler are
      // shared.
      return RepositoryModule_ProvideMessageRepositoryFactory.provideMessageRepository(repositoryModule, (VallelixService) provideVallelixServiceProvider.get(), (IDBHandler) provideIDbHandlerProvider.get(), new MessageDetailEmbedProvider(), saveMessageAutoTranslationUseCase());
    }

    AppRepository appRepository() {
      return RepositoryModule_ProvideAppRepositoryFactory.provideAppRepository(repositoryModule, (VallelixService) provideVallelixServiceProvider.get());
    }

    AlertRepository alertRepository() {
      // Unlike the sibling repositories, this one uses the Ktx service variant, paired with a new
      // AlertListEmbedProvider.
      return RepositoryModule_ProvideAlertRepositoryFactory.provideAlertRepository(repositoryModule, (VallelixServiceKtx) provideVallelixServiceKtxProvider.get(), new AlertListEmbedProvider());
    }

    EventsRepository eventsRepository() {
      return RepositoryModule_ProvideEventsRepositoryFactory.provideEventsRepository(repositoryModule, (VallelixService) provideVallelixServiceProvider.get(), (IDBHandler) provideIDbHandlerProvider.get());
    }

    FilesStringProvider filesStringProvider() {
      return new FilesStringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    GetMessageOptionTypeAvailabilityUseCase getMessageOptionTypeAvailabilityUseCase() {
      return new GetMessageOptionTypeAvailabilityUseCase((MessageOptionsRuleFactory) messageOptionsRuleFactoryProvider.get());
    }

    GetUserUseCaseCo getUserUseCaseCo() {
      // The parameter order here is the reverse of GetUserUseCase: the provider-held
      // UserRepository comes first and the built one second.
      return new GetUserUseCaseCo((UserRepository) userRepositoryProvider.get(), userRepository(), new DateTimeProvider(), (PresenceDndRepository) presenceDndRepositoryProvider.get(), (IDBHandler) provideIDbHandlerProvider.get());
    }

    GetUsersByIdsUseCase getUsersByIdsUseCase() {
      // A new GetUserUseCaseCo is built inside each GetUsersByIdsUseCase.
      return new GetUsersByIdsUseCase((UserRepository) userRepositoryProvider.get(), getUserUseCaseCo());
    }

    SaveTaskUseCase saveTaskUseCase() {
      // The IO dispatcher comes from a static factory with no module instance.
      return new SaveTaskUseCase((TaskRepository) taskRepositoryProvider.get(), (IDBHandler) provideIDbHandlerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    LoadConversationMessagesUseCase loadConversationMessagesUseCase() {
      return new LoadConversationMessagesUseCase((ChatService) provideChatServiceProvider.get(), (ConversationMessageRepository) conversationMessageRepositoryProvider.get(), (ChatRepository) chatRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get());
    }

    LoadChatDetailsUseCase loadChatDetailsUseCase() {
      return new LoadChatDetailsUseCase((ChatService) provideChatServiceProvider.get(), (ChatRepository) chatRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    PhoneNumberUtil phoneNumberUtil() {
      // PhoneNumberUtil is requested from the app module on every call. Whether it is cached
      // depends on that module method.
      return AppModule_ProvidePhoneNumberUtilFactory.providePhoneNumberUtil(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    TagService tagService() {
      // This uses the Retrofit instance from provideRetrofitRxProvider, so tag calls share that
      // client's configuration.
      return NetworkModule_ProvideTagServiceFactory.provideTagService(networkModule, (Retrofit) provideRetrofitRxProvider.get());
    }

    DateUtil dateUtil() {
      // A DateUtil is built with the application Context and a new Logger on each call.
      return new DateUtil(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), new Logger());
    }

    private void initialize6(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam, ClockModule clockModuleParam,
        NetworkModule networkModuleParam, NumberFormatterModule numberFormatterModuleParam,
        PushModule pushModuleParam, RepositoryModule repositoryModuleParam) {
      // Each binding here is wrapped in DoubleCheck, so its instance is built on the first get()
      // and the same object is returned for the rest of this component's life. Creation is
      // thread-safe, so two threads racing on first use still share one instance.
      this.defaultEventRemindersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 124));
      this.provideSettingsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 125));
      this.provideAppsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 126));
      this.provideAnnouncementServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 127));
      this.featuredRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 128));
      this.provideFeaturedServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 129));
      this.provideFilesServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 130));
      this.filesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 131));
      this.provideSearchServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 132));
      this.globalSearchAllResultsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 133));
      // The repository (id 135) is assigned before the use case (id 134), even though the ids run
      // the other way. A provider's fields must already be set before anything that reads them
      // calls get(). Reordering these lines could leave a null field when the use case is built.
      this.globalSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 135));
      this.globalSearchUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 134));
      this.searchSuggestionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 136));
      this.groupAllSelectedHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 137));
      this.providePostableTypesServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 138));
      this.groupSelectionTaskAssigneesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 139));
      this.extractGroupAssigneesFromTaskUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 140));
      this.provideTrackingServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 141));
      this.recipientsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 142));
      this.menuRepositoryCoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 143));
      this.fetchAndStoreMenuUseCaseCoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 144));
      this.provideSamlServiceCoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 145));
      this.newsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 146));
      this.userSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 147));
      this.taskAssigneesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 148));
    }

    /**
     * This continues the provider setup from the previous method. Any provider that reads a field
     * set there must not be called before both methods have run.
     */
    private void initialize7(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam, ClockModule clockModuleParam,
        NetworkModule networkModuleParam, NumberFormatterModule numberFormatterModuleParam,
        PushModule pushModuleParam, RepositoryModule repositoryModuleParam) {
      // The store (id 150) is assigned before the task repository (id 149) for the same reason as
      // the global search pair: the store must be ready before the repository that may read it.
      this.tempTaskDBStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 150));
      this.taskRepositoryProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 149));
      this.taskFilterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 151));
      this.taskUiMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 152));
      this.timelineRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 153));
      this.pinnedMessagesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 154));
      this.userOrganizationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 155));
    }

    @Override
    public void injectVallelixApplication(VallelixApplication vallelixApplication) {
      injectVallelixApplication2(vallelixApplication);
    }

    @Override
    public DBUpdateTrigger dbUpdateTrigger() {
      // The stored providers are raw-typed, so each accessor casts the result to the declared
      // type. A mismatch between a field and its id shows up here as a ClassCastException.
      return (DBUpdateTrigger) dBUpdateTriggerProvider.get();
    }

    @Override
    public Gson gson() {
      return (Gson) provideGsonProvider.get();
    }

    @Override
    public Json json() {
      return (Json) provideLocalJsonProvider.get();
    }

    @Override
    public SharedStorageUtils sharedStorageUtils() {
      return (SharedStorageUtils) provideSharedStorageUtilsProvider.get();
    }

    @Override
    public IDBHandler dbHandler() {
      return (IDBHandler) provideIDbHandlerProvider.get();
    }

    /**
     * This binding has no DoubleCheck, so each call builds a fresh NavigationService. Only the
     * dependencies fetched through scoped providers are shared. Logger and the use-case helpers
     * are new for every call.
     */
    @Override
    public NavigationService navigationService() {
      return new NavigationService((EmitterSocket) provideEmitterSocketProvider.get(), (SharedStorageUtils) provideSharedStorageUtilsProvider.get(), submitStatusUseCase(), logOutUseCase(), (RecipientsHelper) provideRecipientsHelperProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (LockoutRepository) lockoutRepositoryProvider.get(), (IDBHandler) provideIDbHandlerProvider.get(), (CustomMenuService) customMenuServiceProvider.get(), new Logger(), streamDisconnectUserUseCase());
    }

    @Override
    public CheckIsInternalUrlUseCase checkIsInternalUrlUseCase() {
      return (CheckIsInternalUrlUseCase) checkIsInternalUrlUseCaseProvider.get();
    }

    /**
     * This one is also unscoped: each call builds a new registrar through the module.
     * injectVallelixApplication2 calls it too, so the application keeps its own instance, separate
     * from any later caller's.
     */
    @Override
    public PushRegistrar pushRegistrar() {
      return PushModule_ProvidePushRegistrarFactory.providePushRegistrar(pushModule, updateDeviceUseCase(), (SharedStorageUtils) provideSharedStorageUtilsProvider.get(), (PushProvider) providePushProvider.get(), new Logger(), pushRegistrationFailureTracker(), (CoroutineScope) providesApplicationScopeProvider.get());
    }

    @Override
    public OkHttpClient okHttpClient() {
      return (OkHttpClient) provideOkHttpClientProvider.get();
    }

    @Override
    public Environment environment() {
      return (Environment) provideEnvironmentProvider.get();
    }

    @Override
    public void injectLocaleChangeReceiver(LocaleChangeReceiver localeChangeReceiver) {
      injectLocaleChangeReceiver2(localeChangeReceiver);
    }

    /**
     * An empty set means no binding asks to turn off Hilt's fragment getContext fix, so the
     * default behaviour stays.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder, but every builder points back to this singleton. Child
     * components therefore share all singleton-scoped objects.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * The auth service is handed over as a Lazy, so it is not created when the interceptor is
     * injected. It is first built on get(), and the shared provider still yields one singleton
     * instance.
     */
    private AuthenticationInterceptor injectAuthenticationInterceptor(
        AuthenticationInterceptor instance) {
      AuthenticationInterceptor_MembersInjector.injectSetAuthService(instance, DoubleCheck.lazy(provideAuthServiceProvider));
      return instance;
    }

    /**
     * This uses the same lazy wrapping as the interceptor. The authenticator and the interceptor
     * resolve the same auth service instance.
     */
    private TokenAuthenticator injectTokenAuthenticator(TokenAuthenticator instance) {
      TokenAuthenticator_MembersInjector.injectSetAuthService(instance, DoubleCheck.lazy(provideAuthServiceProvider));
      return instance;
    }

    /**
     * Fields are injected in this order, and each get() may build its singleton right here. Any
     * side effects of building those objects therefore run before the application's own code can
     * use the fields.
     */
    private VallelixApplication injectVallelixApplication2(VallelixApplication instance) {
      VallelixApplication_MembersInjector.injectEnvironment(instance, (Environment) provideEnvironmentProvider.get());
      VallelixApplication_MembersInjector.injectLocalFeatureToggleRepository(instance, (LocalFeatureToggleRepository) localFeatureToggleRepositoryProvider.get());
      VallelixApplication_MembersInjector.injectSubmitStatusUseCase(instance, submitStatusUseCase());
      VallelixApplication_MembersInjector.injectEmitterSocket(instance, (EmitterSocket) provideEmitterSocketProvider.get());
      VallelixApplication_MembersInjector.injectPlatformAnnouncementService(instance, (PlatformAnnouncementService) platformAnnouncementServiceProvider.get());
      VallelixApplication_MembersInjector.injectNetworkAppearedCallback(instance, networkAppearedCallback());
      VallelixApplication_MembersInjector.injectAnalyticsWrapper(instance, analyticsWrapper());
      VallelixApplication_MembersInjector.injectUserRepository(instance, (UserRepository) userRepositoryProvider.get());
      VallelixApplication_MembersInjector.injectNetworkRepositoryRx(instance, (NetworkRepositoryRx) networkRepositoryRxProvider.get());
      VallelixApplication_MembersInjector.injectNetworkRepositoryCo(instance, (NetworkRepositoryCo) networkRepositoryCoProvider.get());
      // The IO scheduler comes straight from the module's static factory, with no provider cached
      // in this component.
      VallelixApplication_MembersInjector.injectIoScheduler(instance, RxModule_ProvideIoSchedulerFactory.provideIoScheduler());
      VallelixApplication_MembersInjector.injectCheckAnalyticsToInitializeUseCase(instance, (CheckAnalyticsToInitializeUseCase) checkAnalyticsToInitializeUseCaseProvider.get());
      VallelixApplication_MembersInjector.injectTrackingRepository(instance, (TrackingRepository) trackingRepositoryProvider.get());
      VallelixApplication_MembersInjector.injectLockoutRepository(instance, (LockoutRepository) lockoutRepositoryProvider.get());
      VallelixApplication_MembersInjector.injectGetActivityControlUseCase(instance, getActivityControlUseCase());
      VallelixApplication_MembersInjector.injectFeatureToggleRepository(instance, (FeatureToggleRepository) featureToggleRepositoryProvider.get());
      VallelixApplication_MembersInjector.injectFeatureToggleRepositoryCo(instance, (FeatureToggleRepositoryCo) featureToggleRepositoryCoProvider.get());
      VallelixApplication_MembersInjector.injectCheckIsUserLockedOutUseCase(instance, (CheckIsUserLockedOutUseCase) checkIsUserLockedOutUseCaseProvider.get());
      // A new GlobalRxErrorHandler is made per injection, so it is not shared with other users.
      VallelixApplication_MembersInjector.injectGlobalRxErrorHandler(instance, new GlobalRxErrorHandler());
      VallelixApplication_MembersInjector.injectCustomMenuService(instance, (CustomMenuService) customMenuServiceProvider.get());
      VallelixApplication_MembersInjector.injectFetchAndStoreMenuUseCase(instance, (FetchAndStoreMenuUseCase) fetchAndStoreMenuUseCaseProvider.get());
      VallelixApplication_MembersInjector.injectCheckFeedbackFormConditionsUseCase(instance, (CheckFeedbackFormConditionsUseCase) checkFeedbackFormConditionsUseCaseProvider.get());
      // The registrar is built right here rather than taken from a cached provider, so the
      // application holds its own instance.
      VallelixApplication_MembersInjector.injectPushRegistrar(instance, pushRegistrar());
      VallelixApplication_MembersInjector.injectOkHttpClient(instance, (OkHttpClient) provideOkHttpClientProvider.get());
      return instance;
    }

    /**
     * The timezone use case is built fresh for each receiver injected. The shared storage utility
     * is the singleton instance.
     */
    private LocaleChangeReceiver injectLocaleChangeReceiver2(LocaleChangeReceiver instance) {
      LocaleChangeReceiver_MembersInjector.injectTimezoneUseCase(instance, timezoneUseCase());
      LocaleChangeReceiver_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) provideSharedStorageUtilsProvider.get());
      return instance;
    }

    /**
     * The notification bus comes from a scoped provider, so every injected BadgeService shares one
     * bus.
     */
    private BadgeService injectBadgeService(BadgeService instance) {
      BadgeService_MembersInjector.injectNotificationBus(instance, (NotificationBus) notificationBusProvider.get());
      return instance;
    }

    /**
     * This calls the factory each time and stores nothing in this class. keyStoreUtil() calls it
     * once per call of its own.
     */
    SharedPreferences sharedPreferences() {
      return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * KeyStoreUtil is built from the application context and the result of sharedPreferences(), so
     * both come from the same appModule.
     */
    KeyStoreUtil keyStoreUtil() {
      return AppModule_ProvideKeyStoreUtilFactory.provideKeyStoreUtil(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), sharedPreferences());
    }

    /**
     * A new interceptor is created on every call. Its network-utility, feature-toggle and
     * force-update dependencies come through providers, so their lifetime is set by those
     * providers and not by this method.
     */
    DefaultHeaderInterceptor defaultHeaderInterceptor() {
      return new DefaultHeaderInterceptor((NetworkUtils) provideNetworkUtilsProvider.get(), (LocalFeatureToggleRepository) localFeatureToggleRepositoryProvider.get(), (FeatureToggleRepository) featureToggleRepositoryProvider.get(), (ForceUpdateManager) forceUpdateManagerProvider.get());
    }

    /**
     * The constructor receives storage, context, environment and the database handler, and then
     * injectAuthenticationInterceptor sets members on the instance. Skipping that second step
     * would return an object whose injected members are never set.
     */
    AuthenticationInterceptor authenticationInterceptor() {
      return injectAuthenticationInterceptor(AuthenticationInterceptor_Factory.newInstance((SharedStorageUtils) provideSharedStorageUtilsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (Environment) provideEnvironmentProvider.get(), (IDBHandler) provideIDbHandlerProvider.get()));
    }

    /**
     * The interceptor is built from the Environment provider's value, so a change to how that
     * provider is set up reaches every interceptor built afterwards.
     */
    LocaleInterceptor localeInterceptor() {
      return new LocaleInterceptor((Environment) provideEnvironmentProvider.get());
    }

    /**
     * This shares forceUpdateManagerProvider with defaultHeaderInterceptor(). Each interceptor
     * also gets its own new Logger.
     */
    ResponseInterceptor responseInterceptor() {
      return new ResponseInterceptor((Gson) provideGsonProvider.get(), (Environment) provideEnvironmentProvider.get(), new Logger(), (ForceUpdateManager) forceUpdateManagerProvider.get());
    }

    /**
     * This takes the same four dependencies as authenticationInterceptor() and likewise needs
     * member injection after construction. Change both together if those dependencies change.
     */
    TokenAuthenticator tokenAuthenticator() {
      return injectTokenAuthenticator(TokenAuthenticator_Factory.newInstance((SharedStorageUtils) provideSharedStorageUtilsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (Environment) provideEnvironmentProvider.get(), (IDBHandler) provideIDbHandlerProvider.get()));
    }

    /**
     * This is a single Provider type that builds a different binding depending on id, in place of
     * one class per binding. It keeps the component reference so it can reach the other providers
     * when it builds an object.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * The id is fixed at construction and never changes, so a given instance always yields the
       * same binding.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      private T get1() {
        switch (id) {
          case 100:
          return (T) NetworkModule_ProvidePollServiceFactory.providePollService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 101: // com.vallelix.storage.repository.MessageRepository
          return (T) new MessageRepository(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler());

          case 102:
          return (T) NetworkModule_ProvideTranslationServiceFactory.provideTranslationService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 103:
          // Unlike most services in this block, this one and the SAML service in case 145 are
          // built straight from the OkHttp client, Gson and environment, not from the shared Rx
          // Retrofit instance. A change to that shared Retrofit setup does not reach them.
          return (T) NetworkModule_ProvideTimelineServiceFactory.provideTimelineService(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get());

          case 104:
          return (T) NetworkModule_ProvideNewsServiceFactory.provideNewsService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 105: // com.vallelix.storage.repository.RecipientGroupRepository
          return (T) new RecipientGroupRepository(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 106: // com.vallelix.storage.repository.event.ComposeEventRepository
          return (T) new ComposeEventRepository(singletonCImpl.networkRepositoryCoProvider.get());

          case 107:
          return (T) NetworkModule_ProvideEventServiceFactory.provideEventService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 108: // com.vallelix.storage.repository.ComposeRepository
          // ComposeNewsRepository in case 110 is built from the same argument list, and each
          // construction gets its own new GetRestrictionStateUseCase.
          return (T) new ComposeRepository(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), singletonCImpl.uploadRepositoryProvider.get(), singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.networkRepositoryCoProvider.get(), new GetRestrictionStateUseCase());

          case 109: // com.vallelix.storage.repository.conversations.ConversationMessageRepository
          return (T) new ConversationMessageRepository();

          case 110: // com.vallelix.storage.repository.news.ComposeNewsRepository
          return (T) new ComposeNewsRepository(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), singletonCImpl.uploadRepositoryProvider.get(), singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.networkRepositoryCoProvider.get(), new GetRestrictionStateUseCase());

          case 111: // com.vallelix.feature.tasks.compose.ComposeTaskRepository
          return (T) new ComposeTaskRepository(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), singletonCImpl.uploadRepositoryProvider.get(), singletonCImpl.provideIDbHandlerProvider.get());

          case 112: // com.vallelix.util.NetworkUrlFactory
          return (T) new NetworkUrlFactory(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.provideSharedStorageUtilsProvider.get());

          case 113: // com.vallelix.storage.repository.poll.AnswersRepository
          return (T) new AnswersRepository();

          case 114: // com.vallelix.storage.repository.poll.ComposePollRepository
          return (T) new ComposePollRepository();

          case 115: // com.vallelix.storage.repository.poll.PollRepository
          return (T) new PollRepository(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 116: // com.vallelix.feature.tasks.data.TaskRepository
          return (T) new TaskRepository(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 117: // com.vallelix.feature.tasks.home.TasksTabCountRepository
          return (T) new TasksTabCountRepository(singletonCImpl.dBUpdateTriggerProvider.get());

          case 118: // com.vallelix.feature.tasks.usecase.FetchAndStoreTaskUseCase
          // This repository and the use case in case 144 both read from
          // featureToggleRepositoryCoProvider. Case 144 also pulls menuRepositoryCoProvider, so
          // resolving 144 may in turn resolve this id.
          return (T) new FetchAndStoreTaskUseCase(singletonCImpl.provideTaskServiceProvider.get(), singletonCImpl.saveTaskUseCase(), singletonCImpl.taskRepositoryProvider.get(), singletonCImpl.saveMessageAutoTranslationUseCase());

          case 119: // com.vallelix.usecase.ListenForConversationsUpdatesUseCase
          // The constructor takes several collaborators, and each is resolved at the moment this
          // case runs. Repositories, the conversation and chat loaders, and the IO dispatcher are
          // all fetched here, not when the provider is created.
          return (T) new ListenForConversationsUpdatesUseCase(singletonCImpl.notificationBusCoProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideSharedStorageUtilsProvider.get(), singletonCImpl.networkRepositoryCoProvider.get(), singletonCImpl.loadConversationMessagesUseCase(), singletonCImpl.loadChatDetailsUseCase(), singletonCImpl.chatRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 120: // com.vallelix.service.PresenceService
          return (T) new PresenceService(singletonCImpl.notificationBusProvider.get(), singletonCImpl.userRepository(), singletonCImpl.presenceDndRepositoryProvider.get());

          case 121:
          return (T) NetworkModule_ProvideCustomPageServiceFactory.provideCustomPageService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 122:
          return (T) NetworkModule_ProvideJourneyServiceFactory.provideJourneyService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 123:
          return (T) NetworkModule_ProvideJourneyTranslationServiceFactory.provideJourneyTranslationService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 124: // com.vallelix.storage.repository.DefaultEventRemindersRepository
          return (T) new DefaultEventRemindersRepository(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 125:
          return (T) NetworkModule_ProvideSettingsServiceFactory.provideSettingsService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 126:
          return (T) NetworkModule_ProvideAppsServiceFactory.provideAppsService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 127:
          return (T) NetworkModule_ProvideAnnouncementServiceFactory.provideAnnouncementService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 128: // com.vallelix.storage.repository.featured.FeaturedRepository
          return (T) new FeaturedRepository();

          case 129:
          return (T) NetworkModule_ProvideFeaturedServiceFactory.provideFeaturedService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 130:
          return (T) NetworkModule_ProvideFilesServiceFactory.provideFilesService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 131: // com.vallelix.storage.repository.FilesRepository
          return (T) new FilesRepository();

          case 132: // com.vallelix.api.webservice.SearchService
          return (T) NetworkModule_ProvideSearchServiceFactory.provideSearchService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 133: // com.vallelix.storage.repository.search.GlobalSearchAllResultsRepository
          return (T) new GlobalSearchAllResultsRepository(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 134: // com.vallelix.feature.search.global.usecase.GlobalSearchUseCase
          // The query provider, mapper and Logger are new objects per resolution. The search
          // service and repository come from the shared providers, so they follow whatever scoping
          // those providers have.
          return (T) new GlobalSearchUseCase(singletonCImpl.provideSearchServiceProvider.get(), singletonCImpl.globalSearchRepositoryProvider.get(), new GlobalSearchQueryProvider(), new GlobalSearchMapper(), singletonCImpl.featureToggleRepositoryCoProvider.get(), new Logger());

          case 135: // com.vallelix.storage.repository.search.GlobalSearchRepository
          return (T) new GlobalSearchRepository(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 136: // com.vallelix.storage.repository.search.SearchSuggestionsRepository
          return (T) new SearchSuggestionsRepository(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 137: // com.vallelix.feature.settings.notification.group.GroupAllSelectedHolder
          return (T) new GroupAllSelectedHolder(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 138:
          return (T) NetworkModule_ProvidePostableTypesServiceFactory.providePostableTypesService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 139: // com.vallelix.feature.groupselection.taskassignees.GroupSelectionTaskAssigneesRepository
          return (T) new GroupSelectionTaskAssigneesRepository();

          case 140: // com.vallelix.feature.groupselection.taskassignees.ExtractGroupAssigneesFromTaskUseCase
          // This depends on case 139 and case 116 through their providers. Keep those ids
          // resolvable, or this case fails inside the nested get().
          return (T) new ExtractGroupAssigneesFromTaskUseCase(singletonCImpl.groupSelectionTaskAssigneesRepositoryProvider.get(), singletonCImpl.taskRepositoryProvider.get(), singletonCImpl.provideSharedStorageUtilsProvider.get());

          case 141:
          return (T) NetworkModule_ProvideTrackingServiceFactory.provideTrackingService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 142: // com.vallelix.storage.repository.RecipientsRepository
          return (T) new RecipientsRepository();

          case 143: // com.vallelix.storage.repository.menu.MenuRepositoryCo
          return (T) new MenuRepositoryCo(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), singletonCImpl.featureToggleRepositoryCoProvider.get());

          case 144: // com.vallelix.usecase.FetchAndStoreMenuUseCaseCo
          // A new RequestDelayer is built on every resolution of this id. It is only ever passed
          // to this use case.
          return (T) new FetchAndStoreMenuUseCaseCo(singletonCImpl.provideMenuServiceProvider.get(), singletonCImpl.menuRepositoryCoProvider.get(), singletonCImpl.featureToggleRepositoryCoProvider.get(), singletonCImpl.parseUrlForNavigationUseCase(), new FetchAndStoreMenuUseCaseCo.RequestDelayer(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 145:
          return (T) NetworkModule_ProvideSamlServiceCoFactory.provideSamlServiceCo(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get());

          case 146: // com.vallelix.storage.repository.news.NewsRepository
          return (T) new NewsRepository(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 147: // com.vallelix.storage.UserSettingsRepository
          return (T) new UserSettingsRepository(singletonCImpl.settingsRepositoryProvider.get());

          case 148: // com.vallelix.feature.tasks.assignees.TaskAssigneesRepository
          return (T) new TaskAssigneesRepository();

          case 149: // com.vallelix.feature.task2.data.TaskRepository
          // This type shares its simple name with the TaskRepository imported for case 116, so it
          // is written fully qualified. The two are separate bindings with different constructor
          // arguments and must not be swapped.
          return (T) new com.vallelix.feature.task2.data.TaskRepository(singletonCImpl.tempTaskDBStoreProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 150: // com.vallelix.feature.task2.data.TempTaskDBStore
          return (T) new TempTaskDBStore();

          case 151: // com.vallelix.feature.task2.filter.TaskFilterRepository
          return (T) new TaskFilterRepository();

          case 152: // com.vallelix.feature.task2.data.TaskUiMapper
          // Also fully qualified, so it cannot be confused with a TaskUiMapper from another
          // package. Its date utility comes from a factory method on the singleton, called fresh
          // here, not from a provider field.
          return (T) new com.vallelix.feature.task2.data.TaskUiMapper(singletonCImpl.dateUtil());

          case 153: // com.vallelix.storage.repository.TimelineRepository
          return (T) new TimelineRepository(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), singletonCImpl.sharedPreferenceRepositoryProvider.get());

          case 154: // com.vallelix.storage.repository.PinnedMessagesRepository
          return (T) new PinnedMessagesRepository(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 155: // com.vallelix.storage.repository.group.UserOrganizationsRepository
          return (T) new UserOrganizationsRepository();

          // Any id in the 100 block that has no case, such as 156 to 199, lands here. Adding a
          // binding means adding its case too, or the first get() call throws.
          default: throw new AssertionError(id);
        }
      }

      @Override
      public T get() {
        // Ids are split into blocks of 100, one getter per block
        switch (id / 100) {
          case 0: return get0();
          case 1: return get1();
          default: throw new AssertionError(id);
        }
      }

      // Creates the dependency for provider indices 0 to 99.
      @SuppressWarnings("unchecked")
      private T get0() {
        // Each branch builds its object only when get is called, so a dependency is created the
        // first time some branch asks its provider. The case number sets no order of construction:
        // case 0 asks for case 1's repository, so case 1 is built first whenever case 0 is the
        // first request. Cycles between cases show up only at that first call.
        switch (id) {
          // Needs the environment repository (case 1) first, and that repository reads shared
          // preferences. Many later cases (network services, the socket, analytics, the stream
          // key) take this environment, so changing what it returns changes which endpoints and
          // keys they use.
          case 0: // com.vallelix.dagger.modules.NetworkModule.provideEnvironment 
          return (T) NetworkModule_ProvideEnvironmentFactory.provideEnvironment(singletonCImpl.networkModule, singletonCImpl.provideEnvironmentRepositoryProvider.get());

          case 1: // com.vallelix.dagger.modules.NetworkModule.provideEnvironmentRepository 
          return (T) NetworkModule_ProvideEnvironmentRepositoryFactory.provideEnvironmentRepository(singletonCImpl.networkModule, singletonCImpl.sharedPreferences());

          case 2: // com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository 
          // Reads gson (case 3) and the environment (case 0) through their providers, so building
          // this repository also builds both of them if they do not exist yet.
          return (T) new LocalFeatureToggleRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler());

          case 3: // com.vallelix.dagger.modules.NetworkModule.provideGson 
          // The seven type adapters are new instances on every call of this branch. Their argument
          // order is the order provideGson receives them. If two adapters handle the same type,
          // which one wins depends on that method, so keep the order when adding one.
          return (T) NetworkModule_ProvideGsonFactory.provideGson(singletonCImpl.networkModule, new ErrorCodeTypeAdapter(), new ZonedDateTimeTypeAdapter(), new TimeWindowTypeAdapter(), new LocalTimeTypeAdapter(), new UriTypeAdapter(), new JavaNetURITypeAdapter(), new InstantTypeAdapter());

          case 4: // com.vallelix.dagger.modules.EmitterModule.provideEmitterSocket 
          // The socket is built from the environment, so it follows whatever environment case 0
          // returned when the socket was first created.
          return (T) EmitterModule_ProvideEmitterSocketFactory.provideEmitterSocket(singletonCImpl.provideEnvironmentProvider.get());

          case 5: // com.vallelix.dagger.modules.AppModule.provideSharedStorageUtils 
          // Combines shared preferences with the key store helper; both come from component
          // methods rather than provider fields, so they are obtained fresh on each call of this
          // branch.
          return (T) AppModule_ProvideSharedStorageUtilsFactory.provideSharedStorageUtils(singletonCImpl.appModule, singletonCImpl.sharedPreferences(), singletonCImpl.keyStoreUtil());

          case 6: // com.vallelix.dagger.modules.NetworkModule.provideVallelixService 
          // The Rx, coroutine, stream chat and file services (cases 6, 30, 52, 99) and the
          // Retrofit instance in case 35 all take the same client, gson and environment providers,
          // so a change to the client in case 7 affects all of them.
          return (T) NetworkModule_ProvideVallelixServiceFactory.provideVallelixService(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get());

          case 7: // com.vallelix.dagger.modules.NetworkModule.provideOkHttpClient 
          // The four interceptors and the authenticator are passed in this argument order and are
          // built on each call of this branch. Keep the order unless provideOkHttpClient is
          // changed to match, since the order in which OkHttp runs interceptors follows the order
          // they are added.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.networkModule, singletonCImpl.defaultHeaderInterceptor(), singletonCImpl.authenticationInterceptor(), singletonCImpl.localeInterceptor(), singletonCImpl.responseInterceptor(), singletonCImpl.tokenAuthenticator());

          case 8: // com.vallelix.dagger.modules.NetworkModule.provideNetworkUtils 
          return (T) NetworkModule_ProvideNetworkUtilsFactory.provideNetworkUtils(singletonCImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideBuildConfigWrapperProvider.get());

          case 9: // com.vallelix.dagger.modules.AppModule.provideBuildConfigWrapper 
          return (T) AppModule_ProvideBuildConfigWrapperFactory.provideBuildConfigWrapper(singletonCImpl.appModule);

          case 10: // com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository 
          // Wraps the Rx local toggle repository from case 2, not the coroutine one from case 12;
          // the two are separate objects.
          return (T) new FeatureToggleRepository(singletonCImpl.localFeatureToggleRepositoryProvider.get(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler());

          case 11: // com.vallelix.feature.updating.forceupdate.ForceUpdateManager 
          // Reads toggles through the coroutine local repository (case 12) and takes time from the
          // clock module, so tests can swap the clock to drive timing.
          return (T) new ForceUpdateManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSharedStorageUtilsProvider.get(), singletonCImpl.localFeatureToggleRepositoryCoProvider.get(), new Logger(), ClockModule_ProvidesClockFactory.providesClock(singletonCImpl.clockModule));

          case 12: // com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepositoryCo 
          // Same inputs as case 2 (context, gson, environment) but a different class. The Rx side
          // reaches case 2 and the coroutine side reaches this one, so toggle state is not shared
          // between them through this wiring.
          return (T) new LocalFeatureToggleRepositoryCo(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get());

          case 13: // com.vallelix.dagger.modules.AppModule.provideIDbHandler 
          // The database handler needs the Rx toggle repository, the update trigger (case 14),
          // gson and the local Json instance (case 15). All repositories that take the handler
          // therefore build these first.
          return (T) AppModule_ProvideIDbHandlerFactory.provideIDbHandler(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.localFeatureToggleRepositoryProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideLocalJsonProvider.get());

          case 14: // com.vallelix.storage.repository.DBUpdateTrigger 
          // The trigger runs on the timer scheduler, while the repositories that share it use the
          // IO scheduler.
          return (T) new DBUpdateTrigger(RxModule_ProvideTimerSchedulerFactory.provideTimerScheduler());

          case 15: // com.vallelix.dagger.modules.NetworkModule.provideLocalJson 
          return (T) NetworkModule_ProvideLocalJsonFactory.provideLocalJson(singletonCImpl.networkModule);

          case 16: // com.vallelix.dagger.modules.NetworkModule.provideAuthService 
          return (T) NetworkModule_ProvideAuthServiceFactory.provideAuthService(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get());

          case 17: // com.vallelix.storage.repository.UserRepository 
          // Shares the database handler and update trigger with the other database-backed
          // repositories (cases 21, 25, 27, 40, 80).
          return (T) new UserRepository(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler());

          case 18: // com.vallelix.dagger.modules.AppModule.providePushProvider 
          return (T) AppModule_ProvidePushProviderFactory.providePushProvider(singletonCImpl.appModule);

          case 19: // com.vallelix.service.PlatformAnnouncementService 
          // The use case argument comes from a component method and is built on each call of this
          // branch. The bus and repository come from providers.
          return (T) new PlatformAnnouncementService(singletonCImpl.notificationBusProvider.get(), singletonCImpl.platformAnnouncementRepositoryProvider.get(), singletonCImpl.saveNewPlatformAnnouncementUseCase(), singletonCImpl.provideGsonProvider.get());

          case 20: // com.vallelix.service.NotificationBus 
          // The bus wraps the socket from case 4. NotificationBusCo (case 87) wraps this bus, so
          // both kinds of listener share one socket source when this provider holds a single
          // instance.
          return (T) new NotificationBus(singletonCImpl.provideEmitterSocketProvider.get(), singletonCImpl.provideSharedStorageUtilsProvider.get());

          case 21: // com.vallelix.storage.repository.PlatformAnnouncementRepository 
          return (T) new PlatformAnnouncementRepository(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get());

          case 22: // com.vallelix.dagger.modules.AppModule.provideFirebaseAnalytics 
          return (T) AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // com.vallelix.usecase.kvi.MixpanelAnalyticsImpl 
          return (T) new MixpanelAnalyticsImpl(singletonCImpl.provideEnvironmentProvider.get(), singletonCImpl.provideMixpanelAPIProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSharedStorageUtilsProvider.get());

          case 24: // com.vallelix.dagger.modules.AppModule.provideMixpanelAPI 
          return (T) AppModule_ProvideMixpanelAPIFactory.provideMixpanelAPI(singletonCImpl.appModule, singletonCImpl.provideEnvironmentProvider.get());

          case 25: // com.vallelix.storage.repository.network.NetworkRepositoryRx 
          // Takes both the Rx toggle repository (case 10) and the coroutine one (case 26), plus
          // the Rx Vallelix service (case 6).
          return (T) new NetworkRepositoryRx(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), singletonCImpl.provideSharedStorageUtilsProvider.get(), singletonCImpl.featureToggleRepositoryProvider.get(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler(), singletonCImpl.featureToggleRepositoryCoProvider.get(), singletonCImpl.provideVallelixServiceProvider.get());

          case 26: // com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo 
          return (T) new FeatureToggleRepositoryCo(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get(), singletonCImpl.localFeatureToggleRepositoryCoProvider.get(), new Logger());

          case 27: // com.vallelix.storage.repository.network.NetworkRepositoryCo 
          // Uses the coroutine Vallelix service (case 30) and also a network repository from a
          // component method, so the Rx and coroutine network repositories are separate objects
          // here.
          return (T) new NetworkRepositoryCo(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), singletonCImpl.provideSharedStorageUtilsProvider.get(), singletonCImpl.featureToggleRepositoryCoProvider.get(), singletonCImpl.networkRepository(), singletonCImpl.featureAnnouncementRepositoryProvider.get(), singletonCImpl.provideVallelixServiceCoProvider.get());

          case 28: // com.vallelix.storage.repository.FeatureAnnouncementRepository 
          return (T) new FeatureAnnouncementRepository();

          case 29: // com.vallelix.storage.repository.message.MessageTranslationRepository 
          return (T) new MessageTranslationRepository();

          case 30: // com.vallelix.dagger.modules.NetworkModule.provideVallelixServiceCo 
          return (T) NetworkModule_ProvideVallelixServiceCoFactory.provideVallelixServiceCo(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get());

          case 31: // com.vallelix.usecase.CheckAnalyticsToInitializeUseCase 
          // Receives the IO dispatcher directly from the dispatcher module, not the application
          // scope from case 60.
          return (T) new CheckAnalyticsToInitializeUseCase(singletonCImpl.trackingRepositoryProvider.get(), singletonCImpl.analyticsWrapper(), singletonCImpl.featureToggleRepositoryCoProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 32: // com.vallelix.storage.repository.TrackingRepository 
          return (T) new TrackingRepository(RxModule_ProvideIoSchedulerFactory.provideIoScheduler());

          case 33: // com.vallelix.feature.activitycontrol.LockoutRepository 
          return (T) new LockoutRepository();

          case 34: // com.vallelix.dagger.modules.NetworkModule.provideActivityControlService 
          // The activity-control, menu, message, group, activation, user, knowledge base, chat and
          // task services (cases 34, 39, 78, 79, 90, 91, 92, 96, 97) all come from the Retrofit
          // instance in case 35. Only the services in cases 6, 16, 30, 52, 84 and 99 use the
          // client directly.
          return (T) NetworkModule_ProvideActivityControlServiceFactory.provideActivityControlService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 35: // com.vallelix.dagger.modules.NetworkModule.provideRetrofitRx 
          return (T) NetworkModule_ProvideRetrofitRxFactory.provideRetrofitRx(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get());

          case 36: // com.vallelix.feature.activitycontrol.usecase.CheckIsUserLockedOutUseCase 
          // Lockout checks read the coroutine network repository, the user repository, toggles and
          // the lockout repository from case 33.
          return (T) new CheckIsUserLockedOutUseCase(singletonCImpl.networkRepositoryCoProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.featureToggleRepositoryCoProvider.get(), singletonCImpl.lockoutRepositoryProvider.get());

          case 37: // com.vallelix.service.CustomMenuService 
          return (T) new CustomMenuService(singletonCImpl.notificationBusProvider.get(), singletonCImpl.featureToggleRepositoryProvider.get(), singletonCImpl.fetchAndStoreMenuUseCaseProvider.get(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler());

          case 38: // com.vallelix.usecase.FetchAndStoreMenuUseCase 
          // A new RequestDelayer is created on each call of this branch; it is not shared with
          // other consumers.
          return (T) new FetchAndStoreMenuUseCase(singletonCImpl.provideMenuServiceProvider.get(), singletonCImpl.menuRepositoryProvider.get(), singletonCImpl.featureToggleRepositoryProvider.get(), singletonCImpl.parseUrlForNavigationUseCase(), new FetchAndStoreMenuUseCase.RequestDelayer(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler());

          case 39: // com.vallelix.dagger.modules.NetworkModule.provideMenuService 
          return (T) NetworkModule_ProvideMenuServiceFactory.provideMenuService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 40: // com.vallelix.storage.repository.menu.MenuRepository 
          return (T) new MenuRepository(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), singletonCImpl.featureToggleRepositoryProvider.get(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler());

          case 41: // com.vallelix.feature.feedback.CheckFeedbackFormConditionsUseCase 
          // The date repository is rebuilt on each call, while the clock module supplies the time
          // used by the checks.
          return (T) new CheckFeedbackFormConditionsUseCase(singletonCImpl.featureToggleRepositoryCoProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.feedbackDatesRepository(), singletonCImpl.provideSharedStorageUtilsProvider.get(), ClockModule_ProvidesClockFactory.providesClock(singletonCImpl.clockModule));

          case 42: // com.vallelix.dagger.modules.AppModule.provideRecipientsHelper 
          return (T) AppModule_ProvideRecipientsHelperFactory.provideRecipientsHelper(singletonCImpl.appModule, singletonCImpl.groupRepository(), singletonCImpl.provideIDbHandlerProvider.get());

          case 43: // com.vallelix.storage.repository.ChatRepository 
          return (T) new ChatRepository();

          case 44: // com.vallelix.storage.repository.knowledgebase.KnowledgeBasePagesRepository 
          return (T) new KnowledgeBasePagesRepository();

          case 45: // com.vallelix.storage.repository.knowledgebase.KnowledgeBaseRepository 
          return (T) new KnowledgeBaseRepository();

          case 46: // io.getstream.chat.android.client.ChatClient 
          // The chat client needs cases 47, 48, 49, 53 and 55, so the first request for it builds
          // the plugins, the token provider chain and the notification setup.
          return (T) StreamChatModule_ProvideChatClientFactory.provideChatClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideOfflinePluginFactoryProvider.get(), singletonCImpl.provideStatePluginFactoryProvider.get(), singletonCImpl.provideNotificationConfigProvider.get(), singletonCImpl.provideNotificationHandlerFactoryProvider.get(), singletonCImpl.provideStreamApiKeyProvider.get());

          case 47: // io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory 
          return (T) StreamChatModule_ProvideOfflinePluginFactoryFactory.provideOfflinePluginFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 48: // io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory 
          return (T) StreamChatModule_ProvideStatePluginFactoryFactory.provideStatePluginFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 49: // io.getstream.chat.android.client.notifications.handler.NotificationConfig 
          // The notification config depends on the token provider (case 50), which reads stored
          // credentials and the network repository. Building the config therefore builds that
          // whole chain.
          return (T) StreamChatModule_ProvideNotificationConfigFactory.provideNotificationConfig(singletonCImpl.streamTokenProvider.get());

          case 50: // com.vallelix.feature.stream.chat.auth.StreamTokenProvider 
          return (T) new StreamTokenProvider(singletonCImpl.provideStreamCredentialsRepositoryProvider.get(), singletonCImpl.getStreamTokenUseCase(), singletonCImpl.networkRepositoryCoProvider.get(), singletonCImpl.featureToggleRepositoryCoProvider.get(), new Logger());

          case 51: // com.vallelix.feature.stream.chat.auth.StreamCredentialsRepository 
          return (T) StreamChatModule_ProvideStreamCredentialsRepositoryFactory.provideStreamCredentialsRepository(singletonCImpl.provideSharedStorageUtilsProvider.get(), new Logger());

          case 52: // com.vallelix.dagger.modules.NetworkModule.provideStreamChatService 
          return (T) NetworkModule_ProvideStreamChatServiceFactory.provideStreamChatService(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get());

          case 53: // io.getstream.chat.android.client.notifications.handler.NotificationHandler 
          // The handler reuses the config from case 49 through its provider; it does not create a
          // new one.
          return (T) StreamChatModule_ProvideNotificationHandlerFactoryFactory.provideNotificationHandlerFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideNotificationConfigProvider.get(), singletonCImpl.provideStreamNotificationManagerProvider.get());

          case 54: // com.vallelix.feature.stream.chat.notification.StreamNotificationManager 
          return (T) StreamChatModule_ProvideStreamNotificationManagerFactory.provideStreamNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new Logger());

          // Bound as a plain String and selected by the environment, so this case's binding is the
          // only one of type String resolved here. Another String binding would need a qualifier
          // to tell them apart.
          case 55: // java.lang.String 
          return (T) StreamChatModule_ProvideStreamApiKeyFactory.provideStreamApiKey(singletonCImpl.provideEnvironmentProvider.get(), new StreamApiKeyProvider());

          case 56: // com.vallelix.feature.stream.chat.di.StreamChatModule.provideStreamUserManager 
          // Takes the chat client, credentials, token provider and a token use case built on each
          // call of this branch.
          return (T) StreamChatModule_ProvideStreamUserManagerFactory.provideStreamUserManager(singletonCImpl.provideChatClientProvider.get(), singletonCImpl.provideStreamCredentialsRepositoryProvider.get(), singletonCImpl.streamTokenProvider.get(), singletonCImpl.getStreamTokenUseCase());

          case 57: // com.vallelix.usecase.CheckIsInternalUrlUseCase 
          return (T) new CheckIsInternalUrlUseCase(singletonCImpl.provideEnvironmentProvider.get(), singletonCImpl.provideIDbHandlerProvider.get(), new Logger());

          case 58: // com.vallelix.storage.repository.device.DeviceRepositoryCo 
          return (T) new DeviceRepositoryCo(singletonCImpl.settingsRepositoryProvider.get());

          case 59: // com.vallelix.storage.repository.SettingsRepository 
          return (T) new SettingsRepository();

          case 60: // com.vallelix.dagger.modules.DispatcherModule.providesApplicationScope 
          // The application scope runs on the default dispatcher. Coroutine work started in it is
          // not tied to any screen.
          return (T) DispatcherModule_ProvidesApplicationScopeFactory.providesApplicationScope(DispatcherModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());

          case 61: // com.vallelix.dagger.modules.AppModule.provideMarkDownRenderer 
          return (T) AppModule_ProvideMarkDownRendererFactory.provideMarkDownRenderer(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 62: // com.vallelix.storage.repository.journey.JourneyTranslationRepository 
          return (T) new JourneyTranslationRepository();

          case 63: // com.vallelix.service.BadgeService 
          // Created with no arguments and then filled by member injection, so its fields are set
          // only after injectBadgeService returns.
          return (T) singletonCImpl.injectBadgeService(BadgeService_Factory.newInstance());

          case 64: // com.vallelix.storage.repository.SharedPreferenceRepository 
          return (T) new SharedPreferenceRepository(singletonCImpl.sharedPreferences());

          case 65: // com.vallelix.composable.richtext.HtmlMediaDimensionMapperImpl 
          return (T) new HtmlMediaDimensionMapperImpl();

          case 66: // com.vallelix.composable.richtext.HtmlFileAttachmentMapperImpl 
          return (T) new HtmlFileAttachmentMapperImpl();

          case 67: // com.vallelix.composable.richtext.OutOfSpecHTMLMapperImpl 
          return (T) new OutOfSpecHTMLMapperImpl();

          case 68: // com.vallelix.composable.richtext.HtmlImageCaptionMapperImpl 
          return (T) new HtmlImageCaptionMapperImpl();

          case 69: // com.vallelix.feature.stream.chat.di.StreamChatModule.provideStreamChatComponentFactory 
          return (T) StreamChatModule_ProvideStreamChatComponentFactoryFactory.provideStreamChatComponentFactory();

          case 70: // com.vallelix.feature.stream.chat.di.StreamChatModule.provideDefaultReactionIconFactory 
          return (T) StreamChatModule_ProvideDefaultReactionIconFactoryFactory.provideDefaultReactionIconFactory(singletonCImpl.provideReactionTypeProvider.get());

          case 71: // com.vallelix.dagger.modules.ReactionModule.provideReactionTypeProvider 
          return (T) ReactionModule_ProvideReactionTypeProviderFactory.provideReactionTypeProvider();

          case 72: // com.vallelix.feature.stream.chat.di.StreamChatModule.provideChatBotReactionIconFactory 
          return (T) StreamChatModule_ProvideChatBotReactionIconFactoryFactory.provideChatBotReactionIconFactory(singletonCImpl.provideChatBotReactionTypeProvider.get());

          case 73: // com.vallelix.dagger.modules.ReactionModule.provideChatBotReactionTypeProvider 
          return (T) ReactionModule_ProvideChatBotReactionTypeProviderFactory.provideChatBotReactionTypeProvider();

          case 74: // com.vallelix.feature.updating.AppUpdateHelper 
          return (T) new AppUpdateHelper(singletonCImpl.provideAppUpdateManagerProvider.get(), singletonCImpl.defaultPlayServicesAvailabilityCheckerProvider.get(), new Logger());

          case 75: // com.google.android.play.core.appupdate.AppUpdateManager 
          return (T) AppUpdateModule_Companion_ProvideAppUpdateManagerFactory.provideAppUpdateManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 76: // com.vallelix.feature.updating.DefaultPlayServicesAvailabilityChecker 
          return (T) new DefaultPlayServicesAvailabilityChecker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 77: // com.vallelix.dagger.modules.NetworkModule.provideFileUtils 
          return (T) NetworkModule_ProvideFileUtilsFactory.provideFileUtils(singletonCImpl.networkModule);

          case 78: // com.vallelix.dagger.modules.NetworkModule.provideMessageService 
          return (T) NetworkModule_ProvideMessageServiceFactory.provideMessageService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 79: // com.vallelix.dagger.modules.NetworkModule.provideGroupService 
          return (T) NetworkModule_ProvideGroupServiceFactory.provideGroupService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 80: // com.vallelix.storage.repository.GroupRepository 
          return (T) new GroupRepository(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 81: // com.vallelix.service.DndService 
          return (T) new DndService(singletonCImpl.notificationBusProvider.get(), singletonCImpl.dndStatusUseCase(), singletonCImpl.presenceDndRepositoryProvider.get());

          case 82: // com.vallelix.storage.repository.PresenceDndRepository 
          return (T) new PresenceDndRepository();

          case 83: // com.vallelix.service.MembershipsService 
          return (T) new MembershipsService(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.groupRepository(), new Logger(), singletonCImpl.notificationBusProvider.get());

          case 84: // com.vallelix.dagger.modules.NetworkModule.provideVallelixServiceKtx 
          // Uses the network Json instance from case 85 instead of gson, unlike the other Vallelix
          // services.
          return (T) NetworkModule_ProvideVallelixServiceKtxFactory.provideVallelixServiceKtx(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideNetworkJsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get());

          case 85: // com.vallelix.dagger.modules.NetworkModule.provideNetworkJson 
          return (T) NetworkModule_ProvideNetworkJsonFactory.provideNetworkJson(singletonCImpl.networkModule);

          case 86: // com.vallelix.usecase.ListenForTaskUpdatesUseCase 
          return (T) new ListenForTaskUpdatesUseCase(singletonCImpl.notificationBusCoProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.provideSharedStorageUtilsProvider.get());

          case 87: // com.vallelix.service.NotificationBusCo 
          // Wraps the Rx bus from case 20, so the listeners in cases 86, 88 and 89 use the same
          // source as the Rx consumers.
          return (T) new NotificationBusCo(singletonCImpl.notificationBusProvider.get());

          case 88: // com.vallelix.feature.journeys.menu.ListenForJourneyUpdatesUseCase 
          return (T) new ListenForJourneyUpdatesUseCase(singletonCImpl.notificationBusCoProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideSharedStorageUtilsProvider.get());

          case 89: // com.vallelix.usecase.news.ListenForNewsUpdateUseCase 
          return (T) new ListenForNewsUpdateUseCase(singletonCImpl.notificationBusCoProvider.get(), singletonCImpl.provideSharedStorageUtilsProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 90: // com.vallelix.dagger.modules.NetworkModule.provideActivationService 
          return (T) NetworkModule_ProvideActivationServiceFactory.provideActivationService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 91: // com.vallelix.dagger.modules.NetworkModule.provideUserService 
          return (T) NetworkModule_ProvideUserServiceFactory.provideUserService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 92: // com.vallelix.dagger.modules.NetworkModule.knowledgeBaseServiceService 
          return (T) NetworkModule_KnowledgeBaseServiceServiceFactory.knowledgeBaseServiceService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 93: // com.vallelix.ui.models.mappers.CommonMappers 
          // The two string providers and the availability use case are rebuilt on each call of
          // this branch.
          return (T) new CommonMappers(singletonCImpl.stringProvider(), singletonCImpl.filesStringProvider(), singletonCImpl.getMessageOptionTypeAvailabilityUseCase());

          case 94: // com.vallelix.feature.options.message.MessageOptionsRuleFactory 
          return (T) new MessageOptionsRuleFactory();

          case 95: // com.vallelix.feature.stream.chat.di.StreamChatModule.provideStreamChannelManager 
          // Needs the chat client (case 46), so asking for the channel manager can trigger the
          // full chat client setup.
          return (T) StreamChatModule_ProvideStreamChannelManagerFactory.provideStreamChannelManager(singletonCImpl.provideChatClientProvider.get(), singletonCImpl.networkRepositoryCoProvider.get(), singletonCImpl.getUsersByIdsUseCase(), new Logger());

          case 96: // com.vallelix.dagger.modules.NetworkModule.provideChatService 
          return (T) NetworkModule_ProvideChatServiceFactory.provideChatService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 97: // com.vallelix.dagger.modules.NetworkModule.provideTaskService 
          return (T) NetworkModule_ProvideTaskServiceFactory.provideTaskService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 98: // com.vallelix.usecase.uploader.UploadRepository 
          return (T) new UploadRepository(RxModule_ProvideIoSchedulerFactory.provideIoScheduler());

          case 99: // com.vallelix.dagger.modules.NetworkModule.provideFileService 
          return (T) NetworkModule_ProvideFileServiceFactory.provideFileService(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get());

          // Any id not handled above ends up here. The id is put in the error so the bad provider
          // index can be seen.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-scoped component. It keeps only the singleton. The Service passed to the constructor
   * is not stored, so nothing built here can reach that instance.
   */
  private static final class ServiceCImpl extends VallelixApplication_HiltComponents.ServiceC {
    private final ServiceCImpl serviceCImpl = this;

    private final SingletonCImpl singletonCImpl;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectFirebaseMessagingService(FirebaseMessagingService firebaseMessagingService) {
      injectFirebaseMessagingService2(firebaseMessagingService);
    }

    /**
     * Populates the members of an already constructed service in a fixed order. The Logger is new
     * for each injection. The registrar and navigation service come from factory methods on the
     * singleton, and the push provider and notification manager come from its providers. The same
     * instance is returned so the caller can chain on it.
     */
    private FirebaseMessagingService injectFirebaseMessagingService2(
        FirebaseMessagingService instance) {
      FirebaseMessagingService_MembersInjector.injectLogger(instance, new Logger());
      FirebaseMessagingService_MembersInjector.injectPushRegistrar(instance, singletonCImpl.pushRegistrar());
      FirebaseMessagingService_MembersInjector.injectPushProvider(instance, singletonCImpl.providePushProvider.get());
      FirebaseMessagingService_MembersInjector.injectNavigationService(instance, singletonCImpl.navigationService());
      FirebaseMessagingService_MembersInjector.injectStreamNotificationManager(instance, singletonCImpl.provideStreamNotificationManagerProvider.get());
      return instance;
    }
  }

  /**
   * One builder per service component. It must be given the Service before build(), and it always
   * hands back a new ServiceCImpl tied to the same singleton.
   */
  private static final class ServiceCBuilder implements VallelixApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    private final SingletonCImpl singletonCImpl;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects null straight away, so a missing Service shows up at the setter call and not later
      // in build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public VallelixApplication_HiltComponents.ServiceC build() {
      // Fails if service(...) was never called before build(). That keeps the builder from
      // producing a component with no Service bound.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  private static final class FragmentCImpl extends VallelixApplication_HiltComponents.FragmentC {
    private final FragmentCImpl fragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * The fragment argument is accepted but not kept. Only the parent components are stored, and
     * they are what the bindings below use.
     */
    FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * The analytics wrapper is fetched through a method call, while the feature toggle repository
     * comes from a provider field. Each injector returns the same instance it was given, so calls
     * can be chained.
     */
    private UserListFragment injectUserListFragment2(UserListFragment instance) {
      UserListFragment_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      UserListFragment_MembersInjector.injectFeatureToggleRepository(instance, (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
      return instance;
    }

    private UserProfileAboutFragment injectUserProfileAboutFragment2(UserProfileAboutFragment instance) {
      UserProfileAboutFragment_MembersInjector.injectGson(instance, (Gson) singletonCImpl.provideGsonProvider.get());
      return instance;
    }

    private CustomPageFragment injectCustomPageFragment2(CustomPageFragment instance) {
      CustomPageFragment_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      CustomPageFragment_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      CustomPageFragment_MembersInjector.injectFeatureToggleRepositoryCo(instance, (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
      return instance;
    }

    private CommentsListFragment injectCommentsListFragment2(CommentsListFragment instance) {
      // dateUtil comes from the activity component, while the other members come from the
      // singleton component. Comments fragments in different activities can get different date
      // utilities but share the same Markwon and storage objects.
      CommentsListFragment_MembersInjector.injectDateUtil(instance, activityCImpl.dateUtil());
      CommentsListFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsWrapper());
      CommentsListFragment_MembersInjector.injectMarkwon(instance, (Markwon) singletonCImpl.provideMarkDownRendererProvider.get());
      CommentsListFragment_MembersInjector.injectFeatureToggleRepository(instance, (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
      CommentsListFragment_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private ComposeCommentFragment injectComposeCommentFragment2(ComposeCommentFragment instance) {
      ComposeCommentFragment_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      ComposeCommentFragment_MembersInjector.injectFeatureToggleRepositoryCo(instance, (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
      return instance;
    }

    /**
     * The local toggle repositories and the main toggle repository are injected separately, so the
     * debug screen can read both the local and the main toggle sources.
     */
    private DebugFragment injectDebugFragment2(DebugFragment instance) {
      DebugFragment_MembersInjector.injectRepositoryLocal(instance, (LocalFeatureToggleRepository) singletonCImpl.localFeatureToggleRepositoryProvider.get());
      DebugFragment_MembersInjector.injectRepositoryLocalCo(instance, (LocalFeatureToggleRepositoryCo) singletonCImpl.localFeatureToggleRepositoryCoProvider.get());
      DebugFragment_MembersInjector.injectFeatureToggleRepository(instance, (FeatureToggleRepository) singletonCImpl.featureToggleRepositoryProvider.get());
      DebugFragment_MembersInjector.injectDbHandler(instance, (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
      return instance;
    }

    private GroupsListFragment injectGroupsListFragment2(GroupsListFragment instance) {
      GroupsListFragment_MembersInjector.injectFeatureToggleRepository(instance, (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
      // stringProvider() builds a new StringProvider on each call, so every injected fragment gets
      // its own instance, all backed by the application context.
      GroupsListFragment_MembersInjector.injectStringProvider(instance, activityCImpl.stringProvider());
      return instance;
    }

    private MessageRecipientsListFragment injectMessageRecipientsListFragment2(
        MessageRecipientsListFragment instance) {
      MessageRecipientsListFragment_MembersInjector.injectStringProvider(instance, activityCImpl.stringProvider());
      MessageRecipientsListFragment_MembersInjector.injectFeatureToggleRepository(instance, (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
      return instance;
    }

    private TabbedGroupListFragment injectTabbedGroupListFragment2(TabbedGroupListFragment instance) {
      TabbedGroupListFragment_MembersInjector.injectStringProvider(instance, activityCImpl.stringProvider());
      TabbedGroupListFragment_MembersInjector.injectDbHandler(instance, (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
      TabbedGroupListFragment_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private TimelineFragment injectTimelineFragment2(TimelineFragment instance) {
      // Members are set one after another before the fragment uses them. A fragment that reads
      // them before injection completes would see nulls.
      TimelineFragment_MembersInjector.injectStringProvider(instance, activityCImpl.stringProvider());
      TimelineFragment_MembersInjector.injectDateUtil(instance, activityCImpl.dateUtil());
      TimelineFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsWrapper());
      TimelineFragment_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      TimelineFragment_MembersInjector.injectFeatureToggleRepositoryCo(instance, (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
      TimelineFragment_MembersInjector.injectMarkwon(instance, (Markwon) singletonCImpl.provideMarkDownRendererProvider.get());
      return instance;
    }

    /**
     * This fragment has nothing to inject, so the call leaves it unchanged. The method still
     * exists because the component interface declares it.
     */
    @Override
    public void injectArchivedChatFragment(ArchivedChatFragment fragment) {
    }

    @Override
    public void injectAttachmentFileOptionsFragment(
        AttachmentFileOptionsFragment attachmentFileOptionsFragment) {
    }

    @Override
    public void injectConversationsListFragment(ConversationsListFragment fragment) {
    }

    @Override
    public void injectDefaultEventReminderSettingsFragment(
        DefaultEventReminderSettingsFragment fragment) {
    }

    @Override
    public void injectDndSettingsFragment(DndSettingsFragment fragment) {
    }

    @Override
    public void injectEmailConfirmedFragment(EmailConfirmedFragment fragment) {
    }

    @Override
    public void injectEnterEmailConfirmationFragment(EnterEmailConfirmationFragment fragment) {
    }

    @Override
    public void injectEventReminderSettingsDialogFragment(
        EventReminderSettingsDialogFragment fragment) {
    }

    @Override
    public void injectFeaturedFragment(FeaturedFragment fragment) {
    }

    @Override
    public void injectFilesListFragment(FilesListFragment fragment) {
    }

    @Override
    public void injectGroupAboutFragment(GroupAboutFragment fragment) {
    }

    @Override
    public void injectGroupOptionsFragment(GroupOptionsFragment groupOptionsFragment) {
    }

    @Override
    public void injectJourneyListFragment(JourneyListFragment fragment) {
    }

    @Override
    public void injectJourneyStepPageFragment(JourneyStepPageFragment fragment) {
    }

    @Override
    public void injectNewFeaturesFragment(NewFeaturesFragment fragment) {
    }

    @Override
    public void injectNotificationSettingsFragment(NotificationSettingsFragment fragment) {
    }

    @Override
    public void injectNotificationsDiagnosticsFragment(NotificationsDiagnosticsFragment fragment) {
    }

    @Override
    public void injectProfileContactInfoFragment(ProfileContactInfoFragment fragment) {
    }

    @Override
    public void injectTaskDueDateFilterListFragment(TaskDueDateFilterListFragment fragment) {
    }

    @Override
    public void injectTaskSortFragment(TaskSortFragment fragment) {
    }

    @Override
    public void injectTaskStatusFilterListFragment(TaskStatusFilterListFragment fragment) {
    }

    @Override
    public void injectWebViewFragment(WebViewFragment fragment) {
    }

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

    /**
     * Builds a new AlertFormatter on every call, with a new formatter, Logger and string provider
     * each time. Only the database handler is shared, through the singleton's provider. Callers
     * that need one instance should hold on to the result themselves.
     */
    AlertFormatter alertFormatter() {
      return new AlertFormatter(new SpannableStringFormatter(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new Logger(), new AlertsStringProvider(), singletonCImpl.provideIDbHandlerProvider.get());
    }
  }

  private static final class FragmentCBuilder implements VallelixApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    /**
     * The three parent components are fixed at construction. Only the fragment is supplied later
     * through the setter.
     */
    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment is rejected here with NullPointerException rather than being stored and
      // failing later in build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public VallelixApplication_HiltComponents.FragmentC build() {
      // build() throws if fragment(...) was never called. A FragmentC is only valid when tied to a
      // concrete fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private ClockModule clockModule;

    private NetworkModule networkModule;

    private NumberFormatterModule numberFormatterModule;

    private PushModule pushModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder clockModule(ClockModule clockModule) {
      this.clockModule = Preconditions.checkNotNull(clockModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder numberFormatterModule(NumberFormatterModule numberFormatterModule) {
      this.numberFormatterModule = Preconditions.checkNotNull(numberFormatterModule);
      return this;
    }

    public Builder pushModule(PushModule pushModule) {
      this.pushModule = Preconditions.checkNotNull(pushModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Every module except ApplicationContextModule falls back to a default instance when it was
     * not supplied. A missing ApplicationContextModule makes build() throw instead, because the
     * application context cannot be made up.
     */
    public VallelixApplication_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // This check must come before SingletonCImpl is created, since the string providers and
      // other context-based bindings read applicationContextModule.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class
          );
      if (clockModule == null) {
        this.clockModule = new ClockModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (numberFormatterModule == null) {
        this.numberFormatterModule = new NumberFormatterModule();
      }
      if (pushModule == null) {
        this.pushModule = new PushModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Module instances are handed over as they stand after defaulting. Calling build() twice
      // reuses the same module objects but creates separate singleton graphs.
      return new SingletonCImpl(appModule, applicationContextModule, clockModule, networkModule, numberFormatterModule, pushModule, repositoryModule);
    }
  }

  private static final class ActivityRetainedCImpl extends VallelixApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * This self-reference is passed to builders and providers, so they hold the same retained
     * component that created them.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck wraps the switching provider so the lifecycle is created on the first get()
      // and the same instance is returned afterwards. Without the wrapper, each call to
      // getActivityRetainedLifecycle would produce a new lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder that shares this retained component, so activities built
      // from it see the same retained-lifetime bindings.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The switch is resolved on every get(). Caching, if any, comes from the DoubleCheck
        // wrapper around this provider.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // The id passed at construction picks the binding. Any id not listed here fails with
          // AssertionError on get(), so a new binding needs both a case here and a matching id in
          // initialize.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedCBuilder implements VallelixApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected at once, and build() also fails if this setter was skipped.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public VallelixApplication_HiltComponents.ActivityRetainedC build() {
      // The retained component cannot be built without a SavedStateHandleHolder, even though only
      // initialize receives it.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Collects the one required input, the Activity, before an activity component can be built.
   */
  private static final class ActivityCBuilder implements VallelixApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    /**
     * Both parents are supplied by the caller, so every activity component built here shares the
     * same singleton and retained graphs.
     */
    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null at once, so a null Activity fails here rather than later inside a binding.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public VallelixApplication_HiltComponents.ActivityC build() {
      // Fails if activity() was never called, so a component can never exist without its Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class ActivityCImpl extends VallelixApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * This self-reference lets child builders and providers point back to this activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    Provider alertsPresenterProvider;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(activityParam);
    }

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

    BadgeServiceDelegate badgeServiceDelegate() {
      return new BadgeServiceDelegate(singletonCImpl.badgeServiceProvider.get());
    }

    TrackingConsentMapper trackingConsentMapper() {
      return new TrackingConsentMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    DateUtil dateUtil() {
      // A new Logger is created for each DateUtil, the same pattern used in the other methods here
      // that pass new Logger().
      return new DateUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new Logger());
    }

    PasswordAnalyzer passwordAnalyzer() {
      // The scorer is created directly through its factory, with no provider, so each
      // PasswordAnalyzer gets its own PasswordScorer.
      return PasswordAnalyzer_Factory.newInstance(PasswordScorer_Factory.newInstance());
    }

    SetPasswordPresenter setPasswordPresenter() {
      // setPasswordPresenter() calls passwordAnalyzer(), so every presenter gets a new analyzer
      // and scorer pair.
      return new SetPasswordPresenter(passwordAnalyzer(), singletonCImpl.userRepository());
    }

    SearchNavigationHandler searchNavigationHandler() {
      return new SearchNavigationHandler(singletonCImpl.analyticsWrapper(), singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    GetNetworkUseCase getNetworkUseCase() {
      return new GetNetworkUseCase(singletonCImpl.provideIDbHandlerProvider.get());
    }

    GetMyGroupsUseCase getMyGroupsUseCase() {
      return new GetMyGroupsUseCase(singletonCImpl.provideIDbHandlerProvider.get());
    }

    GetGroupTypesUseCase getGroupTypesUseCase() {
      return new GetGroupTypesUseCase(singletonCImpl.provideIDbHandlerProvider.get(), new Logger());
    }

    UserListContainerPresenter userListContainerPresenter() {
      // The three use cases and stringProvider() are built anew for this presenter, so it shares
      // no use case instance with userPresenter() even though both call getNetworkUseCase().
      return new UserListContainerPresenter(getNetworkUseCase(), getMyGroupsUseCase(), getGroupTypesUseCase(), singletonCImpl.provideSharedStorageUtilsProvider.get(), stringProvider(), NumberFormatterModule_ProvidesNumberFormatFactory.providesNumberFormat(singletonCImpl.numberFormatterModule), new Logger());
    }

    UpdateUserAvatarUseCase updateUserAvatarUseCase() {
      return new UpdateUserAvatarUseCase(singletonCImpl.fileRepository(), singletonCImpl.userRepository(), new DateTimeProvider(), new Logger());
    }

    UpdateUserCoverUseCase updateUserCoverUseCase() {
      return new UpdateUserCoverUseCase(singletonCImpl.fileRepository(), singletonCImpl.userRepository(), new DateTimeProvider());
    }

    ReportUserUseCase reportUserUseCase() {
      return new ReportUserUseCase(singletonCImpl.provideMessageServiceProvider.get());
    }

    UserPresenter userPresenter() {
      // Each call creates its own UpdateUserAvatarUseCase, UpdateUserCoverUseCase and
      // ReportUserUseCase, and passes a new DateTimeProvider that is separate from the ones those
      // use cases receive.
      return new UserPresenter(singletonCImpl.getUserUseCase(), updateUserAvatarUseCase(), updateUserCoverUseCase(), singletonCImpl.userRepository(), getNetworkUseCase(), singletonCImpl.provideFileUtilsProvider.get(), new DateTimeProvider(), reportUserUseCase());
    }

    PronounsRepository pronounsRepository() {
      // The IO dispatcher comes from a static module method, not from singletonCImpl, so this
      // repository and taskSortAndFilterRepository() obtain it the same way.
      return new PronounsRepository(singletonCImpl.provideSharedStorageUtilsProvider.get(), singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), stringProvider(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    ConfigureGroupNotificationsUseCase configureGroupNotificationsUseCase() {
      // GroupDetailEmbedProvider is constructed directly on each call and is not shared with other
      // consumers.
      return new ConfigureGroupNotificationsUseCase(singletonCImpl.provideGroupServiceProvider.get(), singletonCImpl.groupRepositoryProvider.get(), singletonCImpl.provideIDbHandlerProvider.get(), new GroupDetailEmbedProvider());
    }

    GroupOptionsStringProvider groupOptionsStringProvider() {
      return new GroupOptionsStringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    LoginUseCase loginUseCase() {
      // Login needs both the auth repository and the push registrar, and both come from the
      // singleton component's accessor methods.
      return new LoginUseCase(singletonCImpl.authRepository(), singletonCImpl.pushRegistrar());
    }

    TaskSortAndFilterRepository taskSortAndFilterRepository() {
      return new TaskSortAndFilterRepository(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    SelectNetworkPresenter selectNetworkPresenter() {
      // taskSortAndFilterRepository() is called here too, so a SelectNetworkPresenter never shares
      // its repository with a TaskSortAndFilterRepository requested separately from this
      // component.
      return new SelectNetworkPresenter(singletonCImpl.networkRepository(), singletonCImpl.provideSharedStorageUtilsProvider.get(), new Logger(), singletonCImpl.analyticsWrapper(), singletonCImpl.lockoutRepositoryProvider.get(), taskSortAndFilterRepository(), singletonCImpl.chatRepositoryProvider.get());
    }

    /**
     * Each call builds a new use case. Only the repository underneath is taken from the singleton
     * graph, so two callers get different JoinGroupUseCase objects that share one repository.
     */
    JoinGroupUseCase joinGroupUseCase() {
      return new JoinGroupUseCase(singletonCImpl.groupRepository());
    }

    LeaveGroupUseCase leaveGroupUseCase() {
      return new LeaveGroupUseCase(singletonCImpl.groupRepository());
    }

    /**
     * The three alert use cases below all wrap the same singleton alertRepository. Reads and
     * read-marking therefore go through one repository even though each use case object is new per
     * call.
     */
    GetAlertsUseCase getAlertsUseCase() {
      return new GetAlertsUseCase(singletonCImpl.alertRepository());
    }

    MarkAlertsReadUseCase markAlertsReadUseCase() {
      return new MarkAlertsReadUseCase(singletonCImpl.alertRepository());
    }

    MarkAlertReadUseCase markAlertReadUseCase() {
      return new MarkAlertReadUseCase(singletonCImpl.alertRepository());
    }

    /**
     * Runs once for this component. activityParam is accepted but not read here, so the Activity
     * is not captured by alertsPresenterProvider through this method.
     */
    private void initialize(final Activity activityParam) {
      // Wrapping in DoubleCheck makes this provider hand out one presenter per ActivityCImpl: the
      // first get() builds it and later calls return the same object. The id 0 passed to
      // SwitchingProvider chooses which binding it builds, so changing the number changes what
      // gets constructed.
      this.alertsPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    /**
     * Each public inject method only forwards to a private variant with a 2 suffix. The private
     * variant sets the fields and returns the instance; the public method drops that return value.
     */
    @Override
    public void injectComposeEventActivity(ComposeEventActivity composeEventActivity) {
      injectComposeEventActivity2(composeEventActivity);
    }

    @Override
    public void injectComposeMessageActivity(ComposeMessageActivity composeMessageActivity) {
      injectComposeMessageActivity2(composeMessageActivity);
    }

    @Override
    public void injectComposeNewsActivity(ComposeNewsActivity composeNewsActivity) {
      injectComposeNewsActivity2(composeNewsActivity);
    }

    @Override
    public void injectComposePollActivity(ComposePollActivity composePollActivity) {
      injectComposePollActivity2(composePollActivity);
    }

    @Override
    public void injectConversationThreadActivity(
        ConversationThreadActivity conversationThreadActivity) {
      injectConversationThreadActivity2(conversationThreadActivity);
    }

    @Override
    public void injectEventAudienceActivity(EventAudienceActivity eventAudienceActivity) {
      injectEventAudienceActivity2(eventAudienceActivity);
    }

    @Override
    public void injectEventDetailActivity(EventDetailActivity eventDetailActivity) {
      injectEventDetailActivity2(eventDetailActivity);
    }

    @Override
    public void injectFeatureAnnouncementsActivity(
        FeatureAnnouncementsActivity featureAnnouncementsActivity) {
      injectFeatureAnnouncementsActivity2(featureAnnouncementsActivity);
    }

    @Override
    public void injectNewFeaturesActivity(NewFeaturesActivity newFeaturesActivity) {
      injectNewFeaturesActivity2(newFeaturesActivity);
    }

    @Override
    public void injectFeedbackWebViewActivity(FeedbackWebViewActivity feedbackWebViewActivity) {
      injectFeedbackWebViewActivity2(feedbackWebViewActivity);
    }

    @Override
    public void injectFullscreenImageActivity(FullscreenImageActivity fullscreenImageActivity) {
      injectFullscreenImageActivity2(fullscreenImageActivity);
    }

    @Override
    public void injectJourneyCenterActivity(JourneyCenterActivity journeyCenterActivity) {
      injectJourneyCenterActivity2(journeyCenterActivity);
    }

    @Override
    public void injectLegalNoticeActivity(LegalNoticeActivity legalNoticeActivity) {
      injectLegalNoticeActivity2(legalNoticeActivity);
    }

    @Override
    public void injectPrivacyStatementActivity(
        PrivacyStatementActivity privacyStatementActivity) {
      injectPrivacyStatementActivity2(privacyStatementActivity);
    }

    @Override
    public void injectTermsOfUseAcceptanceActivity(
        TermsOfUseAcceptanceActivity termsOfUseAcceptanceActivity) {
      injectTermsOfUseAcceptanceActivity2(termsOfUseAcceptanceActivity);
    }

    @Override
    public void injectNewMainActivity(NewMainActivity newMainActivity) {
      injectNewMainActivity2(newMainActivity);
    }

    @Override
    public void injectMoreMenuNavigationActivity(
        MoreMenuNavigationActivity moreMenuNavigationActivity) {
      injectMoreMenuNavigationActivity2(moreMenuNavigationActivity);
    }

    @Override
    public void injectNewsDetailActivity(NewsDetailActivity newsDetailActivity) {
      injectNewsDetailActivity2(newsDetailActivity);
    }

    @Override
    public void injectNewsFilterActivity(NewsFilterActivity newsFilterActivity) {
      injectNewsFilterActivity2(newsFilterActivity);
    }

    @Override
    public void injectSetPasswordActivity(SetPasswordActivity setPasswordActivity) {
      injectSetPasswordActivity2(setPasswordActivity);
    }

    @Override
    public void injectPollDetailActivity(PollDetailActivity pollDetailActivity) {
      injectPollDetailActivity2(pollDetailActivity);
    }

    @Override
    public void injectReactionsActivity(ReactionsActivity reactionsActivity) {
      injectReactionsActivity2(reactionsActivity);
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
      injectSearchActivity2(searchActivity);
    }

    @Override
    public void injectGlobalSearchActivity(GlobalSearchActivity globalSearchActivity) {
      injectGlobalSearchActivity2(globalSearchActivity);
    }

    @Override
    public void injectGlobalSearchDetailActivity(
        GlobalSearchDetailActivity globalSearchDetailActivity) {
      injectGlobalSearchDetailActivity2(globalSearchDetailActivity);
    }

    @Override
    public void injectMediaSettingsActivity(MediaSettingsActivity mediaSettingsActivity) {
      injectMediaSettingsActivity2(mediaSettingsActivity);
    }

    @Override
    public void injectPreferencesSettingsActivity(
        PreferencesSettingsActivity preferencesSettingsActivity) {
      injectPreferencesSettingsActivity2(preferencesSettingsActivity);
    }

    @Override
    public void injectProfileSettingsActivity(ProfileSettingsActivity profileSettingsActivity) {
      injectProfileSettingsActivity2(profileSettingsActivity);
    }

    @Override
    public void injectLanguageSelectionActivity(
        LanguageSelectionActivity languageSelectionActivity) {
      injectLanguageSelectionActivity2(languageSelectionActivity);
    }

    @Override
    public void injectPhoneIddSelectionActivity(
        PhoneIddSelectionActivity phoneIddSelectionActivity) {
      injectPhoneIddSelectionActivity2(phoneIddSelectionActivity);
    }

    @Override
    public void injectTaskAssigneesListActivity(
        TaskAssigneesListActivity taskAssigneesListActivity) {
      injectTaskAssigneesListActivity2(taskAssigneesListActivity);
    }

    @Override
    public void injectSelectTagsActivity(SelectTagsActivity selectTagsActivity) {
      injectSelectTagsActivity2(selectTagsActivity);
    }

    @Override
    public void injectThreadsDetailActivity(ThreadsDetailActivity threadsDetailActivity) {
      injectThreadsDetailActivity2(threadsDetailActivity);
    }

    @Override
    public void injectForceUpdateActivity(ForceUpdateActivity forceUpdateActivity) {
      injectForceUpdateActivity2(forceUpdateActivity);
    }

    @Override
    public void injectUserListActivity(UserListActivity userListActivity) {
      injectUserListActivity2(userListActivity);
    }

    @Override
    public void injectUserActivity(UserActivity userActivity) {
      injectUserActivity2(userActivity);
    }

    @Override
    public void injectComposeWrapperActivity(ComposeWrapperActivity composeWrapperActivity) {
      injectComposeWrapperActivity2(composeWrapperActivity);
    }

    @Override
    public void injectChatSettingsActivity(ChatSettingsActivity chatSettingsActivity) {
      injectChatSettingsActivity2(chatSettingsActivity);
    }

    @Override
    public void injectConversationActivity(ConversationActivity conversationActivity) {
      injectConversationActivity2(conversationActivity);
    }

    @Override
    public void injectEditHistoryActivity(EditHistoryActivity editHistoryActivity) {
      injectEditHistoryActivity2(editHistoryActivity);
    }

    @Override
    public void injectExternalWebAppActivity(ExternalWebAppActivity externalWebAppActivity) {
      injectExternalWebAppActivity2(externalWebAppActivity);
    }

    @Override
    public void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity) {
      injectForgotPasswordActivity2(forgotPasswordActivity);
    }

    @Override
    public void injectGroupActivity(GroupActivity groupActivity) {
      injectGroupActivity2(groupActivity);
    }

    @Override
    public void injectLauncherActivity(LauncherActivity launcherActivity) {
      injectLauncherActivity2(launcherActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectProfileWithTabsActivity(ProfileWithTabsActivity profileWithTabsActivity) {
      injectProfileWithTabsActivity2(profileWithTabsActivity);
    }

    @Override
    public void injectRecipientListActivity(RecipientListActivity recipientListActivity) {
      injectRecipientListActivity2(recipientListActivity);
    }

    @Override
    public void injectSamlLoginActivity(SamlLoginActivity samlLoginActivity) {
      injectSamlLoginActivity2(samlLoginActivity);
    }

    @Override
    public void injectSamlWebViewActivity(SamlWebViewActivity samlWebViewActivity) {
      injectSamlWebViewActivity2(samlWebViewActivity);
    }

    @Override
    public void injectSelectNetworkActivity(SelectNetworkActivity selectNetworkActivity) {
      injectSelectNetworkActivity2(selectNetworkActivity);
    }

    @Override
    public void injectSelectUsersActivity(SelectUsersActivity selectUsersActivity) {
      injectSelectUsersActivity2(selectUsersActivity);
    }

    @Override
    public void injectUpdateDetailActivity(UpdateDetailActivity updateDetailActivity) {
      injectUpdateDetailActivity2(updateDetailActivity);
    }

    @Override
    public void injectVideoActivity(VideoActivity videoActivity) {
      injectVideoActivity2(videoActivity);
    }

    @Override
    public void injectWebAppActivity(WebAppActivity webAppActivity) {
      injectWebAppActivity2(webAppActivity);
    }

    /**
     * Builds a new factory on every call. It is paired with the current ViewModel key set and a
     * new ViewModelCBuilder tied to this component's singleton and retained parents, so ViewModels
     * come from the retained scope rather than from this activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * LazyClassKeyMap keys the map by class without loading every ViewModel class when the map is
     * created. The key set comes from keySetMapOfClassOfAndBooleanBuilder, and a new map is built
     * on each call.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(keySetMapOfClassOfAndBooleanBuilder());
    }

    /**
     * Gives a new builder on each call. It carries only the singleton and retained components,
     * never this activity component, so ViewModels cannot reach activity-scoped bindings.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Fragment components receive all three levels, including this activity component. Fragments
     * can therefore share the activity-scoped presenter held in alertsPresenterProvider.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * View components receive the same three levels as fragments, so views inside this activity
     * resolve against this activity component.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets the fields on an existing ComposeEventActivity. The activity is not constructed here,
     * and each call writes those fields again.
     */
    private ComposeEventActivity injectComposeEventActivity2(
        ComposeEventActivity instance) {
      // The Provider field is declared without a type argument, so get() returns Object and has to
      // be cast to SharedStorageUtils. If the binding behind this provider changes type, the cast
      // fails at runtime instead of at compile time.
      ComposeEventActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      // analyticsWrapper() is called for each injection. Whether it returns a shared instance is
      // decided in the singleton component.
      ComposeEventActivity_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      return instance;
    }

    /**
     * Order matters only in that each call writes one separate field. All four must run before the
     * activity reads any of them.
     */
    private ComposeMessageActivity injectComposeMessageActivity2(
        ComposeMessageActivity instance) {
      // The Markdown renderer comes from a singleton-level provider. The same Markwon object can
      // be shared with EventDetailActivity, so it should not be given per-activity state.
      ComposeMessageActivity_MembersInjector.injectMarkwon(instance, (Markwon) singletonCImpl.provideMarkDownRendererProvider.get());
      ComposeMessageActivity_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      ComposeMessageActivity_MembersInjector.injectFeatureToggleRepositoryCo(instance, (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
      ComposeMessageActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private ComposeNewsActivity injectComposeNewsActivity2(ComposeNewsActivity instance) {
      ComposeNewsActivity_MembersInjector.injectFeatureToggleRepositoryCo(instance, (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
      ComposeNewsActivity_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      return instance;
    }

    private ComposePollActivity injectComposePollActivity2(ComposePollActivity instance) {
      // stringProvider() comes from this activity component, not from the singleton graph. It can
      // therefore be tied to this activity.
      ComposePollActivity_MembersInjector.injectStringProvider(instance, stringProvider());
      ComposePollActivity_MembersInjector.injectFeatureToggleRepositoryCo(instance, (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
      ComposePollActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private ConversationThreadActivity injectConversationThreadActivity2(
        ConversationThreadActivity instance) {
      // The network and feature-toggle repositories both come from singleton providers. This
      // activity shares their state with every other screen that injects them.
      ConversationThreadActivity_MembersInjector.injectNetworkRepository(instance, (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get());
      ConversationThreadActivity_MembersInjector.injectFeatureToggleRepository(instance, (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
      return instance;
    }

    private EventAudienceActivity injectEventAudienceActivity2(EventAudienceActivity instance) {
      EventAudienceActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private EventDetailActivity injectEventDetailActivity2(EventDetailActivity instance) {
      EventDetailActivity_MembersInjector.injectStringProvider(instance, stringProvider());
      EventDetailActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsWrapper());
      EventDetailActivity_MembersInjector.injectMarkwon(instance, (Markwon) singletonCImpl.provideMarkDownRendererProvider.get());
      EventDetailActivity_MembersInjector.injectFeatureToggleRepositoryCo(instance, (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
      EventDetailActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private FeatureAnnouncementsActivity injectFeatureAnnouncementsActivity2(
        FeatureAnnouncementsActivity instance) {
      FeatureAnnouncementsActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private NewFeaturesActivity injectNewFeaturesActivity2(NewFeaturesActivity instance) {
      NewFeaturesActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private FeedbackWebViewActivity injectFeedbackWebViewActivity2(
        FeedbackWebViewActivity instance) {
      // The use case is built by this component at injection time and stored on the activity. A
      // new one is made for each injected activity.
      FeedbackWebViewActivity_MembersInjector.injectGetFeedbackFormUrlUseCase(instance, getFeedbackFormUrlUseCase());
      return instance;
    }

    private FullscreenImageActivity injectFullscreenImageActivity2(
        FullscreenImageActivity instance) {
      FullscreenImageActivity_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      return instance;
    }

    private JourneyCenterActivity injectJourneyCenterActivity2(JourneyCenterActivity instance) {
      JourneyCenterActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsWrapper());
      // The translation repository is read through a singleton provider and cast from Object, just
      // like the other provider-backed fields.
      JourneyCenterActivity_MembersInjector.injectJourneyTranslationRepository(instance, (JourneyTranslationRepository) singletonCImpl.journeyTranslationRepositoryProvider.get());
      return instance;
    }

    private LegalNoticeActivity injectLegalNoticeActivity2(LegalNoticeActivity instance) {
      // The presenter is built by a method of this component and handed over directly. Unlike
      // alertsPresenterProvider it is not memoized, so every injection makes a new presenter.
      LegalNoticeActivity_MembersInjector.injectPresenter(instance, legalNoticePresenter());
      return instance;
    }

    private PrivacyStatementActivity injectPrivacyStatementActivity2(
        PrivacyStatementActivity instance) {
      // A new presenter is made per injection, just as for the legal notice screen.
      PrivacyStatementActivity_MembersInjector.injectPresenter(instance, privacyStatementPresenter());
      return instance;
    }

    private TermsOfUseAcceptanceActivity injectTermsOfUseAcceptanceActivity2(
        TermsOfUseAcceptanceActivity instance) {
      // A new terms-of-use presenter is made per injection and is not kept in any provider.
      TermsOfUseAcceptanceActivity_MembersInjector.injectPresenter(instance, termsOfUsePresenter());
      return instance;
    }

    /**
     * The overrides with empty bodies inject nothing into these activities. Any field they expect
     * must be set some other way, or a body must be added here.
     */
    @Override
    public void injectPronounSelectionActivity(PronounSelectionActivity activity) {
    }

    @Override
    public void injectActivateAccountActivity(ActivateAccountActivity activity) {
    }

    @Override
    public void injectOrganizationActivity(OrganizationActivity activity) {
    }

    @Override
    public void injectJourneyDetailActivity(JourneyDetailActivity activity) {
    }

    @Override
    public void injectFeedbackTransparentActivity(FeedbackTransparentActivity activity) {
    }

    @Override
    public void injectEmailConfirmationActivity(EmailConfirmationActivity activity) {
    }

    @Override
    public void injectLockoutActivity(LockoutActivity activity) {
    }

    @Override
    public void injectDefaultEventReminderSettingsActivity(
        DefaultEventReminderSettingsActivity activity) {
    }

    @Override
    public void injectPrivacySettingsActivity(PrivacySettingsActivity activity) {
    }

    @Override
    public void injectNotificationSettingsActivity(NotificationSettingsActivity activity) {
    }

    @Override
    public void injectGroupNotificationSettingsActivity(GroupNotificationSettingsActivity activity) {
    }

    @Override
    public void injectFilesActivity(FilesActivity activity) {
    }

    @Override
    public void injectFilePreviewActivity(FilePreviewActivity activity) {
    }

    @Override
    public void injectSelectRoleActivity(SelectRoleActivity activity) {
    }

    @Override
    public void injectGroupSelectionActivity(GroupSelectionActivity activity) {
    }

    /**
     * Injects fields into an existing instance and returns that same instance. The parent
     * ProfileWithTabsActivity fields are set before the GroupActivity fields.
     */
    private GroupActivity injectGroupActivity2(GroupActivity instance) {
      // Gson is set once through the parent injector and again through GroupActivity's own
      // injector. Both values come from the same provider.
      ProfileWithTabsActivity_MembersInjector.injectGson(instance, (Gson) singletonCImpl.provideGsonProvider.get());
      ProfileWithTabsActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      GroupActivity_MembersInjector.injectDbHandler(instance, (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
      GroupActivity_MembersInjector.injectGroupRepository(instance, singletonCImpl.groupRepository());
      GroupActivity_MembersInjector.injectGson(instance, (Gson) singletonCImpl.provideGsonProvider.get());
      // These three helpers create new objects for each injection, so they are not shared between
      // GroupActivity instances.
      GroupActivity_MembersInjector.injectConfigureGroupNotificationsUseCase(instance, configureGroupNotificationsUseCase());
      GroupActivity_MembersInjector.injectGroupOptionsStringProvider(instance, groupOptionsStringProvider());
      GroupActivity_MembersInjector.injectGetGroupTypesUseCase(instance, getGroupTypesUseCase());
      return instance;
    }

    /**
     * The use case is created fresh for each call. Shared storage and analytics come from the
     * singleton graph.
     */
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectLoginUseCase(instance, loginUseCase());
      LoginActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      LoginActivity_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      return instance;
    }

    private RecipientListActivity injectRecipientListActivity2(RecipientListActivity instance) {
      RecipientListActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private SamlWebViewActivity injectSamlWebViewActivity2(SamlWebViewActivity instance) {
      // The push registrar comes from the singleton graph and is obtained fresh for each
      // injection, as is the shared storage.
      SamlWebViewActivity_MembersInjector.injectPushRegistrar(instance, singletonCImpl.pushRegistrar());
      SamlWebViewActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private VideoActivity injectVideoActivity2(VideoActivity instance) {
      VideoActivity_MembersInjector.injectFileRepository(instance, singletonCImpl.fileRepository());
      VideoActivity_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) singletonCImpl.provideNetworkUtilsProvider.get());
      VideoActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private SelectUsersActivity injectSelectUsersActivity2(SelectUsersActivity instance) {
      SelectUsersActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private SamlLoginActivity injectSamlLoginActivity2(SamlLoginActivity instance) {
      SamlLoginActivity_MembersInjector.injectAuthRepository(instance, singletonCImpl.authRepository());
      SamlLoginActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private ExternalWebAppActivity injectExternalWebAppActivity2(ExternalWebAppActivity instance) {
      ExternalWebAppActivity_MembersInjector.injectGetNetworkUseCase(instance, getNetworkUseCase());
      ExternalWebAppActivity_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      ExternalWebAppActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private UpdateDetailActivity injectUpdateDetailActivity2(UpdateDetailActivity instance) {
      // The string provider and date util are activity-level objects made per call. The remaining
      // fields come from singleton providers.
      UpdateDetailActivity_MembersInjector.injectStringProvider(instance, stringProvider());
      UpdateDetailActivity_MembersInjector.injectDateUtil(instance, dateUtil());
      UpdateDetailActivity_MembersInjector.injectFeatureToggleRepositoryCo(instance, (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
      UpdateDetailActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsWrapper());
      UpdateDetailActivity_MembersInjector.injectMarkwon(instance, (Markwon) singletonCImpl.provideMarkDownRendererProvider.get());
      UpdateDetailActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private EditHistoryActivity injectEditHistoryActivity2(EditHistoryActivity instance) {
      EditHistoryActivity_MembersInjector.injectMarkwon(instance, (Markwon) singletonCImpl.provideMarkDownRendererProvider.get());
      EditHistoryActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private ProfileWithTabsActivity injectProfileWithTabsActivity2(ProfileWithTabsActivity instance) {
      ProfileWithTabsActivity_MembersInjector.injectGson(instance, (Gson) singletonCImpl.provideGsonProvider.get());
      ProfileWithTabsActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private WebAppActivity injectWebAppActivity2(WebAppActivity instance) {
      // WebAppActivity gets no shared storage here, unlike most of the activities above.
      WebAppActivity_MembersInjector.injectRepository(instance, singletonCImpl.appRepository());
      WebAppActivity_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      return instance;
    }

    /**
     * The launcher receives auth, environment, toggles and force-update state. This injection must
     * run before the activity reads any of these fields.
     */
    private LauncherActivity injectLauncherActivity2(LauncherActivity instance) {
      LauncherActivity_MembersInjector.injectAuthRepository(instance, singletonCImpl.authRepository());
      LauncherActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      LauncherActivity_MembersInjector.injectNavigationService(instance, singletonCImpl.navigationService());
      LauncherActivity_MembersInjector.injectEnvironment(instance, (Environment) singletonCImpl.provideEnvironmentProvider.get());
      LauncherActivity_MembersInjector.injectFeatureToggleRepositoryCo(instance, (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
      LauncherActivity_MembersInjector.injectForceUpdateManager(instance, (ForceUpdateManager) singletonCImpl.forceUpdateManagerProvider.get());
      return instance;
    }

    private SelectNetworkActivity injectSelectNetworkActivity2(SelectNetworkActivity instance) {
      // A new presenter is built for each SelectNetworkActivity injection.
      SelectNetworkActivity_MembersInjector.injectPresenter(instance, selectNetworkPresenter());
      SelectNetworkActivity_MembersInjector.injectNavigationService(instance, singletonCImpl.navigationService());
      SelectNetworkActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    private ForgotPasswordActivity injectForgotPasswordActivity2(ForgotPasswordActivity instance) {
      ForgotPasswordActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepository());
      ForgotPasswordActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      return instance;
    }

    /**
     * MainActivity takes the widest set of dependencies. The order of the calls below does not
     * matter, because each one sets an independent field.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectBadgeService(instance, (BadgeService) singletonCImpl.badgeServiceProvider.get());
      MainActivity_MembersInjector.injectDndService(instance, (DndService) singletonCImpl.dndServiceProvider.get());
      MainActivity_MembersInjector.injectEmitterSocket(instance, (EmitterSocket) singletonCImpl.provideEmitterSocketProvider.get());
      MainActivity_MembersInjector.injectNavigationService(instance, singletonCImpl.navigationService());
      MainActivity_MembersInjector.injectDbHandler(instance, (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
      MainActivity_MembersInjector.injectNetworkRepository(instance, singletonCImpl.networkRepository());
      MainActivity_MembersInjector.injectMembershipsService(instance, (MembershipsService) singletonCImpl.membershipsServiceProvider.get());
      MainActivity_MembersInjector.injectMessageRepository(instance, singletonCImpl.messageRepository());
      MainActivity_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
      MainActivity_MembersInjector.injectEnvironment(instance, (Environment) singletonCImpl.provideEnvironmentProvider.get());
      MainActivity_MembersInjector.injectGson(instance, (Gson) singletonCImpl.provideGsonProvider.get());
      MainActivity_MembersInjector.injectSubmitStatusUseCase(instance, singletonCImpl.submitStatusUseCase());
      MainActivity_MembersInjector.injectAnalyticsWrapper(instance, singletonCImpl.analyticsWrapper());
      // A new Logger is constructed for each injection rather than taken from a provider, so each
      // MainActivity gets its own instance.
      MainActivity_MembersInjector.injectLogger(instance, new Logger());
      MainActivity_MembersInjector.injectFeatureAnnouncementRepository(instance, (FeatureAnnouncementRepository) singletonCImpl.featureAnnouncementRepositoryProvider.get());
      // The tracking consent mapper is created per call from this activity component.
      MainActivity_MembersInjector.injectTrackingConsentMapper(instance, trackingConsentMapper());
      MainActivity_MembersInjector.injectLockoutRepository(instance, (LockoutRepository) singletonCImpl.lockoutRepositoryProvider.get());
      return instance;
    }

    /**
     * The provider is built from the application context, not the activity. It does not follow
     * activity-specific configuration held by the Activity instance.
     */
    StringProvider stringProvider() {
      return new StringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Both the Rx and coroutine network repositories are passed in, together with the user
     * repository. The use case is created anew on every call.
     */
    GetFeedbackFormUrlUseCase getFeedbackFormUrlUseCase() {
      return new GetFeedbackFormUrlUseCase((NetworkRepositoryRx) singletonCImpl.networkRepositoryRxProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get());
    }

    GetLegalNoticeUseCase getLegalNoticeUseCase() {
      // networkRepository() is called on each use-case creation. Whether it returns a shared
      // instance is decided in the singleton component.
      return new GetLegalNoticeUseCase(singletonCImpl.networkRepository());
    }

    LegalNoticePresenter legalNoticePresenter() {
      return new LegalNoticePresenter(getLegalNoticeUseCase(), stringProvider());
    }

    GetPrivacyStatementUseCase getPrivacyStatementUseCase() {
      return new GetPrivacyStatementUseCase(singletonCImpl.networkRepository());
    }

    AcceptPrivacyStatementUseCase acceptPrivacyStatementUseCase() {
      // Accepting the privacy statement needs the database handler and shared storage as well as
      // the network repository. Local state can be written in addition to the remote call.
      return new AcceptPrivacyStatementUseCase(singletonCImpl.networkRepository(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
    }

    PrivacyStatementPresenter privacyStatementPresenter() {
      // Each presenter call builds fresh use cases and a fresh StringProvider. Two presenters
      // never share these helper objects, though they share the singleton storage utilities.
      return new PrivacyStatementPresenter(getPrivacyStatementUseCase(), acceptPrivacyStatementUseCase(), stringProvider(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
    }

    GetTermsAndConditionsUseCase getTermsAndConditionsUseCase() {
      return new GetTermsAndConditionsUseCase(singletonCImpl.networkRepository());
    }

    AcceptTermsAndConditionsUseCase acceptTermsAndConditionsUseCase() {
      // Unlike the privacy variant, accepting the terms gets only the network repository, with no
      // database or shared storage.
      return new AcceptTermsAndConditionsUseCase(singletonCImpl.networkRepository());
    }

    TermsOfUsePresenter termsOfUsePresenter() {
      // Every call returns a new presenter, so a caller that needs the same one across calls must
      // keep its own reference.
      return new TermsOfUsePresenter(getTermsAndConditionsUseCase(), acceptTermsAndConditionsUseCase(), stringProvider());
    }

    // Maps each view model's lazy class key to the flag provided by its key module.
    ImmutableMap keySetMapOfClassOfAndBooleanBuilder() {
      // Keys are the lazyClassKeyName strings, not Class objects, so lookups must use the same
      // string form each key module exposes. The 97 passed to builderWithExpectedSize only sizes
      // the builder in advance; more or fewer entries still work. When adding or removing a view
      // model, update that count to keep the presizing accurate. The builder rejects a null key or
      // a null value from any provide() call with a NullPointerException. build() throws
      // IllegalArgumentException if two entries share a key. That matters for the two
      // FilesListViewModel entries and the two UserListViewModel entries, which come from
      // different packages and must keep distinct key names. Entries are in alphabetical order by
      // class name, and the built map keeps that insertion order for iteration. Place any new
      // entry in its alphabetical spot, and write out the full package name when a simple class
      // name is already imported from another package.
      return ImmutableMap.<String, Boolean>builderWithExpectedSize(97)
          .put(ActivateAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ActivateAccountViewModel_HiltModules.KeyModule.provide())
          .put(AddBioViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddBioViewModel_HiltModules.KeyModule.provide())
          .put(AttachmentOptionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AttachmentOptionsViewModel_HiltModules.KeyModule.provide())
          .put(AutoTranslationBannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AutoTranslationBannerViewModel_HiltModules.KeyModule.provide())
          .put(BirthdaysViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BirthdaysViewModel_HiltModules.KeyModule.provide())
          .put(CategoryContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CategoryContentViewModel_HiltModules.KeyModule.provide())
          .put(ChatDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatDetailsViewModel_HiltModules.KeyModule.provide())
          .put(ChatSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatSettingsViewModel_HiltModules.KeyModule.provide())
          .put(ChatThreadViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatThreadViewModel_HiltModules.KeyModule.provide())
          .put(CommentsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CommentsListViewModel_HiltModules.KeyModule.provide())
          .put(ComposeEventViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ComposeEventViewModel_HiltModules.KeyModule.provide())
          .put(ComposeLegacyBridgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ComposeLegacyBridgeViewModel_HiltModules.KeyModule.provide())
          .put(ComposeMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ComposeMessageViewModel_HiltModules.KeyModule.provide())
          .put(ComposeNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ComposeNewsViewModel_HiltModules.KeyModule.provide())
          .put(ComposePollViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ComposePollViewModel_HiltModules.KeyModule.provide())
          .put(ComposeTaskViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ComposeTaskViewModel_HiltModules.KeyModule.provide())
          .put(ConversationThreadViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ConversationThreadViewModel_HiltModules.KeyModule.provide())
          .put(ConversationsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ConversationsListViewModel_HiltModules.KeyModule.provide())
          .put(CustomPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CustomPageViewModel_HiltModules.KeyModule.provide())
          .put(DefaultEventReminderSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DefaultEventReminderSettingsViewModel_HiltModules.KeyModule.provide())
          .put(DndViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DndViewModel_HiltModules.KeyModule.provide())
          .put(EditHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EditHistoryViewModel_HiltModules.KeyModule.provide())
          .put(EmailConfirmationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EmailConfirmationViewModel_HiltModules.KeyModule.provide())
          .put(EventDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EventDetailViewModel_HiltModules.KeyModule.provide())
          .put(EventReminderSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EventReminderSettingsViewModel_HiltModules.KeyModule.provide())
          .put(ExternalAppRouterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExternalAppRouterViewModel_HiltModules.KeyModule.provide())
          .put(FeatureAnnouncementsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FeatureAnnouncementsViewModel_HiltModules.KeyModule.provide())
          .put(FeaturedViewModelCo_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FeaturedViewModelCo_HiltModules.KeyModule.provide())
          .put(FeedScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FeedScreenViewModel_HiltModules.KeyModule.provide())
          .put(FilePreviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FilePreviewViewModel_HiltModules.KeyModule.provide())
          .put(FilesGroupListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FilesGroupListViewModel_HiltModules.KeyModule.provide())
          .put(FilesListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FilesListViewModel_HiltModules.KeyModule.provide())
          .put(com.vallelix.feature.files.list.FilesListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.vallelix.feature.files.list.FilesListViewModel_HiltModules.KeyModule.provide())
          .put(FilesScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FilesScreenViewModel_HiltModules.KeyModule.provide())
          .put(FragmentBridgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FragmentBridgeViewModel_HiltModules.KeyModule.provide())
          .put(GlobalSearchDrilldownViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GlobalSearchDrilldownViewModel_HiltModules.KeyModule.provide())
          .put(GlobalSearchResultsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GlobalSearchResultsViewModel_HiltModules.KeyModule.provide())
          .put(GroupActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GroupActivityViewModel_HiltModules.KeyModule.provide())
          .put(GroupNotificationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GroupNotificationSettingsViewModel_HiltModules.KeyModule.provide())
          .put(GroupOptionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GroupOptionsViewModel_HiltModules.KeyModule.provide())
          .put(GroupProfileDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GroupProfileDetailsViewModel_HiltModules.KeyModule.provide())
          .put(GroupProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GroupProfileViewModel_HiltModules.KeyModule.provide())
          .put(GroupSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GroupSelectionViewModel_HiltModules.KeyModule.provide())
          .put(GroupsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GroupsListViewModel_HiltModules.KeyModule.provide())
          .put(JourneyBannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, JourneyBannerViewModel_HiltModules.KeyModule.provide())
          .put(JourneyCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, JourneyCenterViewModel_HiltModules.KeyModule.provide())
          .put(JourneyCompletionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, JourneyCompletionViewModel_HiltModules.KeyModule.provide())
          .put(JourneyDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, JourneyDetailViewModel_HiltModules.KeyModule.provide())
          .put(JourneyListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, JourneyListViewModel_HiltModules.KeyModule.provide())
          .put(JourneyOverviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, JourneyOverviewViewModel_HiltModules.KeyModule.provide())
          .put(JourneyPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, JourneyPagerViewModel_HiltModules.KeyModule.provide())
          .put(KnowledgeBaseCategoriesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, KnowledgeBaseCategoriesViewModel_HiltModules.KeyModule.provide())
          .put(KnowledgeBaseHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, KnowledgeBaseHomeViewModel_HiltModules.KeyModule.provide())
          .put(KnowledgeBaseSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, KnowledgeBaseSearchViewModel_HiltModules.KeyModule.provide())
          .put(KnowledgebaseSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, KnowledgebaseSharedViewModel_HiltModules.KeyModule.provide())
          .put(LockoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LockoutViewModel_HiltModules.KeyModule.provide())
          .put(MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainActivityViewModel_HiltModules.KeyModule.provide())
          .put(MainTopBarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainTopBarViewModel_HiltModules.KeyModule.provide())
          .put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide())
          .put(MessageOptionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MessageOptionsViewModel_HiltModules.KeyModule.provide())
          .put(MessageRecipientsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MessageRecipientsListViewModel_HiltModules.KeyModule.provide())
          .put(MoreMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MoreMenuViewModel_HiltModules.KeyModule.provide())
          .put(NewFeaturesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewFeaturesViewModel_HiltModules.KeyModule.provide())
          .put(NewsDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewsDetailViewModel_HiltModules.KeyModule.provide())
          .put(NewsListScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewsListScreenViewModel_HiltModules.KeyModule.provide())
          .put(NewsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewsListViewModel_HiltModules.KeyModule.provide())
          .put(NotificationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationSettingsViewModel_HiltModules.KeyModule.provide())
          .put(NotificationsDiagnosticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationsDiagnosticsViewModel_HiltModules.KeyModule.provide())
          .put(NotificationsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationsScreenViewModel_HiltModules.KeyModule.provide())
          .put(PeopleListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PeopleListViewModel_HiltModules.KeyModule.provide())
          .put(PlatformAnnouncementViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlatformAnnouncementViewModel_HiltModules.KeyModule.provide())
          .put(PollDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PollDetailViewModel_HiltModules.KeyModule.provide())
          .put(PreferencesSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PreferencesSettingsViewModel_HiltModules.KeyModule.provide())
          .put(PrivacySettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PrivacySettingsViewModel_HiltModules.KeyModule.provide())
          .put(ProfileSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileSettingsViewModel_HiltModules.KeyModule.provide())
          .put(PronounSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PronounSelectionViewModel_HiltModules.KeyModule.provide())
          .put(QuizViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QuizViewModel_HiltModules.KeyModule.provide())
          .put(RolesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RolesViewModel_HiltModules.KeyModule.provide())
          .put(SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchViewModel_HiltModules.KeyModule.provide())
          .put(SelectNetworkViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SelectNetworkViewModel_HiltModules.KeyModule.provide())
          .put(SelectTagsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SelectTagsViewModel_HiltModules.KeyModule.provide())
          .put(SelectUsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SelectUsersViewModel_HiltModules.KeyModule.provide())
          .put(TaskAssigneesListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TaskAssigneesListViewModel_HiltModules.KeyModule.provide())
          .put(TaskDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TaskDetailViewModel_HiltModules.KeyModule.provide())
          .put(TaskListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TaskListViewModel_HiltModules.KeyModule.provide())
          .put(TaskSortAndFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TaskSortAndFilterViewModel_HiltModules.KeyModule.provide())
          .put(TasksViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TasksViewModel_HiltModules.KeyModule.provide())
          .put(TermsOfUseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TermsOfUseViewModel_HiltModules.KeyModule.provide())
          .put(ThreadDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ThreadDetailViewModel_HiltModules.KeyModule.provide())
          .put(TimelineViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TimelineViewModel_HiltModules.KeyModule.provide())
          .put(UpdateDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UpdateDetailViewModel_HiltModules.KeyModule.provide())
          .put(UploadCoverImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UploadCoverImageViewModel_HiltModules.KeyModule.provide())
          .put(UserListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserListViewModel_HiltModules.KeyModule.provide())
          .put(com.vallelix.feature.userlist.UserListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.vallelix.feature.userlist.UserListViewModel_HiltModules.KeyModule.provide())
          .put(UserProfileDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserProfileDetailsViewModel_HiltModules.KeyModule.provide())
          .put(UserProfileOrganizationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserProfileOrganizationsViewModel_HiltModules.KeyModule.provide())
          .put(UserProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserProfileViewModel_HiltModules.KeyModule.provide())
          .build();
    }

    /**
     * A single provider class serves several bindings. The id chooses which object get() builds.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      /**
       * Must equal one of the case labels in get(). Any other value makes every get() call throw.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      /**
       * The cast is unchecked. The caller must pair each id with the matching T; for example, id 0
       * must be used as a Provider of AlertsPresenter, or a ClassCastException appears where the
       * value is used.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each get() call builds a new object, and nothing is cached here.
        switch (id) {
          case 0: // com.vallelix.feature.alerts.AlertsPresenter 
          // The five use cases are made by this activity component. Only the feature toggle
          // repository comes from the singleton graph.
          return (T) new AlertsPresenter(activityCImpl.joinGroupUseCase(), activityCImpl.leaveGroupUseCase(), activityCImpl.getAlertsUseCase(), activityCImpl.markAlertsReadUseCase(), activityCImpl.markAlertReadUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
          // An unknown id is treated as an impossible state and raises an AssertionError that
          // carries the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
