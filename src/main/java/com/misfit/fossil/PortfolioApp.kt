package com.misfit.fossil

import android.app.Application

class PortfolioApp : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object s {
        private lateinit var instance: PortfolioApp

        /** The running application. */
        fun a(): PortfolioApp = instance
    }
}
