/*
 * Subclasses DualAutomaticIgnitionActivity unchanged, with no fields, methods or overrides of its
 * own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.DualAutomaticIgnitionActivity;

public class DualAutomaticIgnitionTabActivity extends DualAutomaticIgnitionActivity {}
