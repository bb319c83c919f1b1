package callback;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs the outcome of a request whose answer nothing else needs; kind tells the callers apart.
 */
public final class ApiCallback implements Callback<Object> {
    public final int kind;

    public ApiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call<Object> call, Response<Object> response) {
        // Retrofit gives a null body for an error status, so the log then shows "null". Nothing is
        // passed on.
        Log.d("ApiCallback", "response " + response.code() + ": " + response.body());
    }

    @Override
    public final void onFailure(Call<Object> call, Throwable t) {
        // Network failures come here, not to onResponse.
        Log.e("ApiCallback", "request failed: " + t.getMessage());
    }
}
