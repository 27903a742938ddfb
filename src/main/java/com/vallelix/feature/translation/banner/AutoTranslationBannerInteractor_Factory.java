/*
 * Builds AutoTranslationBannerInteractor instances for Dagger's object graph from three repository
 * providers. create stores the providers once. Each later get call asks every provider for a value
 * and passes the three results, in constructor order, to newInstance, which calls the interactor
 * constructor. Nothing is cached here, so whether the same repository object is reused depends on
 * the providers passed in.
 */
package com.vallelix.feature.translation.banner;

import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;

import dagger.internal.Provider;

public final class AutoTranslationBannerInteractor_Factory implements Provider<AutoTranslationBannerInteractor> {
  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  private AutoTranslationBannerInteractor_Factory(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider) {
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
  }

  @Override
  public AutoTranslationBannerInteractor get() {
    // Each call fetches values from the providers and builds a new interactor, and the argument
    // order must match the constructor's parameter order.
    return newInstance(sharedPreferenceRepositoryProvider.get(), userRepositoryProvider.get(), messageTranslationRepositoryProvider.get());
  }

  public static AutoTranslationBannerInteractor_Factory create(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider) {
    return new AutoTranslationBannerInteractor_Factory(sharedPreferenceRepositoryProvider, userRepositoryProvider, messageTranslationRepositoryProvider);
  }

  /**
   * Callers that already hold the three repositories can build the interactor here without any
   * providers.
   */
  public static AutoTranslationBannerInteractor newInstance(
      SharedPreferenceRepository sharedPreferenceRepository, UserRepository userRepository,
      MessageTranslationRepository messageTranslationRepository) {
    return new AutoTranslationBannerInteractor(sharedPreferenceRepository, userRepository, messageTranslationRepository);
  }
}
