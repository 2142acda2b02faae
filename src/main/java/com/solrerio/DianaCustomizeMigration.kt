/*
 * Answers migration requests on the diana customize channel by reading all presets, custom
 * backgrounds or app settings from the customize database. Each reader fills a map inside a
 * CoroutineRunner block on the background dispatcher, converts the rows to raw form and then
 * through RawDataConverter, and stores the list under "_items". Presets also get their store
 * iiideaId resolved and a terms-of-use flag read from the keystore.
 */
package com.solrerio

import android.util.Log
import com.misfit.fossil.PortfolioApp
import com.misfit.fossil.databases.model.convertToRawWFBackground
import com.misfit.fossil.databases.model.newdiana.DianaPreset
import com.misfit.fossil.databases.model.newdiana.convertToRawDianaPreset
import com.misfit.fossil.databases.model.toRawDianaAppSettings

class DianaCustomizeMigration(private val sharedPreferencesManager: SharedPreferencesManager, private val decryptValueKeyStoreUseCase: DecryptValueKeyStoreUseCase) : ChannelHandler() {

    override fun getChannelName(): String {
        return "com.solrerio.migration.diana_customize"
    }

    /**
     * Dispatches on the exact method name; unknown names, including case variants, get an empty
     * map rather than an error.
     */
    override suspend fun execute(methodName: String): Map<*, *> {
        return when (methodName) {
            "presets" -> {
                getPresets()
            }
            "customBackground" -> {
                getCustomWatchFaceBackground()
            }
            "appSettings" -> {
                getAppSettings()
            }
            else -> {
                mapOf<String, Any>()
            }
        }
    }

    private fun getAppSettings(): HashMap<*, *> {
        val result = HashMap<String, Any>()
        // The map is filled inside the block and returned after it, so the returned value is
        // complete only once the block has finished.
        CoroutineRunner.runBlocking(DispatcherProvider.background()) {
            val dianaCustomizeDatabase = DatabaseProvider.getDianaCustomizeDatabase()
            val settings = dianaCustomizeDatabase.getDianaAppSettingDao().getAllAppSettings()
            result["_items"] = toRawDianaAppSettings(settings).map { RawDataConverter.convert(it) }
            Log.d(TAG, "getAppSettings - result = $result")
        }
        return result
    }

    private fun getCustomWatchFaceBackground(): Map<*, *> {
        // get custom watchface backgound
        val result = HashMap<String, Any>()
        CoroutineRunner.runBlocking(DispatcherProvider.background()) {
            val dianaCustomizeDatabase = DatabaseProvider.getDianaCustomizeDatabase()
            val customBackgounds = dianaCustomizeDatabase.getWatchAppDataDao().getAllBackgroundPhotos()
            result["_items"] = convertToRawWFBackground(customBackgounds).map { RawDataConverter.convert(it) }
            Log.d(TAG, "getCustomWatchFaceBackground - result = $result")
        }
        return result
    }

    private fun getPresets(): Map<*, *> {
        val result = HashMap<String, Any>()
        CoroutineRunner.runBlocking(DispatcherProvider.background()) {
            val dianaCustomizeDatabase = DatabaseProvider.getDianaCustomizeDatabase()
            val watchFaces = dianaCustomizeDatabase.getDianaWatchFaceDao().getAllPresets()
            val watchFacesWithId = mutableListOf<DianaPreset>()
            watchFaces.forEach {
                // A preset with a store item id gets the iiideaId of the first matching store
                // record; a preset whose store record is missing is left out.
                if (!it.originalItemIdInStore.isNullOrEmpty()) {
                    val database = DatabaseProvider.getDianaCustomizeDatabase()
                    val originalPreset = database.getDianaPresetDao().getWatchFaceUsers(it.originalItemIdInStore!!)
                    if (originalPreset.isNotEmpty()) {
                        // Sets iiideaId on the loaded preset object itself, so the converted
                        // output carries the store record's id.
                        it.iiideaId = originalPreset[0].iiideaId
                        watchFacesWithId.add(it)
                    }
                } else {
                    watchFacesWithId.add(it)
                }
            }
            // The app's internal files directory is passed to the preset converter along with the
            // kept presets.
            val path = PortfolioApp.instance.applicationContext.filesDir.absolutePath
            result["_items"] = convertToRawDianaPreset(watchFacesWithId, path).map { RawDataConverter.convert(it) }
            // Stored next to _items so the preset reply also carries the user's terms-of-use
            // choice.
            result["agreeTermOfUseObdanex"] = getTermOfUseObdanexIfNeed()
            Log.d(TAG, "getPresets - result = $result")
        }
        return result
    }

    private suspend fun getTermOfUseObdanexIfNeed(): Boolean {
        val userDao = DatabaseProvider.getUserDatabase()?.getUserDao()
        val userLoggedId = userDao?.getCurrentUser()?.userId
        // With no user database, DAO or current user, the id is null and the template yields the
        // literal suffix "null", so a key is still built and decrypted.
        val keyForGetEncodedValue = "obdanex_terms_of_use-$userLoggedId"
        val encodedValue = decryptValueKeyStoreUseCase.decrypt(keyForGetEncodedValue, KeyStoreOptions())
        // toBoolean gives true only for the text "true" in any letter case; any other decrypted
        // value reads as false.
        return encodedValue.toBoolean()
    }

    companion object {
        private const val TAG = "DianaWatchFacePreset"
    }
}
