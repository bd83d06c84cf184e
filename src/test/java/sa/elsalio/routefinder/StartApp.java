/*
 * Reuses the test helpers rather than checking anything: NearPlacesGridTest supplies the grid's
 * views and labels, and NearPlacesTest supplies the device setup and the wait for the list in
 * NearPlaces. Each place prints on one line, with its newline turned into a comma.
 */
package sa.elsalio.routefinder;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import sa.elsalio.routefinder.activities.NearPlacesGrid;

/**
 * Starts the app under Robolectric (outside the test run; see the README): prints the launcher
 * screen's title and cells and, given -Dlabel=<a cell's label>, taps that cell and prints what
 * NearPlaces lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String label = System.getProperty("label");
        NearPlacesGrid grid = Robolectric.setupActivity(NearPlacesGrid.class);
        List<String> labels = NearPlacesGridTest.labels(grid);
        System.out.println(grid.getTitle());
        for (String text : labels) System.out.println("  " + text);
        // With no label, or one that matches no cell, it stops after the listing, so no server is
        // started.
        if (!labels.contains(label)) return;
        NearPlacesTest.device();
        NearPlacesGridTest.grid(grid).getChildAt(labels.indexOf(label)).performClick();
        System.out.println(label + ":");
        for (String place : NearPlacesTest.search(shadowOf(grid).getNextStartedActivity())) {
            System.out.println("  " + place.replace("\n", ", "));
        }
    }
}
