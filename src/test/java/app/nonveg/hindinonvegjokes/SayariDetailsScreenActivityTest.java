/*
 * Tests of the detail screen opened from MainActivity's list cover view counting, favourites,
 * sharing and the shared interstitial counter. Each test starts with the counter at zero and a new
 * MainActivity. open(position) taps that row and builds the detail activity from the Intent it
 * started.
 */
package app.nonveg.hindinonvegjokes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import beans.AdCounter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SayariDetailsScreenActivityTest {

    private MainActivity main;

    @Before
    public void startMain() throws Exception {
        // AdCounter's field is static and outlives every activity, so it is reset here, or a count
        // left by an earlier test would shift these assertions.
        AdCounter.ad_cnt_down = 0;
        main = App.startMain();
    }

    private SayariDetailsScreenActivity open(int position) {
        ((ListView) main.findViewById(R.id.listview)).getChildAt(position).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SayariDetailsScreenActivity.class, intent).setup().get();
    }

    @Test
    public void openingAnItemOnlineCountsAView() throws Exception {
        String id = App.item(main, 0).getSayariID();
        // The view count is read straight from the service, before and after, so exactly one view
        // must be posted per opening.
        int before = App.views(id);
        open(0);
        // The view is posted in the background, so that work must finish before the count is read
        // again.
        App.finishBackground();
        assertEquals(before + 1, App.views(id));
    }

    @Test
    public void addedFavouriteIsSavedAndShownWhenReopened() throws Exception {
        Button favourite = open(1).findViewById(R.id.buttton_add_favourite);
        assertEquals(main.getString(R.string.add_favourite), favourite.getText().toString());
        favourite.performClick();
        // The label switches from add to added as soon as the favourite is saved.
        assertEquals(main.getString(R.string.added_favourite), favourite.getText().toString());
        assertEquals(App.item(main, 1).getSayariID(), new SharedPreference().getFavorites(main).get(0).getId());

        Button again = open(1).findViewById(R.id.buttton_add_favourite);
        // A reopened screen already shows added for a saved item, and clicking again adds no
        // duplicate, so the size stays 1.
        assertEquals(main.getString(R.string.added_favourite), again.getText().toString());
        again.performClick();
        assertEquals(1, new SharedPreference().getFavorites(main).size());
    }

    @Test
    public void shareSendsTheTextAndTheAppName() throws Exception {
        SayariDetailsScreenActivity details = open(1);
        details.findViewById(R.id.buttton_share_now).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = ((TextView) details.findViewById(R.id.textview_main_content)).getText().toString();
        // Unlike the favourites row, this share text has no trailing space after the app name.
        assertEquals(text + "\n " + main.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void everyFourthDetailScreenAndBackAfterThreeResetTheAdCounter() throws Exception {
        open(0);
        open(1);
        open(0);
        assertEquals(3, AdCounter.ad_cnt_down);
        open(1);
        // Three openings count up to 3. The fourth resets the counter and is itself counted,
        // leaving 1.
        assertEquals(1, AdCounter.ad_cnt_down);

        AdCounter.ad_cnt_down = 3;
        main.onBackPressed();
        assertEquals(0, AdCounter.ad_cnt_down);
        AdCounter.ad_cnt_down = 3;
        App.offline();
        main.onBackPressed();
        assertEquals(3, AdCounter.ad_cnt_down);
    }
}
