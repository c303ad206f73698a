/*
 * Moves a user id and a reminded flag across Android Parcel boundaries. writeToParcel writes the
 * string first and then the flag as an int. The nested Creator reads them back in that same order.
 * The companion CREATOR, the name Parcelable lookup expects, builds a new Creator on each call and
 * delegates to it.
 */
package com.fr.garmero.data.bean

import android.os.Parcel
import android.os.Parcelable

data class AIQuestionAnswerConfigDataBean(
    val userId : String,
    val isReminded : Boolean
    ):Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        // The flag is stored as 1 or 0. On reading, any nonzero int becomes true.
        dest.writeInt(if (isReminded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AIQuestionAnswerConfigDataBean> {
        override fun createFromParcel(parcel: Parcel): AIQuestionAnswerConfigDataBean {
            // Fields must be read in write order. A null userId in the parcel makes the !!
            // assertion throw.
            return AIQuestionAnswerConfigDataBean(
                userId = parcel.readString()!!,
                isReminded = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AIQuestionAnswerConfigDataBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<AIQuestionAnswerConfigDataBean> {
        override fun createFromParcel(parcel: Parcel): AIQuestionAnswerConfigDataBean {
            return Creator().createFromParcel(parcel)
        }
        override fun newArray(size: Int): Array<AIQuestionAnswerConfigDataBean?> {
            return Creator().newArray(size)
        }
    }
}
