/*
 * Rebuilds a StringIntParcel from a Parcel in SafeParcel format. It reads the object header to
 * find where the object ends, then reads field headers until that end, taking field 1 as the label
 * and field 2 as the count and skipping any other id.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringIntCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        int end = SafeParcelReader.validateObjectHeader(source);
        // A field that is absent leaves the count at 0 or the label null.
        int count = 0;
        String label = null;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // Casting to char keeps the low 16 bits of the header, which are used here as the
            // field id.
            switch ((char) header) {
                case 1:
                    label = SafeParcelReader.createString(source, header);
                    break;
                case 2:
                    count = SafeParcelReader.readInt(source, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end given by the object header.
        SafeParcelReader.ensureAtEnd(source, end);
        return new StringIntParcel(label, count);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringIntParcel[size];
    }
}
