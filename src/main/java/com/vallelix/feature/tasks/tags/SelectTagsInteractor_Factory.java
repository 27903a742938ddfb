/*
 * Supplies SelectTagsInteractor instances. create keeps three untyped providers, and each get
 * pulls one value from each, casts it to the expected type and passes all three to newInstance,
 * which calls the constructor. Because the providers are raw, a provider of the wrong type is
 * caught only at get time, as a ClassCastException.
 */
package com.vallelix.feature.tasks.tags;

import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.tags.TagsRepository;
import com.vallelix.usecase.tags.FetchAndStoreTagsUseCase;

import dagger.internal.Provider;

public final class SelectTagsInteractor_Factory implements Provider {
    private final Provider fetchAndStoreTagsUseCaseProvider;
    private final Provider sharedPreferenceRepositoryProvider;
    private final Provider tagsRepositoryProvider;

    /**
     * Parameters run fetch use case, tags repository, shared preferences, matching newInstance and
     * the interactor constructor. The fields are declared in a different order, so keep the
     * assignments tied by name.
     */
    private SelectTagsInteractor_Factory(Provider fetchAndStoreTagsUseCaseProvider, Provider tagsRepositoryProvider, Provider sharedPreferenceRepositoryProvider) {
        this.fetchAndStoreTagsUseCaseProvider = fetchAndStoreTagsUseCaseProvider;
        this.tagsRepositoryProvider = tagsRepositoryProvider;
        this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    }

    public static SelectTagsInteractor_Factory create(Provider fetchAndStoreTagsUseCaseProvider, Provider tagsRepositoryProvider, Provider sharedPreferenceRepositoryProvider) {
        return new SelectTagsInteractor_Factory(fetchAndStoreTagsUseCaseProvider, tagsRepositoryProvider, sharedPreferenceRepositoryProvider);
    }

    public static SelectTagsInteractor newInstance(FetchAndStoreTagsUseCase fetchAndStoreTagsUseCase, TagsRepository tagsRepository, SharedPreferenceRepository sharedPreferenceRepository) {
        return new SelectTagsInteractor(fetchAndStoreTagsUseCase, tagsRepository, sharedPreferenceRepository);
    }

    /**
     * Providers are queried left to right in argument order, and a new interactor is built on each
     * call because newInstance always uses new.
     */
    @Override // javax.inject.Provider
    public SelectTagsInteractor get() {
        return newInstance((FetchAndStoreTagsUseCase) this.fetchAndStoreTagsUseCaseProvider.get(), (TagsRepository) this.tagsRepositoryProvider.get(), (SharedPreferenceRepository) this.sharedPreferenceRepositoryProvider.get());
    }
}
