package sa.elsalio.routefinder.models;

import java.io.Serializable;

/**
 * The result that a HomeInterface receives once it is complete.
 */
public class HomeItems implements Serializable {
}
