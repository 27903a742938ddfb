/*
 * Loads one page of alerts for a network from the repository and passes only the supported ones to
 * the listener, with a flag telling whether the last page was reached. Paging is by time: the
 * created instant of the latest alert already held becomes the olderThan cursor, and null asks for
 * the first page. While filtering, isSupported collects mention alerts lacking a message type into
 * an instance list, which reportErrors logs as one warning per page and then clears.
 */
package com.vallelix.feature.alerts.usecase;

import com.vallelix.module.data.model.api.response.alerts.AlertResponse;
import com.vallelix.storage.repository.alert.AlertRepository;
import com.vallelix.util.Logger;

import java.time.format.DateTimeFormatterBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GetAlertsUseCase {
    public static final String TAG = "GetAlertsUseCase";
    private final AlertRepository repository;
    private final List<AlertResponse> alertsWithErrors = new ArrayList<>();

    public GetAlertsUseCase(AlertRepository repository) {
        this.repository = repository;
    }

    public void getAlerts(final String networkEid, final AlertResponse latestAlert, final int limit, final Listener listener) {
        // The cursor is an ISO-8601 instant with exactly three fractional digits, for example
        // 2021-03-04T10:15:30.000Z, whatever precision the created value carries.
        String olderThan = latestAlert != null ? new DateTimeFormatterBuilder()
                .appendInstant(3)
                .toFormatter()
                .withLocale(Locale.US)
                .format(latestAlert.getCreated()) : null;
        repository.getAlerts(networkEid, limit, olderThan, alertsList -> {
            // Counted before filtering, so dropped alerts do not end paging early: with limit 20
            // and 20 returned, 3 of them unsupported, the listener gets 17 alerts and reachedEnd
            // false.
            boolean reachedEnd = alertsList.size() < limit;
            listener.onSuccess(filterUnsupportedAlerts(alertsList, networkEid), reachedEnd);
        }, listener::onFailure);
    }

    private List<AlertResponse> filterUnsupportedAlerts(List<AlertResponse> alerts, String networkEid) {
        if (alerts == null) {
            return null;
        }

        List<AlertResponse> supportedAlerts = new ArrayList<>();

        for (AlertResponse alert : alerts) {
            if (isSupported(alert)) {
                supportedAlerts.add(alert);
            }
        }
        // Runs after the loop so every error gathered for this page goes into a single warning.
        reportErrors(networkEid);
        return supportedAlerts;
    }

    private void reportErrors(String networkEid) {
        if (alertsWithErrors.size() == 0) {
            return;
        }

        StringBuilder errors = new StringBuilder();
        errors.append("networkEid:").append(networkEid).append(", ");

        for (AlertResponse errorAlert : alertsWithErrors) {
            String alertEid = "";
            String messageEid = "";
            String alertCreated = "";
            if (errorAlert != null) {
                alertEid = errorAlert.getEid();
                if (errorAlert.getEmbedded() != null && errorAlert.getEmbedded().getMessage() != null) {
                    messageEid = errorAlert.getEmbedded().getMessage().getEid();
                }
                alertCreated = errorAlert.getCreated().toString();
            }
            errors.append("{alertEid:")
                    .append(alertEid)
                    .append(", messageEid:")
                    .append(messageEid)
                    .append(", created:")
                    .append(alertCreated)
                    .append("}, ");
        }
        Logger.reportWarning(TAG, "Invalid Alerts in call: " + alertsWithErrors.size() + " (alertType=Mention, embedded message=null) " + errors);
        // Emptied so the next page starts fresh and its warning does not repeat these alerts.
        alertsWithErrors.clear();
    }

    private boolean isSupported(AlertResponse alert) {
        if (alert == null) {
            return false;
        }

        if (alert.getAlertType() == null) {
            Logger.warn(TAG, "Alert with null alertType found, probably due to unsupported alertType. Alert eid: " + alert.getEid());
            return false;
        }

        String messageType = null;
        if (alert.getEmbedded() != null && alert.getEmbedded().getMessage() != null && alert.getEmbedded().getMessage().getMessageType() != null) {
            messageType = alert.getEmbedded().getMessage().getMessageType();
        }

        switch (alert.getAlertType()) {
            case GROUP_MEMBERSHIP_REQUEST:
            case ORPHANED_GROUP:
                return false;
            case MENTION:
                // A mention without a message type is dropped and kept for the warning that
                // reportErrors sends.
                if (messageType == null) {
                    alertsWithErrors.add(alert);
                    return false;
                }
                // Mentions of app_update messages are dropped; a mention with any other message
                // type is kept.
                return !messageType.equals("app_update");
            default:
                return true;
        }
    }

    public interface Listener {
        void onSuccess(List<AlertResponse> alerts, boolean reachedEnd);

        void onFailure(Throwable t);
    }
}
