// Stand-in for the maker list library base of a list entry (the app names the type only).
package item;

/** An entry of a list of mixed rows. */
public class BaseItem {
}
