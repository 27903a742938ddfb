package com.vallelix;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.vallelix.dagger.modules.AppModule;
import com.vallelix.dagger.modules.ClockModule;
import com.vallelix.dagger.modules.NetworkModule;
import com.vallelix.dagger.modules.NumberFormatterModule;
import com.vallelix.dagger.modules.PushModule;
import com.vallelix.dagger.modules.RepositoryModule;
import com.vallelix.feature.conversations.list.ConversationsListFragment;
import com.vallelix.feature.emailconfirmation.screen.EmailConfirmedFragment;
import com.vallelix.feature.emailconfirmation.screen.EnterEmailConfirmationFragment;
import com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesFragment;
import com.vallelix.feature.file.list.FilesListFragment;
import com.vallelix.feature.filepreview.AttachmentFileOptionsFragment;
import com.vallelix.feature.groups.GroupAboutFragment;
import com.vallelix.feature.journeys.list.JourneyListFragment;
import com.vallelix.feature.journeys.page.JourneyStepPageFragment;
import com.vallelix.feature.legacy.chat.ArchivedChatFragment;
import com.vallelix.feature.legaldocuments.LegalNoticePresenter;
import com.vallelix.feature.legaldocuments.PrivacyStatementPresenter;
import com.vallelix.feature.legaldocuments.TermsOfUsePresenter;
import com.vallelix.feature.legaldocuments.usecase.AcceptPrivacyStatementUseCase;
import com.vallelix.feature.legaldocuments.usecase.AcceptTermsAndConditionsUseCase;
import com.vallelix.feature.legaldocuments.usecase.GetLegalNoticeUseCase;
import com.vallelix.feature.legaldocuments.usecase.GetPrivacyStatementUseCase;
import com.vallelix.feature.legaldocuments.usecase.GetTermsAndConditionsUseCase;
import com.vallelix.feature.moremenu.navigation.links.WebViewFragment;
import com.vallelix.feature.options.group.GroupOptionsFragment;
import com.vallelix.feature.settings.dnd.DndSettingsFragment;
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsFragment;
import com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsDialogFragment;
import com.vallelix.feature.settings.notification.NotificationSettingsFragment;
import com.vallelix.feature.settings.notification.diagnostics.NotificationsDiagnosticsFragment;
import com.vallelix.feature.settings.profile.ProfileContactInfoFragment;
import com.vallelix.feature.tasks.filterselector.TaskDueDateFilterListFragment;
import com.vallelix.feature.tasks.filterselector.TaskSortFragment;
import com.vallelix.feature.tasks.filterselector.TaskStatusFilterListFragment;
import com.vallelix.feature.user.list.UserListFragment;
import com.vallelix.feature.user.list.UserListFragment_MembersInjector;
import com.vallelix.feature.user.profile.UserProfileAboutFragment;
import com.vallelix.feature.user.profile.UserProfileAboutFragment_MembersInjector;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryRx;
import com.vallelix.ui.activities.custompage.CustomPageFragment;
import com.vallelix.ui.activities.custompage.CustomPageFragment_MembersInjector;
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
import com.vallelix.usecase.GetFeedbackFormUrlUseCase;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.SharedStorageUtils;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.noties.markwon.Markwon;

@SuppressWarnings("all")
public final class DaggerVallelixApplication_HiltComponents_SingletonC {
  /**
   * The fragment component reaches long-lived bindings through singletonCImpl and per-activity
   * ones through activityCImpl. What a fragment receives therefore depends on which of the two a
   * member comes from.
   */
  private static final class FragmentCImpl extends VallelixApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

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
  }
}
