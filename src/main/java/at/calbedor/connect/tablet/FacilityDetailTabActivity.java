/*
 * Subclasses FacilityDetailActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.FacilityDetailActivity;

public class FacilityDetailTabActivity extends FacilityDetailActivity {}
