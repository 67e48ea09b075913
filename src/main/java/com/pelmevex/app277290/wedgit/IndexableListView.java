package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.SectionIndexer;

/** A list with a letter index: with fast scroll on, its SectionIndexer adapter's letters show on the side. */
public class IndexableListView extends ListView {

    public IndexableListView(Context context) {
        super(context);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Scrolls to the first row under the given letter; false when the list has no such letter. */
    public boolean scrollToLetter(String letter) {
        if (!(getAdapter() instanceof SectionIndexer)) return false;
        SectionIndexer indexer = (SectionIndexer) getAdapter();
        Object[] sections = indexer.getSections();
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].toString().equals(letter)) {
                setSelection(indexer.getPositionForSection(i));
                return true;
            }
        }
        return false;
    }
}
