/*
 * Checks PaiFriendItem equality through rows built by item(): the same id with no advert flag
 * compares equal, while a different id, an advert flag on one side, or an argument that is not an
 * item compares unequal.
 */
package com.pelmevex.app277290.fragment.pai.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;

import org.junit.Test;

/** The list-item rule of PaiFriendItem: the same post is the same row; an advert never is. */
public class PaiFriendItemTest {

    private static PaiFriendItem item(int id, int isAd) {
        InfoFlowPaiEntity e = new InfoFlowPaiEntity();
        e.setId(id);
        e.setIs_ad(isAd);
        PaiFriendItem item = new PaiFriendItem();
        item.setEntity(e);
        return item;
    }

    @Test
    public void sameIdIsTheSameRow() {
        assertEquals(item(5, 0), item(5, 0));
        assertNotEquals(item(5, 0), item(6, 0));
    }

    @Test
    public void advertsAreNeverEqual() {
        // Only the second item carries the advert flag, so a flag on one side is enough to break
        // equality.
        assertNotEquals(item(5, 0), item(5, 1));
        assertFalse(item(5, 0).equals("5"));
    }
}
