/*
 * Registers a JCA provider named AndroidKeyStore, so that key store and AES key generator lookups
 * which name that provider get in-memory classes. The provider maps the service names to
 * FakeKeyStoreSpi and FakeAesKeyGenerator by class name. The JCA creates a new instance for each
 * getInstance call, so all state lives in the single storedKeys map on this object. A key
 * generated from a KeyGenParameterSpec is returned and also filed under the spec's alias, where
 * the key store finds it later. install must run before the first lookup; keys last for the JVM's
 * lifetime unless deleted.
 */
package com.melnonia.academiccourseapp

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Test stand-in for the device's Android Keystore, which Robolectric lacks: a provider under the
 * same name whose key store keeps AES keys in memory, made by its key generator from a
 * KeyGenParameterSpec's alias.
 */
object FakeAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "In-memory Android Keystore for tests") {
    /**
     * Shared by every store and generator instance; a concurrent map, so calls from different
     * threads need no extra locking.
     */
    internal val storedKeys = ConcurrentHashMap<String, Key>()

    init {
        // Class names, not instances, are registered: each lookup gets a fresh SPI object, which
        // is why no SPI holds keys itself.
        put("KeyStore.AndroidKeyStore", FakeKeyStoreSpi::class.java.name)
        put("KeyGenerator.AES", FakeAesKeyGenerator::class.java.name)
    }

    fun install() {
        // A second call adds nothing. addProvider appends at the lowest preference, so an AES
        // KeyGenerator requested without a provider still resolves to earlier providers.
        if (Security.getProvider(name) == null) Security.addProvider(this)
    }
}

class FakeKeyStoreSpi : KeyStoreSpi() {
    private val keys get() = FakeAndroidKeyStore.storedKeys
    /**
     * The password is ignored; an unknown alias gives null, which is how a caller sees that no key
     * exists yet.
     */
    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
    /**
     * Only keys are held, so certificate and date queries always answer null.
     */
    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
    override fun engineGetCertificate(alias: String): Certificate? = null
    override fun engineGetCreationDate(alias: String): Date? = null
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
        keys[alias] = key
    }
    /**
     * Only Key objects can be stored; raw key bytes and certificate entries throw.
     */
    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
    override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
    override fun engineDeleteEntry(alias: String) {
        keys.remove(alias)
    }
    /**
     * Copies the aliases with toList, so the enumeration does not change while keys are added or
     * removed.
     */
    override fun engineAliases() = Collections.enumeration(keys.keys.toList())
    override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
    override fun engineSize() = keys.size
    override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
    override fun engineIsCertificateEntry(alias: String) = false
    override fun engineGetCertificateAlias(cert: Certificate): String? = null
    /**
     * Store and load do nothing, since the map is the only storage; load still has to succeed
     * because KeyStore refuses other calls until it has been loaded.
     */
    override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
}

class FakeAesKeyGenerator : KeyGeneratorSpi() {
    /**
     * The alias from the last spec-based init. While it is null, keys are generated but not
     * stored.
     */
    private var alias: String? = null
    override fun engineInit(random: SecureRandom?) = Unit
    override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
        // Any spec other than KeyGenParameterSpec fails this cast with ClassCastException.
        alias = (params as KeyGenParameterSpec).keystoreAlias
    }
    override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
    /**
     * Makes a real 256-bit AES key with SunJCE and stores it under the alias on each call, so
     * generating again with the same alias replaces the stored key.
     */
    override fun engineGenerateKey(): SecretKey =
        KeyGenerator.getInstance("AES", "SunJCE").apply { init(256) }.generateKey()
            .also { key -> alias?.let { FakeAndroidKeyStore.storedKeys[it] = key } }
}
