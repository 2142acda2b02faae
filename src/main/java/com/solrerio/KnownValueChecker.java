package com.solrerio;

public final class KnownValueChecker implements blg {
    public static final blg INSTANCE = new KnownValueChecker();

    // Accepts only numbers that map to a known ita value.
    @Override // com.solrerio.blg
    public final boolean d(int i) {
        return ita.zzb(i) != null;
    }
}
