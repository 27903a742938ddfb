/*
 * Builds TasksRepository objects from six dependency providers held by a Dagger Provider. create
 * stores the providers in final fields and get() reads each one once per call, then hands the
 * values to newInstance, which calls the TasksRepository constructor. newInstance needs no
 * providers, so callers that already hold the dependencies can call it directly.
 */
package com.vallelix.feature.task2.data;

import com.vallelix.feature.tasks.data.TaskUiMapper;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TasksRepository_Factory implements Provider<TasksRepository> {
  /**
   * Each provider field is set once in the constructor, never reassigned, and read only in get().
   */
  private final Provider<TaskUiMapper> taskUiMapperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private TasksRepository_Factory(Provider<TaskUiMapper> taskUiMapperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.taskUiMapperProvider = taskUiMapperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TasksRepository get() {
    // Each call asks all six providers for a value, in constructor-parameter order, and builds a
    // new TasksRepository, so two get() calls return two distinct objects. An exception thrown by
    // any provider ends the call with no repository made.
    return newInstance(taskUiMapperProvider.get(), userRepositoryProvider.get(), messageTranslationRepositoryProvider.get(), networkRepositoryProvider.get(), featureToggleRepositoryCoProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * The providers are stored without null checks, so a null provider fails with a
   * NullPointerException only when get() later calls it.
   */
  public static TasksRepository_Factory create(
      Provider<TaskUiMapper> taskUiMapperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TasksRepository_Factory(taskUiMapperProvider, userRepositoryProvider, messageTranslationRepositoryProvider, networkRepositoryProvider, featureToggleRepositoryCoProvider, ioDispatcherProvider);
  }

  public static TasksRepository newInstance(TaskUiMapper taskUiMapper,
      UserRepository userRepository, MessageTranslationRepository messageTranslationRepository,
      NetworkRepositoryCo networkRepository, FeatureToggleRepositoryCo featureToggleRepository,
      CoroutineDispatcher ioDispatcher) {
    // The arguments pass straight through; since all six parameter types differ, a misordered call
    // fails to compile.
    return new TasksRepository(taskUiMapper, userRepository, messageTranslationRepository, networkRepository, featureToggleRepository, ioDispatcher);
  }
}
