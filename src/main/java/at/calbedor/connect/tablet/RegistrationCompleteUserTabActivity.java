/*
 * Subclasses RegistrationCompleteUserActivity unchanged, with no fields, methods or overrides of
 * its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.RegistrationCompleteUserActivity;

public class RegistrationCompleteUserTabActivity extends RegistrationCompleteUserActivity {}
