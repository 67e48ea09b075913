// Stand-in for the maker's base library: a text selection that is open on a chat row.
package com.qianfanyun.base.wedgit.freecopy;

/** Something that can close its selection handles and menu. */
public interface FreeCopyItem {
    void dismiss();
}
