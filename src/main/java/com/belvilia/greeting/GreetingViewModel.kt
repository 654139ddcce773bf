/*
 * Fetches a list of image strings from the API asynchronously and publishes it through
 * mutableLiveData. greetingListener brackets the request with progress calls, so it must be set
 * before getImageDataResponse is called, or the !! throws.
 */
package com.belvilia.greeting

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.belvilia.retrofit.APIInterface
import com.belvilia.retrofit.ApiClient
import com.belvilia.retrofit.pojo.GetImagesResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GreetingViewModel(application: Application) : AndroidViewModel(application) {
    var mutableLiveData: MutableLiveData<List<String>> = MutableLiveData()
    var greetingListener: GreetingListener? = null

    /**
     * Each outcome hides progress and posts a value, so observers get an answer either way. An
     * error flag, an empty body or a network failure each publish an empty list, and only a
     * successful response publishes its data.
     */
    fun getImageDataResponse() {
        greetingListener!!.showProgress()
        val api: APIInterface = ApiClient.getClient().create(APIInterface::class.java)
        val call = api.getImagesResponse()
        call.enqueue(object : Callback<GetImagesResponse?> {
            override fun onResponse(
                call: Call<GetImagesResponse?>,
                response: Response<GetImagesResponse?>
            ) {
                greetingListener!!.hideProgress()
                val userResponse: GetImagesResponse? = response.body()
                if (userResponse != null) {
                    if (userResponse.error) {
                        mutableLiveData.value = emptyList()
                    } else {
                        mutableLiveData.value = userResponse.data
                    }
                } else {
                    mutableLiveData.value = emptyList()
                }
            }

            override fun onFailure(call: Call<GetImagesResponse?>, t: Throwable) {
                greetingListener!!.hideProgress()
                mutableLiveData.value = emptyList()
            }
        })
    }
}
