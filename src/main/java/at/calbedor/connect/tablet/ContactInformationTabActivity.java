/*
 * Subclasses ContactInformationActivity unchanged, with no fields, methods or overrides of its
 * own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.ContactInformationActivity;

public class ContactInformationTabActivity extends ContactInformationActivity {}
