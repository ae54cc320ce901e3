/*
 * Parcelable holder for a file path, MIME type and duration, letting instances travel in Android
 * Bundles and Intents.
 */
package com.velneto.core.uikit.picker

import android.os.Parcel
import android.os.Parcelable

data class PhotoPickerItem(var filePath: String? = null, var mimeType: String? = null, var duration: Long = 0) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them, so reordering either side
     * corrupts the values read back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeString(mimeType)
        parcel.writeLong(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoPickerItem> {
        override fun createFromParcel(parcel: Parcel): PhotoPickerItem {
            return PhotoPickerItem(parcel)
        }

        /**
         * Returns an array of the requested size holding only nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<PhotoPickerItem?> {
            return arrayOfNulls(size)
        }
    }
}
