/*
 * Parcelable carrying a label and a count, written in SafeParcel format as fields 1 and 2 inside
 * an object header; CREATOR reads them back by the same ids.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringIntParcel extends AbstractSafeParcelable {
    public final String label;
    public final int count;
    public static final Parcelable.Creator<StringIntParcel> CREATOR = new StringIntCreator();
    public StringIntParcel(String label,int count) {
        this.label = label;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null label is left out of the parcel, and the creator then leaves the
        // label null.
        SafeParcelWriter.writeString(parcel, 1, label, false);
        SafeParcelWriter.writeInt(parcel, 2, this.count);
        // Writes the object's size at start, which lets the reader find where the object ends.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
