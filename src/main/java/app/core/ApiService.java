/*
 * Declares the form POST to api/user. Each map entry becomes one form field, and the JSON reply is
 * read as UserResponse.
 */
package app.core;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's API (ApiClient) for the user info form.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("api/user")
    Call<UserResponse> postUserInfo(@FieldMap HashMap<String, String> dataMap);
}
