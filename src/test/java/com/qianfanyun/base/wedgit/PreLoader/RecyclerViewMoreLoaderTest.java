package com.qianfanyun.base.wedgit.PreLoader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import loadmore.LoadMoreListener;

/** When a scrolled list asks for its next page. */
public class RecyclerViewMoreLoaderTest {

    private static LoadMoreListener list(boolean loading, boolean more, int preload) {
        return new LoadMoreListener() {
            @Override public boolean isLoading() { return loading; }
            @Override public boolean hasMore() { return more; }
            @Override public int getPreloadCount() { return preload; }
        };
    }

    @Test
    public void loadsAtTheEndOnlyWhenIdleAndThereIsMore() {
        assertTrue(RecyclerViewMoreLoader.shouldLoad(11, 12, list(false, true, 0)));
        assertFalse(RecyclerViewMoreLoader.shouldLoad(10, 12, list(false, true, 0)));
        assertTrue(RecyclerViewMoreLoader.shouldLoad(8, 12, list(false, true, 3)));
        assertFalse(RecyclerViewMoreLoader.shouldLoad(11, 12, list(true, true, 0)));
        assertFalse(RecyclerViewMoreLoader.shouldLoad(11, 12, list(false, false, 0)));
        assertFalse(RecyclerViewMoreLoader.shouldLoad(-1, 0, list(false, true, 0)));
    }
}
