package com.vallelix;

import android.app.Activity;
import com.vallelix.feature.alerts.usecase.GetAlertsUseCase;
import com.vallelix.feature.alerts.usecase.MarkAlertReadUseCase;
import com.vallelix.feature.alerts.usecase.MarkAlertsReadUseCase;
import com.vallelix.feature.compose.event.ComposeEventActivity;
import com.vallelix.feature.compose.event.ComposeEventActivity_MembersInjector;
import com.vallelix.feature.compose.message.ComposeMessageActivity;
import com.vallelix.feature.compose.message.ComposeMessageActivity_MembersInjector;
import com.vallelix.feature.compose.news.ComposeNewsActivity;
import com.vallelix.feature.compose.news.ComposeNewsActivity_MembersInjector;
import com.vallelix.feature.compose.poll.ComposePollActivity;
import com.vallelix.feature.compose.poll.ComposePollActivity_MembersInjector;
import com.vallelix.feature.conversations.thread.ConversationThreadActivity;
import com.vallelix.feature.conversations.thread.ConversationThreadActivity_MembersInjector;
import com.vallelix.feature.event.audience.EventAudienceActivity;
import com.vallelix.feature.event.audience.EventAudienceActivity_MembersInjector;
import com.vallelix.feature.event.detail.EventDetailActivity;
import com.vallelix.feature.event.detail.EventDetailActivity_MembersInjector;
import com.vallelix.feature.featureannouncements.FeatureAnnouncementsActivity;
import com.vallelix.feature.featureannouncements.FeatureAnnouncementsActivity_MembersInjector;
import com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesActivity;
import com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesActivity_MembersInjector;
import com.vallelix.feature.feedback.FeedbackWebViewActivity;
import com.vallelix.feature.feedback.FeedbackWebViewActivity_MembersInjector;
import com.vallelix.feature.file.detail.FullscreenImageActivity;
import com.vallelix.feature.file.detail.FullscreenImageActivity_MembersInjector;
import com.vallelix.feature.journeys.center.JourneyCenterActivity;
import com.vallelix.feature.journeys.center.JourneyCenterActivity_MembersInjector;
import com.vallelix.feature.legaldocuments.LegalNoticeActivity;
import com.vallelix.feature.legaldocuments.LegalNoticeActivity_MembersInjector;
import com.vallelix.feature.legaldocuments.PrivacyStatementActivity;
import com.vallelix.feature.legaldocuments.PrivacyStatementActivity_MembersInjector;
import com.vallelix.feature.legaldocuments.TermsOfUseAcceptanceActivity;
import com.vallelix.feature.legaldocuments.TermsOfUseAcceptanceActivity_MembersInjector;
import com.vallelix.feature.main.NewMainActivity;
import com.vallelix.feature.moremenu.navigation.MoreMenuNavigationActivity;
import com.vallelix.feature.news.detail.NewsDetailActivity;
import com.vallelix.feature.news.filter.NewsFilterActivity;
import com.vallelix.feature.password.SetPasswordActivity;
import com.vallelix.feature.poll.PollDetailActivity;
import com.vallelix.feature.reactions.ReactionsActivity;
import com.vallelix.feature.search.SearchActivity;
import com.vallelix.feature.search.global.GlobalSearchActivity;
import com.vallelix.feature.search.global.GlobalSearchDetailActivity;
import com.vallelix.feature.settings.media.MediaSettingsActivity;
import com.vallelix.feature.settings.preferences.PreferencesSettingsActivity;
import com.vallelix.feature.settings.profile.ProfileSettingsActivity;
import com.vallelix.feature.settings.profile.selection.LanguageSelectionActivity;
import com.vallelix.feature.settings.profile.selection.PhoneIddSelectionActivity;
import com.vallelix.feature.tasks.assignees.TaskAssigneesListActivity;
import com.vallelix.feature.tasks.tags.SelectTagsActivity;
import com.vallelix.feature.threads.ThreadsDetailActivity;
import com.vallelix.feature.updating.forceupdate.ForceUpdateActivity;
import com.vallelix.feature.user.list.UserListActivity;
import com.vallelix.feature.user.profile.UserActivity;
import com.vallelix.legacy.ComposeWrapperActivity;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.journey.JourneyTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.ui.activities.ChatSettingsActivity;
import com.vallelix.ui.activities.ConversationActivity;
import com.vallelix.ui.activities.EditHistoryActivity;
import com.vallelix.ui.activities.ExternalWebAppActivity;
import com.vallelix.ui.activities.ForgotPasswordActivity;
import com.vallelix.ui.activities.GroupActivity;
import com.vallelix.ui.activities.LauncherActivity;
import com.vallelix.ui.activities.LoginActivity;
import com.vallelix.ui.activities.MainActivity;
import com.vallelix.ui.activities.ProfileWithTabsActivity;
import com.vallelix.ui.activities.RecipientListActivity;
import com.vallelix.ui.activities.SamlLoginActivity;
import com.vallelix.ui.activities.SamlWebViewActivity;
import com.vallelix.ui.activities.SelectNetworkActivity;
import com.vallelix.ui.activities.SelectUsersActivity;
import com.vallelix.ui.activities.UpdateDetailActivity;
import com.vallelix.ui.activities.VideoActivity;
import com.vallelix.ui.activities.WebAppActivity;
import com.vallelix.usecase.JoinGroupUseCase;
import com.vallelix.usecase.LeaveGroupUseCase;
import com.vallelix.util.SharedStorageUtils;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import io.noties.markwon.Markwon;

import java.util.Map;

public final class DaggerVallelixApplication_HiltComponents_SingletonC {
  private static final class ActivityCImpl extends VallelixApplication_HiltComponents.ActivityC {
    /**
     * Stays null until initialize runs. Anything that reads it before then gets a
     * NullPointerException, and it is not final because it is assigned after construction.
     */
    Provider alertsPresenterProvider;

    /**
     * Holds a reference to this same object so it can be passed on to SwitchingProvider and to the
     * fragment and view builders. That lets child objects resolve activity-scoped bindings, such
     * as alertsPresenterProvider, against this instance.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * The application-wide graph. Every repository, provider and wrapper used below is read from
     * here, so those objects outlive this activity component and are shared with other activities.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * The parent that lives across configuration changes. It is handed to the ViewModel, fragment
     * and view builders so their components hang under the same retained scope.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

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

  }
}
