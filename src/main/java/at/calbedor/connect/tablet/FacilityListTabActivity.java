/*
 * Subclasses FacilityListActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.FacilityListActivity;

public class FacilityListTabActivity extends FacilityListActivity {}
