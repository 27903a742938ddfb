/*
 * Fills four fields of a DebugFragment: a LocalFeatureToggleRepository, its Co variant, a
 * FeatureToggleRepository and an IDBHandler. injectMembers requests one value from each provider
 * in that order and passes it to a static setter that writes the field directly. Because the
 * setters are public and static, each field can be set on its own without building the injector.
 */
package com.vallelix.ui.fragments;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepositoryCo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DebugFragment_MembersInjector implements MembersInjector<DebugFragment> {
  /**
   * The plain and Co local toggle repositories come from separate providers and fill separate
   * fields, so the fragment receives both.
   */
  private final Provider<LocalFeatureToggleRepository> repositoryLocalProvider;

  private final Provider<LocalFeatureToggleRepositoryCo> repositoryLocalCoProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private DebugFragment_MembersInjector(
      Provider<LocalFeatureToggleRepository> repositoryLocalProvider,
      Provider<LocalFeatureToggleRepositoryCo> repositoryLocalCoProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.repositoryLocalProvider = repositoryLocalProvider;
    this.repositoryLocalCoProvider = repositoryLocalCoProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  public static MembersInjector<DebugFragment> create(
      Provider<LocalFeatureToggleRepository> repositoryLocalProvider,
      Provider<LocalFeatureToggleRepositoryCo> repositoryLocalCoProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new DebugFragment_MembersInjector(repositoryLocalProvider, repositoryLocalCoProvider, featureToggleRepositoryProvider, dbHandlerProvider);
  }

  @Override
  public void injectMembers(DebugFragment instance) {
    // The four provider calls run in order. If one throws, the fields set before it stay set and
    // the rest keep their previous values.
    injectRepositoryLocal(instance, repositoryLocalProvider.get());
    injectRepositoryLocalCo(instance, repositoryLocalCoProvider.get());
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
    injectDbHandler(instance, dbHandlerProvider.get());
  }

  public static void injectRepositoryLocal(DebugFragment instance,
      LocalFeatureToggleRepository repositoryLocal) {
    instance.repositoryLocal = repositoryLocal;
  }

  public static void injectRepositoryLocalCo(DebugFragment instance,
      LocalFeatureToggleRepositoryCo repositoryLocalCo) {
    instance.repositoryLocalCo = repositoryLocalCo;
  }

  public static void injectFeatureToggleRepository(DebugFragment instance,
      FeatureToggleRepository featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }

  /**
   * Overwrites dbHandler with whatever value is passed, null included; nothing is done with the
   * previous handler.
   */
  public static void injectDbHandler(DebugFragment instance, IDBHandler dbHandler) {
    instance.dbHandler = dbHandler;
  }
}
