/*
 * Subclasses AccessActivty unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.AccessActivty;

public class AccessTabActivity extends AccessActivty {}
