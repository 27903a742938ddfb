/*
 * Dagger factory that builds SelectNetworkPresenter from seven dependencies. create stores one
 * provider per dependency, get resolves all of them and hands them to newInstance, and newInstance
 * calls the presenter's constructor directly. Because newInstance uses new, every get call returns
 * a new presenter.
 */
package com.vallelix.ui.activities;

import com.vallelix.feature.activitycontrol.LockoutRepository;
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.network.NetworkRepository;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class SelectNetworkPresenter_Factory implements Provider<SelectNetworkPresenter> {
  /**
   * Fields hold providers rather than values, so nothing is resolved until get runs.
   */
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<LockoutRepository> lockoutRepositoryProvider;

  private final Provider<TaskSortAndFilterRepository> taskSortAndFilterRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * Private; create is the public entry point and takes the providers in the same order.
   */
  private SelectNetworkPresenter_Factory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<Logger> loggerProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<LockoutRepository> lockoutRepositoryProvider,
      Provider<TaskSortAndFilterRepository> taskSortAndFilterRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.lockoutRepositoryProvider = lockoutRepositoryProvider;
    this.taskSortAndFilterRepositoryProvider = taskSortAndFilterRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public SelectNetworkPresenter get() {
    // All seven providers are resolved in constructor argument order on each call, so a provider
    // that makes fresh objects gives each presenter fresh dependencies.
    return newInstance(networkRepositoryProvider.get(), sharedStorageUtilsProvider.get(), loggerProvider.get(), analyticsWrapperProvider.get(), lockoutRepositoryProvider.get(), taskSortAndFilterRepositoryProvider.get(), chatRepositoryProvider.get());
  }

  /**
   * Mirrors the private constructor one to one and stores the providers exactly as given.
   */
  public static SelectNetworkPresenter_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<Logger> loggerProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<LockoutRepository> lockoutRepositoryProvider,
      Provider<TaskSortAndFilterRepository> taskSortAndFilterRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new SelectNetworkPresenter_Factory(networkRepositoryProvider, sharedStorageUtilsProvider, loggerProvider, analyticsWrapperProvider, lockoutRepositoryProvider, taskSortAndFilterRepositoryProvider, chatRepositoryProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a presenter without providers. The
   * arguments go to the constructor by position, so their order must match its parameters.
   */
  public static SelectNetworkPresenter newInstance(NetworkRepository networkRepository,
      SharedStorageUtils sharedStorageUtils, Logger logger, AnalyticsWrapper analyticsWrapper,
      LockoutRepository lockoutRepository,
      TaskSortAndFilterRepository taskSortAndFilterRepository, ChatRepository chatRepository) {
    return new SelectNetworkPresenter(networkRepository, sharedStorageUtils, logger, analyticsWrapper, lockoutRepository, taskSortAndFilterRepository, chatRepository);
  }
}
