/*
 * Describes a key's user-authentication policy through three values supplied by subclasses and
 * writes them into a KeyGenParameterSpec.Builder, leaving the builder's own setting in place for
 * any value that is null. Equality and hashing use those three values and the exact runtime class.
 */
package unnamed

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

abstract class KeyAccessibility {
    abstract fun isUserAuthenticationRequired(): Boolean

    /**
     * Null leaves the builder's validity setting untouched.
     */
    abstract val authenticationValiditySeconds: Int?

    abstract fun isInvalidatedByBiometricEnrollment(): Boolean?

    fun applyTo(keyGenParameterSpecBuilder: KeyGenParameterSpec.Builder) {
        keyGenParameterSpecBuilder.setUserAuthenticationRequired(isUserAuthenticationRequired())
        val duration = authenticationValiditySeconds

        if (duration != null) {
            when {
                // On API 30 and above, both strong biometrics and the device credential are
                // accepted within the window. Older versions use the deprecated duration setter.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                    keyGenParameterSpecBuilder.setUserAuthenticationParameters(duration, KeyProperties.AUTH_BIOMETRIC_STRONG or KeyProperties.AUTH_DEVICE_CREDENTIAL)

                else -> @Suppress("DEPRECATION") keyGenParameterSpecBuilder.setUserAuthenticationValidityDurationSeconds(duration)
            }
        }

        val invalidatedByBiometricEnrollment = isInvalidatedByBiometricEnrollment()
        if (invalidatedByBiometricEnrollment != null) {
            keyGenParameterSpecBuilder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so two different subclasses with equal values are not equal.
        if (this::class.java != other?.let { it::class.java }) return false
        other as KeyAccessibility
        if (isUserAuthenticationRequired() != other.isUserAuthenticationRequired()) return false
        if (authenticationValiditySeconds != other.authenticationValiditySeconds) return false
        if (isInvalidatedByBiometricEnrollment() != other.isInvalidatedByBiometricEnrollment()) return false
        return true
    }

    override fun hashCode(): Int {
        var result = isUserAuthenticationRequired().hashCode()
        // A null validity hashes like 0 seconds, but equals still tells the two apart.
        result = 31 * result + (authenticationValiditySeconds ?: 0)
        result = 31 * result + (isInvalidatedByBiometricEnrollment()?.hashCode() ?: 0)
        return result
    }
}
