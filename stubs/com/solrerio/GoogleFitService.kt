// Stand-in for Google sign-in and the Google Fit history (play-services-auth and
// play-services-fitness are not served). Nobody is signed in until a caller's own signIn grants
// scopes; the history keeps every data point inserted, and read gives them back by data type.
package com.solrerio

class FitDataSource(val dataType: String, val streamName: String, val appPackage: String, val appName: String, val deviceName: String)

class FitDataPoint(val source: FitDataSource, val startMillis: Long, val endMillis: Long, val value: Any)

object GoogleFitService {
    private var grantedScopes: Set<String>? = null
    private val history = mutableListOf<FitDataPoint>()

    /** The user signs in and grants [scopes] on the consent screen. */
    @Synchronized
    fun signIn(scopes: Set<String>) {
        grantedScopes = scopes
    }

    @Synchronized
    fun signOut() {
        grantedScopes = null
    }

    @Synchronized
    fun hasPermissions(scopes: Set<String>): Boolean = grantedScopes?.containsAll(scopes) == true

    /** Fails, as Fit does, unless someone is signed in with each point's [scopeOf] scope. */
    @Synchronized
    fun insert(points: List<FitDataPoint>, scopeOf: (String) -> String) {
        check(hasPermissions(points.map { scopeOf(it.source.dataType) }.toSet())) { "SIGN_IN_REQUIRED" }
        history += points
    }

    @Synchronized
    fun read(dataType: String): List<FitDataPoint> = history.filter { it.source.dataType == dataType }
}
