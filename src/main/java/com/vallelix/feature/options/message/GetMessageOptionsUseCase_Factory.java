/*
 * Builds GetMessageOptionsUseCase objects from seven stored providers: an I/O CoroutineDispatcher,
 * message and translation repositories, a network use case, a MessageOptionsRuleFactory, a feature
 * toggle repository and an active-translation use case. create only stores the providers. get
 * resolves all seven at call time and passes them to newInstance, which forwards them to the
 * constructor unchanged. Every parameter list here must keep the same order, because the
 * constructor call is positional.
 */
package com.vallelix.feature.options.message;

import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.usecase.translation.GetMessageActiveTranslationUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetMessageOptionsUseCase_Factory implements Provider<GetMessageOptionsUseCase> {
  /**
   * Held as a provider so the dispatcher is chosen when get runs; MessageOptionsInteractor_Factory
   * takes a dispatcher provider of the same type.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  /**
   * Passed third, right after the message repository, to match the constructor's third parameter.
   */
  private final Provider<MessageTranslationRepository> translationRepositoryProvider;

  private final Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  private final Provider<MessageOptionsRuleFactory> messageOptionsRuleFactoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private final Provider<GetMessageActiveTranslationUseCase> getMessageActiveTranslationUseCaseProvider;

  /**
   * Private, so instances come only from create; the seven assignments keep the providers for
   * later get calls.
   */
  private GetMessageOptionsUseCase_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageTranslationRepository> translationRepositoryProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<MessageOptionsRuleFactory> messageOptionsRuleFactoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<GetMessageActiveTranslationUseCase> getMessageActiveTranslationUseCaseProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.translationRepositoryProvider = translationRepositoryProvider;
    this.getNetworkUseCaseProvider = getNetworkUseCaseProvider;
    this.messageOptionsRuleFactoryProvider = messageOptionsRuleFactoryProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.getMessageActiveTranslationUseCaseProvider = getMessageActiveTranslationUseCaseProvider;
  }

  @Override
  public GetMessageOptionsUseCase get() {
    // Java evaluates the arguments left to right, so the dispatcher is resolved first and the
    // active-translation use case last. If any provider throws, get fails before the use case is
    // constructed. A new use case is built on every call.
    return newInstance(ioDispatcherProvider.get(), messageRepositoryProvider.get(), translationRepositoryProvider.get(), getNetworkUseCaseProvider.get(), messageOptionsRuleFactoryProvider.get(), featureToggleRepositoryCoProvider.get(), getMessageActiveTranslationUseCaseProvider.get());
  }

  public static GetMessageOptionsUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageTranslationRepository> translationRepositoryProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<MessageOptionsRuleFactory> messageOptionsRuleFactoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<GetMessageActiveTranslationUseCase> getMessageActiveTranslationUseCaseProvider) {
    // Parameters are handed to the constructor in the same order they are received.
    return new GetMessageOptionsUseCase_Factory(ioDispatcherProvider, messageRepositoryProvider, translationRepositoryProvider, getNetworkUseCaseProvider, messageOptionsRuleFactoryProvider, featureToggleRepositoryCoProvider, getMessageActiveTranslationUseCaseProvider);
  }

  public static GetMessageOptionsUseCase newInstance(CoroutineDispatcher ioDispatcher,
      MessageRepository messageRepository, MessageTranslationRepository translationRepository,
      GetNetworkUseCase getNetworkUseCase, MessageOptionsRuleFactory messageOptionsRuleFactory,
      FeatureToggleRepositoryCo featureToggleRepositoryCo,
      GetMessageActiveTranslationUseCase getMessageActiveTranslationUseCase) {
    // Constructs the use case directly from ready values, with no provider involved.
    return new GetMessageOptionsUseCase(ioDispatcher, messageRepository, translationRepository, getNetworkUseCase, messageOptionsRuleFactory, featureToggleRepositoryCo, getMessageActiveTranslationUseCase);
  }
}
