/*
 * Plain JUnit tests, with no Android runtime, cover three things: the interpolation helpers, the
 * adapter that turns a Retrofit call into a suspend-style result, and the loader wrapper that
 * turns one kind of TLS failure into an empty list. await plays the coroutine caller: it hands
 * over a continuation of its own and waits on a future when the call suspends. Failing lets a
 * Kotlin function object throw checked exceptions into the loader.
 */
package com.lanroren.hafizquran;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;

import api.ApiService;
import app.anim.AnimMath;
import app.network.call.SuspendServiceMethod;
import app.quran.screens.ProviderLambda;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.StubServer;

import org.junit.Test;

import static org.junit.Assert.*;

public class PlainPartsTest {
    @Test
    public void lerpsFollowTheirComments() {
        // lerp does not clamp, so 0 + (10 − 0) × 1.5 gives 15. lerpInt at a quarter of 0 to 10
        // gives 2.5, returned as 3. lerpClamped maps 0.4 within 0.2..0.6 to the fraction 0.5,
        // which gives 5, and inputs below or above the range give the ends, 0 and 10.
        assertEquals(15f, AnimMath.lerp(0, 10, 1.5f), 0f);
        assertEquals(3, AnimMath.lerpInt(0, 0.25f, 10));
        assertEquals(5f, AnimMath.lerpClamped(0, 10, 0.2f, 0.6f, 0.4f), 1e-6f);
        assertEquals(0f, AnimMath.lerpClamped(0, 10, 0.2f, 0.6f, 0.1f), 0f);
        assertEquals(10f, AnimMath.lerpClamped(0, 10, 0.2f, 0.6f, 0.9f), 0f);
    }

    /** Adapts call for method; the outcome comes back at once or later through the continuation. */
    private static Object await(SuspendServiceMethod method, Call<?> call) throws Exception {
        // The future receives whatever resumeWith delivers, the value or the failure, if the
        // adapted call finishes later.
        CompletableFuture<Object> future = new CompletableFuture<>();
        Object returned = method.adapt((Call) call, new Object[]{new Continuation<Object>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
                // Kotlin passes a failed Result as a Result.Failure box holding the exception, and
                // any other object is the value itself.
                if (result instanceof Result.Failure) future.completeExceptionally(((Result.Failure) result).exception);
                else future.complete(result);
            }
        }});
        // COROUTINE_SUSPENDED means the result will come later through resumeWith, so the caller
        // waits up to 20 seconds. Any other return value is already the result.
        return returned == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? future.get(20, TimeUnit.SECONDS) : returned;
    }

    @Test
    public void suspendMethodAwaitsTheBodyOrUnitAndDeliversFailures() throws Exception {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(StubServer.start()).addConverterFactory(GsonConverterFactory.create()).build();
        ApiService api = retrofit.create(ApiService.class);
        // One call adapter, taken from the generic return type of fetchData, serves both methods
        // below. The boolean chooses between returning the response body and returning Unit.
        Type type = ApiService.class.getMethod("fetchData", String.class).getGenericReturnType();
        CallAdapter adapter = retrofit.callAdapter(type, new Annotation[0]);
        SuspendServiceMethod body = new SuspendServiceMethod(retrofit, retrofit.callFactory(), adapter, false);
        assertTrue(((Map<String, Object>) await(body, api.fetchData("t"))).containsKey("settings"));
        assertSame(Unit.INSTANCE, await(new SuspendServiceMethod(retrofit, retrofit.callFactory(), adapter, true), api.updateData("unit-key", "e", "n")));
        // The server records update requests, and the last one carries the key sent, which shows
        // the Unit call really went out.
        assertEquals("unit-key", StubServer.updates.get(StubServer.updates.size() - 1).get("key"));

        // A call that cannot start fails through the continuation.
        Call<Map<String, Object>> used = api.fetchData("t");
        // Executing the call once uses it up, because a Retrofit call can run only once.
        used.execute();
        assertTrue(assertThrows(ExecutionException.class, () -> await(body, used)).getCause() instanceof IllegalStateException);
    }

    /** A list loader throwing error. */
    static final class Failing extends Lambda<Object> implements Function0<Object> {
        final Exception error;

        Failing(Exception error) {
            // The arity is 0, matching Function0.
            super(0);
            this.error = error;
        }

        public Object invoke() {
            // The type argument is RuntimeException, so invoke needs no throws clause.
            return this.<RuntimeException>raise();
        }

        <E extends Exception> Object raise() throws E {
            // The cast to a type variable is erased and checks nothing, so a checked exception
            // such as IOException leaves invoke undeclared.
            throw (E) error;
        }
    }

    @Test
    public void listLoaderTurnsOnlyAPeerVerificationFailureIntoAnEmptyList() {
        List<String> certificates = List.of("certificate");
        // A loader that returns a list gives back that same list object.
        assertSame(certificates, new ProviderLambda(new ProviderLambda(5, certificates)).invoke());
        // Only SSLPeerUnverifiedException becomes an empty list, and an IOException reaches the
        // caller.
        assertEquals(Collections.emptyList(), new ProviderLambda(new Failing(new SSLPeerUnverifiedException("peer"))).invoke());
        assertThrows(IOException.class, () -> new ProviderLambda(new Failing(new IOException("reset"))).invoke());
    }
}
