package com.solrerio;

/**
 * The view of a package of a module: its name, seen from the module, with the storage manager
 * that computes its contents.
 */
final class PackageViewImpl implements PackageView {
    private final ModuleInfo module;
    private final QualifiedName fqName;
    private final StorageManager storageManager;

    PackageViewImpl(ModuleInfo module, QualifiedName fqName, StorageManager storageManager) {
        this.module = module;
        this.fqName = fqName;
        this.storageManager = storageManager;
    }

    @Override
    public ModuleInfo getModule() {
        return module;
    }

    @Override
    public QualifiedName getFqName() {
        return fqName;
    }

    @Override
    public StorageManager getStorageManager() {
        return storageManager;
    }
}
