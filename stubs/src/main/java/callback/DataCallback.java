// Stand-in for the maker's callback library: a one-method callback that hands back a result.
package callback;

public interface DataCallback<T> {
    void getData(T data);
}
