/*
 * Checks the drag and swipe rules of three ItemTouchHelper callbacks against Rows, a fake adapter
 * that only counts rows and logs what reaches it. list() builds a real RecyclerView, either a
 * 4-column grid or a linear list, and lays it out at 480x800 so that
 * findViewHolderForAdapterPosition returns holders. Each test then asks a callback for
 * getMovementFlags on chosen holders and calls onMove or onSwiped directly. The moves log shows
 * which requests the callback passed on to the adapter.
 */
package com.pelmevex.app277290.newforum.callback;

import static androidx.recyclerview.widget.ItemTouchHelper.Callback.makeMovementFlags;
import static androidx.recyclerview.widget.ItemTouchHelper.DOWN;
import static androidx.recyclerview.widget.ItemTouchHelper.LEFT;
import static androidx.recyclerview.widget.ItemTouchHelper.RIGHT;
import static androidx.recyclerview.widget.ItemTouchHelper.UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drag rules of the three touch callbacks, on a laid-out list. */
@RunWith(RobolectricTestRunner.class)
public class TouchCallbacksTest {

    /** Records the moves that reach it. */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ChooseImageTouchCallback.ItemTouchAdapter,
            ChooseImageTouchCallbackForPublish.ItemTouchAdapter, PostItemTouchCallback.ItemTouchAdapter {
        /**
         * Fixes getItemCount. No data sits behind the rows, and binding does nothing.
         */
        final int count;
        /**
         * Each accepted move is logged as "from>to" and each swipe as "swiped n"; the tests
         * compare the list's toString, e.g. "[0>3]".
         */
        final List<String> moves = new ArrayList<>();

        Rows(int count) {
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are 40x40, so even the ten-row list is only 400 pixels tall and fits on the
            // 800-pixel screen; a 4-column grid of nine cells needs three rows. Every holder the
            // tests ask for is therefore laid out.
            TextView v = new TextView(parent.getContext());
            v.setLayoutParams(new RecyclerView.LayoutParams(40, 40));
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public void onSwiped(int position) {
            moves.add("swiped " + position);
        }

        /**
         * The drag start and finish hooks record nothing; only moves and swipes are checked.
         */
        @Override
        public void onFinishDrag(int position, RecyclerView.ViewHolder source) {
        }

        @Override
        public void onStartDrag(int position, RecyclerView.ViewHolder source) {
        }

        @Override
        public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder source) {
            moves.add(fromPosition + ">" + toPosition);
        }
    }

    /**
     * The list is set as the activity's content and measured, laid out and then the main looper is
     * idled, so pending layout work has run before any holder is looked up.
     */
    private static RecyclerView list(Rows rows, boolean grid) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(grid ? new GridLayoutManager(activity, 4) : new LinearLayoutManager(activity));
        rv.setAdapter(rows);
        activity.setContentView(rv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        return rv;
    }

    private static RecyclerView.ViewHolder at(RecyclerView rv, int position) {
        // Returns null for a position that is not laid out.
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void imageGridKeepsTheAddCellInPlaceUnderNine() {
        Rows rows = new Rows(5);
        RecyclerView rv = list(rows, true);
        ChooseImageTouchCallback cb = new ChooseImageTouchCallback(rows);
        assertEquals(0, cb.getMovementFlags(rv, at(rv, 4)));
        assertEquals(makeMovementFlags(UP | LEFT | RIGHT | DOWN, 0), cb.getMovementFlags(rv, at(rv, 0)));
        assertFalse(cb.onMove(rv, at(rv, 0), at(rv, 4)));
        assertFalse(cb.onMove(rv, at(rv, 4), at(rv, 1)));
        assertTrue(cb.onMove(rv, at(rv, 0), at(rv, 3)));
        assertEquals("[0>3]", rows.moves.toString());
        assertFalse(cb.isItemViewSwipeEnabled());
        assertTrue(cb.isLongPressDragEnabled());
    }

    @Test
    public void imageGridOfNineMovesEveryCell() {
        Rows rows = new Rows(9);
        RecyclerView rv = list(rows, true);
        ChooseImageTouchCallback cb = new ChooseImageTouchCallback(rows);
        assertEquals(makeMovementFlags(UP | LEFT | RIGHT | DOWN, 0), cb.getMovementFlags(rv, at(rv, 8)));
        assertTrue(cb.onMove(rv, at(rv, 8), at(rv, 0)));
    }

    @Test
    public void imageListMovesOnlyUpAndDown() {
        Rows rows = new Rows(3);
        RecyclerView rv = list(rows, false);
        assertEquals(makeMovementFlags(UP | DOWN, 0), new ChooseImageTouchCallback(rows).getMovementFlags(rv, at(rv, 0)));
    }

    @Test
    public void publishImagesAlwaysKeepTheLastCell() {
        Rows rows = new Rows(10);
        RecyclerView rv = list(rows, false);
        ChooseImageTouchCallbackForPublish cb = new ChooseImageTouchCallbackForPublish(rows);
        assertEquals(0, cb.getMovementFlags(rv, at(rv, 9)));
        assertEquals(makeMovementFlags(LEFT | RIGHT, 0), cb.getMovementFlags(rv, at(rv, 0)));
        assertFalse(cb.onMove(rv, at(rv, 2), at(rv, 9)));
        assertTrue(cb.onMove(rv, at(rv, 2), at(rv, 1)));
        assertEquals("[2>1]", rows.moves.toString());
    }

    @Test
    public void postBlocksNeverMoveTheHeader() {
        Rows rows = new Rows(4);
        RecyclerView rv = list(rows, false);
        PostItemTouchCallback cb = new PostItemTouchCallback(rows, new ArrayList<>());
        assertEquals(0, cb.getMovementFlags(rv, at(rv, 0)));
        assertEquals(makeMovementFlags(UP | DOWN, 0), cb.getMovementFlags(rv, at(rv, 2)));
        assertFalse(cb.onMove(rv, at(rv, 1), at(rv, 0)));
        assertTrue(cb.onMove(rv, at(rv, 3), at(rv, 1)));
        // The holder at list position 2 is logged as "swiped 1", one less than its position, while
        // the move just before it was logged unshifted as "3>1".
        cb.onSwiped(at(rv, 2), LEFT);
        assertEquals("[3>1, swiped 1]", rows.moves.toString());
    }
}
