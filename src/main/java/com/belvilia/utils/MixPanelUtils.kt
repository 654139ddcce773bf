/*
 * Sends analytics events and user-profile properties through the Mixpanel instance from Singleton.
 * Both public calls first identify the user by the stored email when it is non-blank. Without an
 * email, events are still tracked but no identify call is made.
 */
package com.belvilia.utils

import android.content.Context
import org.json.JSONObject

class MixPanelUtils {

    companion object {
        fun track(
            context: Context,
            eventName: String,
            jsonObject: JSONObject?
        ) {
            setMixPanelDistinctId(context)
            if (jsonObject != null) {
                Singleton.getMixPanelInstance(context)!!.track(eventName, jsonObject)
            } else {
                Singleton.getMixPanelInstance(context)!!.track(eventName)
            }
        }

        /**
         * Returns the email even when it is null or blank, so the caller has to check it before
         * using it as an ID.
         */
        private fun setMixPanelDistinctId(
            context: Context
        ): String? {
            val email = Singleton.getAppPrefInstance(context).email
            if (!email.isNullOrBlank()) {
                Singleton.getMixPanelInstance(context)!!.identify(email)
            }
            return email
        }

        fun setUserProfile(
            context: Context,
            propertyName: String,
            value: Any
        ) {
            val distinctId = setMixPanelDistinctId(context)
            // The profile update is skipped when the email is null or blank.
            distinctId?.takeIf { it.isNotBlank() }?.let { id ->
                Singleton.getMixPanelInstance(context)!!.people.identify(id)
                Singleton.getMixPanelInstance(context)!!.people.set(propertyName, value)
            }
        }
    }
}
