/*
 * Shows a three-column grid of fifteen place categories and, when the adapter reports a chosen
 * item, starts NearPlaces with that item's id, a search radius and a place-type string as extras.
 * onCreate first loads the banner and interstitial ads. It then builds the item list with
 * LoadData, hands it to NearByRecyclerViewAdapter together with a NearByInterface callback, and
 * attaches the adapter to the RecyclerView. The item ids set in LoadData are the keys the callback
 * branches on, so the two must stay in step. The AdsHelper created in LoadAds is shared with
 * onPause, which turns its ads off.
 */
package sa.elsalio.routefinder.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import sa.elsalio.routefinder.MainApplication;
import sa.elsalio.routefinder.R;
import sa.elsalio.routefinder.adapters.NearByRecyclerViewAdapter;
import sa.elsalio.routefinder.interfaces.NearByInterface;
import sa.elsalio.routefinder.models.NearPlacesItems;
import sa.elsalio.routefinder.utils.AdsHelper;

public class NearPlacesGrid extends AppCompatActivity {
    /**
     * Application context, set in onCreate and used for the layout manager and for the intents
     * built in the callback.
     */
    Context context;
    RecyclerView recyclerView;
    /**
     * Backing list for the grid; LoadData fills it with the fifteen category items in id order.
     */
    ArrayList<NearPlacesItems> itemList;
    /**
     * Holds the last intent built by the callback branches for ids 1 to 14.
     */
    Intent intent;
    /**
     * Shared between LoadAds, which sets it, and onPause, which uses it.
     */
    AdsHelper adsHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_places_grid);
        setTitle("Places Near Me");

        // Shows the up arrow, whose android.R.id.home click onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context=getApplicationContext();

        // Runs before the try block, so the ads and adsHelper are set up even if building the grid
        // throws.
        LoadAds();

        try {
            // A fresh list on each creation; LoadData appends to it, so passing a non-empty list
            // would duplicate the categories.
            itemList = new ArrayList<>();
            LoadData(itemList);
            recyclerView = findViewById(R.id.nearByList);
            // Three columns, so the fifteen items lay out as five full rows.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

            // The adapter gets the activity itself as its context and calls back onCompleteMessage
            // with an item.
            recyclerView.setAdapter(new NearByRecyclerViewAdapter(NearPlacesGrid.this, itemList, new NearByInterface() {

                @Override
                public void onCompleteMessage(NearPlacesItems item) {

                    // Branches on the item's own id, not on its place in the list; an id outside 0
                    // to 14 matches no branch and starts nothing. Each branch sends the id as
                    // position, a radius and a types string; for example, id 4 sends position 4,
                    // radius 5000 and types bus_station.
                    int position1=item.getId();
                    if (position1 == 0) {
                        Intent intent = new Intent(getApplicationContext(), NearPlaces.class);
                        intent.putExtra("position", position1);
                        // The radius is one of three values: 10000 for airport and police; 5000
                        // for bus_station, gas_station, hospital, library and train_station; and
                        // 2500 for the rest.
                        intent.putExtra("radius", 10000);
                        intent.putExtra("types", "airport");
                        startActivity(intent);
                    }

                    if (position1 == 1) {
                        intent = new Intent(getApplicationContext(), NearPlaces.class);
                        intent.putExtra("position", position1);
                        intent.putExtra("radius", 2500);
                        intent.putExtra("types", "atm");
                        startActivity(intent);
                    }

                    if (position1 == 2) {
                        intent = new Intent(getApplicationContext(), NearPlaces.class);
                        intent.putExtra("position", position1);
                        intent.putExtra("radius", 2500);
                        intent.putExtra("types", "bank");
                        startActivity(intent);
                    }
                    if (position1 == 3) {
                        intent = new Intent(getApplicationContext(), NearPlaces.class);
                        intent.putExtra("position", position1);
                        intent.putExtra("radius", 2500);
                        intent.putExtra("types", "bar");
                        startActivity(intent);
                    }

                    if (position1 == 4) {
                        intent = new Intent(getApplicationContext(), NearPlaces.class);
                        intent.putExtra("position", position1);
                        intent.putExtra("radius", 5000);
                        intent.putExtra("types", "bus_station");
                        startActivity(intent);
                    }

                    if (position1 == 5) {
                        intent = new Intent(getApplicationContext(), NearPlaces.class);
                        intent.putExtra("position", position1);
                        intent.putExtra("radius", 2500);
                        intent.putExtra("types", "cafe");
                        startActivity(intent);
                    }

                    if (position1 == 6) {
                        intent = new Intent(getApplicationContext(), NearPlaces.class);
                        intent.putExtra("position", position1);
                        intent.putExtra("radius", 2500);
                        intent.putExtra("types", "church");
                        startActivity(intent);
                    }

                    if (position1 == 7) {
                        intent = new Intent(getApplicationContext(), NearPlaces.class);
                        intent.putExtra("position", position1);
                        intent.putExtra("radius", 5000);
                        intent.putExtra("types", "gas_station");
                        startActivity(intent);
                    }

                    if (position1 == 8) {
                        intent = new Intent(getApplicationContext(), NearPlaces.class);
                        intent.putExtra("position", position1);
                        intent.putExtra("radius", 5000);
                        intent.putExtra("types", "hospital");
                        startActivity(intent);
                    }

                    if (position1 == 9) {
                        intent = new Intent(getApplicationContext(), NearPlaces.class);
                        intent.putExtra("position", position1);
                        intent.putExtra("radius", 5000);
                        intent.putExtra("types", "library");
                        startActivity(intent);
                    }

                    if (position1 == 10) {
                        intent = new Intent(getApplicationContext(), NearPlaces.class);
                        intent.putExtra("position", position1);
                        intent.putExtra("radius", 2500);
                        intent.putExtra("types", "mosque");
                        startActivity(intent);
                    }

                    if (position1 == 11) {
                        intent = new Intent(getApplicationContext(), NearPlaces.class);
                        intent.putExtra("position", position1);
                        intent.putExtra("radius", 10000);
                        intent.putExtra("types", "police");
                        startActivity(intent);
                    }

                    if (position1 == 12) {
                        intent = new Intent(getApplicationContext(), NearPlaces.class);
                        intent.putExtra("position", position1);
                        intent.putExtra("radius", 2500);
                        intent.putExtra("types", "bakery");
                        startActivity(intent);
                    }
                    if (position1 == 13) {
                        intent = new Intent(getApplicationContext(), NearPlaces.class);
                        intent.putExtra("position", position1);
                        intent.putExtra("radius", 2500);
                        intent.putExtra("types", "taxi_stand");
                        startActivity(intent);
                    }
                    if (position1 == 14) {
                        intent = new Intent(getApplicationContext(), NearPlaces.class);
                        intent.putExtra("position", position1);
                        intent.putExtra("radius", 5000);
                        intent.putExtra("types", "train_station");
                        startActivity(intent);
                    }

                }

            }));


        } catch (Exception e) {
        }
    }

    /**
     * Builds the fixed categories, each with an id, a label from string resources and a drawable,
     * and appends them to the given list in id order 0 to 14. These ids must match the callback's
     * branches. The bakery item at id 12 uses the store icon, and the taxi stand at id 13 uses the
     * car icon.
     */
    private void LoadData(ArrayList<NearPlacesItems> itemList) {
        NearPlacesItems[] items = {
                new NearPlacesItems(0, getString(R.string.airport), R.drawable.airport),
                new NearPlacesItems(1, getString(R.string.atm), R.drawable.atm),
                new NearPlacesItems(2, getString(R.string.bank), R.drawable.bank),
                new NearPlacesItems(3, getString(R.string.bar), R.drawable.bar),
                new NearPlacesItems(4, getString(R.string.bus), R.drawable.bus),
                new NearPlacesItems(5, getString(R.string.cafe), R.drawable.cafe),
                new NearPlacesItems(6, getString(R.string.church), R.drawable.church),
                new NearPlacesItems(7, getString(R.string.gas_station), R.drawable.gaspump),
                new NearPlacesItems(8, getString(R.string.hospital), R.drawable.hospital),
                new NearPlacesItems(9, getString(R.string.library), R.drawable.library),
                new NearPlacesItems(10, getString(R.string.mosque), R.drawable.mosque),
                new NearPlacesItems(11, getString(R.string.police), R.drawable.police),
                new NearPlacesItems(12, getString(R.string.bakery), R.drawable.store),
                new NearPlacesItems(13, getString(R.string.taxi_stand), R.drawable.car),
                new NearPlacesItems(14, getString(R.string.train_station), R.drawable.train)};
        for (NearPlacesItems item : items) {
            itemList.add(item);
        }
    }



    /**
     * Counts this call in the shared static MainApplication.ADS_COUNT, loads the banner and starts
     * an interstitial through a new AdsHelper. Each call replaces adsHelper, so onPause only
     * reaches the latest one.
     */
    public void LoadAds(){

        MainApplication.ADS_COUNT = MainApplication.ADS_COUNT + 1;


        final AdView adView= findViewById(R.id.adView);

        // The request is built with one test device id registered on it.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("7DD4D0862CF73CC2868A4F11AC638AF9").build();
        adView.loadAd(adRequest);
        // Shows the banner only once an ad arrives and sets it to GONE on failure, so a failed
        // load leaves no empty space in the layout.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }

        });

      adsHelper= new AdsHelper(this);
        // Kept in a field, so that onPause clears the interstitial that this call activates.
        adsHelper.activateInterestial();

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Turns off the ads that AdsHelper activated; adsHelper must already have been set by
        // LoadAds, because it is used here without a null check.
        adsHelper.disActiveAds();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up (android.R.id.home) closes this activity and reports the event as handled; any other
        // item falls through to the superclass.
        boolean result;


        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }


}
