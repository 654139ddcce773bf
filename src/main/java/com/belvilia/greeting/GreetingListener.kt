/*
 * Callback pair that lets a loader show progress before a request and hide it when the request
 * ends.
 */
package com.belvilia.greeting

interface GreetingListener {
    fun showProgress()
    fun hideProgress()
}
