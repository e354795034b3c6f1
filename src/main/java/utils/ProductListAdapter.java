/*
 * Shows favourite entries, each with its text, a remove label and a share button, and keeps the
 * stored favourites in step when an entry is removed. getView reuses row views through a
 * ViewHolder kept in each row's tag, and the holder records the row's favourite so a row click
 * removes exactly that item. Sharing instead looks the entry up by id among the favourites held by
 * SharedPreference, through getObject. remove updates the list, writes it back to SharedPreference
 * and refreshes the view.
 */
package utils;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.nonveg.hindinonvegjokes.R;
import app.nonveg.hindinonvegjokes.SharedPreference;
import app.nonveg.hindinonvegjokes.TextViewHirakaku;

import beans.favourite;

import java.util.Iterator;
import java.util.List;

public class ProductListAdapter extends ArrayAdapter<favourite> {

    private Context context;
    List<favourite> status;
    SharedPreference sharedPreference;
    favourite fav;

    public ProductListAdapter(Context context, List<favourite> status) {
        super(context, R.layout.favourite_list_item, status);
        this.context = context;
        // The same list is handed to super, so the adapter's items and this field are one list.
        this.status = status;
        sharedPreference = new SharedPreference();

    }

    @Override
    public int getCount() { return status.size(); }

    @Override
    public favourite getItem(int position) { return status.get(position); }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) { return 0; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A row is inflated only when no recycled view is given; otherwise the holder saved in its
        // tag is reused.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.favourite_list_item, null);

            holder = new ViewHolder();
            holder.productNameTxt = convertView.findViewById(R.id.txt_status);
            holder.removeFavouriteTxt = convertView.findViewById(R.id.button_remove_favourite);
            holder.shareButton = convertView.findViewById(R.id.button_share);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        fav = getItem(position);
        // Kept in the holder because the shared fav field is overwritten on every getView call,
        // while the row listener must read the item for its own row.
        holder.fav = fav;
            holder.productNameTxt.setText(Html.fromHtml(fav.getStatus()));
            holder.removeFavouriteTxt.setText(context.getResources().getString(R.string.remove_favourite));

        // Both tags carry the favourite's id, and the share handler reads it back from the clicked
        // view.
        holder.removeFavouriteTxt.setTag(fav.getId());
        holder.shareButton.setTag(fav.getId());
        // Even an empty listener makes the text view clickable, so taps on the text are taken by
        // it and do not reach the row's remove listener.
        holder.productNameTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String id = v.getTag().toString();
                    // Looked up in the saved favourites, not in the adapter list; an unknown id
                    // yields a default-constructed favourite.
                    String statusContent = getObject(id).getStatus();
                    String appname = context.getResources().getString(R.string.app_name);
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                            Html.fromHtml(statusContent) + "\n " + appname + " ");
                    context.startActivity(Intent.createChooser(sharingIntent, "Share using"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // tapping a row removes it from the favourites
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                // The row view's tag is the ViewHolder set when the row was inflated.
                final ViewHolder viewHolder = (ViewHolder) v.getTag();
                favourite fav = viewHolder.fav;
                remove(fav);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }});

        return convertView;
    }


    /**
     * Iterates the favourites read from SharedPreference and returns a new favourite copying the
     * id and status of the first match. With no match or no saved list, it returns a
     * default-constructed favourite.
     */
    public favourite getObject(String id) {
        favourite p = new favourite();
        List<favourite> favorites = sharedPreference.getFavorites(context);
        if (favorites != null) {
            Iterator<favourite> iterator = favorites.iterator();
            while (iterator.hasNext()) {
                favourite product = iterator.next();
                if (product.getId().equals(id)) {
                    p = new favourite(product.getId(),product.getStatus());
                    break;
                }
            }
        }
        if (p == null) {
            p = new favourite();
        }
        return p;
    }

    @Override
    public void add(favourite product) {
        // The adapter's list is status itself, so one add updates both; then the view is refreshed.
        super.add(product);
        notifyDataSetChanged();

    }

    @Override
    public void remove(favourite product) {
        super.remove(product);
        status.remove(product);
        // Writes the list back after the change, so the stored favourites match what is shown.
        sharedPreference.saveFavorites(context, status);
        notifyDataSetChanged();

    }
    private class ViewHolder{
        favourite fav;
        TextViewHirakaku productNameTxt;
        TextView removeFavouriteTxt;
        Button shareButton;


    }
}
