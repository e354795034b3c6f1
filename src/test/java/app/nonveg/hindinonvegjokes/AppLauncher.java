package app.nonveg.hindinonvegjokes;

import android.text.Html;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, not a test: starts MainActivity in Robolectric against the content
 * service stand-in and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        MainActivity activity = App.startMain();
        // The banner's visibility shows whether startup found a network.
        boolean banner = activity.findViewById(R.id.myAdd).getVisibility() == View.VISIBLE;
        System.out.println(activity.getString(R.string.app_name) + (banner ? " (online, ad banner)" : " (offline, logo)"));
        ListView list = activity.findViewById(R.id.listview);
        for (int i = 0; i < list.getCount(); i++) {
            // Line breaks print as " / " so each item stays on one line.
            System.out.println("* " + Html.fromHtml(App.item(activity, i).getSayariContent()).toString().replace("\n", " / "));
        }
    }
}
