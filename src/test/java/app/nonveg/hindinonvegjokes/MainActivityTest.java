/*
 * Robolectric tests drive MainActivity through its views: the first fetch with its progress
 * dialog, an offline start, refresh, endless paging, opening a detail screen and the more-apps
 * link. Most tests start through App.startMain, which waits for the AsyncTasks and runs what they
 * posted before the list is read. Rows are then read through App.item.
 */
package app.nonveg.hindinonvegjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import beans.MainItembean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void onlineStartListsFirstPageOfCategoryOneBelowTheBanner() throws Exception {
        // The activity is built directly, not through App.startMain, so the dialog can be checked
        // while the fetch is still pending.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please wait...", shadowOf(dialog).getMessage().toString());
        App.finishBackground();
        // Draining the background work lets the fetch's result reach the main thread, which
        // dismisses the dialog.
        assertFalse(dialog.isShowing());

        ListView list = activity.findViewById(R.id.listview);
        // Ten rows is one page from the service.
        assertEquals(10, list.getCount());
        // The bean keeps the raw markup, <br> included; only the row view renders it.
        assertEquals("पत्नी: सुनो जी, मैं मोटी लग रही हूँ?<br>पति: नहीं जी, बस दरवाज़ा छोटा हो गया है।",
                App.item(activity, 0).getSayariContent());
        // Position 9 is the last row of the first page, and it still belongs to category 1.
        assertEquals("1", App.item(activity, 9).getCategoryID());
        // EndlessAdapter's row is itself a TextView, so the child can be cast and read directly.
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().startsWith("पत्नी: सुनो जी"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.myAdd).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.appLogo).getVisibility());
    }

    @Test
    public void offlineStartFetchesNothingAndShowsTheLogo() throws Exception {
        App.offline();
        MainActivity activity = App.startMain();
        // No dialog and no adapter show that no fetch was started at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(((ListView) activity.findViewById(R.id.listview)).getAdapter());
        assertEquals(View.GONE, activity.findViewById(R.id.myAdd).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.appLogo).getVisibility());
    }

    @Test
    public void refreshFetchesAgainOnlineAndShowsTheLogoOffline() throws Exception {
        MainActivity activity = App.startMain();
        ListView list = activity.findViewById(R.id.listview);
        // Keeping the first adapter shows that refresh installs a new adapter rather than
        // refilling the old one.
        ListAdapter first = list.getAdapter();
        activity.findViewById(R.id.imageview_refresh_icon).performClick();
        App.finishBackground();
        assertNotSame(first, list.getAdapter());
        // Ten, not twenty: refresh starts again from the first page.
        assertEquals(10, list.getCount());

        App.offline();
        // Offline, this second refresh view only switches to the logo, so there is no background
        // work to wait for.
        activity.findViewById(R.id.appName_refresh).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.appLogo).getVisibility());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        MainActivity activity = App.startMain();
        ListView list = activity.findViewById(R.id.listview);
        // No footer exists until paging is triggered.
        assertEquals(0, list.getFooterViewsCount());
        String lastId = App.item(activity, 9).getSayariID();

        // Selecting row 9 brings the last row into view. After the layout pass in idle, onScroll
        // sees first plus visible reach the total, adds the footer and requests the next page.
        list.setSelection(9);
        App.idle();
        assertEquals(1, list.getFooterViewsCount());
        // Running the page load delivers it through addNewData, which removes the footer and
        // appends ten rows.
        App.finishBackground();

        assertEquals(0, list.getFooterViewsCount());
        assertEquals(20, list.getCount());
        MainItembean next = App.item(activity, 10);
        // Ids are compared as numbers: the next page continues after the last id already shown.
        assertTrue(Integer.parseInt(next.getSayariID()) > Integer.parseInt(lastId));
        assertEquals("1", next.getCategoryID());
    }

    @Test
    public void tappingARowOpensItsDetailScreen() throws Exception {
        MainActivity activity = App.startMain();
        ((ListView) activity.findViewById(R.id.listview)).getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SayariDetailsScreenActivity.class.getName(), intent.getComponent().getClassName());
        // The row's item arrives whole, serialized under the key "bean".
        MainItembean bean = (MainItembean) intent.getSerializableExtra("bean");
        assertEquals(App.item(activity, 1).getSayariID(), bean.getSayariID());

        SayariDetailsScreenActivity details = Robolectric.buildActivity(SayariDetailsScreenActivity.class, intent).setup().get();
        // The detail screen shows the item's text rendered from its markup.
        assertTrue(((TextView) details.findViewById(R.id.textview_main_content)).getText().toString()
                .startsWith("Teacher: Homework kyun nahi kiya?"));
    }

    @Test
    public void moreAppsOpensTheStoresDeveloperPage() throws Exception {
        MainActivity activity = App.startMain();
        activity.findViewById(R.id.imageview_more).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // More apps opens a web URL with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", intent.getDataString());
    }
}
