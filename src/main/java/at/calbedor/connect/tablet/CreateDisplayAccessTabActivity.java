/*
 * Subclasses CreateDisplayAccessActivity unchanged, with no fields, methods or overrides of its
 * own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.CreateDisplayAccessActivity;

public class CreateDisplayAccessTabActivity extends CreateDisplayAccessActivity {}
