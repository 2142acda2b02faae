/*
 * Component that produces a NotificationRanking for a posted status-bar notification, given the
 * system's current RankingMap.
 */
package com.solrerio;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public interface NotificationRanker extends NotificationComponent {
    NotificationRanking rankNotification(StatusBarNotification statusBarNotification, NotificationListenerService.RankingMap rankingMap);
}
