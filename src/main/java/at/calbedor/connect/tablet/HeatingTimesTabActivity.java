/*
 * Subclasses HeatingTimesActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.HeatingTimesActivity;

public class HeatingTimesTabActivity extends HeatingTimesActivity {
}
