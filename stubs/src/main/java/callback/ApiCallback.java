// Stand-in for the maker's network library callback that splits a Retrofit answer by its ret code.
package callback;

import com.pelmevex.app277290.util.LoginStateHandler;
import com.qianfanyun.base.entity.BaseEntity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that splits the answer: a body whose {@code ret} is 0 goes to {@link #onSuc},
 * any other ret first to {@link LoginStateHandler#dealWithRet} (which acts on the account codes 401,
 * 2005, 2006 and 2007 and ignores the rest) and then to {@link #onOtherRet}; an HTTP error, an empty
 * body or a transport failure goes to {@link #onFail} with the HTTP code (0 when no answer came). {@link #onAfter} always runs last.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onSuc(T t);

    public abstract void onFail(Call<T> call, Throwable t, int httpCode);

    public abstract void onOtherRet(T t, int ret);

    public abstract void onAfter();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            T body = response.body();
            if (!response.isSuccessful()) {
                onFail(call, new IOException("HTTP " + response.code() + " " + response.message()), response.code());
            } else if (body == null) {
                onFail(call, new IOException("empty body"), response.code());
            } else if (body instanceof BaseEntity && ((BaseEntity<?>) body).getRet() != 0) {
                LoginStateHandler.dealWithRet(((BaseEntity<?>) body).getRet());
                onOtherRet(body, ((BaseEntity<?>) body).getRet());
            } else {
                onSuc(body);
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            onFail(call, t, 0);
        } finally {
            onAfter();
        }
    }
}
