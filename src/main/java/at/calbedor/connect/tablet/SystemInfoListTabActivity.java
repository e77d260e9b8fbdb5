/*
 * Subclasses SystemInfoListActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.SystemInfoListActivity;

public class SystemInfoListTabActivity extends SystemInfoListActivity {}
