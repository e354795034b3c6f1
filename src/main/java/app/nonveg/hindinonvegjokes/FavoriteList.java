package app.nonveg.hindinonvegjokes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import beans.favourite;

import java.util.ArrayList;
import java.util.List;

import utils.ProductListAdapter;

/**
 * Lists the saved favourites; a row can be shared or, when tapped, removed.
 */
public class FavoriteList extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_list);
        // getFavorites gives null when nothing was ever saved.
        List<favourite> favourites = new SharedPreference().getFavorites(this);
        // A null list would reach the adapter; an empty one gives an empty screen, which the
        // offline-shortcuts test expects when nothing was saved.
        if (favourites == null) {
            favourites = new ArrayList<favourite>();
        }
        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(new ProductListAdapter(this, favourites));
    }
}
