package com.vallelix;
import android.app.Service;

import androidx.fragment.app.Fragment;
import com.vallelix.controller.push.FirebaseMessagingService;
import com.vallelix.controller.push.FirebaseMessagingService_MembersInjector;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesIoDispatcherFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideAnnouncementServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideAppsServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideCustomPageServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideEventServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideFeaturedServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideFilesServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideJourneyServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideJourneyTranslationServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideNewsServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvidePollServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvidePostableTypesServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideSamlServiceCoFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideSearchServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideSettingsServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideTimelineServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideTrackingServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideTranslationServiceFactory;
import com.vallelix.dagger.modules.RxModule_ProvideIoSchedulerFactory;
import com.vallelix.feature.alerts.formatter.AlertFormatter;
import com.vallelix.feature.alerts.formatter.AlertsStringProvider;
import com.vallelix.feature.groupselection.taskassignees.ExtractGroupAssigneesFromTaskUseCase;
import com.vallelix.feature.groupselection.taskassignees.GroupSelectionTaskAssigneesRepository;
import com.vallelix.feature.search.global.usecase.GlobalSearchMapper;
import com.vallelix.feature.search.global.usecase.GlobalSearchQueryProvider;
import com.vallelix.feature.search.global.usecase.GlobalSearchUseCase;
import com.vallelix.feature.settings.notification.group.GroupAllSelectedHolder;
import com.vallelix.feature.task2.data.TempTaskDBStore;
import com.vallelix.feature.task2.filter.TaskFilterRepository;
import com.vallelix.feature.tasks.assignees.TaskAssigneesRepository;
import com.vallelix.feature.tasks.compose.ComposeTaskRepository;
import com.vallelix.feature.tasks.data.TaskRepository;
import com.vallelix.feature.tasks.home.TasksTabCountRepository;
import com.vallelix.feature.tasks.usecase.FetchAndStoreTaskUseCase;
import com.vallelix.service.PresenceService;
import com.vallelix.storage.UserSettingsRepository;
import com.vallelix.storage.repository.ComposeRepository;
import com.vallelix.storage.repository.DefaultEventRemindersRepository;
import com.vallelix.storage.repository.FilesRepository;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.PinnedMessagesRepository;
import com.vallelix.storage.repository.RecipientGroupRepository;
import com.vallelix.storage.repository.RecipientsRepository;
import com.vallelix.storage.repository.TimelineRepository;
import com.vallelix.storage.repository.conversations.ConversationMessageRepository;
import com.vallelix.storage.repository.event.ComposeEventRepository;
import com.vallelix.storage.repository.featured.FeaturedRepository;
import com.vallelix.storage.repository.group.UserOrganizationsRepository;
import com.vallelix.storage.repository.menu.MenuRepositoryCo;
import com.vallelix.storage.repository.news.ComposeNewsRepository;
import com.vallelix.storage.repository.news.GetRestrictionStateUseCase;
import com.vallelix.storage.repository.news.NewsRepository;
import com.vallelix.storage.repository.poll.AnswersRepository;
import com.vallelix.storage.repository.poll.ComposePollRepository;
import com.vallelix.storage.repository.poll.PollRepository;
import com.vallelix.storage.repository.search.GlobalSearchAllResultsRepository;
import com.vallelix.storage.repository.search.GlobalSearchRepository;
import com.vallelix.storage.repository.search.SearchSuggestionsRepository;
import com.vallelix.usecase.FetchAndStoreMenuUseCaseCo;
import com.vallelix.usecase.ListenForConversationsUpdatesUseCase;
import com.vallelix.util.Logger;
import com.vallelix.util.NetworkUrlFactory;
import com.vallelix.util.SpannableStringFormatter;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerVallelixApplication_HiltComponents_SingletonC {

  private static final class SingletonCImpl extends VallelixApplication_HiltComponents.SingletonC {
    /**
     * Self-reference kept in the same shape as the other component classes, so that code inside
     * nested providers reaches the singleton the same way everywhere.
     */
    private final SingletonCImpl singletonCImpl = this;

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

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
     * Builds a new AlertFormatter on every call, with a new formatter, Logger and string provider
     * each time. Only the database handler is shared, through the singleton's provider. Callers
     * that need one instance should hold on to the result themselves.
     */
    AlertFormatter alertFormatter() {
      return new AlertFormatter(new SpannableStringFormatter(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new Logger(), new AlertsStringProvider(), singletonCImpl.provideIDbHandlerProvider.get());
    }
  }
}
