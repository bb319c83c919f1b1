/*
 * Robolectric tests run the app's small helpers against real platform and library objects. They
 * cover handler creation, the easing curves, and numbered tasks that recreate activities, change
 * thread priority, run until interrupted, or act on views. Each test builds what it needs itself
 * and checks one effect it can observe: a looper, a message flag, a priority, a destroyed activity
 * or a view state.
 */
package com.lanroren.hafizquran;

import android.app.Activity;
import android.os.*;
import android.os.Process;
import android.text.InputType;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.anim.AnimMath;
import app.mainthread.MainHandlers;
import app.quran.screens.RunnableTask;
import app.quran.screens.TaskDispatcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * Runs the tasks due on the main looper without advancing its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createHandlerGivesAnAsynchronousHandlerOnTheLooper() {
        HandlerThread thread = new HandlerThread("worker");
        thread.start();
        // The one-minute delay keeps each message queued while its flag is read, and
        // removeMessages takes it out again so it is never delivered. The flag shows that both
        // handlers were made asynchronous.
        Handler handler = MainHandlers.createHandler(thread.getLooper()), main = MainHandlers.mainHandler.getHandler();
        assertSame(thread.getLooper(), handler.getLooper());
        assertSame(Looper.getMainLooper(), main.getLooper());
        for (Handler h : new Handler[]{handler, main}) {
            Message message = h.obtainMessage(7);
            h.sendMessageDelayed(message, 60_000);
            assertTrue(message.isAsynchronous());
            h.removeMessages(7);
        }
        // quit stops the worker's looper so the thread can end.
        thread.quit();
    }

    @Test
    public void easingsAreTheMaterialCurves() {
        Interpolator[] easings = {AnimMath.standardEasing, AnimMath.defaultEasing, AnimMath.decelerateEasing};
        // These are reference curves built from the platform's cubic path interpolator with the
        // same control points.
        Interpolator[] curves = {new PathInterpolator(0.4f, 0f, 0.2f, 1f), new PathInterpolator(0.4f, 0f, 1f, 1f),
                new PathInterpolator(0f, 0f, 0.2f, 1f)};
        for (int i = 0; i < easings.length; i++) {
            // Nine samples run from 0 to 1. 0.125 is exact in binary, so the float loop lands on 1
            // exactly and includes it.
            for (float t = 0; t <= 1; t += 0.125f) {
                assertEquals(curves[i].getInterpolation(t), easings[i].getInterpolation(t), 0.01f);
            }
        }
    }

    @Test
    public void runnableTaskRecreatesAnActivityUnlessItIsFinishing() {
        // The controller tracks the current instance, so after a recreation get returns the new
        // activity.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity first = controller.get();
        // On a live activity, the task with code 1 recreates it, and the old instance is destroyed
        // once the looper runs.
        new RunnableTask(1, first).run();
        idle();
        assertTrue(first.isDestroyed());
        Activity second = controller.get();

        // A finishing activity is left alone, so the controller still holds the same instance.
        second.finish();
        new RunnableTask(1, second).run();
        idle();
        assertSame(second, controller.get());
    }

    @Test
    public void taskDispatcherRunsTheTaskAtBackgroundPriority() {
        int[] priority = {Integer.MIN_VALUE};
        // Resetting the thread first means the priority read inside the lambda, on the thread it
        // runs on, comes from the dispatcher.
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        new TaskDispatcher(18, (Runnable) () -> priority[0] = Process.getThreadPriority(Process.myTid())).run();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, priority[0]);
    }

    @Test
    public void referenceCleanerEndsOnInterruptWithTheFlagSet() throws Exception {
        Q0.h_2 cleaner = new Q0.h_2(null, null);
        // The object gets an empty ReferenceQueue in its q field, and its constructor arguments
        // are left null.
        cleaner.q = new java.lang.ref.ReferenceQueue<>();
        boolean[] interrupted = {false};
        Thread thread = new Thread(() -> {
            new TaskDispatcher(19, cleaner).run();
            interrupted[0] = Thread.currentThread().isInterrupted();
        });
        // The thread is a daemon, so a task that never ends cannot keep the test JVM alive.
        thread.setDaemon(true);
        thread.start();
        // The sleep gives the worker time to start the task before the interrupt. join waits at
        // most two seconds, so a task that kept running shows up as a live thread, not a hung
        // test.
        Thread.sleep(100);
        thread.interrupt();
        thread.join(2000);
        assertFalse(thread.isAlive());
        assertTrue(interrupted[0]);
    }

    @Test
    public void viewTasksLayOutShowAndClickTheirViews() {
        // Builds a carousel, a password field with a visibility toggle, and a toolbar with one
        // menu item. It then idles so that no layout is pending and no overflow menu shows before
        // the tasks run.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        RecyclerView carousel = new RecyclerView(activity);
        CarouselLayoutManager manager = new CarouselLayoutManager();
        carousel.setLayoutManager(manager);
        TextInputLayout field = new TextInputLayout(activity);
        field.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        TextInputEditText edit = new TextInputEditText(field.getContext());
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        field.addView(edit);
        Toolbar toolbar = new Toolbar(activity);
        toolbar.getMenu().add("About");
        root.addView(carousel);
        root.addView(field);
        root.addView(toolbar);
        activity.setContentView(root);
        idle();
        assertFalse(carousel.isLayoutRequested() || edit.isLayoutRequested() || toolbar.isOverflowMenuShowing());

        // Codes 2 and 11 each ask for a new layout: the carousel's through its layout manager, and
        // the edit text's through its field.
        new RunnableTask(2, manager).run();
        new RunnableTask(11, field).run();
        assertTrue(carousel.isLayoutRequested() && edit.isLayoutRequested());
        // Code 3 brings up the soft keyboard for the edit, as the input method shadow records.
        new RunnableTask(3, edit).run();
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        // A restored checked end icon is clicked: the password shows.
        new TaskDispatcher(20, field).run();
        assertNull(edit.getTransformationMethod());
        // Code 28 opens the toolbar's overflow menu, which appears once the looper runs.
        new TaskDispatcher(28, toolbar).run();
        idle();
        assertTrue(toolbar.isOverflowMenuShowing());
    }
}
