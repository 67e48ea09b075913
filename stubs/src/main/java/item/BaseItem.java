// Stand-in for the maker's list library: the base of a list-item model.
package item;

/** A row model of a list; subclasses say when two rows show the same thing (equals). */
public class BaseItem {
}
