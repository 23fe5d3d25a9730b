/*
 * Parcelable carrying two strings, written in SafeParcel format as fields 1 and 2 inside an object
 * header; CREATOR reads them back by the same ids.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringPairParcel extends AbstractSafeParcelable {
    public final String first;
    public final String second;
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new StringPairCreator();
    public StringPairParcel(String first,String second){
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // With false, a null string is left out of the parcel, and the creator then leaves it
        // null.
        SafeParcelWriter.writeString(dest, 1, first, false);
        SafeParcelWriter.writeString(dest, 2, this.second, false);
        // Writes the object's size at start, which lets the reader find where the object ends.
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
