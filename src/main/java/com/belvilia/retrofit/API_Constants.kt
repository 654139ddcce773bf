package com.belvilia.retrofit

class API_Constants {

    companion object {

        val PARTNER_API_BASE_URL = "https://partnerapi.example"

    }
}
