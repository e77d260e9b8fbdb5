/*
 * Keeps session data: the access token in encrypted shared preferences, the user ID in memory, and
 * a fixed device ID, base URL and credentials that login reads. The preferences are opened on
 * first token access, so AndroidContext.application must be set by then.
 */
package at.calbedor.shared

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.security.crypto.MasterKeys
import at.calbedor.shared.models.UserCredentials

object LocalStorage {
    /**
     * Set by login and kept only in memory, so it is null again after a restart.
     */
    var userId: String? = null
    val deviceId: String
        get() = "00000000-0000-0000-0000-000000000000"

    private val encryptedSharedPrefs: SharedPreferences by lazy {
        EncryptedSharedPreferences.create(
            AndroidContext.application,
            "enc_shared_prefs",
            MasterKey.Builder(AndroidContext.application)
                .setKeyGenParameterSpec(MasterKeys.AES256_GCM_SPEC)
                .build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun storeAccessToken(accessToken: String) {
        encryptedSharedPrefs.edit().putString("accessToken", accessToken).apply()
    }

    fun getAccessToken(): String {
        // A missing token comes back as an empty string, never null.
        return encryptedSharedPrefs.getString("accessToken", null).orEmpty()
    }

    fun getBaseURL(): String = "https://connect-api.example"

    fun getUserCredentials(): UserCredentials {
        return UserCredentials("user@company.example", "YOUR_PASSWORD")
    }
}
