/*
 * Represents a titled checklist with creation and update times and its list of items, and supports
 * deep copying and parcelling. The constructor copies the given items into a new list, so later
 * changes to the caller's list don't show. clone duplicates the update time and each item but
 * shares the creation date. The parcel writes the id, title, both times (-1 for null) and a
 * presence byte before the item list, and the Parcel constructor reads them back in that same
 * order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class Checklist implements Cloneable, Parcelable {
    public final String checklistId;
    public String title;
    public final Date createdAt;
    public Date updatedAt;
    public ArrayList<ChecklistItem> items;

    public Checklist(String checklistId, String title, Date createdAt, Date updatedAt, ArrayList<ChecklistItem> items) {
        this.checklistId = checklistId;
        this.title = title;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.items = new ArrayList<>();
        // A null items argument gives an empty list rather than null.
        if (items != null) this.items.addAll(items);
    }

    @Override
    public Checklist clone() throws CloneNotSupportedException {
        Checklist clone = (Checklist) super.clone();
        // Requires updatedAt to be non-null; title and createdAt stay shared with the original.
        clone.updatedAt = (Date) this.updatedAt.clone();
        ArrayList<ChecklistItem> itemsCopy = new ArrayList<>();
        for (ChecklistItem item : this.items) {
            itemsCopy.add(item.copy());
        }
        clone.items = itemsCopy;
        return clone;
    }

    @Override
    public String toString() {
        // A null title prints as a single space; e.g. title "Bag" with items A and B gives "Bag",
        // "A" and "B", each followed by the line separator.
        String title = this.title == null ?  " " : this.title;
        StringBuilder result = new StringBuilder();
        result.append(title).append(System.lineSeparator());
        for (ChecklistItem item : items) {
            result.append(item.toString())
                    .append(System.lineSeparator());
        }
        return result.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checklistId);
        dest.writeString(title);
        // -1 encodes a null date, and the Parcel constructor maps it back to null.
        dest.writeLong(createdAt != null ? createdAt.getTime() : -1L);
        dest.writeLong(updatedAt != null ? updatedAt.getTime() : -1L);
        // The flag byte lets the reader tell a null list from an empty one.
        if (items == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(items);
        }
    }

    public static final Creator<Checklist> CREATOR = new Creator<Checklist>() {
        @Override
        public Checklist createFromParcel(Parcel source) {
            return new Checklist(source);
        }

        @Override
        public Checklist[] newArray(int size) {
            return new Checklist[size];
        }
    };

    public Checklist(Parcel source) {
        // The id must have been written non-null, or requireNonNull throws.
        this.checklistId = Objects.requireNonNull(source.readString());
        this.title = source.readString();
        long time = source.readLong();
        this.createdAt = time != -1 ? new Date(time) : null;
        time = source.readLong();
        this.updatedAt = time != -1 ? new Date(time) : null;
        // When the flag is 0, items stays null, unlike the main constructor, which always supplies
        // a list.
        if (source.readByte() == 1) {
            this.items = new ArrayList<>();
            source.readList(items, ChecklistItem.class.getClassLoader());
        }
    }
}
