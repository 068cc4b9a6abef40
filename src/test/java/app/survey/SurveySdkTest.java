/*
 * Checks the survey SDK's start-up line, its crash handler and its action dispatch under
 * Robolectric, by reading the log lines captured under RemoteLogger's tag. The logs helper narrows
 * those lines by priority, message prefix and, if given, the exact throwable, so each step's lines
 * can be counted. The first test swaps the process's default uncaught-exception handler for a
 * recorder and puts the app's handler back in a finally block. The second test dispatches on the
 * SDK executor and waits on a latch for the callback.
 */
package app.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.selbelia.japanschoolgirlwallpaperhd.WallpaperApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import core.Empty;
import options.SdkOptions;

@RunWith(RobolectricTestRunner.class)
public class SurveySdkTest {

    /**
     * Returns the captured lines whose type equals the given Log priority and whose message starts
     * with prefix. A null thrown matches any throwable; otherwise the throwable must be that very
     * instance (==). Lines with a null message are skipped, so startsWith is never called on null.
     */
    private static List<ShadowLog.LogItem> logs(int type, String prefix, Throwable thrown) {
        List<ShadowLog.LogItem> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(RemoteLogger.TAG)) {
            if (item.type == type && item.msg != null && item.msg.startsWith(prefix)
                    && (thrown == null || item.throwable == thrown)) {
                found.add(item);
            }
        }
        return found;
    }

    @Test
    public void startLogsOnce_crashIsReportedAndHandedOn_sessionsDiffer() {
        // Robolectric creates the application before the test body runs, so the start-up line
        // checked next was already logged by then.
        WallpaperApplication app = (WallpaperApplication) RuntimeEnvironment.getApplication();
        List<ShadowLog.LogItem> start = logs(Log.INFO, "You are using Sample Android SDK v1.0.0 in ", null);
        assertEquals(1, start.size());
        assertTrue(start.get(0).msg.endsWith(" mode."));

        // Kept so the finally block can restore it; the app is expected to have installed a
        // CrashHandler at start.
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(appHandler instanceof CrashHandler);
        List<Throwable> handedOn = new ArrayList<>();
        // Installed before the bootstrap is built, so the handler that ends up as default is
        // expected to log the crash once at ERROR and then pass the same throwable on to this
        // recorder.
        Thread.setDefaultUncaughtExceptionHandler((thread, thrown) -> handedOn.add(thrown));
        try {
            new SurveyBootstrap(new SdkOptions("survey_test", 1, 0L), app);
            RuntimeException boom = new RuntimeException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
            assertEquals(1, logs(Log.ERROR, "boom", boom).size());
            assertEquals(Collections.singletonList(boom), handedOn);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(appHandler);
        }

        // The session is fetched once; each later bindContext is expected to give that same object
        // a new sessionId, so the id is compared after two binds.
        AppSessionContext session = (AppSessionContext) app.surveyBootstrap.lazyContext.get();
        app.surveyBootstrap.bindContext(app);
        String first = session.sessionId;
        app.surveyBootstrap.bindContext(app);
        assertNotEquals(first, session.sessionId);
    }

    @Test
    public void dispatchNullIsMissingInput_runAsyncLogsAndCallsBack() throws Exception {
        ActionDispatcher dispatcher = AdConfig.pipeline.dispatcher;
        // Counting the tagged lines first lets the next check show that a null dispatch logs
        // nothing at all.
        int before = ShadowLog.getLogsForTag(RemoteLogger.TAG).size();
        // assertSame: a missing input yields the shared MissingInput.RESULT instance, not a new
        // failure object.
        assertSame(Result.Failure.MissingInput.RESULT, dispatcher.dispatch(null));
        assertEquals(before, ShadowLog.getLogsForTag(RemoteLogger.TAG).size());

        Exception payload = new Exception("debug me");
        AtomicReference<Object> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // The callback records the result and releases the latch; it returns Empty.INSTANCE as its
        // own value.
        SurveyExecutor.sInstance.runAsync(dispatcher, new Action(Action.Type.DEBUG, payload), r -> {
            result.set(r);
            done.countDown();
            return Empty.INSTANCE;
        });
        // Waits up to 5 s; false here means the callback never ran.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertSame(Empty.INSTANCE, ((Result.Success<?>) result.get()).value);
        // The DEBUG action logs the payload's message once, with that same exception attached.
        assertEquals(1, logs(Log.DEBUG, "debug me", payload).size());
    }
}
