/*
 * Builds KnowledgeBasePagesInteractorDelegate objects from four providers: a pages use case, a
 * pages repository, SharedStorageUtils and a Clock. create() only stores the providers and
 * resolves nothing. get() pulls one value from each provider in constructor order and hands them
 * to newInstance(). Every get() call constructs a new delegate, because this class keeps no
 * instance of its own.
 */
package com.vallelix.feature.knowledgebase.pages;

import com.vallelix.feature.knowledgebase.usecase.FetchKnowledgeBasePagesUseCase;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBasePagesRepository;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import java.time.Clock;

public final class KnowledgeBasePagesInteractorDelegate_Factory implements Provider<KnowledgeBasePagesInteractorDelegate> {
  private final Provider<FetchKnowledgeBasePagesUseCase> fetchKnowledgeBasePagesUseCaseProvider;

  private final Provider<KnowledgeBasePagesRepository> knowledgeBasePagesRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * Whatever Clock is bound to this provider, including a fixed clock in tests, is passed to the
   * delegate unchanged.
   */
  private final Provider<Clock> clockProvider;

  /**
   * Private, so create() is the only way to obtain the factory; it stores the providers without
   * calling them.
   */
  private KnowledgeBasePagesInteractorDelegate_Factory(
      Provider<FetchKnowledgeBasePagesUseCase> fetchKnowledgeBasePagesUseCaseProvider,
      Provider<KnowledgeBasePagesRepository> knowledgeBasePagesRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<Clock> clockProvider) {
    this.fetchKnowledgeBasePagesUseCaseProvider = fetchKnowledgeBasePagesUseCaseProvider;
    this.knowledgeBasePagesRepositoryProvider = knowledgeBasePagesRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Calls each provider's get() again on every invocation, so dependencies are resolved per
   * request rather than at wiring time. An exception from any provider propagates, and no delegate
   * is built.
   */
  @Override
  public KnowledgeBasePagesInteractorDelegate get() {
    return newInstance(fetchKnowledgeBasePagesUseCaseProvider.get(), knowledgeBasePagesRepositoryProvider.get(), sharedStorageUtilsProvider.get(), clockProvider.get());
  }

  /**
   * FetchKnowledgeBasePagesUseCase_Factory implements Provider<FetchKnowledgeBasePagesUseCase>, so
   * it can fill the first argument here.
   */
  public static KnowledgeBasePagesInteractorDelegate_Factory create(
      Provider<FetchKnowledgeBasePagesUseCase> fetchKnowledgeBasePagesUseCaseProvider,
      Provider<KnowledgeBasePagesRepository> knowledgeBasePagesRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<Clock> clockProvider) {
    return new KnowledgeBasePagesInteractorDelegate_Factory(fetchKnowledgeBasePagesUseCaseProvider, knowledgeBasePagesRepositoryProvider, sharedStorageUtilsProvider, clockProvider);
  }

  /**
   * Static path for callers that already hold concrete dependencies; its parameter order matches
   * the delegate's constructor.
   */
  public static KnowledgeBasePagesInteractorDelegate newInstance(
      FetchKnowledgeBasePagesUseCase fetchKnowledgeBasePagesUseCase,
      KnowledgeBasePagesRepository knowledgeBasePagesRepository,
      SharedStorageUtils sharedStorageUtils, Clock clock) {
    return new KnowledgeBasePagesInteractorDelegate(fetchKnowledgeBasePagesUseCase, knowledgeBasePagesRepository, sharedStorageUtils, clock);
  }
}
