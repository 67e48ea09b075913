// Stand-in for the maker's network library string callback (a download's saved path, or its failure).
package u9;

import okhttp3.Request;

public abstract class StringCallback<T> {
    public abstract void onError(Request request, Exception e, int id);

    public abstract void onResponse(T response);
}
