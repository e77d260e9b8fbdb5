/*
 * Subclasses EditStartPrioritiesActivity unchanged, with no fields, methods or overrides of its
 * own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.EditStartPrioritiesActivity;

public class EditStartPrioritiesTabActivity extends EditStartPrioritiesActivity {}
