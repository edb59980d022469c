/*
 * Carries one picked media item (id, name, content URI, size and duration) between Android
 * components through a Parcel.
 */
package com.dordavel.channel.plugin.android.model.source.photopicker;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image or video of the device's media store, picked to be sent as a file.
 */
public class PhotoItem implements Parcelable {

    private final long id;
    private final String name;
    private final Uri uri;
    private final long size;
    private final long duration;

    public PhotoItem(long id, String name, Uri uri, long size, long duration) {
        this.id = id;
        this.name = name;
        this.uri = uri;
        this.size = size;
        this.duration = duration;
    }

    private PhotoItem(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them: id, name, URI, size,
        // duration. Changing one order without the other shifts every later value.
        this(in.readLong(), in.readString(), in.readParcelable(Uri.class.getClassLoader()), in.readLong(), in.readLong());
    }

    public String getName() {
        return name;
    }

    public Uri getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeParcelable(uri, flags);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    /**
     * Android looks up this field to rebuild items from a Parcel, for example when picked items
     * pass through an Intent or Bundle. It must stay public, static and named CREATOR.
     */
    public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel in) {
            return new PhotoItem(in);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };
}
