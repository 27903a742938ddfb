/*
 * Fills the networkRepository and featureToggleRepository fields of an existing
 * ConversationThreadActivity through Dagger's MembersInjector. create stores one provider per
 * field. injectMembers asks each provider for a value and writes it through the static inject
 * methods, which can also be called alone to set just one field.
 */
package com.vallelix.feature.conversations.thread;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConversationThreadActivity_MembersInjector implements MembersInjector<ConversationThreadActivity> {
  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private ConversationThreadActivity_MembersInjector(
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  public static MembersInjector<ConversationThreadActivity> create(
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    return new ConversationThreadActivity_MembersInjector(networkRepositoryProvider, featureToggleRepositoryProvider);
  }

  @Override
  public void injectMembers(ConversationThreadActivity instance) {
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
  }

  public static void injectNetworkRepository(ConversationThreadActivity instance,
      NetworkRepositoryCo networkRepository) {
    // Writes the field directly, so the field must stay visible to this package in the activity.
    instance.networkRepository = networkRepository;
  }

  public static void injectFeatureToggleRepository(ConversationThreadActivity instance,
      FeatureToggleRepositoryCo featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }
}
