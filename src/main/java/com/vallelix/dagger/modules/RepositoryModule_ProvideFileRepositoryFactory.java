/*
 * Builds a FileRepository whenever get() runs by pairing the service with a ContentResolver from
 * their providers and handing both to the module's provideFileRepository. The private constructor
 * leaves create() as the entry point. The static provider method is shared by get() and direct
 * callers.
 */
package com.vallelix.dagger.modules;

import android.content.ContentResolver;

import com.vallelix.api.webservice.VallelixService;
import com.vallelix.storage.repository.file.FileRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies FileRepository from RepositoryModule with VallelixService and an Android
 * ContentResolver.
 */
public final class RepositoryModule_ProvideFileRepositoryFactory implements Provider<FileRepository> {
  private final RepositoryModule module;

  private final Provider<VallelixService> serviceProvider;

  /**
   * Kept as a provider, so no ContentResolver is fetched until a repository is actually requested.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  private RepositoryModule_ProvideFileRepositoryFactory(RepositoryModule module,
      Provider<VallelixService> serviceProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public FileRepository get() {
    return provideFileRepository(module, serviceProvider.get(), contentResolverProvider.get());
  }

  public static RepositoryModule_ProvideFileRepositoryFactory create(RepositoryModule module,
      Provider<VallelixService> serviceProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new RepositoryModule_ProvideFileRepositoryFactory(module, serviceProvider, contentResolverProvider);
  }

  public static FileRepository provideFileRepository(RepositoryModule instance, VallelixService service,
      ContentResolver contentResolver) {
    // Returns the module's result unchanged unless it is null, which throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFileRepository(service, contentResolver));
  }
}
