/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package sa.elsalio.routefinder;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "sa.elsalio.routefinder.permission.C2D_MESSAGE";
    }
}
