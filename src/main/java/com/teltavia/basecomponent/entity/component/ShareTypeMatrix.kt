/*
 * Holds share targets as rows of ShareItemType and passes them through Android Parcels.
 * writeToParcel writes the row count, then for each row its length followed by each item, and
 * CREATOR reads them back in that same order, so the two must change together.
 */
package com.teltavia.basecomponent.entity.component

import android.os.Parcel
import android.os.Parcelable

data class ShareTypeMatrix(val matrix:List<List<ShareItemType>>):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareTypeMatrix> = object : Parcelable.Creator<ShareTypeMatrix> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): ShareTypeMatrix {
                val size = source.readInt()
                // Example: [[A,B],[C]] is written as 2, 2, A, B, 1, C and is rebuilt here into the
                // same two rows.
                return ShareTypeMatrix(List(size) {
                    val listSize = source.readInt()
                    List(listSize) {
                        source.readParcelable<ShareItemType>(ShareTypeMatrix::class.java.classLoader)
                    } as List<ShareItemType>
                })
            }

            override fun newArray(size: Int): Array<ShareTypeMatrix?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(this.matrix){
            parcel.writeInt(this.size)
            this.forEach {
                parcel.writeInt(it.size)
                it.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
        }

    }
}
