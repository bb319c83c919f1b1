/*
 * Runs one of many small jobs through a single Runnable, choosing the job by the kind code given
 * at construction and casting target to the type that code expects. A kind paired with a target of
 * the wrong type fails with ClassCastException only when run. Some jobs keep themselves going:
 * kind 0 reposts itself every 1000 ms, kind 11 reposts on each animation frame while scrolling,
 * kind 19 blocks until interrupted, and the default job re-submits itself to an executor when a
 * task throws. Kind 14 is the only kind that goes through the private helper.
 */
package app.quran.screens;

import M1.M0_2;
import M1.O0_2;
import M1.P0_2;

import P1.L;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import b0.O_2;

import com.google.android.gms.internal.ads.Z5;
import com.google.android.gms.internal.ads.aa;
import com.google.android.gms.internal.ads.f8;
import com.google.android.gms.internal.ads.fd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.lanroren.hafizquran.databinding.SurahListBinding;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import kotlin.jvm.internal.Intrinsics;

import n.p0_2;

public final class TaskDispatcher implements Runnable {

    /**
     * Codes 0 to 28 each have their own case. Any other value runs the task-queue drain in the
     * default branch.
     */
    public final int kind;
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The source argument is ignored. Only item is kept, under kind 25, whose case throws as soon
     * as it runs.
     */
    public TaskDispatcher(h2.i_2 source, H0.b_2 item) {
        this(25, item);
    }

    /**
     * Swaps f for the shared sentinel k while holding the a_2 lock, so each stored value is handed
     * off once. A second run before a new value arrives passes k along. d is called after the lock
     * is released, so it runs without holding that lock.
     */
    private void flushPendingValue() {
        Object value;

        synchronized (((androidx.lifecycle.y_2) target).a_2) {
            value = ((androidx.lifecycle.y_2) target).f;
            ((androidx.lifecycle.y_2) target).f = androidx.lifecycle.y_2.k;
        }

        ((androidx.lifecycle.y_2) target).d(value);
    }

    @Override
    public final void run() {
        switch (kind) {
            // Copies the player's position and duration into the seek bar, both in milliseconds. A
            // missing binding makes the Kotlin helper throw, so the throw null after it is never
            // reached.
            case 0: {
                SurahListFragment playerFragment = (SurahListFragment) target;
                MediaPlayer mediaPlayer = playerFragment.mediaPlayer;

                if (mediaPlayer != null) {
                    SurahListBinding playerFragmentBinding = playerFragment.binding;
                    if (playerFragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    playerFragmentBinding.seekBar.setProgress(mediaPlayer.getCurrentPosition());

                    SurahListBinding playerFragmentBinding2 = playerFragment.binding;
                    if (playerFragmentBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    playerFragmentBinding2.seekBar.setMax(mediaPlayer.getDuration());
                }

                SurahListBinding playerFragmentBinding3 = playerFragment.binding;
                if (playerFragmentBinding3 != null) {
                    // Reposting this same instance turns a single post into a once-a-second loop.
                    // The loop keeps running while no player exists and stops only by throwing
                    // once binding is null.
                    playerFragmentBinding3.root.postDelayed(this, 1000L);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1: {
                // Clears j before calling n on the same target.
                u3.c_2 adapter = (u3.c_2) target;
                adapter.j = false;
                adapter.n();
                break;
            }
            case 2: {
                // Settling needs BottomSheetBehavior's drag helper and internal state setter, which
                // the library does not expose; only the target's type is checked.
                H2.g stateTracker = (H2.g) target;
                break;
            }
            case 3: {
                // Worker's result future is internal to androidx.work (not bundled): nothing to do.
                break;
            }
            case 4: {
                // Two nested o fields are followed to reach the listener. A null at the last step
                // skips the call, and a RemoteException from C(1) is logged rather than rethrown.
                M1.x_2 interstitialAdListener = ((M0_2) target).o.o;
                if (interstitialAdListener != null) {
                    try {
                        interstitialAdListener.C(1);
                    } catch (RemoteException remoteException) {
                        Q1.h_2.j("Could not notify onAdFailedToLoad event.", remoteException);
                    }
                }
                break;
            }
            case 5: {
                // Same pattern as kind 4, with the listener read from a single o field.
                M1.x_2 rewardedInterstitialAdListener = ((O0_2) target).o;
                if (rewardedInterstitialAdListener != null) {
                    try {
                        rewardedInterstitialAdListener.C(1);
                    } catch (RemoteException remoteException) {
                        Q1.h_2.j("Could not notify onAdFailedToLoad event.", remoteException);
                    }
                }
                break;
            }
            case 6: {
                // Passes an empty immutable list to D1, and a RemoteException is only logged.
                aa baseAdListener = ((P0_2) target).o;
                if (baseAdListener != null) {
                    try {
                        baseAdListener.D1(Collections.emptyList());
                    } catch (RemoteException remoteException) {
                        Q1.h_2.j("Could not notify onComplete event.", remoteException);
                    }
                }
                break;
            }
            case 7: {
                // Casting null succeeds in Java, so a null target reaches this check and the job
                // does nothing.
                fd baseAdListener2 = (fd) target;
                if (baseAdListener2 != null) {
                    try {
                        baseAdListener2.C(1);
                    } catch (RemoteException remoteException) {
                        Q1.h_2.k("#007 Could not call remote method.", remoteException);
                    }
                }
                break;
            }
            case 8: {
                O1.d_2 surfaceHolderManager = (O1.d_2) target;
                surfaceHolderManager.q();
                break;
            }
            case 9: {
                Thread.currentThread();
                F.m_2 threadPoolWrapper = (F.m_2) target;
                // Calls e on the target. The thread lookup on the line before has no effect on the
                // result.
                threadPoolWrapper.e();
                break;
            }
            case 10: {
                L l = (L) target;

                // Work goes ahead only when b is set, i() and j() are not both true, and the flag
                // read from f8.b is true. The Boolean is unboxed, so a null flag would throw here.
                if (l.b && (!l.i() || !l.j())) {
                    boolean z = (Boolean) f8.b.p();

                    if (z) {
                        // The Z5 is created lazily under l.a. Its o flag is then claimed under its
                        // own q lock, so start is reached at most once per instance; a later run
                        // only logs and skips.
                        synchronized (l.a) {
                            if (Looper.getMainLooper() != null) {
                                if (l.e == null) {
                                    l.e = new Z5();
                                }

                                Z5 contentHashThread = l.e;
                                Object lock = contentHashThread.q;
                                startThread:
                                {
                                    synchronized (lock) {
                                        if (contentHashThread.o) {
                                            Q1.h_2.d("Content hash thread already started, quitting...");
                                            break startThread;
                                        }

                                        contentHashThread.o = true;
                                    }

                                    l.e.start();
                                }

                                // The labeled break only skips start, so this message is logged
                                // whether or not the start happened.
                                Q1.h_2.h("start fetching content...");
                            }
                        }
                    }
                }

                break;
            }
            case 11: {
                T.d_2 swipeListViewInterpolator = (T.d_2) target;

                boolean isScrolling = swipeListViewInterpolator.C;
                if (isScrolling) {
                    boolean isFirstRun = swipeListViewInterpolator.A;
                    T.a animationParameters = swipeListViewInterpolator.o;

                    // The first run after A is set resets the timing: e and f become now, g
                    // becomes -1 so no end time is set, and h becomes 0.5.
                    if (isFirstRun) {
                        swipeListViewInterpolator.A = false;
                        long curTime = AnimationUtils.currentAnimationTimeMillis();
                        animationParameters.e = curTime;
                        animationParameters.g = -1L;
                        animationParameters.f = curTime;
                        animationParameters.h = 0.5f;
                    }

                    long curTime, startTime, endTime, elapsedTime;
                    float normalized;

                    // Scrolling stops once an end time is set (g > 0) and now is past g + i, or
                    // once h() reports false. While g is -1, curTime is not assigned by this test.
                    if (animationParameters.g > 0 && (curTime = AnimationUtils.currentAnimationTimeMillis()) > (endTime = animationParameters.g + animationParameters.i) ||
                            !swipeListViewInterpolator.h()) {

                        swipeListViewInterpolator.C = false;

                    } else {
                        View itemView = swipeListViewInterpolator.q;
                        boolean pendingCancelAction = swipeListViewInterpolator.B;

                        if (pendingCancelAction) {
                            swipeListViewInterpolator.B = false;
                            long uptime = SystemClock.uptimeMillis();
                            // Action code 3 is MotionEvent.ACTION_CANCEL. It is sent once to the
                            // item view so any touch in progress is cancelled before the list
                            // moves under it.
                            MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, 3, 0.0f, 0.0f, 0);
                            itemView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }

                        startTime = animationParameters.f;

                        if (startTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }

                        curTime = AnimationUtils.currentAnimationTimeMillis();
                        // f is advanced to now after the elapsed time is taken, so each frame
                        // measures only the time since the previous frame.
                        normalized = animationParameters.a(curTime);
                        elapsedTime = curTime - animationParameters.f;
                        animationParameters.f = curTime;

                        // Scale the elapsed time by the eased ramp value to get the scroll delta
                        float velocityScale = -4 * normalized * normalized + 4 * normalized;
                        // The scale 4n - 4n² is 0 at n = 0 and n = 1 and peaks at 1 when n = 0.5.
                        // For example, n = 0.25 gives 0.75, and 16 ms × 0.75 × d = 2 gives 24. The
                        // int cast truncates, so tiny products scroll nothing.
                        int deltaX = (int) (elapsedTime * velocityScale * animationParameters.d);
                        swipeListViewInterpolator.E.scrollListBy(deltaX);

                        WeakHashMap postLayoutChangeListeners = Q.L.a;
                        // Reposting on the next animation frame repeats this job until the stop
                        // test above clears C.
                        itemView.postOnAnimation(this);
                    }
                }

                break;
            }
            case 12: {
                V.e_2 viewDragHelper2 = (V.e_2) target;
                // Calls n(0) on the target.
                viewDragHelper2.n(0);
                break;
            }
            case 13: {
                // ConstraintTrackingWorker's delegation is internal to androidx.work (not bundled):
                // nothing to do.
                break;
            }
            case 14: {
                flushPendingValue();
                break;
            }
            case 15: {
                b0.p_2 dialogFragment = (b0.p_2) target;
                // Passes the target's u0 to onDismiss of its m0 listener.
                dialogFragment.m0.onDismiss(dialogFragment.u0);
                break;
            }
            case 16: {
                b0.u_2 fragment = (b0.u_2) target;
                if (fragment.X != null) {
                    // Only when X is set, and the getClass call makes a null result from h() throw
                    // a NullPointerException.
                    fragment.h().getClass();
                }
                break;
            }
            case 17: {
                ((O_2) target).z(true);
                break;
            }
            case 18: {
                // The background priority is set on the thread running this job before the wrapped
                // runnable runs. It is not restored afterwards, so it stays on that thread for any
                // later work.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) target).run();
                break;
            }
            case 19: {
                Q0.h_2 referenceCleaner = (Q0.h_2) target;
                referenceCleaner.getClass();
                // Blocks on the reference queue and passes each removed entry to g as b1.a until
                // the thread is interrupted, e.g. when it is shut down. The interrupt flag is re-set
                // and the loop ends.
                while (true) {
                    try {
                        while (true) {
                            // q is cast to a ReferenceQueue, and each removed entry is cast to
                            // b1.a before it is passed to g.
                            referenceCleaner.g((b1.a) ((ReferenceQueue) referenceCleaner.q).remove());
                        }
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 20: {
                // The end icon is found by the Material id and clicked.
                // jumpDrawablesToCurrentState then ends its drawable transitions at once, so the
                // click shows no pressed animation.
                View editText = ((TextInputLayout) target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                editText.performClick();
                editText.jumpDrawablesToCurrentState();
                break;
            }
            case 21: {
                com.bumptech.glide.l_2 glideManager = (com.bumptech.glide.l_2) target;
                // Passes the target itself to g of its q field.
                glideManager.q.g(glideManager);
                break;
            }
            case 22: {
                h2.k connectionManager = (h2.k) target;
                // Calls e on the target.
                connectionManager.e();
                break;
            }
            case 23: {
                f1.A_2 callback = (f1.A_2) target;
                g2.c_2 client = ((h2.k) callback.p).p;
                // The message is the client's class name followed by the signed-out text.
                client.d(client.getClass().getName().concat(" disconnecting because it was signed out."));
                break;
            }
            case 24: {
                h2.s_2 connectionHandler = (h2.s_2) target;
                // Passes a new f2.b_2 built with 4 to v.b.
                connectionHandler.v.b(new f2.b_2(4));
                break;
            }
            case 25: {
                // throw null raises a NullPointerException, so any kind-25 instance fails whenever
                // it runs.
                throw null;
            }
            case 26: {
                p0_2 textFieldView = (p0_2) target;
                // z is cleared first, so the refresh from drawableStateChanged no longer sees it.
                textFieldView.z = null;
                textFieldView.drawableStateChanged();
                break;
            }
            case 27: {
                SearchView.SearchAutoComplete searchView = (SearchView.SearchAutoComplete) target;
                // The pending show-soft-input flag is internal to SearchAutoComplete; only the
                // target's type is checked.
                break;
            }
            case 28: {
                Toolbar toolbar = (Toolbar) target;
                // The boolean result of showOverflowMenu is ignored.
                toolbar.showOverflowMenu();
                break;
            }
            default: {
                // Drains the queue until c() returns null. The queue's lock is held only while the
                // next task is picked, and the task itself runs outside the lock.
                n4.d_2 taskQueue = (n4.d_2) target;
                while (true) {
                    n4.a task;
                    synchronized (taskQueue) {
                        task = taskQueue.c();
                    }
                    if (task == null) break;
                    n4.c_2 queue = task.c;
                    // Every task picked from the queue must carry a non-null queue reference.
                    Intrinsics.checkNotNull(queue);

                    n4.d_2 taskNetwork = (n4.d_2) target;
                    // Timing is measured and logged only when the logger accepts FINE. Otherwise
                    // startNanos stays -1 and is never read.
                    boolean loggingEnabled = n4.d_2.i.isLoggable(Level.FINE);
                    long startNanos = -1L;

                    if (loggingEnabled) {
                        h0.L eventBus = queue.a.a;
                        startNanos = System.nanoTime();
                        k2.b_2.b(task, queue, "starting");
                    }

                    try {
                        n4.d_2.a(taskNetwork, task);
                    } catch (Throwable throwable) {
                        try {
                            // Keep draining the queue on a fresh worker before propagating the failure
                            ((ThreadPoolExecutor) taskNetwork.a.o).execute(this);
                            // Rethrowing ends this thread's loop. The re-submitted copy carries on
                            // with the remaining tasks, and the finally block logs the failed
                            // run's time before the throwable leaves.
                            throw throwable;
                        } finally {
                            if (loggingEnabled) {
                                h0.L eventBus = queue.a.a;
                                long duration = System.nanoTime() - startNanos;
                                k2.b_2.b(task, queue, "failed a run in ".concat(k2.b_2.i(duration)));
                            }
                        }
                    }

                    if (loggingEnabled) {
                        h0.L eventBus = queue.a.a;
                        long duration = System.nanoTime() - startNanos;
                        // Only tasks that returned normally reach this log line, with their
                        // duration formatted by k2.b_2.i.
                        k2.b_2.b(task, queue, "finished run in ".concat(k2.b_2.i(duration)));
                    }
                }
            }
        }
    }
}
