/*
 * An OkHttp interceptor that copies each outgoing request with an Authorization header of Bearer
 * plus token, replacing any earlier value, and passes the copy on.
 */
package api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the saved api token to every request.
 */
public final class TokenInterceptor implements Interceptor {
    public final int kind;
    public final String token;

    public TokenInterceptor(int kind, String token) {
        this.kind = kind;
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build());
    }
}
