/*
 * Read access to a package's module, its fully qualified name and its storage manager.
 */
package com.solrerio;

public interface PackageView {
    ModuleInfo getModule();

    QualifiedName getFqName();

    StorageManager getStorageManager();
}
