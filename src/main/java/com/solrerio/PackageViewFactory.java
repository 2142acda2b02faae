/*
 * Creates PackageView objects for a module and a qualified name. The companion holds one shared
 * ModuleCapability key for this factory type. The default implementation builds a PackageViewImpl
 * directly from its three arguments.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public interface PackageViewFactory {
    public static final Companion COMPANION = Companion.INSTANCE;

    PackageView createPackageView(ModuleInfo module, QualifiedName fqName, StorageManager storageManager);

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        /**
         * Created once during static initialisation, so getKey returns the same key object on
         * every call.
         */
        public static final ModuleCapability<PackageViewFactory> packageViewKey = new ModuleCapability<>("PackageViewDescriptorFactory");

        public final ModuleCapability<PackageViewFactory> getKey() {
            return packageViewKey;
        }
    }

    public static final class DefaultPackageViewFactory implements PackageViewFactory {
        public static final DefaultPackageViewFactory INSTANCE = new DefaultPackageViewFactory();

        @Override // com.solrerio.PackageViewFactory
        public PackageView createPackageView(ModuleInfo module, QualifiedName fqName, StorageManager storageManager) {
            // Each argument is null-checked in turn, so a null throws before any view is built.
            Intrinsics.checkNotNullParameter(module, "module");
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            Intrinsics.checkNotNullParameter(storageManager, "storageManager");
            return new PackageViewImpl(module, fqName, storageManager);
        }
    }
}
