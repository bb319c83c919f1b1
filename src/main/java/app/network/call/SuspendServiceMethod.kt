package app.network.call

import A4.E_2
import A4.V_2
import A4.d0_2
import A4.e_2
import A4.g
import A4.n_2
import A4.v_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendServiceMethod(
    retrofit: V_2,
    callFactory: k4.d_2,
    requestMetadata: n_2,
    val callAdapter: g,
    val isUnit: Boolean
) : v_2(retrofit, callFactory, requestMetadata) {

    override fun a(requestArgs: E_2, args: Array<out Any?>): Any {
        val call = callAdapter.d(requestArgs) as e_2?
        val continuation = args[args.size - 1] as Continuation<Any?>
        return try {
            if (isUnit)
                d0_2.c(call as e_2, continuation)
            else
                d0_2.b(call, continuation)
        } catch (e: VirtualMachineError) {
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            // the failure is delivered through the continuation
            d0_2.s(e, continuation)
            // Tells the caller the outcome arrives through the continuation.
            COROUTINE_SUSPENDED
        }
    }
}
