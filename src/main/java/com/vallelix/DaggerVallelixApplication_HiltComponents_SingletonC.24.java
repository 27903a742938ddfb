package com.vallelix;

import android.app.Activity;
import com.google.gson.Gson;
import com.vallelix.feature.activation.ActivateAccountActivity;
import com.vallelix.feature.activitycontrol.LockoutActivity;
import com.vallelix.feature.activitycontrol.LockoutRepository;
import com.vallelix.feature.alerts.AlertsPresenter;
import com.vallelix.feature.emailconfirmation.EmailConfirmationActivity;
import com.vallelix.feature.feedback.FeedbackTransparentActivity;
import com.vallelix.feature.file.list.FilesActivity;
import com.vallelix.feature.filepreview.FilePreviewActivity;
import com.vallelix.feature.groupselection.GroupSelectionActivity;
import com.vallelix.feature.journeys.detail.JourneyDetailActivity;
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsActivity;
import com.vallelix.feature.settings.notification.NotificationSettingsActivity;
import com.vallelix.feature.settings.notification.group.GroupNotificationSettingsActivity;
import com.vallelix.feature.settings.privacy.PrivacySettingsActivity;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounSelectionActivity;
import com.vallelix.feature.updating.forceupdate.ForceUpdateManager;
import com.vallelix.service.BadgeService;
import com.vallelix.service.DndService;
import com.vallelix.service.MembershipsService;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.ui.activities.EditHistoryActivity;
import com.vallelix.ui.activities.EditHistoryActivity_MembersInjector;
import com.vallelix.ui.activities.ExternalWebAppActivity;
import com.vallelix.ui.activities.ExternalWebAppActivity_MembersInjector;
import com.vallelix.ui.activities.ForgotPasswordActivity;
import com.vallelix.ui.activities.ForgotPasswordActivity_MembersInjector;
import com.vallelix.ui.activities.GroupActivity;
import com.vallelix.ui.activities.GroupActivity_MembersInjector;
import com.vallelix.ui.activities.LauncherActivity;
import com.vallelix.ui.activities.LauncherActivity_MembersInjector;
import com.vallelix.ui.activities.LoginActivity;
import com.vallelix.ui.activities.LoginActivity_MembersInjector;
import com.vallelix.ui.activities.MainActivity;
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
import com.vallelix.ui.activities.SelectRoleActivity;
import com.vallelix.ui.activities.SelectUsersActivity;
import com.vallelix.ui.activities.SelectUsersActivity_MembersInjector;
import com.vallelix.ui.activities.UpdateDetailActivity;
import com.vallelix.ui.activities.UpdateDetailActivity_MembersInjector;
import com.vallelix.ui.activities.VideoActivity;
import com.vallelix.ui.activities.VideoActivity_MembersInjector;
import com.vallelix.ui.activities.WebAppActivity;
import com.vallelix.ui.activities.WebAppActivity_MembersInjector;
import com.vallelix.util.Logger;
import com.vallelix.util.NetworkUtils;
import com.vallelix.util.SharedStorageUtils;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.noties.markwon.Markwon;

/**
 * Entry point of the application-wide component. The nested types below build and serve the
 * per-activity component, which draws on the singleton and activity-retained parents.
 */
public final class DaggerVallelixApplication_HiltComponents_SingletonC {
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

  /**
   * Per-activity component. Singleton-level objects come from singletonCImpl, and the helper calls
   * without a prefix create activity-level objects on each call.
   */
  private static final class ActivityCImpl extends VallelixApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference handed to SwitchingProvider, so bindings it creates resolve against this
     * activity component.
     */
    private final ActivityCImpl activityCImpl = this;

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
