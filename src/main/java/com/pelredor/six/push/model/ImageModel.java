package com.pelredor.six.push.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cell of the image picker grid: the "add" button, or a picked image and its local path.
 * Parcelable, as the picked images travel in an Intent.
 */
public class ImageModel implements Parcelable {
    private ImageType type;
    private String path;

    public ImageModel(ImageType type, String path) {
        this.type = type;
        this.path = path;
    }

    protected ImageModel(Parcel in) {
        int ordinal = in.readInt();
        type = ordinal < 0 ? null : ImageType.values()[ordinal];
        path = in.readString();
    }

    public ImageType getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };
}
