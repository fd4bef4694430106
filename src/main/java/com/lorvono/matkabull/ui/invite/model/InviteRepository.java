/*
 * Creates an ApiRequest client from the shared Retrofit instance whenever a repository is
 * constructed; it defines no request methods.
 */
package com.lorvono.matkabull.ui.invite.model;

import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;

public class InviteRepository {
    private final ApiRequest apiRequest;
    public InviteRepository(){apiRequest= RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);}
    private static final String TAG = InviteRepository.class.getSimpleName();
}
