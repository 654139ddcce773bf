/*
 * Sends the insurance request with Retrofit and reports the outcome through the listener.
 * submitData shows progress and enqueues the call. Both callback paths hide progress, then track
 * the outcome and show a message. The listener must be set before submitData, because every step
 * force-unwraps it.
 */
package com.belvilia.vas.goodhealthinsurance

import androidx.lifecycle.ViewModel

import com.belvilia.R
import com.belvilia.retrofit.APIInterface
import com.belvilia.retrofit.ApiClient
import com.belvilia.retrofit.pojo.GetVakilSearchResponse

import java.io.IOException
import java.net.UnknownHostException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoodHealthInsuranceViewModel : ViewModel() {

    var goodHealthInsuranceListener: GoodHealthInsuranceListener?=null


    fun submitData(bussName:String,contPerName:String,contPerEmail:String,contPerPhone:String,lookingfor:String){

        goodHealthInsuranceListener!!.showProgress()

        val apiService = ApiClient.getClient().create(APIInterface::class.java)
        // The last argument is a fixed string sent with every request.
        val call = apiService.getGoodHealthInsuranceResponse(bussName,contPerName,contPerEmail,contPerPhone,lookingfor,"BK Business Marketing")
        // enqueue returns at once; Retrofit on Android delivers these callbacks on the main
        // thread, so they can touch the views.
        call.enqueue(object : Callback<GetVakilSearchResponse> {
            override fun onResponse(call: Call<GetVakilSearchResponse>, response: Response<GetVakilSearchResponse>) {

                goodHealthInsuranceListener!!.hideProgress()

                // Retrofit gives a null body for unsuccessful HTTP responses, which are handled
                // here like an empty reply.
                val body = response.body()

                if (body != null) {
                    // "SUCCESS" is tracked whenever a body arrives, even when the body reports an
                    // error.
                    goodHealthInsuranceListener!!.mixpanel("SUCCESS")
                    // On a server-reported error the screen stays open, so the user can correct
                    // the form and resubmit.
                    if (body.error) {
                        val message = body.message
                        goodHealthInsuranceListener!!.showToastMessage(message)
                    } else {
                        // The match ignores case, so "data inserted" also shows the localized
                        // confirmation; any other message is shown as sent, and the screen closes
                        // in both cases.
                        if (body.message.equals("Data Inserted",true)){

                            goodHealthInsuranceListener!!.showToastMessage(R.string.request_submitted)

                        }else{

                            goodHealthInsuranceListener!!.showToastMessage(body.message)

                        }

                        goodHealthInsuranceListener!!.finishActivity()
                    }
                } else {
                    goodHealthInsuranceListener!!.mixpanel("SUCCESS WITH NULL")
                    goodHealthInsuranceListener!!.showToastMessage(R.string.unable_connect_server)
                }
            }

            override fun onFailure(call: Call<GetVakilSearchResponse>, t: Throwable) {

                goodHealthInsuranceListener!!.hideProgress()
                goodHealthInsuranceListener!!.mixpanel("FAILURE")

                val fail_message = R.string.server_not_responding
                // Network I/O failures get the fixed server message; any other throwable shows its
                // own message text.
                when (t) {
                    is IOException -> {
                        goodHealthInsuranceListener!!.showToastMessage(fail_message)
                    }
                    is UnknownHostException -> {
                        goodHealthInsuranceListener!!.showToastMessage(fail_message)
                    }
                    else -> {
                        goodHealthInsuranceListener!!.showToastMessage(t.message.toString())
                    }
                }
            }
        } )

    }

}
