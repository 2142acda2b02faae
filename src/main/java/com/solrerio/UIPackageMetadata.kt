/*
 * A single shared registry object that lists UIPackageSerializer and UIPackageDeserializer as the
 * only serializer and deserializer for UIPackage.
 */
package com.solrerio

import com.solrerio.blesdk.model.uiframework.packages.UIPackage

object UIPackageMetadata : SerializerRegistry<UIPackage, UIPackage>() {
    /**
     * Built once, so every call returns the same array instances.
     */
    private val serializers = arrayOf<ObjectSerializer<UIPackage>>(UIPackageSerializer)
    private val deserializers = arrayOf<ObjectDeserializer<UIPackage>>(UIPackageDeserializer)

    public override fun supportedSerializers(): Array<ObjectSerializer<UIPackage>> = serializers

    public override fun supportedDeserializers(): Array<ObjectDeserializer<UIPackage>> = deserializers
}
