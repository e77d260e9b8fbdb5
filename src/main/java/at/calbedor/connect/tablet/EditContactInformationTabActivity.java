/*
 * Subclasses EditContactInformationActivity unchanged, with no fields, methods or overrides of its
 * own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.EditContactInformationActivity;

public class EditContactInformationTabActivity extends EditContactInformationActivity {}
