/*
 * Persists the favourites list as one JSON array string, built with Gson, under a single key in a
 * private preferences file. Add and remove both read the whole list, change it in memory and write
 * the whole list back.
 */
package app.nonveg.hindinonvegjokes;

import android.content.Context;
import android.content.SharedPreferences;

import beans.favourite;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedPreference {

    public static final String PREFS_NAME = "NonVejJokes_Hindi";
    public static final String FAVORITES = "jokes_Favorite";

    public SharedPreference() {
        super();
    }

    // This four methods are used for maintaining favorites.
    public void saveFavorites(Context context, List<favourite> favorites) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);

        editor.putString(FAVORITES, jsonFavorites);

        // commit writes synchronously, so a getFavorites call right after sees the new list.
        editor.commit();
    }

    public void addFavorite(Context context, favourite product) {
        List<favourite> favorites = getFavorites(context);
        if (favorites == null)
            favorites = new ArrayList<favourite>();
        // Appends even if an equal item is already stored, so duplicates are possible.
        favorites.add(product);
        saveFavorites(context, favorites);
    }

    public void removeFavorite(Context context, favourite product) {
        List<favourite> favorites = getFavorites(context);
        if (favorites == null)
            favorites = new ArrayList<favourite>();
        // Removes only the first element that favourite's equals considers equal; if none matches,
        // the unchanged list is written back.
        favorites.remove(product);
        saveFavorites(context, favorites);
    }

    public ArrayList<favourite> getFavorites(Context context) {
        SharedPreferences settings;
        List<favourite> favorites = null;

        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        // Returns null when nothing has been saved yet. Otherwise the fixed-size Arrays.asList
        // view is copied into an ArrayList, so callers such as addFavorite can add to it.
        if (settings.contains(FAVORITES)) {
            String jsonFavorites = settings.getString(FAVORITES, null);
            Gson gson = new Gson();
            favourite[] favoriteItems = gson.fromJson(jsonFavorites,
                    favourite[].class);

            favorites = Arrays.asList(favoriteItems);
            favorites = new ArrayList<favourite>(favorites);
        }


        return (ArrayList<favourite>) favorites;
    }
}
