/*
 * Opens the app's two SQLite databases lazily on the running application and reads their tables
 * into model objects. DatabaseProvider caches one helper per database and builds a new one when
 * the running application differs from the one the cached helper was made with, so
 * PortfolioApp.instance must be set before either getter runs. Each DAO reads through the private
 * select helper, which walks a cursor row by row and closes it afterwards. Text columns come back
 * through text, which may give null, or through string, which turns null into an empty string.
 */
package com.solrerio

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.misfit.fossil.PortfolioApp
import com.misfit.fossil.databases.model.DianaAppSetting
import com.misfit.fossil.databases.model.User
import com.misfit.fossil.databases.model.WFBackgroundPhoto
import com.misfit.fossil.databases.model.newdiana.DianaPreset
import com.misfit.fossil.databases.model.newdiana.StorePreset

/** The app's databases, opened on the running application. */
object DatabaseProvider {
    private var customize: DianaCustomizeDatabase? = null
    private var user: UserDatabase? = null

    @Synchronized
    fun getDianaCustomizeDatabase(): DianaCustomizeDatabase {
        val app = PortfolioApp.instance
        // The identity check replaces the cached helper when a different application object is
        // running, for example a fresh one in a new test run.
        return customize?.takeIf { it.context === app } ?: DianaCustomizeDatabase(app).also { customize = it }
    }

    @Synchronized
    fun getUserDatabase(): UserDatabase? {
        val app = PortfolioApp.instance
        return user?.takeIf { it.context === app } ?: UserDatabase(app).also { user = it }
    }
}

/**
 * A row mapper that returns null would end the list early, since generateSequence stops at the
 * first null; use closes the cursor even when the mapper throws.
 */
private fun <T> SQLiteDatabase.select(sql: String, vararg args: String, row: (Cursor) -> T): List<T> =
    rawQuery(sql, args).use { cursor -> generateSequence { if (cursor.moveToNext()) row(cursor) else null }.toList() }

private fun Cursor.text(column: String): String? = getString(getColumnIndexOrThrow(column))

/**
 * An empty string stands in for SQL NULL, so callers cannot tell the two apart.
 */
private fun Cursor.string(column: String): String = text(column) ?: ""

class DianaCustomizeDatabase(val context: Context) : SQLiteOpenHelper(context, "diana_customize.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE diana_app_setting (id TEXT PRIMARY KEY, appId TEXT NOT NULL, category TEXT NOT NULL, setting TEXT NOT NULL, updatedAt TEXT NOT NULL)")
        db.execSQL("CREATE TABLE wf_background_photo (id TEXT PRIMARY KEY, uid TEXT NOT NULL, imagePath TEXT NOT NULL, createdAt TEXT NOT NULL)")
        db.execSQL("CREATE TABLE diana_preset (id TEXT PRIMARY KEY, name TEXT NOT NULL, isActive INTEGER NOT NULL, watchFaceId TEXT NOT NULL, originalItemIdInStore TEXT, iiideaId TEXT)")
        db.execSQL("CREATE TABLE diana_store_preset (id TEXT PRIMARY KEY, iiideaId TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun getDianaAppSettingDao() = AppSettingDao()

    fun getWatchAppDataDao() = WatchAppDataDao()

    fun getDianaWatchFaceDao() = WatchFaceDao()

    fun getDianaPresetDao() = StorePresetDao()

    inner class AppSettingDao {
        fun getAllAppSettings(): List<DianaAppSetting> = readableDatabase.select("SELECT * FROM diana_app_setting") {
            DianaAppSetting(it.string("id"), it.string("appId"), it.string("category"), it.string("setting"), it.string("updatedAt"))
        }
    }

    inner class WatchAppDataDao {
        fun getAllBackgroundPhotos(): List<WFBackgroundPhoto> = readableDatabase.select("SELECT * FROM wf_background_photo") {
            WFBackgroundPhoto(it.string("id"), it.string("uid"), it.string("imagePath"), it.string("createdAt"))
        }
    }

    inner class WatchFaceDao {
        fun getAllPresets(): List<DianaPreset> = readableDatabase.select("SELECT * FROM diana_preset") {
            // isActive is stored as an INTEGER; any nonzero value reads as true.
            DianaPreset(it.string("id"), it.string("name"), it.getInt(it.getColumnIndexOrThrow("isActive")) != 0,
                it.string("watchFaceId"), it.text("originalItemIdInStore"), it.text("iiideaId"))
        }
    }

    inner class StorePresetDao {
        /** The store presets with that id. */
        fun getWatchFaceUsers(storeId: String): List<StorePreset> =
            readableDatabase.select("SELECT * FROM diana_store_preset WHERE id = ?", storeId) {
                StorePreset(it.string("id"), it.text("iiideaId"))
            }
    }
}

class UserDatabase(val context: Context) : SQLiteOpenHelper(context, "user.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE user (userId TEXT PRIMARY KEY, email TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun getUserDao() = UserDao()

    inner class UserDao {
        /** The signed-in user, the one row of the table, or null. */
        fun getCurrentUser(): User? =
            readableDatabase.select("SELECT * FROM user LIMIT 1") { User(it.string("userId"), it.text("email")) }.firstOrNull()
    }
}
