/*
 * Builds FeedScreenInteractor objects from a FeatureAnnouncementRepository reached through a
 * Provider. create wraps the repository provider in a factory. Each get call then pulls a
 * repository from that provider and passes it to newInstance, which calls the interactor's
 * constructor.
 */
package com.vallelix.feature.feed;

import com.vallelix.storage.repository.FeatureAnnouncementRepository;

import dagger.internal.Provider;

public final class FeedScreenInteractor_Factory implements Provider<FeedScreenInteractor> {
    private final Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider;

    private FeedScreenInteractor_Factory(
            Provider<FeatureAnnouncementRepository> featureAnnouncementRepository) {
        this.featureAnnouncementRepositoryProvider = featureAnnouncementRepository;
    }

    @Override
    public FeedScreenInteractor get() {
        // Every call constructs a new interactor. Only the repository may be shared between them,
        // depending on what the provider given to create returns.
        return newInstance(featureAnnouncementRepositoryProvider.get());
    }

    public static FeedScreenInteractor_Factory create(
            Provider<FeatureAnnouncementRepository> featureAnnouncementRepository) {
        return new FeedScreenInteractor_Factory(featureAnnouncementRepository);
    }

    public static FeedScreenInteractor newInstance(
            FeatureAnnouncementRepository featureAnnouncementRepository) {
        return new FeedScreenInteractor(featureAnnouncementRepository);
    }
}
