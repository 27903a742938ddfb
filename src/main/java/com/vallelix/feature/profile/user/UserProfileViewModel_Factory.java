/*
 * Creates UserProfileViewModel objects from ten injected providers: the profile interactor,
 * profile mappers, a logger, the presence service, shared storage utilities, a string provider,
 * profile option UI mappers, and three view model delegate implementations for profile options,
 * cover image options and avatar options. create stores the providers through the private
 * constructor; get resolves all ten on every call and passes them to newInstance, which calls the
 * view model constructor in the same order.
 */
package com.vallelix.feature.profile.user;

import com.vallelix.feature.avatar.AvatarImageOptionsViewModelDelegate;
import com.vallelix.feature.coverimage.CoverImageOptionsViewModelDelegate;
import com.vallelix.feature.profile.options.ProfileOptionUiMappers;
import com.vallelix.feature.profile.options.ProfileOptionsViewModelDelegate;
import com.vallelix.service.PresenceService;
import com.vallelix.ui.models.mappers.UserProfileMappers;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class UserProfileViewModel_Factory implements Provider<UserProfileViewModel> {
  /**
   * When backed by UserProfileInteractor_Factory, each lookup builds a new interactor with its own
   * nineteen dependencies.
   */
  private final Provider<UserProfileInteractor> interactorProvider;

  private final Provider<UserProfileMappers> userProfileMappersProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PresenceService> presenceServiceProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * The field holds a Provider of StringProvider, so stringProvider.get() yields a StringProvider
   * object, not a string.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<ProfileOptionUiMappers> profileOptionUiMappersProvider;

  /**
   * These three providers are typed to the nested Impl classes rather than the delegate types, so
   * the view model receives concrete Impl objects; the profile options one can be served by
   * ProfileOptionsViewModelDelegate_Impl_Factory, which makes a new Impl per call.
   */
  private final Provider<ProfileOptionsViewModelDelegate.Impl> profileOptionsViewModelDelegateProvider;

  private final Provider<CoverImageOptionsViewModelDelegate.Impl> coverImageOptionsViewModelDelegateProvider;

  private final Provider<AvatarImageOptionsViewModelDelegate.Impl> avatarImageOptionsViewModelDelegateProvider;

  /**
   * Private, so instances come only from create; it only stores the providers and resolves none of
   * them.
   */
  private UserProfileViewModel_Factory(Provider<UserProfileInteractor> interactorProvider,
      Provider<UserProfileMappers> userProfileMappersProvider, Provider<Logger> loggerProvider,
      Provider<PresenceService> presenceServiceProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<StringProvider> stringProvider,
      Provider<ProfileOptionUiMappers> profileOptionUiMappersProvider,
      Provider<ProfileOptionsViewModelDelegate.Impl> profileOptionsViewModelDelegateProvider,
      Provider<CoverImageOptionsViewModelDelegate.Impl> coverImageOptionsViewModelDelegateProvider,
      Provider<AvatarImageOptionsViewModelDelegate.Impl> avatarImageOptionsViewModelDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.userProfileMappersProvider = userProfileMappersProvider;
    this.loggerProvider = loggerProvider;
    this.presenceServiceProvider = presenceServiceProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.stringProvider = stringProvider;
    this.profileOptionUiMappersProvider = profileOptionUiMappersProvider;
    this.profileOptionsViewModelDelegateProvider = profileOptionsViewModelDelegateProvider;
    this.coverImageOptionsViewModelDelegateProvider = coverImageOptionsViewModelDelegateProvider;
    this.avatarImageOptionsViewModelDelegateProvider = avatarImageOptionsViewModelDelegateProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // Every provider is invoked once per view model, so each view model gets its own delegate Impl
    // objects whenever their providers create new ones.
    return newInstance(interactorProvider.get(), userProfileMappersProvider.get(), loggerProvider.get(), presenceServiceProvider.get(), sharedStorageUtilsProvider.get(), stringProvider.get(), profileOptionUiMappersProvider.get(), profileOptionsViewModelDelegateProvider.get(), coverImageOptionsViewModelDelegateProvider.get(), avatarImageOptionsViewModelDelegateProvider.get());
  }

  /**
   * All ten parameter types differ, so reordering arguments against the private constructor is
   * caught at compile time.
   */
  public static UserProfileViewModel_Factory create(
      Provider<UserProfileInteractor> interactorProvider,
      Provider<UserProfileMappers> userProfileMappersProvider, Provider<Logger> loggerProvider,
      Provider<PresenceService> presenceServiceProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<StringProvider> stringProvider,
      Provider<ProfileOptionUiMappers> profileOptionUiMappersProvider,
      Provider<ProfileOptionsViewModelDelegate.Impl> profileOptionsViewModelDelegateProvider,
      Provider<CoverImageOptionsViewModelDelegate.Impl> coverImageOptionsViewModelDelegateProvider,
      Provider<AvatarImageOptionsViewModelDelegate.Impl> avatarImageOptionsViewModelDelegateProvider) {
    return new UserProfileViewModel_Factory(interactorProvider, userProfileMappersProvider, loggerProvider, presenceServiceProvider, sharedStorageUtilsProvider, stringProvider, profileOptionUiMappersProvider, profileOptionsViewModelDelegateProvider, coverImageOptionsViewModelDelegateProvider, avatarImageOptionsViewModelDelegateProvider);
  }

  /**
   * Takes resolved dependencies directly and forwards them unchanged; the parameter list must
   * track the UserProfileViewModel constructor exactly.
   */
  public static UserProfileViewModel newInstance(UserProfileInteractor interactor,
      UserProfileMappers userProfileMappers, Logger logger, PresenceService presenceService,
      SharedStorageUtils sharedStorageUtils, StringProvider stringProvider,
      ProfileOptionUiMappers profileOptionUiMappers,
      ProfileOptionsViewModelDelegate.Impl profileOptionsViewModelDelegate,
      CoverImageOptionsViewModelDelegate.Impl coverImageOptionsViewModelDelegate,
      AvatarImageOptionsViewModelDelegate.Impl avatarImageOptionsViewModelDelegate) {
    return new UserProfileViewModel(interactor, userProfileMappers, logger, presenceService, sharedStorageUtils, stringProvider, profileOptionUiMappers, profileOptionsViewModelDelegate, coverImageOptionsViewModelDelegate, avatarImageOptionsViewModelDelegate);
  }
}
