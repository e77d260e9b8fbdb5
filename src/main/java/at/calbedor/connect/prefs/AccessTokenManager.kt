package at.calbedor.connect.prefs

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import at.calbedor.connect.extensions.clear
import at.calbedor.connect.extensions.copyTo
import at.calbedor.connect.prefs.interfaces.AccessTokenHolder
import java.io.IOException
import java.security.GeneralSecurityException

/**
 * Class created to get and set access token related data from/to prefs
 */
class AccessTokenManager private constructor(context: Context) : AccessTokenHolder {

    private lateinit var mSharedPreferences: SharedPreferences
    private lateinit var mEditor: SharedPreferences.Editor

    init {
        try {

            // when the old non encrypted preferences exist, their data
            // is migrated to the encrypted shared preferences

            val mSharedPreferencesOld = context.getSharedPreferences("AccessTokenPref", Context.MODE_PRIVATE)
            // The encrypted store is opened first so that migrated entries have somewhere to go.
            mSharedPreferences = getSharedPreferences(context)

            // Migration runs only when the old file still holds entries. Clearing it afterwards
            // means the copy happens at most once.
            if (mSharedPreferencesOld.all.isNotEmpty()){
                mSharedPreferencesOld.copyTo(mSharedPreferences)
                mSharedPreferencesOld.clear()
            }

            // One editor is shared by every write. Each write ends with apply, which persists
            // asynchronously.
            mEditor = mSharedPreferences.edit()

        } catch (exception: Exception) {
            Log.e(LOG_TAG, "Could not initialize access token manager: ", exception)
            throw exception
        }
    }

    companion object {

        /**
         * Lifetimes over 60 seconds are cut by this much, so the stored expiry comes one minute
         * early.
         */
        private const val VALIDITY_TIME_BUFFER_SECONDS = 60

        /**
         * Stored when no validity has been set; tokenValid treats it as expired.
         */
        private const val DEFAULT_VALIDITY = -1

        private const val KEY_ACCESS_TOKEN = "accessToken"

        private const val KEY_USERNAME = "userName"

        private const val KEY_VALIDITY = "validity"

        private const val KEY_PASSWORD = "password"

        private const val LOG_TAG = "AccessTokenManager"

        var INSTANCE: AccessTokenManager? = null

        @JvmStatic
        fun setup(context: Context): AccessTokenManager? {
            // Each call builds a new manager, replaces INSTANCE and repeats the migration check.
            INSTANCE = AccessTokenManager(context)

            return INSTANCE
        }

        /**
         * The manager made by setup, or a new one if setup has not run yet.
         */
        @JvmStatic
        fun getInstance(context: Context): AccessTokenManager = INSTANCE ?: setup(context)!!
    }

    /**
     * Sets access token data into shared preferences
     */
    override fun setAccessToken(accessToken: String, userName: String, password: String) {

        mEditor.putString(KEY_ACCESS_TOKEN, accessToken)
        mEditor.putString(KEY_USERNAME, userName)
        mEditor.putString(KEY_PASSWORD, password)

        mEditor.apply()
    }

    /**
     * Sets validity date after which credentials are invalid
     */
    override fun setValidity(validity: Int) {

        // validity is given in seconds; validities above one minute
        // are reduced by one minute as a buffer

        mEditor.putLong(
            KEY_VALIDITY,
            System.currentTimeMillis() + (if (validity > 60) validity - VALIDITY_TIME_BUFFER_SECONDS else validity) * 1000L
        )

        mEditor.apply()
    }

    /**
     * Gets the time in milliseconds until which the token is valid
     */
    private fun getValidity(): Long {

        // This is an absolute epoch time in milliseconds. For example, validity 3600 saved at time
        // T reads back as T + 3540000.
        return mSharedPreferences.getLong(KEY_VALIDITY, DEFAULT_VALIDITY.toLong())
    }

    /**
     * Gets validity of the token
     */
    override fun tokenValid(): Boolean {

        return (System.currentTimeMillis() < getValidity() && getValidity() != DEFAULT_VALIDITY.toLong())
    }

    /**
     * Gets access token
     */
    override val accessToken: String? get() {

        return mSharedPreferences.getString(KEY_ACCESS_TOKEN, null)
    }

    /**
     * Gets user name
     */
    override val userName: String? get() {

        return mSharedPreferences.getString(KEY_USERNAME, null)
    }

    /**
     * Gets password, to be handled with care
     */
    override val password: String? get() {

        return mSharedPreferences.getString(KEY_PASSWORD, null)
    }

    /**
     * Clear all the access token, credentials data
     */
    override fun destroyCurrentSession() {

        // This removes every key in the file, including the user name and password, not just the
        // token.
        mEditor.clear()
        mEditor.apply()
    }

    /**
     * Checks if credentials are present and also validity applies
     */
    override fun areCredentialsValid(): Boolean =

        (password != null && userName != null && accessToken != null && tokenValid())

    /**
     * Get shared preferences
     */
    @Throws(GeneralSecurityException::class, IOException::class)
    private fun getSharedPreferences(context: Context): SharedPreferences {

        val mainKey = MasterKey.Builder(context)
            .setKeyGenParameterSpec(createAES256GCMKeyGenParameterSpec())
            .build()

        // Keys use deterministic AES-SIV so lookups by name still work. Values use AES-GCM.
        return EncryptedSharedPreferences.create(context,
            "AccessTokenPrefEncrypted",
            mainKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    }

    /**
     * Create KeyGenParameterSpec
     */
    private fun createAES256GCMKeyGenParameterSpec(): KeyGenParameterSpec {

        // The keystore key sits under MasterKey's default alias and is a 256-bit AES-GCM key.
        return KeyGenParameterSpec.Builder(MasterKey.DEFAULT_MASTER_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT).apply {
            setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            // GCM is a stream mode, so no padding is used.
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            setKeySize(256)
        }.build()
    }
}
