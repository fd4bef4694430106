/*
 * Lazily builds one Retrofit client shared by all callers. It uses a Gson converter and a callback
 * executor that posts to the main looper's Handler. The method is static synchronized, so
 * concurrent first calls still create only one instance.
 */
package com.lorvono.matkabull.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.lorvono.matkabull.constants.AppConstant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitRequest {
    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            // The system property is read only on the first successful build; later changes are
            // ignored. Retrofit rejects a base URL that does not end in a slash.
            String baseUrl = System.getProperty("matkabull.api", AppConstant.BASE_URL);
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
