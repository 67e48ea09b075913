package com.pelmevex.app277290.util;

/** Constants the screens hand to each other. */
public final class StaticUtil {

    private StaticUtil() {
    }

    public static final class ShortVideoFragment {
        /** Where the short-video page shows: a bottom tab, or a page of its own. */
        public static final class TYPE {
            public static final int HOME_TAB = 1;
            public static final int NEW_PAGE = 2;
        }
    }

    public static final class Pai_WeekorMonthHotWithChooseFragment {
        public static final class TYPE {
            public static final int HOME_TAB = 1;
        }
    }
}
