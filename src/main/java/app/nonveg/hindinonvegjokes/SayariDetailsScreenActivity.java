/*
 * Shows one item passed in through the intent extra "bean", rendered as HTML, with buttons to save
 * it as a favourite and to share its text. Favourites are read and written through
 * SharedPreference. Each opening advances the static AdCounter, which paces interstitials together
 * with MainActivity's back handler. A banner ad is always requested, and when a connection is
 * reported, a background task also calls Commonmethods.shayariDetails for the item's id.
 */
package app.nonveg.hindinonvegjokes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;

import beans.AdCounter;
import beans.MainItembean;
import beans.ShayariDetailsbean;
import beans.favourite;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import utils.Commonmethods;
import utils.ConnectionDetector;

public class SayariDetailsScreenActivity extends AppCompatActivity {

    Button button_share_now = null;
    Button button_favourite = null;
    Button btn_Next = null;
    Button btn_Prev = null;
    TextViewHirakaku textViewHirakaku_content = null;
    Commonmethods commonmethods = null;
    ShayariDetailsbean shayariDetailsbean = new ShayariDetailsbean();
    String shayariID = null;
    MainItembean mainItembeanpost = null;
    private ProgressDialog pDialog;
    ConnectionDetector connectionDetector = null;
    public AdView adView;
    private InterstitialAd interstitial;
    SharedPreference sharedPreference;
    boolean isServicesucces=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Checked before the increment: starting from 0, openings raise the counter to 1, 2,
            // 3, and the next opening sees 3, shows an ad, resets to 0 and then increments to 1,
            // so an ad comes every third opening after a reset.
            if (AdCounter.ad_cnt_down >= 3) {
                //enable ad
                setAdMobInterstitialAds();

                //reset counter
                AdCounter.ad_cnt_down = 0;
            }
            AdCounter.ad_cnt_down += 1;
            setContentView(R.layout.content_sayari_details_screen);
            setAdmobBannerAds();

            sharedPreference = new SharedPreference();
            // Id and content come from the serialized MainItembean; the id is reused as the
            // favourite key in the click handler.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mainItembeanpost = (MainItembean) bundle.getSerializable("bean");
                shayariID = mainItembeanpost.getSayariID();
                shayariDetailsbean.setSayariID(shayariID);
                shayariDetailsbean.setSayariContent(mainItembeanpost.getSayariContent());
            }

            connectionDetector = new ConnectionDetector(SayariDetailsScreenActivity.this);
            button_share_now = findViewById(R.id.buttton_share_now);
            button_favourite = findViewById(R.id.buttton_add_favourite);
            textViewHirakaku_content = findViewById(R.id.textview_main_content);
            commonmethods = new Commonmethods(SayariDetailsScreenActivity.this);
            // Lets long text scroll inside the view itself.
            textViewHirakaku_content.setMovementMethod(new ScrollingMovementMethod());
            textViewHirakaku_content.setText(Html.fromHtml(
                    shayariDetailsbean.getSayariContent()));
            // The initial button state comes from matching stored favourite ids against
            // shayariDetailsbean.getId(). A match shows the added label on the same colour the
            // click handler uses.
            if (checkFavoriteItem(new favourite(shayariDetailsbean.getId(), shayariDetailsbean.getSayariContent()))) {
                button_favourite.setText(getResources().getString(R.string.added_favourite));
                button_favourite.setBackgroundColor(0xFF8BC34A);
            } else {
                button_favourite.setText(getResources().getString(R.string.add_favourite));
            }

            button_favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        favourite fav = new favourite(shayariID, shayariDetailsbean.getSayariContent());
                        Button btnText = (Button) v;
                        // The label doubles as state: only the add label triggers a save. Once the
                        // button reads as added, further clicks do nothing, and nothing here
                        // removes a favourite.
                        String tag = btnText.getText().toString();
                        if (tag.equalsIgnoreCase(getResources().getString(R.string.add_favourite))) {
                            // addFavorite appends without checking for an existing entry with the
                            // same id.
                            sharedPreference.addFavorite(SayariDetailsScreenActivity.this, fav);
                            button_favourite.setText(getResources().getString(R.string.added_favourite));
                            button_favourite.setBackgroundColor(0xFF8BC34A);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            button_share_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String appname = getResources().getString(R.string.app_name);
                        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        // Shares the rendered text as plain text, followed by a newline, a space
                        // and the app name.
                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, textViewHirakaku_content.getText().toString() + "\n " + appname);
                        startActivity(Intent.createChooser(sharingIntent, "Share using"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


            // Offline, the screen still shows the passed-in content; the details request runs only
            // when a connection is reported.
            if (connectionDetector.isConnectingToInternet()) {
                new ShayariDetails().execute();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan comparing ids with equals; it returns false when nothing has been stored yet,
     * because getFavorites then gives null.
     */
    public boolean checkFavoriteItem(favourite f) {
        boolean check = false;
        List<favourite> fav = sharedPreference.getFavorites(SayariDetailsScreenActivity.this);
        if (fav != null) {
            for (favourite product : fav) {
                if (product.getId().equals(f.getId())) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    public void setAdmobBannerAds() {

        adView = findViewById(R.id.adView1);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void setAdMobInterstitialAds() {

        this.interstitial = new InterstitialAd(SayariDetailsScreenActivity.this);

        this.interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));

        AdRequest adRequest = new AdRequest.Builder().build();

        this.interstitial.loadAd(adRequest);

        // Showing from onAdLoaded displays the ad as soon as it arrives; if the load fails, no ad
        // appears.
        this.interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitial.show();
            }
        });

    }


    /**
     * Runs commonmethods.shayariDetails(shayariID) off the UI thread; onPostExecute does no UI
     * work.
     */
    private class ShayariDetails extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            try {
                super.onPreExecute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                commonmethods.shayariDetails(shayariID);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }

    }


}
