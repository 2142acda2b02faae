/*
 * Kotlin callback that unwraps an Outcome and, when its value is a successful empty list, notifies
 * the owning DataWatcher through the static onEmptyData.
 */
package com.solrerio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.List;

public final class FirstDataListener extends Lambda implements Function1 {
    public final DataWatcher owner;

    public FirstDataListener(DataWatcher dataWatcher) {
        super(1);
        this.owner = dataWatcher;
    }

    @Override
    public final Object invoke(Object obj) {
        Object value = ((Outcome) obj).getValue();
        // Failures and non-empty lists are ignored; a successful value is assumed to be a List.
        if (Outcome.isSuccess(value) && ((List) value).isEmpty()) {
            DataWatcher.onEmptyData(this.owner);
        }
        return Unit.INSTANCE;
    }
}
