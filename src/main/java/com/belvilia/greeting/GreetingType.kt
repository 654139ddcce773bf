/*
 * Names the greeting kinds. Their name strings travel as the greeting type extra and are matched
 * by name in the details screen.
 */
package com.belvilia.greeting

enum class GreetingType {
    GOOD_MORNING,
    THANK_YOU,
    WE_ARE_OPEN,
    FESTIVALS,
    HINDI_QUOTES,
    ENGLISH_QUOTES,
    SHARE_ACCOUNT,
    SHARE_QR_CODE
}
