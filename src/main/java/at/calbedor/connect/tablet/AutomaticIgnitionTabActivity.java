/*
 * Subclasses AutomaticIgnitionActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.AutomaticIgnitionActivity;

public class AutomaticIgnitionTabActivity extends AutomaticIgnitionActivity {}
