/*
 * A file operation phase that removes an installed UI package. It addresses the file by a handle
 * built from the UI package file type code and the package's file index. Its JSON form adds the
 * package.
 */
package com.solrerio

import org.json.JSONObject

class UninstallUIPackagePhase(
        peripheral: Peripheral,
        delegate: PhaseDelegate,
        installedPackage: InstalledUIPackage
) : FileOperationPhase(
        peripheral,
        delegate,
        PhaseId.UNINSTALL_UI_PACKAGE,
        FileRequest(
                FileHandle(
                        FileType.UI_PACKAGE_FILE.code(),
                        installedPackage.fileIndex()
                ).value(),
                peripheral
        )
) {

    /**
     * Kept because the superclass gets only the file request, while toJSONObject needs the package
     * itself.
     */
    private val installedPackage: InstalledUIPackage = installedPackage

    override fun toJSONObject(): JSONObject =
            JsonUtils.put(
                    super.toJSONObject(),
                    JsonKey.UI_PACKAGE,
                    installedPackage.toJSONObject()
            )
}
