/*
 * Forwards a mark-as-read request for one alert in one network to the alert repository, adapting
 * the listener into its success and failure callbacks.
 */
package com.vallelix.feature.alerts.usecase;

import com.vallelix.storage.repository.alert.AlertRepository;

/**
 * Marks one alert as read; the result is reported through the listener.
 */
public class MarkAlertReadUseCase {
    private final AlertRepository repository;

    public MarkAlertReadUseCase(AlertRepository repository) {
        this.repository = repository;
    }

    public void markAlertRead(final String networkEid, final String alertEid, final Listener listener) {
        // A null listener throws here, before the repository is called.
        repository.markAlertRead(networkEid, alertEid, listener::onSuccess, listener::onFailure);
    }

    public interface Listener {
        void onSuccess();

        void onFailure(Throwable t);
    }
}
