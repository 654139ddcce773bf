/*
 * Collects the string keys and integer request codes that separate parts of the program must spell
 * identically, so the code that writes a value and the code that reads it agree on the name. Every
 * member is a const val in a companion object, so each is a compile-time constant that is inlined
 * where it is used and can appear in when branches.
 */
package com.belvilia.utils

class Keys {
    companion object {
        /**
         * Every string in this object is distinct, so no two constants address the same entry.
         */
        const val SHARE_PREF = "share_pref"
        const val NAME_PREF = "name_pref"
        const val EMAIL_PREF = "email_pref"
        const val PROFILE_EMAIL_PREF = "profile_email_pref"
        const val PHONE_PREF = "phone_pref"
        const val ADDRESS_PREF = "address_pref"
        const val WEBSITE_PREF = "website_pref"
        const val NOTES_PREF = "notes_pref"
        const val GM_MSG_PREF = "gm_msg_pref"
        const val STORE_OPEN_MSG_PREF = "store_open_msg_pref"
        const val THANK_YOU_MSG_PREF = "thank_you_msg_pref"
        const val PHOTO_URI_PREF = "photo_uri_pref"
        const val LAST_OPEN_QUOTES_PREF = "last_open_quotes_pref"
        const val PREMIUM_PREF = "premium_pref"

        const val ACC_NAME_PREF = "acc_name_pref"
        const val ACC_NO_PREF = "acc_no_pref"
        const val BRANCH_NAME_PREF = "branch_name_pref"
        const val IFSC_CODE_PREF = "ifsc_code_pref"
        const val UPI_ID_PREF = "upi_id_pref"

        /**
         * These names drop the _pref suffix but their strings keep it; for example, PRODUCT_ID is
         * "product_id_pref".
         */
        const val PRODUCT_ID = "product_id_pref"
        const val PURCHASE_TIME = "purchase_time_pref"

        const val LOGIN_PREF = "login_pref"
        const val DOWNLOAD_PREF = "download_pref"
        const val SHOW_INFO_PREF = "show_info_pref"

        const val APP_OPEN_COUNT = "app_open_count"
        const val APP_OPEN_TIME = "app_open_time"
        const val APP_OPEN_TIME_NOTIFICATION = "app_open_time_notification"


        const val BUNDLE_CLICK_ACTION = "click_action"
        const val PARAM_RESOURCE = "param_resource"
        const val PARAM_POSITION = "param_position"
        const val PARAM_GREETING_TYPE = "param_greeting_type"
        /**
         * The value is "param_acc_details", shorter than the constant's name, so use the constant
         * and never a retyped string.
         */
        const val PARAM_ACCOUNT_DETAILS = "param_acc_details"
        const val PARAM_QUOTES = "param_quotes"
        const val PARAM_FESTIVAL_POPUP = "param_festival_popup"

        const val BUNDLE_FROM_NOTIFICATION = "bundle_from_notification"

        /**
         * Integer codes 1 to 9, each used once, so comparing a code against one constant cannot
         * match another.
         */
        const val PICK_REQUEST = 1
        const val SEARCH_REQUEST = 2
        const val SAVE_REQUEST = 3
        const val SHARE_REQUEST = 4
        const val WHATSAPP_SHARE_REQUEST = 5
        const val SHARE_QRCODE_REQUEST = 6
        const val LOGO_ADD_REQUEST = 7
        const val SAVE_IMAGE = 8
        const val NOTIFICATION_PERMISSION_REQUEST = 9
    }
}
