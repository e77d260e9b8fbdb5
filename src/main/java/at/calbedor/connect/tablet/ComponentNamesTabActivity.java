/*
 * Subclasses ComponentNamesActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.ComponentNamesActivity;

public class ComponentNamesTabActivity extends ComponentNamesActivity {}
