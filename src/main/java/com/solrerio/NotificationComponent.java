package com.solrerio;

/**
 * A part of the notification pipeline.
 */
public interface NotificationComponent {
}
