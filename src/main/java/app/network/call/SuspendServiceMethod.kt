/*
 * Runs a Retrofit call as a suspend function's result: the adapter wraps the call and a suspend
 * lambda awaiting it starts on the caller's continuation. Other throwables from that start,
 * besides VirtualMachineError, ThreadDeath and LinkageError, are resumed on the default dispatcher
 * and reported as suspension.
 */
package app.network.call

import kotlinx.coroutines.Dispatchers
import okhttp3.Call.Factory
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.await
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

class SuspendServiceMethod(
    retrofit: Retrofit,
    callFactory: Factory,
    val callAdapter: CallAdapter<Any?, Any?>,
    val isUnit: Boolean
) {

    fun adapt(requestArgs: Call<Any?>, args: Array<out Any?>): Any? {
        val call = callAdapter.adapt(requestArgs) as Call<Any>?
        val continuation = args[args.size - 1] as Continuation<Any?>
        return try {
            if (isUnit)
                // Returns the value at once or COROUTINE_SUSPENDED, which adapt passes up
                // unchanged.
                suspend { (call as Call<Unit>).await() }.startCoroutineUninterceptedOrReturn(continuation)
            else
                suspend { call!!.await() }.startCoroutineUninterceptedOrReturn(continuation)
        } catch (e: VirtualMachineError) {
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            // the failure is delivered through the continuation
            Dispatchers.Default.dispatch(continuation.context, Runnable { continuation.intercepted().resumeWithException(e) })
            COROUTINE_SUSPENDED
        }
    }
}
