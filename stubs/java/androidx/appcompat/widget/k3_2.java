// Stand-in for an obfuscated appcompat internal: the Parcelable creator SavedStateBase uses
// (kind 3 rebuilds the empty saved state).
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.state2.SavedStateBase;

/** Reads saved states back from a parcel; only the empty state can be rebuilt at this level. */
public final class k3_2 implements Parcelable.ClassLoaderCreator<SavedStateBase> {
    /** @param kind the creator kind; 3, the empty saved state, is the only one. */
    public k3_2(int kind) {
    }

    @Override
    public SavedStateBase createFromParcel(Parcel in, ClassLoader loader) {
        if (in.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return SavedStateBase.EMPTY_STATE;
    }

    @Override
    public SavedStateBase createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public SavedStateBase[] newArray(int size) {
        return new SavedStateBase[size];
    }
}
