/*
 * Robolectric tests follow the favourites path through the UI. The first test saves an item from
 * its detail screen, opens the favourites list from the main screen, shares a row, then removes it
 * with a tap. The second test checks the offline shortcuts when nothing is saved.
 */
package app.nonveg.hindinonvegjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import beans.favourite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.ProductListAdapter;

@RunWith(RobolectricTestRunner.class)
public class FavoriteListTest {

    /**
     * Taps the given view, takes the Intent MainActivity started and builds FavoriteList from it.
     * Each call builds a new activity, so the list reflects whatever the preferences hold at that
     * moment.
     */
    private static ListView openFavourites(MainActivity main, int opener) {
        main.findViewById(opener).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        FavoriteList favourites = Robolectric.buildActivity(FavoriteList.class, intent).setup().get();
        return favourites.findViewById(R.id.listview);
    }

    @Test
    public void savedFavouriteIsListedSharedAndRemovedByATap() throws Exception {
        MainActivity main = App.startMain();
        ListView rows = main.findViewById(R.id.listview);
        // The list starts at the top, so child 1 is position 1, the same item App.item(main, 1)
        // returns.
        rows.getChildAt(1).performClick();
        Intent item = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(SayariDetailsScreenActivity.class, item).setup().get()
                .findViewById(R.id.buttton_add_favourite).performClick();

        ListView list = openFavourites(main, R.id.imageview_favourite);
        assertEquals(1, list.getCount());
        View row = list.getChildAt(0);
        String stored = new SharedPreference().getFavorites(main).get(0).getStatus();
        // The favourite's status holds the item's raw content, markup included.
        assertEquals(stored, App.item(main, 1).getSayariContent());
        // The row shows rendered text, so a line break in the stored markup appears here as a
        // newline.
        assertTrue(((TextView) row.findViewById(R.id.txt_status)).getText().toString()
                .startsWith("Teacher: Homework kyun nahi kiya?\nPappu: Light nahi thi."));

        row.findViewById(R.id.button_share).performClick();
        // Sharing goes through a chooser; the ACTION_SEND intent itself is the chooser's
        // EXTRA_INTENT.
        Intent send = shadowOf((FavoriteList) list.getContext()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected text is the rendered content, a newline, a space, the app name and a
        // trailing space.
        assertEquals(android.text.Html.fromHtml(stored) + "\n " + main.getString(R.string.app_name) + " ",
                send.getStringExtra(Intent.EXTRA_TEXT));

        // A tap removes the row from the adapter at once and from storage too, which reopening the
        // list confirms.
        row.performClick();
        assertEquals(0, list.getCount());
        assertEquals(0, openFavourites(main, R.id.imageview_favourite).getCount());
        ((ProductListAdapter) list.getAdapter()).add(new favourite(App.item(main, 1).getSayariID(), stored));
        assertEquals(1, list.getCount());
    }

    @Test
    public void withNoFavouritesTheOfflineShortcutsOpenAnEmptyList() throws Exception {
        // The network is removed before MainActivity starts, so it comes up in offline mode with
        // its offline favourite shortcuts.
        App.offline();
        MainActivity main = App.startMain();
        // With nothing ever saved, FavoriteList substitutes an empty list for the null it gets, so
        // both shortcuts open zero rows.
        assertEquals(0, openFavourites(main, R.id.img_fav_offline).getCount());
        assertEquals(0, openFavourites(main, R.id.txt_fav_offline).getCount());
    }
}
