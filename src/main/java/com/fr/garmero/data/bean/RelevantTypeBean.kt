/*
 * Sends a type number and its name through Android Parcels; the Creator reads them back in the
 * order writeToParcel writes them.
 */
package com.fr.garmero.data.bean

import android.os.Parcel
import android.os.Parcelable

data class RelevantTypeBean(
    val type: Int,
    val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<RelevantTypeBean> {
        override fun createFromParcel(parcel: Parcel): RelevantTypeBean {
            // The !! throws if the parcel held a null string, since name cannot be null.
            return RelevantTypeBean(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RelevantTypeBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up by name to rebuild this
         * class from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RelevantTypeBean> = Creator()
    }
}
