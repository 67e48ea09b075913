package com.pelmevex.app277290.meet;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Cards that leave the stack go at once (the swipe already moved them off); the others settle briefly. */
public class SwipeItemAnimator extends DefaultItemAnimator {

    public SwipeItemAnimator() {
        setRemoveDuration(0);
        setAddDuration(150);
        setMoveDuration(150);
    }
}
