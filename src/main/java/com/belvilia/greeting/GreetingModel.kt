/*
 * Carries a greeting image as either a drawable resource id or a url, and makes it Parcelable so
 * it can travel in an Intent extra.
 */
package com.belvilia.greeting

import android.os.Parcel
import android.os.Parcelable

data class GreetingModel(var resource: Int?, var url: String?) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable resource follows
        val resource = resource
        if (resource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resource)
        }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GreetingModel> {
        /**
         * Reads in the order writeToParcel wrote: the flag, the resource only when the flag is not
         * 0, then the url. For example, a null resource writes 0 and then the url, and reading
         * that 0 skips straight to the url.
         */
        override fun createFromParcel(parcel: Parcel): GreetingModel {
            return GreetingModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GreetingModel?> {
            return arrayOfNulls(size)
        }
    }

}
