/*
 * Builds BASE_URL from a private host constant plus the api/ path, and names request paths such as
 * login.
 */
package com.lorvono.matkabull.constants;

public class AppConstant {

    private static final String API_DOMAIN = "https://backend-host.example/";
    public static final String BASE_URL = API_DOMAIN + "api/";

    // Query
    public static final String LOGIN_QUERY = "login";
}
