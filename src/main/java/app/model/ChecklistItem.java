/*
 * Holds one checklist entry's id, title, type, category and checked state, and supports
 * field-by-field copying and parcelling. clone and copy both return a shallow copy; since the
 * fields are strings and a boolean, the copy's title, type and checked can change without touching
 * the original. The parcel holds the four strings followed by the checked flag as a byte, and the
 * private Parcel constructor reads them back in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ChecklistItem implements Cloneable, Parcelable {
    public final String itemId;
    public String title;
    public String type;
    public final String category;
    public boolean checked;

    public ChecklistItem(
            String itemId,
            String title,
            String type,
            String category,
            boolean checked) {
        this.itemId = itemId;
        this.title = title;
        this.type = type;
        this.category = category;
        this.checked = checked;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return (ChecklistItem) super.clone();
    }

    public ChecklistItem copy() throws CloneNotSupportedException {
        return (ChecklistItem) super.clone();
    }

    @Override
    public String toString() {
        // A null title prints as a single space, matching Checklist.toString.
        return title == null ?  " " : title;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(category);
        // checked is written as 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    public static final Creator<ChecklistItem> CREATOR = new Creator<ChecklistItem>() {
        @Override
        public ChecklistItem createFromParcel(Parcel source) {
            return new ChecklistItem(source);
        }

        @Override
        public ChecklistItem[] newArray(int size) {
            return new ChecklistItem[size];
        }
    };

    private ChecklistItem(Parcel source) {
        // A null id in the parcel makes requireNonNull throw, so parcelled items always have a
        // non-null itemId.
        itemId = Objects.requireNonNull(source.readString());
        title = source.readString();
        type = source.readString();
        this.category = source.readString();
        checked = source.readByte() != 0;
    }

}
