/*
 * Stores the app's user profile, counters, flags, purchase data, message templates and bank
 * details in the default SharedPreferences, one key per value. Each getter reads its key with a
 * fixed default, and each setter writes through edit().apply(), which updates the in-memory map at
 * once and saves to disk in the background. The property block forwards to the same functions, so
 * both forms share one store. An instance from the no-argument constructor keeps prefs null, and
 * every accessor dereferences it with !!, so calls throw NullPointerException until prefs is
 * assigned.
 */
package com.belvilia.utils

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.belvilia.R

class AppPref() {
    /**
     * Public and mutable: filled by the Context constructor, or by a caller that assigns it
     * directly after using the empty constructor.
     */
    var prefs: SharedPreferences? = null

    /**
     * Any Context of the same app resolves to the same default preferences file, so instances
     * built from different screens read and write shared values.
     */
    constructor(context: Context) : this() {
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
    }

    // Property forms of the accessors below, for callers that use property syntax. The JVM names
    // keep them apart from the getX()/setX() functions. The three messages are write-only here:
    // reading their default text needs a Context.
    var name: String? @JvmName("nameProp") get() = getName(); @JvmName("nameProp") set(value) = setName(value)
    var email: String? @JvmName("emailProp") get() = getEmail(); @JvmName("emailProp") set(value) = setEmail(value)
    var phone: String? @JvmName("phoneProp") get() = getPhone(); @JvmName("phoneProp") set(value) = setPhone(value)
    var address: String? @JvmName("addressProp") get() = getAddress(); @JvmName("addressProp") set(value) = setAddress(value)
    var profileEmail: String? @JvmName("profileEmailProp") get() = getProfileEmail(); @JvmName("profileEmailProp") set(value) = setProfileEmail(value)
    var photoUri: String? @JvmName("photoUriProp") get() = getPhotoUri(); @JvmName("photoUriProp") set(value) = setPhotoUri(value)
    var saveCount: Int @JvmName("saveCountProp") get() = getSaveCount(); @JvmName("saveCountProp") set(value) = setSaveCount(value)
    var shareCount: Int @JvmName("shareCountProp") get() = getShareCount(); @JvmName("shareCountProp") set(value) = setShareCount(value)
    var login: Boolean @JvmName("loginProp") get() = getLogin(); @JvmName("loginProp") set(value) = setLogin(value)
    /**
     * Forwards to the same key as login, so setting either one changes both.
     */
    var isLogin: Boolean @JvmName("isLoginProp") get() = getLogin(); @JvmName("isLoginProp") set(value) = setLogin(value)
    var premium: Boolean @JvmName("premiumProp") get() = isPremium(); @JvmName("premiumProp") set(value) = setPremium(value)
    /**
     * Forwards to the same key as premium, so setting either one changes both.
     */
    var isPremium: Boolean @JvmName("isPremiumProp") get() = isPremium(); @JvmName("isPremiumProp") set(value) = setPremium(value)
    var purchaseTime: Long @JvmName("purchaseTimeProp") get() = getPurchaseTime(); @JvmName("purchaseTimeProp") set(value) = setPurchaseTime(value)
    /**
     * The !! only matters if a null is stored under the key. An absent key yields the empty-string
     * default, and the setter takes only non-null strings.
     */
    var subscribeProductId: String @JvmName("subscribeProductIdProp") get() = getSubscribeProductId()!!; @JvmName("subscribeProductIdProp") set(value) = setSubscribeProductId(value)
    var lastOpenQuotesEng: Boolean @JvmName("lastOpenQuotesEngProp") get() = getLastOpenQuotesEng(); @JvmName("lastOpenQuotesEngProp") set(value) = setLastOpenQuotesEng(value)
    var appOpenCount: Int @JvmName("appOpenCountProp") get() = getAppOpenCount(); @JvmName("appOpenCountProp") set(value) = setAppOpenCount(value)
    var appOpenTime: Long @JvmName("appOpenTimeProp") get() = getAppOpenTime(); @JvmName("appOpenTimeProp") set(value) = setAppOpenTime(value)
    var isShowInfo: Boolean @JvmName("isShowInfoProp") get() = isShowInfo(); @JvmName("isShowInfoProp") set(value) = setShowInfo(value)
    var website: String? @JvmName("websiteProp") get() = getWebsite(); @JvmName("websiteProp") set(value) = setWebsite(value)
    var notes: String? @JvmName("notesProp") get() = getNotes(); @JvmName("notesProp") set(value) = setNotes(value)
    /**
     * The HIDDEN level makes reading this property a compile error in Kotlin; the throwing getter
     * exists only because a var needs one.
     */
    var goodMorningMessage: String @Deprecated("Read with getGoodMorningMessage(context)", level = DeprecationLevel.HIDDEN) get() = throw UnsupportedOperationException(); @JvmName("goodMorningMessageProp") set(value) = setGoodMorningMessage(value)
    var thankYouMessage: String @Deprecated("Read with getThankYouMessage(context)", level = DeprecationLevel.HIDDEN) get() = throw UnsupportedOperationException(); @JvmName("thankYouMessageProp") set(value) = setThankYouMessage(value)
    var storeOpenMessage: String @Deprecated("Read with getStoreOpenMessage(context)", level = DeprecationLevel.HIDDEN) get() = throw UnsupportedOperationException(); @JvmName("storeOpenMessageProp") set(value) = setStoreOpenMessage(value)

    fun getName(): String? {
        // Defaults to null when unset, unlike the email, phone and address getters, which default
        // to the empty string. Callers must null-check the name but not those.
        return prefs!!.getString(Keys.NAME_PREF, null)
    }

    fun setName(value: String?) {
        // Passing null to putString removes the key, so a later getName returns null again.
        prefs!!.edit().putString(Keys.NAME_PREF, value).apply()
    }

    fun getEmail(): String? {
        // A removed or never-set email reads as "", so callers cannot tell "cleared" from "never
        // entered".
        return prefs!!.getString(Keys.EMAIL_PREF, "")
    }

    fun setEmail(value: String?) {
        prefs!!.edit().putString(Keys.EMAIL_PREF, value).apply()
    }

    fun getPhone(): String? {
        return prefs!!.getString(Keys.PHONE_PREF, "")
    }

    fun setPhone(value: String?) {
        prefs!!.edit().putString(Keys.PHONE_PREF, value).apply()
    }

    fun getAddress(): String? {
        return prefs!!.getString(Keys.ADDRESS_PREF, "")
    }

    fun setAddress(addr: String?) {
        prefs!!.edit().putString(Keys.ADDRESS_PREF, addr).apply()
    }

    fun getProfileEmail(): String? {
        return prefs!!.getString(Keys.PROFILE_EMAIL_PREF, "")
    }

    fun setProfileEmail(email: String?) {
        prefs!!.edit().putString(Keys.PROFILE_EMAIL_PREF, email).apply()
    }

    fun getPhotoUri(): String? {
        return prefs!!.getString(Keys.PHOTO_URI_PREF, "")
    }

    fun setPhotoUri(uri: String?) {
        prefs!!.edit().putString(Keys.PHOTO_URI_PREF, uri).apply()
    }

    fun getSaveCount(): Int {
        // The save count is kept under the DOWNLOAD_PREF key, so any other code reading that key
        // sees the same number.
        return prefs!!.getInt(Keys.DOWNLOAD_PREF, 0)
    }

    fun setSaveCount(count: Int) {
        // Stores an absolute value: to count one more save, read getSaveCount (say 3) and write 4.
        prefs!!.edit().putInt(Keys.DOWNLOAD_PREF, count).apply()
    }

    fun getShareCount(): Int {
        return prefs!!.getInt(Keys.SHARE_PREF, 0)
    }

    fun setShareCount(count: Int) {
        prefs!!.edit().putInt(Keys.SHARE_PREF, count).apply()
    }

    fun getLogin(): Boolean {
        return prefs!!.getBoolean(Keys.LOGIN_PREF, false)
    }

    fun setLogin(login: Boolean) {
        prefs!!.edit().putBoolean(Keys.LOGIN_PREF, login).apply()
    }

    fun isPremium(): Boolean {
        // Uses a literal key rather than a Keys constant. Any other code reading the premium flag
        // must use exactly this string.
        return prefs!!.getBoolean("premium_pref", false)
    }

    fun setPremium(value: Boolean) {
        prefs!!.edit().putBoolean("premium_pref", value).apply()
    }

    fun getPurchaseTime(): Long {
        // Returns 0 when no purchase time has been stored.
        return prefs!!.getLong("purchase_time_pref", 0)
    }

    fun setPurchaseTime(value: Long) {
        prefs!!.edit().putLong("purchase_time_pref", value).apply()
    }

    fun getSubscribeProductId(): String? {
        return prefs!!.getString("product_id_pref", "")
    }

    fun setSubscribeProductId(string: String) {
        prefs!!.edit().putString("product_id_pref", string).apply()
    }

    fun getGoodMorningMessage(context: Context): String? {
        // The default is loaded from resources on every call, so until a message is saved, the
        // text follows the device's current language. Once a value is stored, it is returned
        // instead.
        return prefs!!.getString(Keys.GM_MSG_PREF, context.getString(R.string.default_gm_msg))
    }

    fun setGoodMorningMessage(string: String) {
        // After this call the resource default is no longer used for this key, even if the
        // language changes.
        prefs!!.edit().putString(Keys.GM_MSG_PREF, string).apply()
    }

    fun getStoreOpenMessage(context: Context): String? {
        return prefs!!.getString(
            Keys.STORE_OPEN_MSG_PREF,
            context.getString(R.string.default_open_store_msg)
        )
    }

    fun setStoreOpenMessage(string: String) {
        prefs!!.edit().putString(Keys.STORE_OPEN_MSG_PREF, string).apply()
    }

    fun getThankYouMessage(context: Context): String? {
        return prefs!!.getString(
            Keys.THANK_YOU_MSG_PREF,
            context.getString(R.string.default_thank_you_msg)
        )
    }

    fun setThankYouMessage(string: String) {
        prefs!!.edit().putString(Keys.THANK_YOU_MSG_PREF, string).apply()
    }

    fun getAccountName(): String? {
        // The account, IFSC, branch and UPI getters all default to null, so an unset value can be
        // told apart from an empty one. Setting null removes the key.
        return prefs!!.getString(Keys.ACC_NAME_PREF, null)
    }

    fun setAccountName(value: String?) {
        prefs!!.edit().putString(Keys.ACC_NAME_PREF, value).apply()
    }

    fun getAccountNumber(): String? {
        return prefs!!.getString(Keys.ACC_NO_PREF, null)
    }

    fun setAccountNumber(value: String?) {
        prefs!!.edit().putString(Keys.ACC_NO_PREF, value).apply()
    }

    fun getIFSCCode(): String? {
        return prefs!!.getString(Keys.IFSC_CODE_PREF, null)
    }

    fun setIFSCCode(value: String?) {
        prefs!!.edit().putString(Keys.IFSC_CODE_PREF, value).apply()
    }

    fun getBranchName(): String? {
        return prefs!!.getString(Keys.BRANCH_NAME_PREF, null)
    }

    fun setBranchName(value: String?) {
        prefs!!.edit().putString(Keys.BRANCH_NAME_PREF, value).apply()
    }

    fun getUpiId(): String? {
        return prefs!!.getString(Keys.UPI_ID_PREF, null)
    }

    fun setUpiId(value: String?) {
        prefs!!.edit().putString(Keys.UPI_ID_PREF, value).apply()
    }

    fun getLastOpenQuotesEng(): Boolean {
        // Defaults to true when the key has never been written.
        return prefs!!.getBoolean(Keys.LAST_OPEN_QUOTES_PREF, true)
    }

    fun setLastOpenQuotesEng(value: Boolean) {
        prefs!!.edit().putBoolean(Keys.LAST_OPEN_QUOTES_PREF, value).apply()
    }

    fun getAppOpenCount(): Int {
        // Returns 0 before the first write. Incrementing means reading this value and writing the
        // result with setAppOpenCount.
        return prefs!!.getInt(Keys.APP_OPEN_COUNT, 0)
    }

    fun setAppOpenCount(count: Int) {
        prefs!!.edit().putInt(Keys.APP_OPEN_COUNT, count).apply()
    }

    fun getAppOpenTime(): Long {
        return prefs!!.getLong(Keys.APP_OPEN_TIME, 0)
    }

    fun setAppOpenTime(value: Long) {
        prefs!!.edit().putLong(Keys.APP_OPEN_TIME, value).apply()
    }

    fun isShowInfo(): Boolean {
        // Defaults to true, so the info is shown until setShowInfo(false) is stored.
        return prefs!!.getBoolean(Keys.SHOW_INFO_PREF, true)
    }

    fun setShowInfo(value: Boolean) {
        prefs!!.edit().putBoolean(Keys.SHOW_INFO_PREF, value).apply()
    }

    fun getWebsite(): String? {
        return prefs!!.getString(Keys.WEBSITE_PREF, "")
    }

    fun setWebsite(value: String?) {
        prefs!!.edit().putString(Keys.WEBSITE_PREF, value).apply()
    }

    fun getNotes(): String? {
        return prefs!!.getString(Keys.NOTES_PREF, "")
    }

    fun setNotes(value: String?) {
        prefs!!.edit().putString(Keys.NOTES_PREF, value).apply()
    }

    fun getAppOpenTimeNotification(): Long {
        // Kept under a different key from getAppOpenTime, so updating one timestamp leaves the
        // other unchanged. Each returns 0 until it is written.
        return prefs!!.getLong(Keys.APP_OPEN_TIME_NOTIFICATION, 0)
    }

    fun setAppOpenTimeNotification(value: Long) {
        prefs!!.edit().putLong(Keys.APP_OPEN_TIME_NOTIFICATION, value).apply()
    }
}
