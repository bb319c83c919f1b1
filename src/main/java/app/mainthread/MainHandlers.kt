package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    /** The dispatcher for the main looper, or null if its handler could not be made. */
    @JvmField
    val mainHandler: MainHandler?

    init {
        // Built once for the main looper; a failure leaves no handler
        val mainHandler = runCatching { MainHandler(createHandler(Looper.getMainLooper())) }.getOrNull()
        this.mainHandler = mainHandler
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // API 28 and later expose Handler.createAsync publicly; reflection keeps this compiling
        // against older SDKs.
        return if (Build.VERSION.SDK_INT >= 28) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            try {
                // Before API 28 the async constructor is hidden; the boolean argument true marks
                // posted messages asynchronous.
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                constructor.newInstance(looper, null, true)
            } catch (error: NoSuchMethodException) {
                // Without that constructor, a plain synchronous handler on the same looper is
                // used.
                Handler(looper)
            }
        }
    }
}
