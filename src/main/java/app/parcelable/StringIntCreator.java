package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads StringIntParcel; a missing label stays null and a missing count stays 0.
 */
public final class StringIntCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        int postfix = SafeParcelReader.validateObjectHeader(source);
        // Default used when field 2 is not in the parcel.
        int n = 0;
        String label = null;
        while (source.dataPosition() < postfix) {
            int m = source.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id.
            switch ((char) m) {
                case 1:
                    label = SafeParcelReader.createString(source, m);
                    break;
                case 2:
                    n = SafeParcelReader.readInt(source, m);
                    break;
                default:
                    // Unknown fields are skipped so newer writers stay readable.
                    SafeParcelReader.skipUnknownField(source, m);
                    break;
            }
        }
        // Confirms the loop consumed exactly the object's bytes.
        SafeParcelReader.ensureAtEnd(source, postfix);
        return new StringIntParcel(label, n);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringIntParcel[size];
    }
}
