package com.solrerio;

import android.content.Context;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ChannelConfig {
    public static ChannelConfig create(Context context, lc0 primarySource, lc0 secondarySource, String name) {
        return new AutoValue_ChannelConfig(context, name, primarySource, secondarySource);
    }

    public abstract Context getContext();

    public abstract String getName();

    public abstract lc0 getPrimarySource();

    public abstract lc0 getSecondarySource();
}
