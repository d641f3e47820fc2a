/*
 * Drives the app under Robolectric as Android would, one activity at a time. A single league data
 * service per JVM is held in static fields; startService starts it once, and stopService and
 * restartService take it down and bring it back on the same port, so the URLs written to system
 * properties stay valid. Each driver sends AsyncTasks to one background thread and counts those
 * still running. launch and open show an activity, then settle alternates idling the main looper,
 * waiting for those tasks and opening activities the app started, until three steps in a row find
 * nothing to do.
 */
package com.milalin.jindalleague;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CalendarContract;

import calendarprovider.LocalCalendarProvider;
import leagueservice.LeagueDataService;

import com.milalin.jindalleague.Helper.DBUtilities;
import com.milalin.jindalleague.Helper.JLeagueScheduleHelper;
import com.milalin.jindalleague.viewcontrollers.ScheduleActivity;
import com.milalin.jindalleague.viewcontrollers.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * Plays the Android system's part for a run of the app under Robolectric: it points the app at the
 * stub league data service, registers the calendar stand-in, starts SplashActivity, creates each
 * activity of the app that the one on screen starts, idles the main looper and waits for the
 * background tasks.
 */
public class AppDriver {

    /**
     * Shared by every driver in the JVM; the first folder given to startService is the one served
     * until the service is restarted.
     */
    private static LeagueDataService service;
    /**
     * Folder the service reads; startServiceOnCopy and restartService reuse it.
     */
    private static File dataDir;
    /**
     * Port of a stopped service, or 0 when none is stopped.
     */
    private static int stoppedPort;

    /**
     * Incremented when a task is handed over and decremented when it finishes, so settle sees it
     * as busy from the moment of submission.
     */
    private final AtomicInteger pendingTasks = new AtomicInteger();
    /**
     * One thread, so background tasks run one at a time in the order they were submitted.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    /**
     * Controllers, oldest first; the last one is the activity on screen.
     */
    private final List<ActivityController<? extends Activity>> backStack = new ArrayList<>();
    private Consumer<Activity> screenListener = activity -> { };
    /**
     * False after pressHome, so show neither pauses nor stops an activity that is already stopped.
     */
    private boolean onScreen;

    /**
     * Starts the stub data service once per JVM on the league in the given folder and points the
     * app's data service and connectivity ping settings at it.
     */
    public static synchronized void startService(File leagueDir) throws IOException {
        if (service == null) {
            dataDir = leagueDir;
            // Port 0 lets the service pick a free port, which getPort then reports.
            service = LeagueDataService.start(0, dataDir);
            System.setProperty("jleague.service.url", service.getBaseUrl());
            System.setProperty("jleague.ping.url", "http://127.0.0.1:" + service.getPort() + "/");
        }
    }

    /**
     * Starts the service on a copy of the sample league that a test may change.
     */
    public static void startServiceOnCopy() throws IOException {
        // A copy is made only on the first call; once a service runs, its folder is reused, even
        // when it was not started on a copy.
        if (dataDir == null) {
            Path copy = Files.createTempDirectory("sample-league");
            // Only the top-level entries of the sample folder are copied.
            for (File file : new File("stubs/sample-league").listFiles()) {
                Files.copy(file.toPath(), copy.resolve(file.getName()), StandardCopyOption.REPLACE_EXISTING);
            }
            startService(copy.toFile());
        } else {
            startService(dataDir);
        }
    }

    public static File dataDir() {
        return dataDir;
    }

    /**
     * Stops the service, as when the device is offline.
     */
    public static synchronized void stopService() {
        // The service must have been started; its port is saved so restartService can reuse it.
        stoppedPort = service.getPort();
        service.stop();
    }

    /**
     * Brings a stopped service back on the same port.
     */
    public static synchronized void restartService() throws IOException {
        // A restart without an earlier stop, or a second restart, does nothing.
        if (stoppedPort != 0) {
            service = LeagueDataService.start(stoppedPort, dataDir);
            stoppedPort = 0;
        }
    }

    public AppDriver() {
        // Every AsyncTask that Robolectric's paused scheduler would run goes to the background
        // thread instead, wrapped so that the count drops even if the task throws.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            pendingTasks.incrementAndGet();
            background.execute(() -> {
                try {
                    task.run();
                } finally {
                    pendingTasks.decrementAndGet();
                }
            });
        });
        // Calendar queries under CalendarContract.AUTHORITY, such as those in CalendarUtility,
        // reach LocalCalendarProvider.
        Robolectric.setupContentProvider(LocalCalendarProvider.class, CalendarContract.AUTHORITY);
        // The device clock shows today's date.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Frames are drawn, so views that slide in their draw pass (the side menu) move on.
        ShadowView.setUseRealDrawTraversals(true);
    }

    /**
     * The listener is called with each activity after it has been set up; returns this so calls
     * can be chained.
     */
    public AppDriver onScreen(Consumer<Activity> listener) {
        this.screenListener = listener;
        return this;
    }

    /**
     * Starts the app from its launcher activity and runs it until it waits for the user.
     */
    public Activity launch() {
        // Starts from an empty back stack, so the splash screen is the first entry.
        show(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        return settle();
    }

    public Activity current() {
        // Throws IndexOutOfBoundsException while no activity has been shown.
        return backStack.get(backStack.size() - 1).get();
    }

    /**
     * Runs the main looper, waits for background tasks and opens the app's activities that were
     * started, until nothing is left to do. Returns the activity on screen.
     */
    public Activity settle() {
        // The loop ends after three quiet steps in a row or after 2000 steps. A quiet step idles
        // 100 ms, so settling needs at least 300 ms of looper time with no work; each busy step
        // sleeps 10 ms and idles 10 ms.
        int quietSteps = 0;
        for (int step = 0; step < 2000 && quietSteps < 3; step++) {
            // While background tasks run, the main looper's clock goes no faster than real time,
            // as on a device, so delayed messages do not overtake them.
            boolean busy = pendingTasks.get() > 0;
            if (busy) {
                sleep(10);
            }
            // Advances the main looper's clock and runs every message that falls due in that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(busy ? 10 : 100));
            boolean opened = openStartedActivity();
            // A step counts as quiet only if no activity was opened and no task was pending either
            // before or after idling.
            if (opened || busy || pendingTasks.get() > 0) {
                quietSteps = 0;
            } else {
                quietSteps++;
            }
        }
        return current();
    }

    /**
     * Sends the current activity to the background, as the Home button does.
     */
    public void pressHome() {
        // Goes through pause, state saving and stop in order, then leaves the controller on the
        // stack so the activity can be shown again.
        backStack.get(backStack.size() - 1).pause().saveInstanceState(new android.os.Bundle()).stop();
        onScreen = false;
    }

    /**
     * Opens an activity for an intent, as tapping a notification does.
     */
    public Activity open(Intent intent) {
        show(intent);
        return settle();
    }

    private boolean openStartedActivity() {
        // The intent is only peeked at first, so intents for other packages, such as the mail app,
        // stay queued and are never opened here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (intent == null || intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            return false;
        }
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        show(intent);
        return true;
    }

    /**
     * Brings up the intent's activity in Android's order: the one on screen pauses, the new one
     * is created and resumed, then the old one stops. Finished activities, and with
     * FLAG_ACTIVITY_CLEAR_TOP the older instances of the same activity, are destroyed.
     */
    private void show(Intent intent) {
        ActivityController<? extends Activity> previous = backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
        if (previous != null && onScreen) {
            previous.pause();
        }
        // setup() takes the new activity through create, start, resume and becoming visible before
        // the previous one is stopped.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(classOf(intent), intent).setup();
        if (previous != null && onScreen) {
            previous.stop();
        }
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        // Loops over a copy because entries are removed from backStack inside the loop; the new
        // controller is not yet in the list, so it is never destroyed here.
        for (ActivityController<? extends Activity> old : new ArrayList<>(backStack)) {
            // For example, opening ScheduleActivity with FLAG_ACTIVITY_CLEAR_TOP over an older
            // ScheduleActivity destroys the older one.
            if (old.get().isFinishing() || (clearTop && old.get().getClass() == controller.get().getClass())) {
                old.destroy();
                backStack.remove(old);
            }
        }
        backStack.add(controller);
        onScreen = true;
        screenListener.accept(controller.get());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        ComponentName component = intent.getComponent();
        try {
            // The intent must name a component; a class that cannot be found raises
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so the caller can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * A new Robolectric test starts a new application in the same class loader, so the app's
     * static caches of the previous one (database, request helper, calendar events) are dropped,
     * as a new process would.
     */
    public static void resetAppStatics() throws Exception {
        // The field names must match the app's static fields exactly; a renamed field throws
        // NoSuchFieldException.
        setStatic(DBUtilities.class, "daoMaster", null);
        setStatic(DBUtilities.class, "daoSession", null);
        setStatic(JLeagueScheduleHelper.class, "jleagueScheduleHelper", null);
        setStatic(ScheduleActivity.class, "context", null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared in this class itself, not inherited ones.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
