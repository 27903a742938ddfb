/*
 * Builds ActivateAccountInteractor objects from four Dagger providers: a password analyzer, a
 * join-network use case, an update-user-name use case and a coroutine dispatcher. create captures
 * the providers without calling them. Each get() reads every provider once and passes the four
 * values, in constructor order, to newInstance, which calls the interactor constructor.
 * newInstance can also be used on its own when the dependencies are already at hand.
 */
package com.vallelix.feature.activation;

import com.vallelix.feature.password.PasswordAnalyzer;
import com.vallelix.usecase.activation.JoinNetworkUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ActivateAccountInteractor_Factory implements Provider<ActivateAccountInteractor> {
  private final Provider<PasswordAnalyzer> passwordAnalyzerProvider;

  private final Provider<JoinNetworkUseCase> joinNetworkUseCaseProvider;

  private final Provider<UpdateUserNameUseCase> updateUserNameUseCaseProvider;

  /**
   * Supplies the value passed to the interactor as its ioDispatcher argument. Which dispatcher
   * that is depends on the binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private ActivateAccountInteractor_Factory(Provider<PasswordAnalyzer> passwordAnalyzerProvider,
      Provider<JoinNetworkUseCase> joinNetworkUseCaseProvider,
      Provider<UpdateUserNameUseCase> updateUserNameUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.passwordAnalyzerProvider = passwordAnalyzerProvider;
    this.joinNetworkUseCaseProvider = joinNetworkUseCaseProvider;
    this.updateUserNameUseCaseProvider = updateUserNameUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ActivateAccountInteractor get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order. If
    // one of them throws, the later providers are not asked and no interactor is built.
    return newInstance(passwordAnalyzerProvider.get(), joinNetworkUseCaseProvider.get(), updateUserNameUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static ActivateAccountInteractor_Factory create(
      Provider<PasswordAnalyzer> passwordAnalyzerProvider,
      Provider<JoinNetworkUseCase> joinNetworkUseCaseProvider,
      Provider<UpdateUserNameUseCase> updateUserNameUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ActivateAccountInteractor_Factory(passwordAnalyzerProvider, joinNetworkUseCaseProvider, updateUserNameUseCaseProvider, ioDispatcherProvider);
  }

  public static ActivateAccountInteractor newInstance(PasswordAnalyzer passwordAnalyzer,
      JoinNetworkUseCase joinNetworkUseCase, UpdateUserNameUseCase updateUserNameUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new ActivateAccountInteractor(passwordAnalyzer, joinNetworkUseCase, updateUserNameUseCase, ioDispatcher);
  }
}
