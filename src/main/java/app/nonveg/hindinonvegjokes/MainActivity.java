/*
 * Shows a scrolling list of items fetched through Commonmethods.getsayaris, starting from category
 * 1. On start and on refresh, if a connection is reported, GetSayarisByCategoryID loads the first
 * page behind a progress dialog, then binds a new EndlessAdapter and installs a scroll listener.
 * When the user scrolls down, that listener takes the last item's id and category, and
 * NextPageLoader fetches the following page and appends it. Connectivity also decides whether the
 * banner ad slot or the app logo is visible. The tasks and the listener share state through the
 * fields categoryID, last_sayari_id and mainItembeanArrayList.
 */
package app.nonveg.hindinonvegjokes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import beans.AdCounter;
import beans.MainItembean;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;

import utils.Commonmethods;
import utils.ConnectionDetector;
import utils.EndlessAdapter;
import utils.EndlessListView;

public class MainActivity extends Activity {

    private ProgressDialog pDialog;
    private StartAppAd startAppAd = new StartAppAd(MainActivity.this);
    public AdView adView;
    private InterstitialAd interstitial;
    int next;
    boolean isLoading = false;
    /**
     * Holds the page returned by GetSayarisByCategoryID; the scroll listener reads its last
     * element to find where the next page starts.
     */
    ArrayList<MainItembean> mainItembeanArrayList = new ArrayList<>();
    Commonmethods commonmethods = null;
    String categoryID = null;
    /**
     * Null until the first scroll-triggered load, so the first fetch passes null as the last id;
     * loadData then sets it to the id of the last item in mainItembeanArrayList.
     */
    String last_sayari_id = null;
    EndlessListView endlessListView = null;
    ConnectionDetector connectionDetector = null;


    @Override
    public void onBackPressed() {


        super.onBackPressed();

        // The interstitial is requested only when online and the shared AdCounter has reached 3,
        // the same threshold SayariDetailsScreenActivity uses on open; resetting to 0 restarts the
        // count for both screens.
        if (connectionDetector.isConnectingToInternet() && AdCounter.ad_cnt_down >= 3) {
            //enable ad
            setAdMobInterstitialAds();

            //reset counter
            AdCounter.ad_cnt_down = 0;
        }


        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // StartApp is initialised before the layout is set, with its splash screen disabled.
        setStartAppConfig();

        // Starting category; loadData may later overwrite it with the category of the last loaded
        // item.
        categoryID = "1";

        try {
            setContentView(R.layout.activity_main);
            commonmethods = new Commonmethods(MainActivity.this);
            connectionDetector = new ConnectionDetector(MainActivity.this);
            endlessListView = findViewById(R.id.listview);
            findViewById(R.id.imageview_refresh_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RefreshData();
                }
            });
            findViewById(R.id.appName_refresh).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RefreshData();
                }
            });

            findViewById(R.id.imageview_favourite).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenFavourite();
                }
            });
            findViewById(R.id.img_fav_offline).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenFavourite();
                }
            });
            findViewById(R.id.txt_fav_offline).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenFavourite();
                }
            });

            findViewById(R.id.imageview_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
                }
            });


            // Online: fetch the first page and show the banner slot. Offline: hide the banner slot
            // and show the logo, and no adapter is attached, so the list stays empty.
            if (connectionDetector.isConnectingToInternet()) {
                new GetSayarisByCategoryID().execute();
                iAmConnected();
            } else {

                iAmDisconnected();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats onCreate's connectivity branch. The fetch uses whatever categoryID and
     * last_sayari_id currently hold, which loadData updates while scrolling, and its result
     * replaces the adapter with a new one.
     */
    private void RefreshData() {
        try {
            if (connectionDetector.isConnectingToInternet()) {
                new GetSayarisByCategoryID().execute();
                iAmConnected();
            } else {

                iAmDisconnected();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void OpenFavourite() {
        try {
            Intent intent = new Intent(MainActivity.this, FavoriteList.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Failures while toggling these views are swallowed without being printed.
     */
    private void iAmConnected() {
        try {
            setAdmobBannerAds();
            findViewById(R.id.myAdd).setVisibility(View.VISIBLE);
            findViewById(R.id.appLogo).setVisibility(View.GONE);

        } catch (Exception e) {

        }
    }

    private void iAmDisconnected() {

        try {
            findViewById(R.id.myAdd).setVisibility(View.GONE);
            findViewById(R.id.appLogo).setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }

    }

    public void setAdmobBannerAds() {

        adView = findViewById(R.id.adView1);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Builds a fresh interstitial on each call and shows it from onAdLoaded, so it appears as soon
     * as the ad arrives; if loading fails, nothing is shown.
     */
    public void setAdMobInterstitialAds() {

        this.interstitial = new InterstitialAd(MainActivity.this);
        this.interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();

        this.interstitial.loadAd(adRequest);
        this.interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                interstitial.show();
            }
        });
    }

    public void setStartAppConfig() {
        StartAppSDK.init(this, getString(R.string.startapp_account_id), getString(R.string.startapp_application_id), true);
        StartAppAd.disableSplash();
    }







    /**
     * Fetches the page after last_sayari_id and appends it through addNewData. It waits four
     * seconds before the request; if that wait is interrupted, the request is skipped and null is
     * passed to addNewData.
     */
    private class NextPageLoader extends AsyncTask<String, Void, ArrayList<MainItembean>> {


        @Override
        protected ArrayList<MainItembean> doInBackground(String... params) {

            ArrayList<MainItembean> mmainItembeanArrayList = null;
            try {
                Thread.sleep(4000);
                mmainItembeanArrayList = commonmethods.getsayaris(categoryID, last_sayari_id);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return mmainItembeanArrayList;
        }

        @Override
        protected void onPostExecute(ArrayList<MainItembean> result) {
            super.onPostExecute(result);

            try {
                endlessListView.addNewData(result);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


    /**
     * Loads a page under a progress dialog that cannot be cancelled, then binds a new
     * EndlessAdapter and installs the scroll listener that chains NextPageLoader.
     */
    private class GetSayarisByCategoryID extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                pDialog = new ProgressDialog(MainActivity.this);
                pDialog.setMessage("Please wait...");
                pDialog.setCancelable(false);
                pDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                // Assigns the shared field on the background thread; onPostExecute reads it on the
                // UI thread after this returns. If the call throws, the previous list is kept.
                mainItembeanArrayList = commonmethods.getsayaris(categoryID, last_sayari_id);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // Dismiss the progress dialog
                if (pDialog.isShowing()) {
                    pDialog.dismiss();

                }


                EndlessAdapter adp = new EndlessAdapter(MainActivity.this, mainItembeanArrayList, R.layout.dynamical_listview_item);
                endlessListView.setLoadingView(R.layout.loading_layout);
                endlessListView.setAdapter(adp);


                //------------- for loading the listview on scroll down ---------//
                endlessListView.setListener(new EndlessListView.EndlessListener() {

                    @Override
                    public void loadData() {


                        //----Call Service and append Data -------//
                        MainItembean mainItembean = mainItembeanArrayList.get(mainItembeanArrayList.size() - 1);
                        last_sayari_id = mainItembean.getSayariID();
                        categoryID = mainItembean.getCategoryID();
                        try {
                            new NextPageLoader().execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


}
