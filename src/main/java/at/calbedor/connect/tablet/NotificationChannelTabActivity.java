/*
 * Subclasses NotificationChannelActivity unchanged, with no fields, methods or overrides of its
 * own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.NotificationChannelActivity;

public class NotificationChannelTabActivity extends NotificationChannelActivity {}
