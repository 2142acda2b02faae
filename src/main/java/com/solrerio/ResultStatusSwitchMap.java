package com.solrerio;

public final class ResultStatusSwitchMap {

    public static final int[] $SwitchMap$com$fossil$r8d;

    static {
        int[] ordinals = new int[r8d.values().length];
        try {
            ordinals[r8d.SUCCEEDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[r8d.USER_DENIED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[r8d.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[r8d.CDM_NOT_AVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$fossil$r8d = ordinals;
    }
}
