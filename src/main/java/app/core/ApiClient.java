/*
 * Builds one Retrofit instance lazily on the first getClient call and returns that same object on
 * every later call. Gson turns the JSON bodies into objects.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app's own API at AppConfig.BASE_URL. Its answers are
 * posted to the main thread.
 */
public class ApiClient {
    /**
     * Null until the first getClient call. After that every call returns this instance.
     */
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
