// Stand-in for the maker's callback library: hands one value back to the caller.
package callback;

public interface DataCallback<T> {
    void getData(T data);
}
