/*
 * Retrofit service declaration: each method returns an unexecuted Call that the caller runs with
 * execute or enqueue.
 */
package app.core;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Each caller builds its own Retrofit: traffic and login on the VPN partner API (the argument is
 * the path and query below that base URL), ipLocation on http://ip-api.com/json/, getConfig on
 * ApiClient.
 */
public interface LifecashInterface {

    @GET
    Call<PartnerResponse> traffic(@Url String url);

    @POST
    Call<PartnerResponse> login(@Url String url);

    /**
     * The leading slash resolves against the host root and replaces the base URL's path.
     */
    @GET("/json")
    Call<IpLocation> ipLocation();

    /**
     * Form-encoded: each map entry is sent as a field in the POST body.
     */
    @FormUrlEncoded
    @POST("api/config")
    Call<ConfigResponse> getConfig(@FieldMap HashMap<String, String> map);
}
