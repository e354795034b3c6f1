/*
 * TextView that applies the bundled font fonts/shruti.ttf in bold from every constructor, so
 * layouts that inflate it get the font with no extra setup.
 */
package app.nonveg.hindinonvegjokes;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewHirakaku extends TextView {
    /**
     * Creates a new TextView
     */
    public TextViewHirakaku(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TextViewHirakaku(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewHirakaku(Context context) {
        super(context);
        init();
    }

    /**
     * Initialisation stuff. Load the custom typeface from asset
     * folder
     */
    public void init() {
        try {
            Typeface font = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/shruti.ttf");
            setTypeface(font, Typeface.BOLD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
