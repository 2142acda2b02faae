package com.solrerio;

/**
 * A posted notification's rank: higher shows first.
 */
public final class NotificationRanking {
    public final int rank;

    public NotificationRanking(int rank) {
        this.rank = rank;
    }
}
