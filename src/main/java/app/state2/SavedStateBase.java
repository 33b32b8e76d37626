/*
 * Base for parcelable saved states that carry their parent's state, which is written first to the
 * parcel and read back first. The shared EMPTY_STATE marker stands for no parent. Passing the
 * marker in stores null, while reading a null parent from a parcel stores EMPTY_STATE instead.
 */
package app.state2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.k3_2;

/**
 * 可写入Parcel的保存状态基类，缓存父状态。
 */
public abstract class SavedStateBase implements Parcelable {

    /** 父状态为空时使用的占位状态。 */
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();

    /**
     * 构造一个SavedState并缓存父状态。
     * 如果您扩展此类，也使用它。
     * @param superState 要缓存的实际状态，不能为null。
     */
    public SavedStateBase(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // Example: new SubState(EMPTY_STATE) keeps superState null, while any other non-null state
        // is kept as given.
        this.superState = superState == EMPTY_STATE ? null : superState;
    }

    /**
     * 从Parcel读取SavedState。
     * 如果您扩展此类，也使用它。
     * @param source Parcel从那里读取。
     * @param loader {@link ClassLoader}，要使用的。
     */
    public SavedStateBase(Parcel source, ClassLoader loader) {
        Parcelable parcelable = source.readParcelable(loader);
        // A null read becomes EMPTY_STATE, so a state restored from a parcel never holds null.
        this.superState = parcelable == null ? EMPTY_STATE : parcelable;
    }

    public static final Creator<SavedStateBase> CREATOR =
            new k3_2(3);

    public final Parcelable superState;

    /** 不带父状态的构造函数。 */
    public SavedStateBase() {
        // This constructor leaves superState null, and writeToParcel then writes a null parcelable
        // in its place.
        this.superState = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parent state is written first, matching the read order in the Parcel constructor.
        out.writeParcelable(this.superState, flags);
    }
}
