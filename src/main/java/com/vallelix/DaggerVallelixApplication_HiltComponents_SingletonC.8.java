package com.vallelix;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Holds every provider that the ViewModel scope hands out. Each provider is a SwitchingProvider
 * tagged with an integer id, so one switch-based class serves all bindings instead of one provider
 * class per type.
 */
public final class DaggerVallelixApplication_HiltComponents_SingletonC {
  /**
   * One instance exists per ViewModel scope. Any SingleCheck-wrapped provider below therefore
   * yields one shared object within that scope, and a fresh one for the next scope.
   */
  private static final class ViewModelCImpl extends VallelixApplication_HiltComponents.ViewModelC {

    /**
     * Passed into every SwitchingProvider so a provider can reach sibling providers in this same
     * scope when building an object that depends on them.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Parent scopes are passed along with this one, so a provider can pull bindings from the
     * application-wide and activity-retained components.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Plain providers below build a new object on each get(). Fields wrapped with SingleCheck in
     * initialize keep the first object for this scope.
     */
    Provider activateAccountViewModelProvider;

    Provider addBioViewModelProvider;

    Provider attachmentOptionsViewModelProvider;

    Provider autoTranslationBannerViewModelProvider;

    Provider birthdaysViewModelProvider;

    Provider categoryContentViewModelProvider;

    Provider chatDetailsViewModelProvider;

    Provider chatSettingsViewModelProvider;

    Provider checkIsAnnouncementAvailableUseCaseProvider;

    Provider checkPermissionsUseCaseProvider;

    Provider chatThreadViewModelProvider;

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

    Provider downloadFileUseCaseCoProvider;

    Provider dndViewModelProvider;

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

    /**
     * The trailing 2 only separates this from filesListViewModelProvider. The two fields have
     * distinct ids (42 and 43) and are not interchangeable.
     */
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
  }
}
