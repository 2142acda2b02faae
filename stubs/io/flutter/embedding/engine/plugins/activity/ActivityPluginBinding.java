// Stand-in for the Flutter engine: hands an ActivityAware plugin its activity.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
