/*
 * Two suspend lambdas share this class and are told apart by mode. Mode 0 drops a cache belonging
 * to another account, then checks the on-disk scope key against the token and endpoint and
 * restores cached rows. It returns TRUE or FALSE, and any exception gives FALSE. Mode 1 performs
 * an HTTP call with headers and a body and turns the outcome into an HttpResponse. invoke() builds
 * a fresh instance through create() and runs its invokeSuspend; create() carries over the fields
 * each mode needs.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.os.SystemClock;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Set;

public final class HttpCallCoroutine extends SuspendLambda implements Function2 {
    public final int mode;
    public final Object payload;
    public final String endpoint;
    public final String token;
    public Object data;

    /**
     * In mode 1, data holds the request headers and payload holds the body bytes.
     */
    public HttpCallCoroutine(String endpoint, String token, List headers, byte[] payload, Continuation continuation) {
        super(2, continuation);

        this.mode = 1;

        this.endpoint = endpoint;
        this.token = token;
        this.data = headers;
        this.payload = payload;
    }

    /**
     * In mode 0, payload holds the cache, and data receives the coroutine scope in create().
     */
    public HttpCallCoroutine(HomeCache cache, String endpoint, String token, Continuation continuation) {
        super(2, continuation);

        this.mode = 0;

        this.payload = cache;
        this.endpoint = endpoint;
        this.token = token;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        switch (mode) {
            case 0:
                return ((HttpCallCoroutine) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);

            default:
                return ((HttpCallCoroutine) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation completer, Object result) {
        int mode = this.mode;
        Object payload = this.payload;
        switch (mode) {
            case 0: {
                HttpCallCoroutine lambda = new HttpCallCoroutine((HomeCache) payload, endpoint, token, completer);
                // The scope passed to create() is kept in data for mode 0; mode 1 passes its
                // headers through instead.
                lambda.data = result;
                return lambda;
            }

            default: {
                List headers = (List) data;
                byte[] request = (byte[]) payload;
                return new HttpCallCoroutine(endpoint, token, headers, request, completer);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object failureBox) {
        try {
            int mode = this.mode;
            switch (mode) {
                case 0: {
                    CoroutineScope coroutineScope = (CoroutineScope) data;

                    // A failed result handed in on resumption is rethrown here before any work
                    // starts.
                    ResultKt.throwOnFailure(failureBox);

                    HomeCache cache = (HomeCache) payload;
                    // A cache belonging to another account is dropped before the scope file is
                    // read.
                    cache.dropIfOtherAccount(token);

                    Object current;
                    try {
                        String scopeText = kotlin.text.StringsKt.trim((CharSequence) kotlin.io.FilesKt.readText(cache.getScopeFile(), kotlin.text.Charsets.UTF_8)).toString();

                        ParsedKey scope = ParsedKey.parse(scopeText);

                        // The checks short-circuit, so the cache file is read and restored only
                        // after the parsed key matches the token and endpoint and has a non-empty
                        // scope.
                        boolean isValid = scope != null
                                && Intrinsics.areEqual(scope.account, token)
                                && scope.scope.length() > 0
                                && Intrinsics.areEqual(scope.endpoint, endpoint)
                                && cache.getRowCache().restore(kotlin.io.FilesKt.readText(cache.getCacheFile(), kotlin.text.Charsets.UTF_8), scopeText);

                        current = isValid ? Boolean.TRUE : Boolean.FALSE;
                    } catch (Throwable e) {
                        current = new kotlin.Result.Failure(e);
                    }

                    // A read, parse or restore exception is caught as a Failure and reported as
                    // FALSE rather than thrown.
                    return current instanceof kotlin.Result.Failure ? Boolean.FALSE : current;
                }

                default: {
                    ResultKt.throwOnFailure(failureBox);

                    // Durations below are in whole milliseconds: nanoseconds divided by 1e6, so
                    // 2,500,000 ns becomes 2.
                    long startTime = SystemClock.elapsedRealtimeNanos();

                    // Each elapsed value is truncated when cast to long; for example, 2.9 ms
                    // becomes 2.
                    HttpOutcome response;
                    try {
                        Set defaults = HttpClient.defaults;
                        HttpsOnlyFunction httpsOnly = HttpsOnlyFunction.INSTANCE;
                        List headers = (List) data;
                        byte[] request = (byte[]) payload;
                        response = HttpClient.execute(endpoint, token, httpsOnly, headers, request);
                    } catch (SocketTimeoutException e) {
                        // A timeout inside execute yields status 0, empty body and request id, and
                        // the timed-out flag set to true.
                        return new HttpResponse((short) 0, "", "",
                                (long) ((SystemClock.elapsedRealtimeNanos() - startTime) / 1e6), true);
                    }

                    HttpResponse result;
                    // An error outcome keeps its status code but carries no body or request id.
                    if (response instanceof HttpErrorOutcome) {
                        HttpErrorOutcome errorOutcome = (HttpErrorOutcome) response;
                        result = new HttpResponse((short) errorOutcome.code, "", "",
                                (long) ((SystemClock.elapsedRealtimeNanos() - startTime) / 1e6), false);
                    } else {
                        if (response instanceof HttpConnectionResponse) {
                            HttpURLConnection connection = ((HttpConnectionResponse) response).connection;
                            try {
                                int code = connection.getResponseCode();
                                // Codes of 400 and above read the error stream, which may be null;
                                // a null stream gives an empty body.
                                InputStream stream = (code >= 400) ? connection.getErrorStream()
                                        : connection.getInputStream();
                                byte[] body;

                                if (stream == null) {
                                    body = new byte[0];
                                } else {
                                    try {
                                        body = ByteStreamsKt.readBytes(stream);
                                    } catch (Throwable e) {
                                        // closeFinally closes the stream with the read failure
                                        // attached, and the failure is then rethrown.
                                        CloseableKt.closeFinally(stream, e);
                                        throw e;
                                    }
                                    stream.close();
                                }

                                // The request id comes from a response header and falls back to an
                                // empty string when the header is absent.
                                String reqId = connection.getHeaderField("x-amzn-requestid");
                                String requestId = (reqId != null) ? reqId : "";

                                result = new HttpResponse((short) code, new String(body, StandardCharsets.UTF_8), requestId,
                                        (long) ((SystemClock.elapsedRealtimeNanos() - startTime) / 1e6), false);
                            } catch (SocketTimeoutException e) {
                                // A timeout while reading the response is reported the same way as
                                // one during connect.
                                result = new HttpResponse((short) 0, "", "",
                                        (long) ((SystemClock.elapsedRealtimeNanos() - startTime) / 1e6), true);
                            } finally {
                                // The connection is disconnected on every path, including a
                                // timeout or a thrown read error.
                                connection.disconnect();
                            }
                            return result;
                        }
                        // Any outcome that is neither an error nor a connection response is
                        // treated as unreachable.
                        Assert.unreachable();
                        result = null;
                    }

                    return result;
                }
            }
        } catch (Throwable undeclared) {
            // Exceptions escape unchanged, including checked ones.
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
