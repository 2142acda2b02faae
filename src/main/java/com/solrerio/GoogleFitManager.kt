/*
 * Turns the watch's sample maps into typed samples and pushes them to the Fit history. The
 * companion's parse functions read the maps Dart sends. Each push function maps samples to points
 * keyed by data type, and push groups these points so that each type gets one data source built
 * from the sourceId, the package, the app and the device. The insert looks up the write scope for
 * each data type through SCOPES, and isAuthorized checks that every scope in that map is granted.
 * Insert failures that throw IllegalStateException are logged and not passed on.
 */
package com.solrerio

import android.app.Activity
import android.util.Log

/**
 * Google Fit for the activity: whether the user granted the fitness permissions, sign-out, and
 * pushing the watch's samples to the Fit history. Each push goes out from a data source per data
 * type that carries the watch's sourceId, the app and the device.
 */
class GoogleFitManager(private val activity: Activity) {
    class ActivitySample(val startTime: Long, val endTime: Long, val steps: Int, val calories: Double, val distance: Double)

    class HeartRateSample(val time: Long, val bpm: Double)

    class SleepSample(val startTime: Long, val endTime: Long, val stage: Int)

    class WorkoutSample(val startTime: Long, val endTime: Long, val activity: String)

    private class Point(val dataType: String, val startTime: Long, val endTime: Long, val value: Any)

    fun isAuthorized(): Boolean = GoogleFitService.hasPermissions(SCOPES.values.toSet())

    fun signOut() {
        GoogleFitService.signOut()
    }

    fun pushActivity(samples: List<ActivitySample>, sourceId: String, appName: String, deviceName: String) {
        // One activity sample gives three points over the same span (steps, calories and
        // distance), so 2 samples make 6 points.
        push(samples.flatMap {
            listOf(Point(TYPE_STEPS, it.startTime, it.endTime, it.steps),
                Point(TYPE_CALORIES, it.startTime, it.endTime, it.calories),
                Point(TYPE_DISTANCE, it.startTime, it.endTime, it.distance))
        }, sourceId, appName, deviceName)
    }

    fun pushHeartRate(samples: List<HeartRateSample>, sourceId: String, appName: String, deviceName: String) {
        // A heart-rate point has the same start and end time.
        push(samples.map { Point(TYPE_HEART_RATE, it.time, it.time, it.bpm) }, sourceId, appName, deviceName)
    }

    fun pushSleep(samples: List<SleepSample>, sourceId: String, appName: String, deviceName: String) {
        push(samples.map { Point(TYPE_SLEEP, it.startTime, it.endTime, it.stage) }, sourceId, appName, deviceName)
    }

    fun pushWorkout(samples: List<WorkoutSample>, sourceId: String, appName: String, deviceName: String) {
        push(samples.map { Point(TYPE_WORKOUT, it.startTime, it.endTime, it.activity) }, sourceId, appName, deviceName)
    }

    /** Each sample is the start of one active minute. */
    fun pushActiveTime(samples: List<Long>, sourceId: String, appName: String, deviceName: String) {
        // Each minute becomes a point of value 1 that runs from its start to 60 000 ms later; a
        // start of 0 ends at 60000.
        push(samples.map { Point(TYPE_ACTIVE_TIME, it, it + 60_000L, 1) }, sourceId, appName, deviceName)
    }

    private fun push(points: List<Point>, sourceId: String, appName: String, deviceName: String) {
        val sources = HashMap<String, FitDataSource>()
        val dataPoints = points.map {
            // Sources are shared per data type within one push only; the next push builds new
            // ones.
            val source = sources.getOrPut(it.dataType) { FitDataSource(it.dataType, sourceId, activity.packageName, appName, deviceName) }
            FitDataPoint(source, it.startTime, it.endTime, it.value)
        }
        try {
            // getValue throws for a type missing from SCOPES, so each data type pushed here needs
            // an entry there.
            GoogleFitService.insert(dataPoints) { SCOPES.getValue(it) }
        } catch (e: IllegalStateException) {
            Log.e(TAG, "push failed: ${e.message}")
        }
    }

    companion object {
        private const val TAG = "GoogleFitManager"
        const val TYPE_STEPS = "com.google.step_count.delta"
        const val TYPE_CALORIES = "com.google.calories.expended"
        const val TYPE_DISTANCE = "com.google.distance.delta"
        const val TYPE_HEART_RATE = "com.google.heart_rate.bpm"
        const val TYPE_SLEEP = "com.google.sleep.segment"
        const val TYPE_WORKOUT = "com.google.activity.segment"
        const val TYPE_ACTIVE_TIME = "com.google.active_minutes"

        private const val ACTIVITY_SCOPE = "https://www.googleapis.com/auth/fitness.activity.write"
        /**
         * Most types share the activity write scope; distance, heart rate and sleep each need
         * their own.
         */
        val SCOPES = mapOf(TYPE_STEPS to ACTIVITY_SCOPE, TYPE_CALORIES to ACTIVITY_SCOPE, TYPE_DISTANCE to "https://www.googleapis.com/auth/fitness.location.write",
            TYPE_HEART_RATE to "https://www.googleapis.com/auth/fitness.heart_rate.write", TYPE_SLEEP to "https://www.googleapis.com/auth/fitness.sleep.write",
            TYPE_WORKOUT to ACTIVITY_SCOPE, TYPE_ACTIVE_TIME to ACTIVITY_SCOPE)

        /** Sleep stages as Fit numbers them. */
        private val SLEEP_STAGES = mapOf("awake" to 1, "sleep" to 2, "outOfBed" to 3, "light" to 4, "deep" to 5, "rem" to 6)

        /**
         * Throws when the key is missing or its value is not a number; an int or a double from
         * Dart both work.
         */
        private fun Map<String, Any>.time(key: String) = (getValue(key) as Number).toLong()

        fun parseActivitySamples(maps: Array<Map<String, Any>>): List<ActivitySample> = maps.map {
            // Missing or non-numeric steps, calories and distance become zero; a fractional step
            // count is truncated.
            ActivitySample(it.time("startTime"), it.time("endTime"), (it["steps"] as? Number)?.toInt() ?: 0,
                (it["calories"] as? Number)?.toDouble() ?: 0.0, (it["distance"] as? Number)?.toDouble() ?: 0.0)
        }

        fun parseHeartRateSamples(maps: Array<Map<String, Any>>): List<HeartRateSample> = maps.map {
            HeartRateSample(it.time("time"), (it.getValue("bpm") as Number).toDouble())
        }

        fun parseSleepSamples(maps: Array<Map<String, Any>>): List<SleepSample> = maps.map {
            // An unknown or missing stage name falls back to 2, plain sleep.
            SleepSample(it.time("startTime"), it.time("endTime"), SLEEP_STAGES[it["stage"]] ?: 2)
        }

        fun parseWorkoutSamples(maps: Array<Map<String, Any>>): List<WorkoutSample> = maps.map {
            // A missing or non-string activity becomes "other".
            WorkoutSample(it.time("startTime"), it.time("endTime"), it["activity"] as? String ?: "other")
        }

        /**
         * Because of erasure the list may hold Ints the codec decoded; the Number cast reads
         * either one as a Long.
         */
        fun parseActiveTimeSamples(samples: List<Long>): List<Long> = samples.map { (it as Number).toLong() }
    }
}

/** The sample maps under "samples" in a push call's arguments. */
@Suppress("UNCHECKED_CAST")
fun HashMap<String, Any>.toMapArray(): Array<Map<String, Any>> =
    (this["samples"] as List<*>).map { it as Map<String, Any> }.toTypedArray()
