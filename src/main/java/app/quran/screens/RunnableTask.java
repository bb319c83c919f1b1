/*
 * Packs many unrelated deferred actions into one Runnable. The type code picks a branch, and
 * target is cast to whatever class that branch expects, so a mismatched pair fails with
 * ClassCastException only when run. The branches cover the seek-bar refresh, activity recreation,
 * layout and keyboard requests, emoji font loading, lifecycle events, list insertion and the
 * splash-to-main handoff. Each run executes exactly one branch, and the task keeps no state beyond
 * its two final fields.
 */
package app.quran.screens;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import b0.O_2;
import b0.Y_2;

import com.google.android.gms.internal.ads.yA;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.lanroren.hafizquran.activity.FileActivity;
import com.lanroren.hafizquran.activity.MainActivity;
import com.lanroren.hafizquran.activity.SplashActivity;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that performs one of several small tasks, selected by {@code type}, on {@code target}.
 */
public final class RunnableTask implements Runnable {
    /**
     * Codes 0 to 15 each have a case, and any other value runs the splash branch.
     */
    public final int type;
    /**
     * Cast inside each branch; the class it must be depends on type.
     */
    public final Object target;

    public RunnableTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((SurahListFragment) this.target).updateSeekProgress();
                break;
            case 1: {
                Activity activity = (Activity) this.target;
                // Nothing happens for an activity that is already finishing.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        activity.recreate();
                    } else {
                        // On API 26/27 the activity is relaunched through reflection; any failure falls back to recreate()
                        boolean needsRelaunchCall = sdkInt == 26 || sdkInt == 27;
                        Method relaunchMethod = F.b_2.f;
                        // Below API 26 the relaunch method is not required, but at least one of e
                        // or d must be non-null; failing these checks goes straight to recreate()
                        // below.
                        if ((!needsRelaunchCall || relaunchMethod != null) && (F.b_2.e != null || F.b_2.d != null)) {
                            try {
                                Object token = F.b_2.c.get(activity);
                                // A null from either field read skips the relaunch and ends in the
                                // fallback recreate().
                                if (token != null) {
                                    Object activityThread = F.b_2.b.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        F.a callbacks = new F.a(activity);
                                        // The callbacks are registered before the relaunch or
                                        // recreate call. The second task is posted to the same
                                        // handler in finally, so it is queued even if that call
                                        // throws.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = F.b_2.g;
                                        handler.post(new A2.i_2(callbacks, token, 7, false));

                                        try {
                                            if (needsRelaunchCall) {
                                                relaunchMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new A2.i_2(application, callbacks, 8, false));
                                        }
                                        // Returning skips the fallback. If invoke or recreate()
                                        // throws instead, the outer catch swallows it and the
                                        // fallback recreate() below still runs.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // fall back to a plain recreate below
                            }
                        }

                        activity.recreate();
                    }
                }
                break;
            }
            case 2:
                ((CarouselLayoutManager) this.target).notifyItemSizeChanged();
                break;
            case 3: {
                View view = (View) this.target;
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 1);
                break;
            }
            case 4: {
                // Builds the emoji metadata from the fetched font and reports the result to the loader's callback
                W.r_2 loader = (W.r_2) this.target;
                // If v is null the branch returns before b() is called and without calling a().
                synchronized (loader.r) {
                    if (loader.v == null) {
                        return;
                    }
                }

                Throwable error;
                try {
                    N.i_2 fontInfo = loader.b();
                    int resultCode = fontInfo.e;
                    if (resultCode == 2) {
                        synchronized (loader.r) {
                        }
                    }

                    // Any code other than 0, including 2, becomes an exception and is passed to
                    // callback.n below.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }

                    Q0.h_2 metadataRepo;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        f2.i_2 fontProviderHelper = loader.q;
                        Context context = loader.o;
                        fontProviderHelper.getClass();
                        N.i_2[] fonts = new N.i_2[]{fontInfo};
                        s4.d_2.c("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = I.f_2.a.e(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }

                        MappedByteBuffer buffer = y3.c_2.q(loader.o, fontInfo.a);
                        // A missing buffer or typeface becomes an exception, so it takes the same
                        // failure path as a bad result code.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }

                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            X.b_2 metadataList = y3.c_2.u(buffer);
                            metadataRepo = new Q0.h_2(typeface, metadataList);
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }

                    // v is read again under the lock, not reused from the first check; a null v at
                    // this point drops the result without reporting it.
                    synchronized (loader.r) {
                        s4.d_2 callback = loader.v;
                        if (callback != null) {
                            callback.o(metadataRepo);
                        }
                    }

                    // a() runs on both the success and the failure path, after the callback has
                    // been told.
                    loader.a();
                    return;
                } catch (Throwable thrown) {
                    error = thrown;
                }

                synchronized (loader.r) {
                    s4.d_2 callback = loader.v;
                    if (callback != null) {
                        callback.n(error);
                    }
                }

                loader.a();
                break;
            }
            case 5: {
                H2.g tracker = (H2.g) this.target;
                // Settling needs SideSheetBehavior's drag helper and internal state setter, which
                // the library does not expose; only the target's type is checked.
                break;
            }
            case 6: {
                androidx.lifecycle.C_2 owner = (androidx.lifecycle.C_2) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // ON_PAUSE needs p at 0, and ON_STOP needs o at 0 and q set; with both counters at
                // 0, pause and stop are dispatched in one run, pause first.
                if (owner.p == 0) {
                    owner.q = true;
                    owner.t.d(androidx.lifecycle.m_2.ON_PAUSE);
                }

                if (owner.o == 0 && owner.q) {
                    owner.t.d(androidx.lifecycle.m_2.ON_STOP);
                    owner.r = true;
                }
                break;
            }
            case 7: {
                b0.u_2 fragment = (b0.u_2) this.target;
                Y_2 controller = fragment.d0;
                Bundle savedState = fragment.r;
                controller.t.g(savedState);
                // Clearing r after passing it on means a later run of this task passes null.
                fragment.r = null;
                break;
            }
            case 8: {
                Iterator iterator = ((O_2) this.target).n.iterator();
                if (iterator.hasNext()) {
                    throw yA.c(iterator);
                }
                break;
            }
            case 9:
                ((c3.e_2) this.target).t(true);
                break;
            case 10: {
                c3.k delegate = (c3.k) this.target;
                // The popup state is read once, so t() and the stored m get the same value.
                boolean popupShowing = delegate.h.isPopupShowing();
                delegate.t(popupShowing);
                delegate.m = popupShowing;
                break;
            }
            case 11:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                break;
            case 12:
                ((com.google.android.material.timepicker.e_2) this.target).m();
                break;
            case 13: {
                d.i_2 executor = (d.i_2) this.target;
                Intrinsics.checkNotNullParameter(executor, "this$0");
                Runnable pending = executor.p;
                if (pending != null) {
                    // p is cleared only after run() returns; if it throws, p stays set and a later
                    // run tries it again.
                    pending.run();
                    executor.p = null;
                }
                break;
            }
            case 14:
                d.m_2.b((d.m_2) this.target);
                break;
            case 15: {
                // Insert a button item at a random position and refresh the list
                HashMap button = new HashMap();
                button.put("itemType", "Button");
                button.put("text", "Button");
                ArrayList items = FileActivity.items;
                // nextInt(size + 1) allows every slot including after the last item: with 4 items
                // the index is 0 to 4, and an empty list always gets 0.
                items.add((new Random()).nextInt(items.size() + 1), button);
                RecyclerView recyclerView = ((FileActivity) this.target).recyclerView;
                Intrinsics.checkNotNull(recyclerView);
                // The whole list is rebound instead of notifying the single inserted position.
                recyclerView.getAdapter().notifyDataSetChanged();
                break;
            }
            default: {
                // Any type outside 0 to 15 lands here; finish() removes the splash, so Back from
                // MainActivity does not return to it.
                SplashActivity activity = (SplashActivity) this.target;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }

    }
}
