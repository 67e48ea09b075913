// Stand-in for an event of the maker's libraries: a pai post shown at a list position was liked (1) or unliked (0).
package event;

public class PaiLikeEvent {
    private final int position;
    private final int isLike;
    private boolean fromHot;

    public PaiLikeEvent(int position, int isLike) {
        this.position = position;
        this.isLike = isLike;
    }

    public int getPosition() { return position; }
    public int getIsLike() { return isLike; }
    /** Whether the detail was opened from the hot list. */
    public boolean isFromHot() { return fromHot; }
    public void setFromHot(boolean fromHot) { this.fromHot = fromHot; }
}
