/*
 * Callbacks that drive the form, progress, messages and tracking; LendingKartActivity implements
 * all seven.
 */
package com.belvilia.vas.lendingkart

interface LendingKartListener {
    fun submit()
    fun setError(id: Int, message: String)
    fun showProgress()
    fun hideProgress()
    fun showToastMessage(message: Any)
    fun finishActivity()
    fun mixpanel(value: String)
}
