package com.solrerio;

import com.google.android.gms.common.api.Result;

public interface ResultApi {
    /** A call's result: its status and the item it produced. */
    interface ItemResult extends Result {
        ResultItem getItem();
    }
}
