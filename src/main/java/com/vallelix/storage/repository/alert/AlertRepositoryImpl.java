/*
 * Implements the alert repository over an asynchronous Retrofit service. Each method builds a
 * call, enqueues it, and forwards the outcome from the callback to the caller's listeners. Before
 * fetching, getAlerts lets AlertListEmbedProvider fill the query map with embed and property
 * selectors. Every call is scoped to the USER alert category. Apart from the two injected
 * collaborators no state is kept, so the methods can be called in any order.
 */
package com.vallelix.storage.repository.alert;

import com.vallelix.api.webservice.VallelixServiceKtx;
import com.vallelix.module.data.model.api.other.AlertCategoryType;
import com.vallelix.module.data.model.api.response.alerts.AlertResponse;
import com.vallelix.module.data.model.api.response.alerts.AlertsCollectionResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlertRepositoryImpl implements AlertRepository {

    private final VallelixServiceKtx service;
    private final AlertListEmbedProvider embedProvider;

    public AlertRepositoryImpl(VallelixServiceKtx service, AlertListEmbedProvider embedProvider) {
        this.service = service;
        this.embedProvider = embedProvider;
    }

    @Override
    public void getAlerts(String networkId, int limit, String lastSeenId, AlertCollectionListener listener,
                          ErrorListener errorListener) {
        // A fresh map per request keeps the parameters of overlapping calls apart.
        Map<String, String> params = new HashMap<>();
        embedProvider.setEmbed(params);
        // The USER category value limits results to user alerts.
        Call call = service.getAlerts(networkId, limit, lastSeenId, params, AlertCategoryType.USER.getValue());
        call.enqueue(new Callback<AlertsCollectionResponse>() {
            @Override
            public void onResponse(Call<AlertsCollectionResponse> call, Response<AlertsCollectionResponse> response) {
                // A missing body or embedded section yields an empty list instead of null, so
                // listeners can iterate without checks.
                List<AlertResponse> alerts = (response.body() != null &&
                        response.body().getEmbedded() != null)
                        ? response.body().getEmbedded().getAlerts() : new ArrayList<>();
                listener.onSuccess(alerts);
            }

            @Override
            public void onFailure(Call<AlertsCollectionResponse> call, Throwable t) {
                // Transport failures, unparsable responses and error answers (as ApiError) reach
                // the error listener.
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void markAllAlertsRead(String networkId, AlertReadListener listener,
                                  ErrorListener errorListener) {
        // One request marks every user-category alert in the network read; the Void response
        // carries no body to read.
        Call call = service.markAllAlertsRead(networkId, AlertCategoryType.USER.getValue());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Error answers fail the call (onFailure); any answer that reaches here is success.
                listener.onSuccess();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void markAlertRead(String networkEid,
                              String id, AlertReadListener listener,
                              ErrorListener errorListener) {
        // Only the alert with the given id is marked; networkEid selects the network it belongs
        // to.
        Call call = service.markAlertRead(networkEid, id, AlertCategoryType.USER.getValue());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The response is not inspected; as in markAllAlertsRead, reaching onResponse
                // counts as success.
                listener.onSuccess();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }
}
