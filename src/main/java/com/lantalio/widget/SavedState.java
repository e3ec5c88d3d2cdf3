/*
 * Carries two int widths through Android view-state saving. The superclass state is written first,
 * then widthStart and widthEnd. The Parcel constructor reads them back in that same order, and
 * CREATOR is the factory Android uses to rebuild the object.
 */
package com.lantalio.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SavedState extends View.BaseSavedState {
    int widthStart;
    int widthEnd;
    public SavedState(Parcelable superState) {
        super(superState);
    }

    public SavedState(Parcel source) {
        super(source);
        // Must read in the order writeToParcel writes, or the two widths come back swapped.
        this.widthStart = source.readInt();
        this.widthEnd = source.readInt();
    }

    public void setWidthStart(int widthStart) {
        this.widthStart = widthStart;
    }

    public void setWidthEnd(int widthEnd) {
        this.widthEnd = widthEnd;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(widthStart);
        out.writeInt(widthEnd);
    }

    /**
     * Parcelable requires a public static field named CREATOR to recreate instances.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

}
