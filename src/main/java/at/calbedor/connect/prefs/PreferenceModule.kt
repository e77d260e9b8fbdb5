/*
 * Registers each preference manager as a Koin singleton, resolved once from its getInstance call
 * with the Android context that Koin provides.
 */
package at.calbedor.connect.prefs

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Module for shared preferences related entities
 */
val preferenceModule = module {

    single { AppConfigManager.getInstance(androidContext()) }

    // DataManager alone is obtained without the Android context.
    single { DataManager.getInstance() }

    single { FacilityImageManager.getInstance(androidContext()) }

    single { FavoritesManager.getInstance(androidContext()) }

    single { NotificationManager.getInstance(androidContext()) }

    single { UserDataManager.getInstance(androidContext()) }

    single { WeatherManager.getInstance(androidContext()) }
}
