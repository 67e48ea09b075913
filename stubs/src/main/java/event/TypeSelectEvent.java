// Stand-in for the maker's event class: a thread type was picked in a board's type list (typeId 0 is all types).
package event;

public class TypeSelectEvent {
    private int typeId;

    public TypeSelectEvent(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
