/*
 * Builds StreamStatusSyncUseCase objects from four stored providers: UserRepository,
 * FeatureToggleRepositoryCo, PresenceDndRepository and the Stream ChatClient. The constructor only
 * keeps the providers, and nothing is resolved until get runs. get then pulls one value from each
 * provider and passes them to newInstance. create is a static route to the same constructor, and
 * newInstance builds the use case directly from values already in hand, without any providers.
 */
package com.vallelix.feature.stream.chat.usecase;

import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;

import dagger.internal.Provider;

import io.getstream.chat.android.client.ChatClient;

public final class StreamStatusSyncUseCase_Factory implements Provider<StreamStatusSyncUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private final Provider<PresenceDndRepository> presenceDndRepositoryProvider;

  private final Provider<ChatClient> chatClientProvider;

  public StreamStatusSyncUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider,
      Provider<ChatClient> chatClientProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.presenceDndRepositoryProvider = presenceDndRepositoryProvider;
    this.chatClientProvider = chatClientProvider;
  }

  @Override
  public StreamStatusSyncUseCase get() {
    // Each call asks every provider again and makes a new StreamStatusSyncUseCase, so whether
    // repeated calls share dependencies depends on how those providers are scoped.
    return newInstance(userRepositoryProvider.get(), featureToggleRepositoryCoProvider.get(), presenceDndRepositoryProvider.get(), chatClientProvider.get());
  }

  public static StreamStatusSyncUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider,
      Provider<ChatClient> chatClientProvider) {
    return new StreamStatusSyncUseCase_Factory(userRepositoryProvider, featureToggleRepositoryCoProvider, presenceDndRepositoryProvider, chatClientProvider);
  }

  public static StreamStatusSyncUseCase newInstance(UserRepository userRepository,
      FeatureToggleRepositoryCo featureToggleRepositoryCo, PresenceDndRepository presenceDndRepository,
      ChatClient chatClient) {
    return new StreamStatusSyncUseCase(userRepository, featureToggleRepositoryCo, presenceDndRepository, chatClient);
  }
}
