package com.solrerio;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class NotificationAccessOptIn implements tr4 {
    public final wxa mainDispatcher;
    public final AtomicBoolean optInInProgress;
    public final ypd notificationAccessManager;

    public NotificationAccessOptIn(ypd notificationAccessManager, wxa mainCoroutineDispatcher) {
        Intrinsics.checkNotNullParameter(notificationAccessManager, "notificationAccessManager");
        Intrinsics.checkNotNullParameter(mainCoroutineDispatcher, "mainCoroutineDispatcher");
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
    public final CompletableFuture<Boolean> b() {
        if (this.optInInProgress.getAndSet(true)) {
            throw new IllegalStateException("Opt in already in progress");
        }
        Ref.ObjectRef resultRef = new Ref.ObjectRef<>();
        resultRef.element = new q0b(null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(this.mainDispatcher.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new wrd(this, resultRef, null));
        return ((q0b) resultRef.element).a();
    }

    public final ypd getNotificationAccessManager() {
        return this.notificationAccessManager;
    }
}
