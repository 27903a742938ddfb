/*
 * Callback-based contract for alert operations: fetching a page of alerts for a network, and
 * marking one alert or all alerts read. No method returns a value. Each reports back either
 * through its success listener or through the shared ErrorListener.
 */
package com.vallelix.storage.repository.alert;

import com.vallelix.module.data.model.api.response.alerts.AlertResponse;

import java.util.List;

public interface AlertRepository {
    /**
     * In the implementation shown, limit and lastSeenId are passed to the service call unchanged.
     */
    void getAlerts(
            String networkId,
            int limit,
            String lastSeenId,
            AlertCollectionListener listener,
            ErrorListener errorListener);

    void markAllAlertsRead(
            String networkId,
            AlertReadListener listener,
            ErrorListener errorListener);

    void markAlertRead(
            String networkEid,
            String id,
            AlertReadListener listener,
            ErrorListener errorListener);

    interface AlertCollectionListener {
        void onSuccess(List<AlertResponse> alerts);
    }

    interface ErrorListener {
        void onFailure(Throwable throwable);
    }

    interface AlertReadListener {
        void onSuccess();
    }
}
