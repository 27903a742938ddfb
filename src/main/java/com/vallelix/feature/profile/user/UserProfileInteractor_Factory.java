/*
 * Creates UserProfileInteractor objects by resolving nineteen injected providers and passing their
 * values, in a fixed order, to the interactor constructor. The dependencies cover user, network,
 * pronouns, presence, organization, feature toggle and shared preference data, four use cases,
 * four interactor delegates for cover image upload, profile options, cover image options and
 * avatar options, a logger, shared storage utilities and a coroutine dispatcher. create stores
 * every provider through the private constructor, get pulls one value from each on every call, and
 * newInstance performs the construction so it can also be called with ready-made objects.
 */
package com.vallelix.feature.profile.user;

import com.vallelix.feature.avatar.AvatarImageOptionsInteractorDelegate;
import com.vallelix.feature.coverimage.CoverImageOptionsInteractorDelegate;
import com.vallelix.feature.header.UploadCoverImageInteractorDelegate;
import com.vallelix.feature.profile.options.ProfileOptionsInteractorDelegate;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.service.PresenceService;
import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.group.UserOrganizationsRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.GetComposeOptionsUseCase;
import com.vallelix.usecase.GetUserUseCaseCo;
import com.vallelix.usecase.ReportUserUseCase;
import com.vallelix.usecase.group.GetUserOrganizationsUseCase;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserProfileInteractor_Factory implements Provider<UserProfileInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The field and parameter names drop the Co suffix that the NetworkRepositoryCo type carries;
   * the same holds for the GetUserUseCaseCo and FeatureToggleRepositoryCo providers below.
   */
  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<PronounsRepository> pronounsRepositoryProvider;

  private final Provider<GetUserUseCaseCo> getUserUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private final Provider<GetComposeOptionsUseCase> getComposeOptionsUseCaseProvider;

  /**
   * PresenceDndRepository and PresenceService come from separate providers and are resolved
   * independently in get.
   */
  private final Provider<PresenceDndRepository> presenceDndRepositoryProvider;

  private final Provider<PresenceService> presenceServiceProvider;

  /**
   * Organization data reaches the interactor twice, once through this use case and once directly
   * through the repository below, each from its own provider.
   */
  private final Provider<GetUserOrganizationsUseCase> getUserOrganizationsUseCaseProvider;

  private final Provider<UserOrganizationsRepository> userOrganizationsRepositoryProvider;

  private final Provider<UploadCoverImageInteractorDelegate> uploadCoverImageInteractorDelegateProvider;

  /**
   * Objects of this type can be built by ProfileOptionsInteractorDelegate_Factory, which resolves
   * six further providers for each delegate it creates.
   */
  private final Provider<ProfileOptionsInteractorDelegate> profileOptionsInteractorDelegateProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<ReportUserUseCase> reportUserUseCaseProvider;

  private final Provider<CoverImageOptionsInteractorDelegate> coverImageOptionsInteractorDelegateProvider;

  private final Provider<AvatarImageOptionsInteractorDelegate> avatarImageOptionsInteractorDelegateProvider;

  /**
   * Dispatcher passed last to the interactor, matching its final constructor parameter.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so instances come only from create; it stores the nineteen providers without calling
   * any of them, so no dependency is resolved until get runs.
   */
  private UserProfileInteractor_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<GetUserUseCaseCo> getUserUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<Logger> loggerProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<GetComposeOptionsUseCase> getComposeOptionsUseCaseProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider,
      Provider<PresenceService> presenceServiceProvider,
      Provider<GetUserOrganizationsUseCase> getUserOrganizationsUseCaseProvider,
      Provider<UserOrganizationsRepository> userOrganizationsRepositoryProvider,
      Provider<UploadCoverImageInteractorDelegate> uploadCoverImageInteractorDelegateProvider,
      Provider<ProfileOptionsInteractorDelegate> profileOptionsInteractorDelegateProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<ReportUserUseCase> reportUserUseCaseProvider,
      Provider<CoverImageOptionsInteractorDelegate> coverImageOptionsInteractorDelegateProvider,
      Provider<AvatarImageOptionsInteractorDelegate> avatarImageOptionsInteractorDelegateProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.pronounsRepositoryProvider = pronounsRepositoryProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.loggerProvider = loggerProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.getComposeOptionsUseCaseProvider = getComposeOptionsUseCaseProvider;
    this.presenceDndRepositoryProvider = presenceDndRepositoryProvider;
    this.presenceServiceProvider = presenceServiceProvider;
    this.getUserOrganizationsUseCaseProvider = getUserOrganizationsUseCaseProvider;
    this.userOrganizationsRepositoryProvider = userOrganizationsRepositoryProvider;
    this.uploadCoverImageInteractorDelegateProvider = uploadCoverImageInteractorDelegateProvider;
    this.profileOptionsInteractorDelegateProvider = profileOptionsInteractorDelegateProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.reportUserUseCaseProvider = reportUserUseCaseProvider;
    this.coverImageOptionsInteractorDelegateProvider = coverImageOptionsInteractorDelegateProvider;
    this.avatarImageOptionsInteractorDelegateProvider = avatarImageOptionsInteractorDelegateProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UserProfileInteractor get() {
    // Each provider is called once per interactor, from userRepositoryProvider through
    // ioDispatcherProvider; two get calls yield two interactors that share a dependency only when
    // its provider returns the same object twice.
    return newInstance(userRepositoryProvider.get(), networkRepositoryProvider.get(), pronounsRepositoryProvider.get(), getUserUseCaseProvider.get(), sharedStorageUtilsProvider.get(), loggerProvider.get(), featureToggleRepositoryProvider.get(), getComposeOptionsUseCaseProvider.get(), presenceDndRepositoryProvider.get(), presenceServiceProvider.get(), getUserOrganizationsUseCaseProvider.get(), userOrganizationsRepositoryProvider.get(), uploadCoverImageInteractorDelegateProvider.get(), profileOptionsInteractorDelegateProvider.get(), sharedPreferenceRepositoryProvider.get(), reportUserUseCaseProvider.get(), coverImageOptionsInteractorDelegateProvider.get(), avatarImageOptionsInteractorDelegateProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * The argument order must match the private constructor; every parameter here has a distinct
   * type, so a misordered argument fails to compile instead of silently crossing wires.
   */
  public static UserProfileInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<GetUserUseCaseCo> getUserUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<Logger> loggerProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<GetComposeOptionsUseCase> getComposeOptionsUseCaseProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider,
      Provider<PresenceService> presenceServiceProvider,
      Provider<GetUserOrganizationsUseCase> getUserOrganizationsUseCaseProvider,
      Provider<UserOrganizationsRepository> userOrganizationsRepositoryProvider,
      Provider<UploadCoverImageInteractorDelegate> uploadCoverImageInteractorDelegateProvider,
      Provider<ProfileOptionsInteractorDelegate> profileOptionsInteractorDelegateProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<ReportUserUseCase> reportUserUseCaseProvider,
      Provider<CoverImageOptionsInteractorDelegate> coverImageOptionsInteractorDelegateProvider,
      Provider<AvatarImageOptionsInteractorDelegate> avatarImageOptionsInteractorDelegateProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UserProfileInteractor_Factory(userRepositoryProvider, networkRepositoryProvider, pronounsRepositoryProvider, getUserUseCaseProvider, sharedStorageUtilsProvider, loggerProvider, featureToggleRepositoryProvider, getComposeOptionsUseCaseProvider, presenceDndRepositoryProvider, presenceServiceProvider, getUserOrganizationsUseCaseProvider, userOrganizationsRepositoryProvider, uploadCoverImageInteractorDelegateProvider, profileOptionsInteractorDelegateProvider, sharedPreferenceRepositoryProvider, reportUserUseCaseProvider, coverImageOptionsInteractorDelegateProvider, avatarImageOptionsInteractorDelegateProvider, ioDispatcherProvider);
  }

  /**
   * Passes already-resolved dependencies unchanged to the UserProfileInteractor constructor;
   * adding or removing a constructor parameter means editing this method, get, create, the private
   * constructor and the field list together.
   */
  public static UserProfileInteractor newInstance(UserRepository userRepository,
      NetworkRepositoryCo networkRepository, PronounsRepository pronounsRepository,
      GetUserUseCaseCo getUserUseCase, SharedStorageUtils sharedStorageUtils, Logger logger,
      FeatureToggleRepositoryCo featureToggleRepository,
      GetComposeOptionsUseCase getComposeOptionsUseCase, PresenceDndRepository presenceDndRepository,
      PresenceService presenceService, GetUserOrganizationsUseCase getUserOrganizationsUseCase,
      UserOrganizationsRepository userOrganizationsRepository,
      UploadCoverImageInteractorDelegate uploadCoverImageInteractorDelegate,
      ProfileOptionsInteractorDelegate profileOptionsInteractorDelegate,
      SharedPreferenceRepository sharedPreferenceRepository, ReportUserUseCase reportUserUseCase,
      CoverImageOptionsInteractorDelegate coverImageOptionsInteractorDelegate,
      AvatarImageOptionsInteractorDelegate avatarImageOptionsInteractorDelegate,
      CoroutineDispatcher ioDispatcher) {
    return new UserProfileInteractor(userRepository, networkRepository, pronounsRepository, getUserUseCase, sharedStorageUtils, logger, featureToggleRepository, getComposeOptionsUseCase, presenceDndRepository, presenceService, getUserOrganizationsUseCase, userOrganizationsRepository, uploadCoverImageInteractorDelegate, profileOptionsInteractorDelegate, sharedPreferenceRepository, reportUserUseCase, coverImageOptionsInteractorDelegate, avatarImageOptionsInteractorDelegate, ioDispatcher);
  }
}
