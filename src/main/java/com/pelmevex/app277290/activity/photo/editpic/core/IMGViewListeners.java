package com.pelmevex.app277290.activity.photo.editpic.core;

public class IMGViewListeners {

    /** Told whether a doodle or mosaic stroke is left to undo, after each stroke and each undo. */
    public interface DoodleMaskListener {
        void onDoodleCancelChanged(boolean canCancel);

        void onMskCancelChanged(boolean canCancel);
    }
}
