package app.mainthread

import android.os.Handler

/**
 * The main-thread dispatcher built by [MainHandlers]: it wraps the [Handler] posting to the main
 * looper.
 */
class MainHandler(val handler: Handler)
