/*
 * Immutable value holding a Context, a name and two Clock sources, built through create. create
 * takes the clocks before the name, but the generated constructor receives the name second.
 */
package com.solrerio;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ChannelConfig {
    public static ChannelConfig create(Context context, Clock primarySource, Clock secondarySource, String name) {
        return new AutoValue_ChannelConfig(context, name, primarySource, secondarySource);
    }

    public abstract Context getContext();

    public abstract String getName();

    public abstract Clock getPrimarySource();

    public abstract Clock getSecondarySource();
}
