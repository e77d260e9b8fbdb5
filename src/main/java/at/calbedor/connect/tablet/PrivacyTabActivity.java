/*
 * Subclasses PrivacyActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.PrivacyActivity;

public class PrivacyTabActivity extends PrivacyActivity {}
