/*
 * Builds GroupProfileInteractor objects from thirteen Dagger providers. A factory is made once
 * through create, which only stores the providers. Each later get() pulls one object from every
 * provider in a fixed order and hands them to newInstance, which calls the interactor constructor
 * with the arguments in that same order. newInstance can also be called directly with objects the
 * caller already holds, which skips the providers. The factory keeps no state beyond its final
 * provider references.
 */
package com.vallelix.feature.profile.group;

import com.vallelix.feature.avatar.AvatarImageOptionsInteractorDelegate;
import com.vallelix.feature.coverimage.CoverImageOptionsInteractorDelegate;
import com.vallelix.feature.profile.options.ProfileOptionsInteractorDelegate;
import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase;
import com.vallelix.usecase.GetComposeOptionsUseCase;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.JoinGroupUseCaseCo;
import com.vallelix.usecase.LeaveGroupUseCaseCo;
import com.vallelix.usecase.group.GetGroupUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Provider, so the factory itself can be passed wherever a
 * Provider<GroupProfileInteractor> is expected, such as the interactor argument of
 * GroupProfileViewModel_Factory.create.
 */
public final class GroupProfileInteractor_Factory implements Provider<GroupProfileInteractor> {
  /**
   * Providers are held rather than resolved objects, so nothing is fetched until get() runs. Like
   * every field here, the reference is final and is set once in the constructor.
   */
  private final Provider<GetGroupUseCase> getGroupUseCaseProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetComposeOptionsUseCase> getComposeOptionsUseCaseProvider;

  private final Provider<LeaveGroupUseCaseCo> leaveGroupUseCaseProvider;

  private final Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider;

  private final Provider<JoinGroupUseCaseCo> joinGroupUseCaseCoProvider;

  private final Provider<ProfileOptionsInteractorDelegate> profileOptionsInteractorDelegateProvider;

  private final Provider<CoverImageOptionsInteractorDelegate> coverImageOptionsInteractorDelegateProvider;

  private final Provider<AvatarImageOptionsInteractorDelegate> avatarImageOptionsInteractorDelegateProvider;

  /**
   * Supplies the dispatcher passed as the interactor's last constructor argument. Which dispatcher
   * that is depends on the binding behind this provider, not on this class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so instances come only from create. It stores each provider without checking it, so a
   * null provider surfaces as a NullPointerException only when get() dereferences it.
   */
  private GroupProfileInteractor_Factory(Provider<GetGroupUseCase> getGroupUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetComposeOptionsUseCase> getComposeOptionsUseCaseProvider,
      Provider<LeaveGroupUseCaseCo> leaveGroupUseCaseProvider,
      Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider,
      Provider<JoinGroupUseCaseCo> joinGroupUseCaseCoProvider,
      Provider<ProfileOptionsInteractorDelegate> profileOptionsInteractorDelegateProvider,
      Provider<CoverImageOptionsInteractorDelegate> coverImageOptionsInteractorDelegateProvider,
      Provider<AvatarImageOptionsInteractorDelegate> avatarImageOptionsInteractorDelegateProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getGroupUseCaseProvider = getGroupUseCaseProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getComposeOptionsUseCaseProvider = getComposeOptionsUseCaseProvider;
    this.leaveGroupUseCaseProvider = leaveGroupUseCaseProvider;
    this.configureGroupNotificationsUseCaseProvider = configureGroupNotificationsUseCaseProvider;
    this.joinGroupUseCaseCoProvider = joinGroupUseCaseCoProvider;
    this.profileOptionsInteractorDelegateProvider = profileOptionsInteractorDelegateProvider;
    this.coverImageOptionsInteractorDelegateProvider = coverImageOptionsInteractorDelegateProvider;
    this.avatarImageOptionsInteractorDelegateProvider = avatarImageOptionsInteractorDelegateProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GroupProfileInteractor get() {
    // Each call resolves all thirteen providers again, left to right in parameter order, and
    // constructs a fresh interactor. Whether the resolved dependencies are shared between
    // interactors is decided by the providers, not by this method. If any provider throws, the
    // providers after it are not called and no interactor is built.
    return newInstance(getGroupUseCaseProvider.get(), groupRepositoryProvider.get(), sharedPreferenceRepositoryProvider.get(), getGroupTypesUseCaseProvider.get(), userRepositoryProvider.get(), getComposeOptionsUseCaseProvider.get(), leaveGroupUseCaseProvider.get(), configureGroupNotificationsUseCaseProvider.get(), joinGroupUseCaseCoProvider.get(), profileOptionsInteractorDelegateProvider.get(), coverImageOptionsInteractorDelegateProvider.get(), avatarImageOptionsInteractorDelegateProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory. It calls none of them, so
   * creating the factory fetches no dependencies.
   */
  public static GroupProfileInteractor_Factory create(
      Provider<GetGroupUseCase> getGroupUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetComposeOptionsUseCase> getComposeOptionsUseCaseProvider,
      Provider<LeaveGroupUseCaseCo> leaveGroupUseCaseProvider,
      Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider,
      Provider<JoinGroupUseCaseCo> joinGroupUseCaseCoProvider,
      Provider<ProfileOptionsInteractorDelegate> profileOptionsInteractorDelegateProvider,
      Provider<CoverImageOptionsInteractorDelegate> coverImageOptionsInteractorDelegateProvider,
      Provider<AvatarImageOptionsInteractorDelegate> avatarImageOptionsInteractorDelegateProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GroupProfileInteractor_Factory(getGroupUseCaseProvider, groupRepositoryProvider, sharedPreferenceRepositoryProvider, getGroupTypesUseCaseProvider, userRepositoryProvider, getComposeOptionsUseCaseProvider, leaveGroupUseCaseProvider, configureGroupNotificationsUseCaseProvider, joinGroupUseCaseCoProvider, profileOptionsInteractorDelegateProvider, coverImageOptionsInteractorDelegateProvider, avatarImageOptionsInteractorDelegateProvider, ioDispatcherProvider);
  }

  /**
   * Builds an interactor straight from already-resolved objects. Arguments are forwarded in the
   * order the constructor declares them, so adding or reordering a constructor parameter means
   * changing this signature, the fields, the private constructor, get() and create together.
   */
  public static GroupProfileInteractor newInstance(GetGroupUseCase getGroupUseCase,
      GroupRepository groupRepository, SharedPreferenceRepository sharedPreferenceRepository,
      GetGroupTypesUseCase getGroupTypesUseCase, UserRepository userRepository,
      GetComposeOptionsUseCase getComposeOptionsUseCase, LeaveGroupUseCaseCo leaveGroupUseCaseCo,
      ConfigureGroupNotificationsUseCase configureGroupNotificationsUseCase,
      JoinGroupUseCaseCo joinGroupUseCaseCo,
      ProfileOptionsInteractorDelegate profileOptionsInteractorDelegate,
      CoverImageOptionsInteractorDelegate coverImageOptionsInteractorDelegate,
      AvatarImageOptionsInteractorDelegate avatarImageOptionsInteractorDelegate,
      CoroutineDispatcher ioDispatcher) {
    return new GroupProfileInteractor(getGroupUseCase, groupRepository, sharedPreferenceRepository, getGroupTypesUseCase, userRepository, getComposeOptionsUseCase, leaveGroupUseCaseCo, configureGroupNotificationsUseCase, joinGroupUseCaseCo, profileOptionsInteractorDelegate, coverImageOptionsInteractorDelegate, avatarImageOptionsInteractorDelegate, ioDispatcher);
  }
}
