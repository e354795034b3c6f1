package app.nonveg.hindinonvegjokes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;

import beans.MainItembean;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import utils.ServiceHandler;

/** Runs the app the way a user does, against the content service stand-in. */
final class App {

    /**
     * setup() runs create, start and resume, which start the first fetch; finishBackground then
     * waits for it.
     */
    static MainActivity startMain() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        finishBackground();
        return activity;
    }

    /** Waits for the AsyncTasks started so far, then runs what they posted to the main thread. */
    static void finishBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // AsyncTasks started with execute() share this serial executor, so the countdown runs only
        // after every task queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // Fails rather than hangs when a task doesn't end within 30 seconds.
        assertTrue(done.await(30, TimeUnit.SECONDS));
        // Results are posted to the main looper and run only once it is idled.
        idle();
    }

    /** Lets the main thread run what is due within the next frames, layout passes included. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ConnectionDetector report offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    static MainItembean item(MainActivity activity, int position) {
        return (MainItembean) ((ListView) activity.findViewById(R.id.listview)).getItemAtPosition(position);
    }

    /** The service's view count of an item of category 1. */
    static int views(String id) throws Exception {
        // Method 1 is ServiceHandler.GET. Only the first page of category 1 is searched, so the id
        // must be on it.
        String body = new ServiceHandler().makeServiceCall(
                "http://content-service.example/services/json/get_nonveg_shayari/1", 1, null).getHtmlcontent();
        JSONArray result = new org.json.JSONObject(body).getJSONArray("result");
        for (int i = 0; i < result.length(); i++) {
            if (result.getJSONObject(i).getString("shayari_id").equals(id)) {
                return result.getJSONObject(i).getInt("total_view");
            }
        }
        throw new AssertionError("no item " + id);
    }
}
