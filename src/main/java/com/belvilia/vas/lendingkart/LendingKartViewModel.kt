/*
 * Checks a loan enquiry form field by field and, when every check passes, sends it to a server
 * through Retrofit, reporting each outcome back through a listener. validate reports the first
 * failed check and stops there, and only a form that passes every check reaches submitData. The
 * listener is shared state that must be assigned before either method is called. The asynchronous
 * callback hides the progress indicator, tags the outcome for tracking and shows a message,
 * closing the screen only on a successful, non-error reply.
 */
package com.belvilia.vas.lendingkart

import android.app.Application
import android.content.Context
import android.util.Patterns
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.AndroidViewModel
import com.belvilia.R
import com.belvilia.retrofit.APIInterface
import com.belvilia.retrofit.ApiClient
import com.belvilia.retrofit.pojo.ErrorResponse
import com.belvilia.retrofit.pojo.GetLendingKartResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.io.IOException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LendingKartViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Every method dereferences this with !!, so calling validate or submitData before it is
     * assigned throws a NullPointerException.
     */
    var lendingKartListener: LendingKartListener? = null
    /**
     * Taken from the application rather than an activity, so it is used only for string and array
     * resources.
     */
    var context: Context? = application.applicationContext

    fun validate(
        lendingKart: LendingKart,
        spBusiness: AppCompatSpinner,
        spTurnover: AppCompatSpinner,
        spAgeOfBusiness: AppCompatSpinner,
        checked: Boolean
    ) {
        // Checks run in a fixed order and only the first failing one is reported, so a blank first
        // name hides every later problem.
        if (lendingKart.firstName.isBlank()) {
            lendingKartListener!!.setError(R.id.etFName, context!!.getString(R.string.first_name_cant_blank))
        } else if (lendingKart.lastName.isBlank()) {
            lendingKartListener!!.setError(R.id.etLName, context!!.getString(R.string.last_name_cant_blank))
        } else if (lendingKart.emailid.isBlank()) {
            lendingKartListener!!.setError(R.id.etEmailId, context!!.getString(R.string.email_id_cant_blank))
        } else if (!Patterns.EMAIL_ADDRESS.matcher(lendingKart.emailid).matches()) {
            lendingKartListener!!.setError(R.id.etEmailId, context!!.getString(R.string.invalid_email_format))
        } else if (lendingKart.phone.isBlank()) {
            lendingKartListener!!.setError(R.id.etPhone, context!!.getString(R.string.phone_num_cant_blank))
        } else if (lendingKart.phone.length < 10) {
            lendingKartListener!!.setError(R.id.etPhone, context!!.getString(R.string.phone_num_length))
        } else if (spBusiness.selectedItem.toString() == "Select registered as") {
            lendingKartListener!!.showToastMessage(context!!.getString(R.string.select_business_reg_as))
        } else if (spTurnover.selectedItem.toString() == "Select last 12 month sales") {
            lendingKartListener!!.showToastMessage(context!!.getString(R.string.select_turnover))
        } else if (spAgeOfBusiness.selectedItem.toString() == "Select age of business") {
            lendingKartListener!!.showToastMessage(context!!.getString(R.string.select_age_of_buss))
        } else if (checked.not()) {
            lendingKartListener!!.showToastMessage(context!!.getString(R.string.auth_lendingkart))
        } else {
            lendingKart.turnover =
                context!!.resources.getStringArray(R.array.last_12_month_turnover_value)[spTurnover.selectedItemPosition]
            lendingKart.age_of_business =
                context!!.resources.getStringArray(R.array.age_of_business_value)[spAgeOfBusiness.selectedItemPosition]
            // Business type is sent as its displayed text, unlike turnover and age, which are
            // mapped to stored values.
            submitData(lendingKart, spBusiness.selectedItem.toString())
        }
    }

    fun submitData(lendingKart: LendingKart, buss_registered_as: String) {
        // Shown before the request is built; each callback path hides it first.
        lendingKartListener!!.showProgress()
        // A new service proxy is created for every submission.
        val apiInterface = ApiClient.getClient().create(APIInterface::class.java)
        val call: Call<GetLendingKartResponse> = apiInterface.getLendingKartResponse(
            lendingKart.firstName,
            lendingKart.lastName,
            lendingKart.emailid,
            lendingKart.phone,
            lendingKart.age_of_business,
            lendingKart.turnover,
            buss_registered_as,
            "BK Business Marketing"
        )
        // The request runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, so the listener can update the UI directly.
        call.enqueue(object : Callback<GetLendingKartResponse?> {
            override fun onResponse(
                call: Call<GetLendingKartResponse?>,
                response: Response<GetLendingKartResponse?>
            ) {
                lendingKartListener!!.hideProgress()
                val getLendingKartResponse = response.body()
                // Response with a body
                if (getLendingKartResponse != null) {
                    // Recorded whenever a body arrives, even when that body carries an error flag.
                    lendingKartListener!!.mixpanel("SUCCESS")
                    // Both branches show the server's message; only a non-error reply also closes
                    // the screen.
                    if (getLendingKartResponse.error) {
                        lendingKartListener!!.showToastMessage(getLendingKartResponse.message)
                    } else {
                        lendingKartListener!!.showToastMessage(
                            getLendingKartResponse.message
                        )
                        lendingKartListener!!.finishActivity()
                    }
                } else if (response.errorBody() != null) {
                    // Response with an error body
                    val gson = GsonBuilder().create()
                    // A body that is not valid JSON gives null here, so it falls through to the
                    // generic message below.
                    val errorResponse: ErrorResponse? = try {
                        gson.fromJson(
                            response.errorBody()!!.string(),
                            ErrorResponse::class.java
                        )
                    } catch (e: JsonParseException) {
                        null
                    }
                    // Falls back to the generic server message when the body is empty or not
                    // JSON, the error flag is false or no message was sent.
                    if (errorResponse != null && errorResponse.error && errorResponse.message != null) lendingKartListener!!.showToastMessage(
                        errorResponse.message
                    ) else lendingKartListener!!.showToastMessage(R.string.unable_connect_server)
                } else {
                    // Response with neither body nor error body
                    lendingKartListener!!.mixpanel("SUCCESS WITH NULL")
                    // Tagged as a distinct outcome from the body-with-error case, which records
                    // nothing.
                    lendingKartListener!!.showToastMessage(R.string.unable_connect_server)
                }
            }

            override fun onFailure(call: Call<GetLendingKartResponse?>, t: Throwable) {
                lendingKartListener!!.hideProgress()
                // Only transport failures reach here; HTTP error statuses arrive in onResponse
                // with an error body.
                lendingKartListener!!.mixpanel("FAILURE")
                // Network I/O failures get the fixed not-responding message; any other throwable
                // shows its own message, which appears as "null" when it has none.
                if (t is IOException) lendingKartListener!!.showToastMessage(R.string.server_not_responding) else if (t is UnknownHostException) {
                    lendingKartListener!!.showToastMessage(R.string.server_not_responding)
                } else lendingKartListener!!.showToastMessage(t.message.toString())
            }
        })
    }
}
