package sa.elsalio.routefinder;

import android.app.Application;

/**
 * The app's Application: holds the state shared by its screens.
 */
public class MainApplication extends Application {
    // How many times the grid was created since the last interstitial showed.
    public static int ADS_COUNT = 0;
    // Address of the Places Nearby Search web service that NearPlaces asks.
    public static String PLACES_URL = "https://maps.googleapis.com/maps/api/place/nearbysearch/json";
}
