/*
 * Pulls one object from each of three providers per injectMembers call and assigns them in a fixed
 * order: file repository, network helper, shared storage helper. The constructor is private, so
 * create is the only way to get an instance; the static inject methods also work alone, taking an
 * already resolved object and skipping the providers.
 */
package com.vallelix.ui.activities;

import com.vallelix.storage.repository.file.FileRepository;
import com.vallelix.util.NetworkUtils;
import com.vallelix.util.SharedStorageUtils;
import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the injected fields of an already constructed VideoActivity. The fields must stay non-private,
 * since the static inject methods assign them directly.
 */
public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private VideoActivity_MembersInjector(Provider<FileRepository> fileRepositoryProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    // get is called on every injection, so whether two activities share an object depends on how
    // each provider is scoped.
    injectFileRepository(instance, fileRepositoryProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static MembersInjector<VideoActivity> create(Provider<FileRepository> fileRepositoryProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new VideoActivity_MembersInjector(fileRepositoryProvider, networkUtilsProvider, sharedStorageUtilsProvider);
  }

  /**
   * A plain field write with no null check; if null is passed, the Kotlin lateinit property counts
   * as unset and reading it later throws.
   */
  public static void injectFileRepository(VideoActivity instance, FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }

  public static void injectNetworkUtils(VideoActivity instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectSharedStorageUtils(VideoActivity instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
