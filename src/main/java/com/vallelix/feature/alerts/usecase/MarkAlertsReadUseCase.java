package com.vallelix.feature.alerts.usecase;

import com.vallelix.storage.repository.alert.AlertRepository;

/**
 * Marks every alert of a network as read; the result is reported through the listener.
 */
public class MarkAlertsReadUseCase {
    private final AlertRepository repository;

    public MarkAlertsReadUseCase(AlertRepository repository) {
        this.repository = repository;
    }

    public void markAllAlertsRead(final String networkEid, final Listener listener) {
        repository.markAllAlertsRead(networkEid, listener::onSuccess, listener::onFailure);
    }

    public interface Listener {
        void onSuccess();

        void onFailure(Throwable t);
    }
}
