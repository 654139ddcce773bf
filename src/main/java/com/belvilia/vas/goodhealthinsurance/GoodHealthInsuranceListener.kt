/*
 * Calls through which the view model drives the form screen: progress, messages, closing,
 * analytics and submission.
 */
package com.belvilia.vas.goodhealthinsurance

interface GoodHealthInsuranceListener {
    fun validateFieldAndSubmit()
    fun showProgress()
    fun hideProgress()
    fun showToastMessage(message: Any)
    fun finishActivity()
    fun mixpanel(value: String)
}
