/*
 * Subclasses TermsUseActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.TermsUseActivity;

public class TermsUseTabActivity extends TermsUseActivity {}
