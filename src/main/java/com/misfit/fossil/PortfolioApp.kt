/*
 * Stores the running application in instance on onCreate, for code holding no context.
 */
package com.misfit.fossil

import android.app.Application

class PortfolioApp : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /** The running application. */
        lateinit var instance: PortfolioApp
            private set
    }
}
