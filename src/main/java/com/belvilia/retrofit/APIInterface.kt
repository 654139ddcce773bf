/*
 * Declares the HTTP endpoints the app calls through Retrofit, each returning an unsent Call that
 * must be executed or enqueued to make the request. Form posts send every argument as a named form
 * field, while the OTP lookups send their single argument as a URL query parameter. The converter
 * on the Retrofit instance parses each reply into a pojo class, and ApiClient.getClient installs
 * Gson for this.
 */
package com.belvilia.retrofit

import com.belvilia.retrofit.pojo.GetImagesResponse
import com.belvilia.retrofit.pojo.GetLendingKartResponse
import com.belvilia.retrofit.pojo.GetOtpResponse
import com.belvilia.retrofit.pojo.GetVakilSearchResponse

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface APIInterface {

    /**
     * Paths start with a slash, so they resolve against the host root of the base URL and drop any
     * path the base URL carries.
     */
    @FormUrlEncoded
    @POST("/createticket")
    fun getVakilSearchResponse(
        @Field("user_name") user_name: String,
        @Field("user_email") user_email: String,
        @Field("user_phone") user_phone: String,
        @Field("user_address") user_address: String,
        @Field("user_city") user_city: String,
        @Field("user_country") user_country: String,
        @Field("user_service_name") user_service_name: String,
        @Field("user_coupon_code") user_coupon_code: String,
        @Field("app_name") app_name: String
    ): Call<GetVakilSearchResponse>

    /**
     * Reuses GetVakilSearchResponse, so only the error flag and message are read from this reply.
     */
    @FormUrlEncoded
    @POST("/goodhealthapi")
    fun getGoodHealthInsuranceResponse(
        @Field("businessname") businessname: String,
        @Field("user_name") user_name: String,
        @Field("user_email") user_email: String,
        @Field("user_phone") user_phone: String,
        @Field("user_service_name") user_service_name: String,
        @Field("app_name") app_name: String
    ): Call<GetVakilSearchResponse>

    @GET("/getListofimage")
    fun getImagesResponse(
    ):Call<GetImagesResponse>

    /**
     * The number is sent in the URL as the mobileno query parameter.
     */
    @GET("/getmobileotp")
    fun getPhoneOtpResponse(
        @Query("mobileno") mobileno: String
    ): Call<GetOtpResponse>

    @GET("/getotp")
    fun getEmailOtpResponse(
        @Query("emailid") emailid: String
    ): Call<GetOtpResponse>

    @FormUrlEncoded
    @POST("/createticketforlendingkart")
    fun getLendingKartResponse(
        @Field("first_name") first_name: String,
        @Field("last_name") last_name: String,
        @Field("user_email") user_email: String,
        @Field("user_phone") user_phone: String,
        @Field("age_of_business") age_of_business: String,
        @Field("last_12_months_turnover") last_12_months_turnover: String,
        @Field("user_business_type") user_business_type: String,
        @Field("app_name") app_name: String
    ):Call<GetLendingKartResponse>


}
