// Stands in for the Unsplash photo picker's photo (com.unsplash.pickerandroid.photopicker, not
// served): one search result with the parts MainActivity reads, in the photo-search JSON shape.
package com.unsplash.pickerandroid.photopicker.data

import android.os.Parcel
import android.os.Parcelable

class UnsplashUrls(val regular: String)

class UnsplashUser(val name: String)

class UnsplashLinks(val html: String)

class UnsplashPhoto(val urls: UnsplashUrls, val user: UnsplashUser, val links: UnsplashLinks) :
    Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(urls.regular)
        dest.writeString(user.name)
        dest.writeString(links.html)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UnsplashPhoto> {
        override fun createFromParcel(source: Parcel) = UnsplashPhoto(
            UnsplashUrls(source.readString()!!), UnsplashUser(source.readString()!!),
            UnsplashLinks(source.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<UnsplashPhoto>(size)
    }
}

/** The photo-search answer: {"results":[photo, ...]}. */
class UnsplashSearchResult(val results: List<UnsplashPhoto>?)
