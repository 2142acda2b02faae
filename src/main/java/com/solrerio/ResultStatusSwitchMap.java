/*
 * Maps each CompanionRequestResult ordinal to a case number from 1 to 4 for use in switch
 * statements; any value not listed stays 0. Each assignment is guarded, so a missing enum constant
 * leaves its slot at 0 instead of failing class initialization.
 */
package com.solrerio;

public final class ResultStatusSwitchMap {

    public static final int[] $SwitchMap$com$fossil$CompanionRequestResult;

    static {
        int[] ordinals = new int[CompanionRequestResult.values().length];
        try {
            ordinals[CompanionRequestResult.SUCCEEDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CompanionRequestResult.USER_DENIED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CompanionRequestResult.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CompanionRequestResult.CDM_NOT_AVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$fossil$CompanionRequestResult = ordinals;
    }
}
