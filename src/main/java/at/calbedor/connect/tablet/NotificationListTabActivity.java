/*
 * Subclasses NotificationListActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.NotificationListActivity;

public class NotificationListTabActivity extends NotificationListActivity {}
