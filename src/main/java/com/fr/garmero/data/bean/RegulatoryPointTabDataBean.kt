/*
 * Carries a project id plus two optional lists of checkable groups (groups and orders) through an
 * Android Parcel, and also serves as a PointTabModel. Each list is written as a presence flag,
 * then a count, then each element's own fields. The private parcel constructors read everything
 * back in exactly the write order, so writer and reader must change together. A null list comes
 * back null, while an empty list comes back empty.
 */
package com.fr.garmero.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.fr.garmero.data.model.PointTabModel

data class RegulatoryPointTabDataBean(
    var projectId: String,
    var groupsTab: List<RegulatoryPointGroupsTabData>? = null,
    var ordersTab: List<RegulatoryPointGroupsTabData>? = null
) : PointTabModel, Parcelable {
    data class RegulatoryPointGroupsTabData(
        var groupId: Int,
        var groupName: String,
        var isChecked: Boolean = false
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RegulatoryPointGroupsTabData> {
                override fun createFromParcel(parcel: Parcel) =
                    RegulatoryPointGroupsTabData(parcel)

                override fun newArray(size: Int): Array<RegulatoryPointGroupsTabData?> =
                    arrayOfNulls(size)
            }
        }

        /**
         * Reads the fields in the order writeToParcel writes them, with the checked state stored
         * as 1 for true and 0 for false; a null groupName makes the !! throw.
         */
        private constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(groupId)
            dest.writeString(groupName)
            dest.writeInt(if (isChecked)1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegulatoryPointTabDataBean> {
            override fun createFromParcel(parcel: Parcel): RegulatoryPointTabDataBean {
                return RegulatoryPointTabDataBean(parcel)

            }

            override fun newArray(size: Int): Array<RegulatoryPointTabDataBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only projectId goes through the primary constructor; both lists start null and are filled
     * only when their flag is nonzero.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
        // Example: a two-item groupsTab is read as 1, then 2, then two elements, while a flag of 0
        // leaves groupsTab null.
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<RegulatoryPointGroupsTabData>(size)
            for (n in 0 until size) {
                list.add(RegulatoryPointGroupsTabData.CREATOR.createFromParcel(parcel))
            }
            groupsTab = list
        }
        // ordersTab has to be read after groupsTab because writeToParcel writes it second.
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<RegulatoryPointGroupsTabData>(size)
            for (n in 0 until size) {
                list.add(RegulatoryPointGroupsTabData.CREATOR.createFromParcel(parcel))
            }
            ordersTab = list
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(projectId)
        // Writing 0 for null lets the reader tell a null list from an empty one, which writes 1
        // and then 0.
        groupsTab.let { list ->
            if (list == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(list.size)
                list.forEach {
                    // Elements are written inline without any type header, which matches the
                    // reader calling the element CREATOR directly.
                    it.writeToParcel(dest, flags)
                }
            }
        }
        ordersTab.let { list ->
            if (list == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(list.size)
                list.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }
}
