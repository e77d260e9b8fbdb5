/*
 * Subclasses ErrorListActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.ErrorListActivity;

public class ErrorListTabActivity extends ErrorListActivity {}
