// Stand-in for the maker's info-flow module library: what a module may ask of the list that holds it.
package delegate;

/** The list holding info-flow modules. */
public interface ModuleDelegateAdapter {

    /** Shows the user's rows again (their follow or like state changed). */
    void refreshUser(int uid);
}
