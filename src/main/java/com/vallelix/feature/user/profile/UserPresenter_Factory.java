/*
 * Builds UserPresenter objects from eight dependencies. create stores one provider per constructor
 * argument, and get takes a value from each provider in constructor order. It then passes those
 * values to newInstance, which calls the UserPresenter constructor. newInstance can also be called
 * directly when the dependencies are already at hand, with no providers involved.
 */
package com.vallelix.feature.user.profile;

import com.vallelix.storage.repository.user.UserRepository;
import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.usecase.GetUserUseCase;
import com.vallelix.usecase.ReportUserUseCase;
import com.vallelix.usecase.UpdateUserAvatarUseCase;
import com.vallelix.usecase.UpdateUserCoverUseCase;
import com.vallelix.util.DateTimeProvider;
import com.vallelix.util.FileUtils;

import dagger.internal.Provider;

public final class UserPresenter_Factory implements Provider<UserPresenter> {
  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<UpdateUserAvatarUseCase> avatarUseCaseProvider;

  private final Provider<UpdateUserCoverUseCase> coverUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<ReportUserUseCase> reportUserUseCaseProvider;

  /**
   * Private, so factories come only from create. Each provider field holds the source of one
   * UserPresenter constructor argument, in the same order.
   */
  private UserPresenter_Factory(Provider<GetUserUseCase> userUseCaseProvider,
      Provider<UpdateUserAvatarUseCase> avatarUseCaseProvider,
      Provider<UpdateUserCoverUseCase> coverUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<ReportUserUseCase> reportUserUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.avatarUseCaseProvider = avatarUseCaseProvider;
    this.coverUseCaseProvider = coverUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getNetworkUseCaseProvider = getNetworkUseCaseProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.reportUserUseCaseProvider = reportUserUseCaseProvider;
  }

  @Override
  public UserPresenter get() {
    // No caching happens here: each get call asks all eight providers again and builds a new
    // UserPresenter. Whether the same presenter is reused is therefore decided by the scope the
    // caller binds it under.
    return newInstance(userUseCaseProvider.get(), avatarUseCaseProvider.get(), coverUseCaseProvider.get(), userRepositoryProvider.get(), getNetworkUseCaseProvider.get(), fileUtilsProvider.get(), dateTimeProvider.get(), reportUserUseCaseProvider.get());
  }

  public static UserPresenter_Factory create(Provider<GetUserUseCase> userUseCaseProvider,
      Provider<UpdateUserAvatarUseCase> avatarUseCaseProvider,
      Provider<UpdateUserCoverUseCase> coverUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<ReportUserUseCase> reportUserUseCaseProvider) {
    return new UserPresenter_Factory(userUseCaseProvider, avatarUseCaseProvider, coverUseCaseProvider, userRepositoryProvider, getNetworkUseCaseProvider, fileUtilsProvider, dateTimeProvider, reportUserUseCaseProvider);
  }

  /**
   * The argument order must match the UserPresenter constructor exactly. Several parameters are
   * distinct types, so a mismatch would fail to compile rather than silently swap values.
   */
  public static UserPresenter newInstance(GetUserUseCase userUseCase,
      UpdateUserAvatarUseCase avatarUseCase, UpdateUserCoverUseCase coverUseCase,
      UserRepository userRepository, GetNetworkUseCase getNetworkUseCase,
      FileUtils fileUtils, DateTimeProvider dateTimeProvider,
      ReportUserUseCase reportUserUseCase) {
    return new UserPresenter(userUseCase, avatarUseCase, coverUseCase, userRepository, getNetworkUseCase, fileUtils, dateTimeProvider, reportUserUseCase);
  }
}
