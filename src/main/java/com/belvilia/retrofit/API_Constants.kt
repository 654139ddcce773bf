/*
 * Reads the partner API base URL from a system property on each access, with a fallback.
 */
package com.belvilia.retrofit

class API_Constants {

    companion object {

        val PARTNER_API_BASE_URL: String get() = System.getProperty("partner.api.base.url", "https://partnerapi.example")

    }
}
