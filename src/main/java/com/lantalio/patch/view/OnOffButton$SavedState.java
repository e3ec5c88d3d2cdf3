/*
 * Carries the checked flag and the thumb offset through a Parcel, after the View's own saved
 * state.
 */
package com.lantalio.patch.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of OnOffButton: the checked flag and the thumb offset.
 */
class OnOffButton$SavedState extends View.BaseSavedState {
    boolean checked;
    int x;

    OnOffButton$SavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * Reads the fields in the order writeToParcel writes them: the super state first, then checked
     * as an int (any nonzero value means true), then x. Changing one order without the other
     * corrupts the restored state.
     */
    private OnOffButton$SavedState(Parcel in) {
        super(in);
        checked = in.readInt() != 0;
        x = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(checked ? 1 : 0);
        out.writeInt(x);
    }

    public static final Parcelable.Creator<OnOffButton$SavedState> CREATOR = new Parcelable.Creator<OnOffButton$SavedState>() {
        @Override
        public OnOffButton$SavedState createFromParcel(Parcel in) {
            return new OnOffButton$SavedState(in);
        }

        @Override
        public OnOffButton$SavedState[] newArray(int size) {
            return new OnOffButton$SavedState[size];
        }
    };
}
