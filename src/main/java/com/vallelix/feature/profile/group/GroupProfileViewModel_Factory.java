/*
 * Builds GroupProfileViewModel objects from seven Dagger providers. The first provider supplies
 * the GroupProfileInteractor, for example one produced by GroupProfileInteractor_Factory. create
 * stores the providers, and get() resolves each of them in order and passes the results to
 * newInstance, which calls the view model constructor with the arguments in that order. The three
 * delegate providers are typed as the nested Impl classes, so those concrete types are requested
 * rather than ProfileOptionsViewModelDelegate and its peers.
 */
package com.vallelix.feature.profile.group;

import com.vallelix.feature.avatar.AvatarImageOptionsViewModelDelegate;
import com.vallelix.feature.coverimage.CoverImageOptionsViewModelDelegate;
import com.vallelix.feature.profile.options.ProfileOptionUiMappers;
import com.vallelix.feature.profile.options.ProfileOptionsViewModelDelegate;
import com.vallelix.util.Logger;
import com.vallelix.util.mapper.GroupUiMappers;

import dagger.internal.Provider;

public final class GroupProfileViewModel_Factory implements Provider<GroupProfileViewModel> {
  /**
   * Resolved on every get(), so each view model receives whatever the interactor binding yields at
   * that moment. That is a fresh interactor whenever this provider is
   * GroupProfileInteractor_Factory itself.
   */
  private final Provider<GroupProfileInteractor> interactorProvider;

  private final Provider<GroupUiMappers> groupUiMappersProvider;

  private final Provider<ProfileOptionUiMappers> profileOptionUiMappersProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ProfileOptionsViewModelDelegate.Impl> profileOptionsViewModelDelegateProvider;

  private final Provider<CoverImageOptionsViewModelDelegate.Impl> coverImageOptionsViewModelDelegateProvider;

  private final Provider<AvatarImageOptionsViewModelDelegate.Impl> avatarImageOptionsViewModelDelegateProvider;

  /**
   * Private, so only create builds the factory. The providers are stored unchecked, so a null one
   * fails at get() time rather than here.
   */
  private GroupProfileViewModel_Factory(Provider<GroupProfileInteractor> interactorProvider,
      Provider<GroupUiMappers> groupUiMappersProvider,
      Provider<ProfileOptionUiMappers> profileOptionUiMappersProvider,
      Provider<Logger> loggerProvider,
      Provider<ProfileOptionsViewModelDelegate.Impl> profileOptionsViewModelDelegateProvider,
      Provider<CoverImageOptionsViewModelDelegate.Impl> coverImageOptionsViewModelDelegateProvider,
      Provider<AvatarImageOptionsViewModelDelegate.Impl> avatarImageOptionsViewModelDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.groupUiMappersProvider = groupUiMappersProvider;
    this.profileOptionUiMappersProvider = profileOptionUiMappersProvider;
    this.loggerProvider = loggerProvider;
    this.profileOptionsViewModelDelegateProvider = profileOptionsViewModelDelegateProvider;
    this.coverImageOptionsViewModelDelegateProvider = coverImageOptionsViewModelDelegateProvider;
    this.avatarImageOptionsViewModelDelegateProvider = avatarImageOptionsViewModelDelegateProvider;
  }

  @Override
  public GroupProfileViewModel get() {
    // Evaluates the seven providers left to right and then constructs one new view model. An
    // exception from any provider stops the chain before construction.
    return newInstance(interactorProvider.get(), groupUiMappersProvider.get(), profileOptionUiMappersProvider.get(), loggerProvider.get(), profileOptionsViewModelDelegateProvider.get(), coverImageOptionsViewModelDelegateProvider.get(), avatarImageOptionsViewModelDelegateProvider.get());
  }

  /**
   * Only wraps the providers and calls none of them.
   */
  public static GroupProfileViewModel_Factory create(Provider<GroupProfileInteractor> interactorProvider,
      Provider<GroupUiMappers> groupUiMappersProvider,
      Provider<ProfileOptionUiMappers> profileOptionUiMappersProvider, Provider<Logger> loggerProvider,
      Provider<ProfileOptionsViewModelDelegate.Impl> profileOptionsViewModelDelegateProvider,
      Provider<CoverImageOptionsViewModelDelegate.Impl> coverImageOptionsViewModelDelegateProvider,
      Provider<AvatarImageOptionsViewModelDelegate.Impl> avatarImageOptionsViewModelDelegateProvider) {
    return new GroupProfileViewModel_Factory(interactorProvider, groupUiMappersProvider, profileOptionUiMappersProvider, loggerProvider, profileOptionsViewModelDelegateProvider, coverImageOptionsViewModelDelegateProvider, avatarImageOptionsViewModelDelegateProvider);
  }

  /**
   * Direct construction path for callers that already hold resolved objects, including the three
   * delegate Impl instances. The argument order mirrors the constructor.
   */
  public static GroupProfileViewModel newInstance(GroupProfileInteractor interactor,
      GroupUiMappers groupUiMappers, ProfileOptionUiMappers profileOptionUiMappers, Logger logger,
      ProfileOptionsViewModelDelegate.Impl profileOptionsViewModelDelegate,
      CoverImageOptionsViewModelDelegate.Impl coverImageOptionsViewModelDelegate,
      AvatarImageOptionsViewModelDelegate.Impl avatarImageOptionsViewModelDelegate) {
    return new GroupProfileViewModel(interactor, groupUiMappers, profileOptionUiMappers, logger, profileOptionsViewModelDelegate, coverImageOptionsViewModelDelegate, avatarImageOptionsViewModelDelegate);
  }
}
