/*
 * Runs a notification-access request on the main dispatcher and returns its outcome as a
 * CompletableFuture. requestAccess switches optInInProgress from false to true and launches a
 * NotificationAccessRequest coroutine, passing it this object and a shared ResultCompleter through
 * resultRef. It then returns that completer's future at once. The coroutine can reach the flag
 * through the static getOptInInProgress accessor; no method in this class sets it back to false.
 */
package com.solrerio;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class NotificationAccessOptIn implements NotificationAccessOptInApi {
    public final LibraryDispatchers mainDispatcher;
    public final AtomicBoolean optInInProgress;
    public final NotificationAccessManager notificationAccessManager;

    public NotificationAccessOptIn(NotificationAccessManager notificationAccessManager, LibraryDispatchers mainCoroutineDispatcher) {
        Intrinsics.checkNotNullParameter(notificationAccessManager, "notificationAccessManager");
        Intrinsics.checkNotNullParameter(mainCoroutineDispatcher, "mainCoroutineDispatcher");
        this.notificationAccessManager = notificationAccessManager;
        this.mainDispatcher = mainCoroutineDispatcher;
        this.optInInProgress = new AtomicBoolean(false);
    }

    public static final AtomicBoolean getOptInInProgress(NotificationAccessOptIn optIn) {
        return optIn.optInInProgress;
    }

    @Override // com.solrerio.NotificationAccessOptInApi
    public final boolean isAccessGranted() {
        return this.notificationAccessManager.isAccessGranted();
    }

    @Override // com.solrerio.NotificationAccessOptInApi
    public final CompletableFuture<Boolean> requestAccess() {
        // getAndSet checks and claims the flag in one atomic step, so two concurrent callers
        // cannot both start a request; the second one gets IllegalStateException.
        if (this.optInInProgress.getAndSet(true)) {
            throw new IllegalStateException("Opt in already in progress");
        }
        // The completer sits in a Ref, so the launched coroutine and this method work on the same
        // instance whose future is returned.
        Ref.ObjectRef resultRef = new Ref.ObjectRef<>();
        resultRef.element = new ResultCompleter(null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(this.mainDispatcher.main()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationAccessRequest(this, resultRef, null));
        return ((ResultCompleter) resultRef.element).future();
    }

    public final NotificationAccessManager getNotificationAccessManager() {
        return this.notificationAccessManager;
    }
}
