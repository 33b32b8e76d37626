package network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The interceptor LauncherActivity gives the app's HTTP client: logs each call's method, URL and
 * response code and passes the call on unchanged.
 */
public final class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The call proceeds first so the code is known; a call that fails throws here and nothing
        // is logged.
        Response response = chain.proceed(request);
        Log.d("Http", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
