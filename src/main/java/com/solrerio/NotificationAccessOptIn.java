package com.solrerio;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NotificationAccessOptIn implements tr4 {
    public final wxa mainDispatcher;
    public final AtomicBoolean optInInProgress;
    public final ypd notificationAccessManager;

    public NotificationAccessOptIn(ypd notificationAccessManager, wxa mainCoroutineDispatcher) {
        r83.f(notificationAccessManager, "notificationAccessManager");
        r83.f(mainCoroutineDispatcher, "mainCoroutineDispatcher");
        this.notificationAccessManager = notificationAccessManager;
        this.mainDispatcher = mainCoroutineDispatcher;
        this.optInInProgress = new AtomicBoolean(false);
    }

    public static final AtomicBoolean getOptInInProgress(NotificationAccessOptIn optIn) {
        return optIn.optInInProgress;
    }

    @Override // com.solrerio.tr4
    public final boolean a() {
        return this.notificationAccessManager.zzb();
    }

    @Override // com.solrerio.tr4
    public final zj6<Boolean> b() {
        if (this.optInInProgress.getAndSet(true)) {
            throw new IllegalStateException("Opt in already in progress");
        }
        ir5 resultRef = new ir5<>();
        resultRef.element = new q0b(null);
        ez.d(vp0.a(this.mainDispatcher.a()), null, null, new wrd(this, resultRef, null), 3, null);
        return ((q0b) resultRef.element).a();
    }

    public final ypd getNotificationAccessManager() {
        return this.notificationAccessManager;
    }
}
