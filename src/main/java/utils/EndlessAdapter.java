package utils;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.nonveg.hindinonvegjokes.SayariDetailsScreenActivity;

import beans.MainItembean;

import java.util.List;

/**
 * Rows of the main list, each showing its item's text as HTML; tapping a row opens the detail
 * screen with the item as the extra "bean". Pages are appended to the same list it is given.
 */
public class EndlessAdapter extends ArrayAdapter<MainItembean> {

    private int layout;

    public EndlessAdapter(Context context, List<MainItembean> items, int layout) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflate only when no row is recycled. The layout's root must be a TextView, because
            // the cast below requires it.
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        final MainItembean item = getItem(position);
        ((TextView) convertView).setText(Html.fromHtml(item.getSayariContent()));
        // The listener is set again on every bind, so a recycled row opens the item it now shows,
        // not the one it was made for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SayariDetailsScreenActivity.class);
                // This works because MainItembean is Serializable. The detail screen reads the
                // item back under the key "bean".
                intent.putExtra("bean", item);
                getContext().startActivity(intent);
            }
        });
        return convertView;
    }
}
