package com.vallelix;

import com.vallelix.dagger.modules.DispatcherModule_ProvidesIoDispatcherFactory;
import com.vallelix.dagger.modules.NumberFormatterModule_ProvidesNumberFormatFactory;
import com.vallelix.feature.main.delegates.BadgeServiceDelegate;
import com.vallelix.feature.options.group.GroupOptionsStringProvider;
import com.vallelix.feature.password.PasswordAnalyzer;
import com.vallelix.feature.password.PasswordAnalyzer_Factory;
import com.vallelix.feature.password.PasswordScorer_Factory;
import com.vallelix.feature.password.SetPasswordPresenter;
import com.vallelix.feature.search.global.SearchNavigationHandler;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository;
import com.vallelix.feature.user.list.UserListContainerPresenter;
import com.vallelix.feature.user.profile.UserPresenter;
import com.vallelix.ui.activities.SelectNetworkPresenter;
import com.vallelix.ui.models.mappers.TrackingConsentMapper;
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.GetMyGroupsUseCase;
import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.usecase.LoginUseCase;
import com.vallelix.usecase.ReportUserUseCase;
import com.vallelix.usecase.UpdateUserAvatarUseCase;
import com.vallelix.usecase.UpdateUserCoverUseCase;
import com.vallelix.usecase.group.GroupDetailEmbedProvider;
import com.vallelix.util.DateTimeProvider;
import com.vallelix.util.DateUtil;
import com.vallelix.util.Logger;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class DaggerVallelixApplication_HiltComponents_SingletonC {
  // Activity-level component: creates presenters, use cases and helpers from the singleton component's providers.
  private static final class ActivityCImpl extends VallelixApplication_HiltComponents.ActivityC {

    /**
     * Every factory method below builds a fresh object on each call; only values taken through
     * this component's providers, e.g. badgeServiceProvider.get(), can be shared between calls.
     */
    private final SingletonCImpl singletonCImpl;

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
  }
}
