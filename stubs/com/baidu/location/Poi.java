/*
 * Stand-in for the Baidu Location SDK, which no registry here serves: only the members this app
 * calls.
 */
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place near a location fix.
 */
public class Poi implements Parcelable {

    private final String mId;
    private final String mName;
    private final double mRank;
    private final String mTags;
    private final String mAddr;

    public Poi(String id, String name, double rank, String tags, String addr) {
        mId = id;
        mName = name;
        mRank = rank;
        mTags = tags;
        mAddr = addr;
    }

    protected Poi(Parcel in) {
        mId = in.readString();
        mName = in.readString();
        mRank = in.readDouble();
        mTags = in.readString();
        mAddr = in.readString();
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public double getRank() {
        return mRank;
    }

    public String getTags() {
        return mTags;
    }

    public String getAddr() {
        return mAddr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
        dest.writeDouble(mRank);
        dest.writeString(mTags);
        dest.writeString(mAddr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Poi> CREATOR = new Creator<Poi>() {
        @Override
        public Poi createFromParcel(Parcel in) {
            return new Poi(in);
        }

        @Override
        public Poi[] newArray(int size) {
            return new Poi[size];
        }
    };
}
