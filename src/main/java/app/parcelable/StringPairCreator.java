/*
 * Rebuilds a StringPairParcel from a Parcel in SafeParcel format. It reads the object header to
 * find where the object ends, then reads field headers until that end, taking field 1 as first and
 * field 2 as second and skipping any other id.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        int end = SafeParcelReader.validateObjectHeader(source);
        String first = null;
        // A field that is absent leaves its string null.
        String second = null;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // Casting to char keeps the low 16 bits of the header, which are used here as the
            // field id.
            switch ((char) header) {
                case 1:
                    first = SafeParcelReader.createString(source, header);
                    break;
                case 2:
                    second = SafeParcelReader.createString(source, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end given by the object header.
        SafeParcelReader.ensureAtEnd(source, end);
        return new StringPairParcel(first, second);
    }
    @Override
    public final Object[] newArray(int size) {
        return new StringPairParcel[size];
    }
}
