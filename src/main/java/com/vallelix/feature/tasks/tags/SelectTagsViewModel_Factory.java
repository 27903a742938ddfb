/*
 * Supplies SelectTagsViewModel instances: every get takes an interactor from the stored provider
 * and passes it to the view model constructor through newInstance.
 */
package com.vallelix.feature.tasks.tags;

import dagger.internal.Provider;

public final class SelectTagsViewModel_Factory implements Provider {
    private final Provider interactorProvider;

    private SelectTagsViewModel_Factory(Provider interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static SelectTagsViewModel_Factory create(Provider interactorProvider) {
        return new SelectTagsViewModel_Factory(interactorProvider);
    }

    public static SelectTagsViewModel newInstance(SelectTagsInteractor selectTagsInteractor) {
        return new SelectTagsViewModel(selectTagsInteractor);
    }

    /**
     * The raw provider is cast to SelectTagsInteractor here, so a wrong binding surfaces as a
     * ClassCastException on the first get, not at create.
     */
    @Override // javax.inject.Provider
    public SelectTagsViewModel get() {
        return newInstance((SelectTagsInteractor) this.interactorProvider.get());
    }
}
