/*
 * Subclasses ControlsActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.ControlsActivity;

public class ControlsTabActivity extends ControlsActivity {}
