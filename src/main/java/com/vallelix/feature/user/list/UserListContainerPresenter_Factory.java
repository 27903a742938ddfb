/*
 * Supplies UserListContainerPresenter with seven dependencies: network, group and group-type use
 * cases, shared storage, strings, a NumberFormat and a logger. Providers are stored by create and
 * resolved only when get runs. Each get call constructs a new presenter, and newInstance builds
 * one from ready-made instances. The activity injector in this package then receives its presenter
 * from whatever provider is bound to this factory.
 */
package com.vallelix.feature.user.list;

import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.GetMyGroupsUseCase;
import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import java.text.NumberFormat;

public final class UserListContainerPresenter_Factory implements Provider {
  private final Provider<GetNetworkUseCase> networkUseCaseProvider;

  private final Provider<GetMyGroupsUseCase> groupsUseCaseProvider;

  private final Provider<GetGroupTypesUseCase> groupTypesUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<NumberFormat> numberFormatProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Private, so create is the only way to build the factory; it only keeps the seven providers.
   */
  private UserListContainerPresenter_Factory(Provider<GetNetworkUseCase> networkUseCaseProvider,
      Provider<GetMyGroupsUseCase> groupsUseCaseProvider,
      Provider<GetGroupTypesUseCase> groupTypesUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<StringProvider> stringProvider, Provider<NumberFormat> numberFormatProvider,
      Provider<Logger> loggerProvider) {
    this.networkUseCaseProvider = networkUseCaseProvider;
    this.groupsUseCaseProvider = groupsUseCaseProvider;
    this.groupTypesUseCaseProvider = groupTypesUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.stringProvider = stringProvider;
    this.numberFormatProvider = numberFormatProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Resolves the seven providers left to right in constructor order and passes the results
   * straight in. A java.text.NumberFormat is not safe for concurrent use. If its provider hands
   * the same instance to several presenters, those presenters share its state.
   */
  @Override
  public UserListContainerPresenter get() {
    return new UserListContainerPresenter(networkUseCaseProvider.get(), groupsUseCaseProvider.get(), groupTypesUseCaseProvider.get(), sharedStorageUtilsProvider.get(), stringProvider.get(), numberFormatProvider.get(), loggerProvider.get());
  }

  public static UserListContainerPresenter_Factory create(
      Provider<GetNetworkUseCase> networkUseCaseProvider,
      Provider<GetMyGroupsUseCase> groupsUseCaseProvider,
      Provider<GetGroupTypesUseCase> groupTypesUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<StringProvider> stringProvider, Provider<NumberFormat> numberFormatProvider,
      Provider<Logger> loggerProvider) {
    return new UserListContainerPresenter_Factory(networkUseCaseProvider, groupsUseCaseProvider, groupTypesUseCaseProvider, sharedStorageUtilsProvider, stringProvider, numberFormatProvider, loggerProvider);
  }

  /**
   * Bypasses every provider and passes the given instances in the constructor's order. This suits
   * tests that want to pass their own logger or number format.
   */
  public static UserListContainerPresenter newInstance(GetNetworkUseCase networkUseCase,
      GetMyGroupsUseCase groupsUseCase, GetGroupTypesUseCase groupTypesUseCase,
      SharedStorageUtils sharedStorageUtils, StringProvider stringProvider,
      NumberFormat numberFormat, Logger logger) {
    return new UserListContainerPresenter(networkUseCase, groupsUseCase, groupTypesUseCase, sharedStorageUtils, stringProvider, numberFormat, logger);
  }
}
