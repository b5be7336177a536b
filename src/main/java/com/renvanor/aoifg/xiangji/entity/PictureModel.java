/*
 * Carries one picked picture's file path, date string and coordinates, and implements Parcelable
 * so lists of it can travel in Intent extras. writeToParcel and the Parcel constructor must handle
 * the four fields in the same order. CREATOR is the entry point Android uses to rebuild instances
 * from a Parcel.
 */
package com.renvanor.aoifg.xiangji.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

//定义实现Parcelable接口的实体类
public class PictureModel implements Parcelable {
    private String path;
    private String date;
    private double latitude;
    private double longitude;

    public PictureModel() {}

    public void setPath(String path) { this.path = path; }

    public String getPath() { return this.path; }

    public void setDate(String date) { this.date = date; }

    public String getDate() { return this.date; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLatitude() { return this.latitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public double getLongitude() { return this.longitude; }

    /**
     * Reads fields in exactly the order writeToParcel writes them: path, date, latitude,
     * longitude. Reordering either side would silently swap values, for example latitude landing
     * in longitude.
     */
    protected PictureModel(Parcel in) {
        path = in.readString();
        date = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here; readString hands them back as null on the reading side.
        dest.writeString(path);
        dest.writeString(date);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    /**
     * Dumps all four fields to the log under the Q_TAG tag for debugging.
     */
    public void printModel() {
        Log.d("Q_TAG", "PictureModel{" +
                "path='" + path + "'" +
                "date='" + date + "'" +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}');
    }

    /**
     * Android requires this static field to be named CREATOR and finds it by that name when it
     * rebuilds single objects or arrays from a Parcel.
     */
    public static final Creator<PictureModel> CREATOR = new Creator<PictureModel>() {
        @Override
        public PictureModel createFromParcel(Parcel in) {
            return new PictureModel(in);
        }

        @Override
        public PictureModel[] newArray(int size) {
            return new PictureModel[size];
        }
    };

}
