/*
 * Immutable pair of a Status and an optional ResultItem, handed back through the two
 * ResultApi.ItemResult getters.
 */
package com.solrerio;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

public final class ApiResult implements ResultApi.ItemResult {
    public final Status status;
    public final ResultItem result;

    public ApiResult(Status status, ResultItem item) {
        // The status must be non-null or checkNotNull throws NullPointerException; the item may be
        // null and is kept as given.
        this.status = Preconditions.checkNotNull(status);
        this.result = item;
    }

    @Override // com.solrerio.ResultApi.ItemResult
    public final ResultItem getItem() {
        return result;
    }

    @Override // com.solrerio.ResultApi.ItemResult
    public final Status getStatus() {
        return status;
    }
}
