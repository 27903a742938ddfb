/*
 * Declares the alert endpoints of the same service as a separate Retrofit interface. One method
 * lists alerts, and two mark them read, either one at a time or all at once. Each is scoped to a
 * network and an optional category.
 */
package com.vallelix.api.webservice;

import com.vallelix.module.data.model.api.response.alerts.AlertsCollectionResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface VallelixServiceKtx {

    /**
     * Pages by a date_before string instead of an offset. A null date_before or category is
     * omitted, and entries in the options map are appended as well.
     */
    @GET("networks/{network_eid}/alerts/")
    Call<AlertsCollectionResponse> getAlerts(@Path("network_eid") String networkEid,
                                             @Query("limit") int limit,
                                             @Query("date_before") String dateBefore,
                                             @QueryMap Map<String, String> options,
                                             @Query("category") String category);

    /**
     * Even though this is a POST, the category is sent in the query string and not in a body.
     */
    @POST("networks/{network_eid}/alerts/{alert_eid}/markread")
    Call<Void> markAlertRead(@Path("network_eid") String networkEid,
                             @Path("alert_eid") String alertEid,
                             @Query("category") String category);

    /**
     * Marks every alert in the network read, optionally limited to one category.
     */
    @POST("networks/{network_eid}/alerts/markread")
    Call<Void> markAllAlertsRead(@Path("network_eid") String networkEid,
                                 @Query("category") String category);
}
