/*
 * Sets the string and feature-toggle fields of a MessageRecipientsListFragment. Unlike the
 * groups-list injector, injectMembers requests the StringProvider first and the
 * FeatureToggleRepositoryCo second, and each static setter then assigns its field directly.
 */
package com.vallelix.ui.fragments;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.StringProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MessageRecipientsListFragment_MembersInjector implements MembersInjector<MessageRecipientsListFragment> {
  /**
   * This field is the Dagger Provider, not the StringProvider itself; one get() call per
   * injectMembers supplies the value that is stored.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private MessageRecipientsListFragment_MembersInjector(Provider<StringProvider> stringProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    this.stringProvider = stringProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  public static MembersInjector<MessageRecipientsListFragment> create(
      Provider<StringProvider> stringProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    return new MessageRecipientsListFragment_MembersInjector(stringProvider, featureToggleRepositoryProvider);
  }

  @Override
  public void injectMembers(MessageRecipientsListFragment instance) {
    injectStringProvider(instance, stringProvider.get());
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
  }

  public static void injectStringProvider(MessageRecipientsListFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectFeatureToggleRepository(MessageRecipientsListFragment instance,
      FeatureToggleRepositoryCo featureToggleRepository) {
    // Assigns the fragment's featureToggleRepository field, which holds the Co repository type; a
    // null argument is stored as it is.
    instance.featureToggleRepository = featureToggleRepository;
  }
}
