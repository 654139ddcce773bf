/*
 * Builds the Retrofit instance for APIInterface, with the partner base URL, Gson conversion and an
 * OkHttp client that adjusts every outgoing request.
 */
package com.belvilia.retrofit

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {

    companion object
    {
        var retrofit: Retrofit? = null

        fun getClient() : Retrofit
        {
            // The interceptor sets the Content-Type header to application/json on each request and
            // keeps its method and body unchanged.
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val original = chain.request()

                    val requestBuilder = original.newBuilder()
                        .header("Content-Type", "application/json")
                        .method(original.method(), original.body())

                    val request = requestBuilder.build()
                    chain.proceed(request)
                }.build()

            // Each getClient call builds a new client and Retrofit instance and overwrites the
            // stored retrofit field.
            retrofit = Retrofit.Builder()
                .baseUrl(API_Constants.PARTNER_API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
            return retrofit!!
        }
    }
}
