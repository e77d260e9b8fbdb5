/*
 * Subclasses CreateInstallerActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.CreateInstallerActivity;

public class CreateInstallerTabActivity extends CreateInstallerActivity {}
