/*
 * Product category that can pass between Android components through a Parcel. writeToParcel writes
 * catid, catname and mall_num, and CREATOR hands the Parcel to the protected constructor, which
 * reads them back in the same order.
 */
package com.garredor.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 产品分类；相等只比较 catid
 */
public class Category implements Parcelable {

    private int catid;
    private String catname;
    private int mall_num;

    /**
     * The empty constructor leaves catid at 0, so all instances made this way are equal to each
     * other and share hash 0.
     */
    public Category() {
    }

    public int getCatid() {
        return catid;
    }

    public String getCatname() {
        return catname;
    }

    public int getMall_num() {
        return mall_num;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof Category)) return false;

        Category that = (Category) o;

        return catid == that.catid;
    }

    @Override
    public int hashCode() {
        // Returning catid keeps hashCode consistent with equals: two objects with catid 7 are
        // equal and both hash to 7, whatever their names.
        return catid;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor. If two writes were
        // swapped, reading back would misplace the values.
        dest.writeInt(catid);
        dest.writeString(catname);
        dest.writeInt(mall_num);
    }

    protected Category(Parcel in) {
        catid = in.readInt();
        catname = in.readString();
        mall_num = in.readInt();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
