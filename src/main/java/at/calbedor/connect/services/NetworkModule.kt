/*
 * Wires the app's network, login, facility, notification and preference objects into a Koin
 * module, so callers obtain them by type instead of constructing them. Each single block runs
 * lazily on the first request for its type. The instance it builds is then reused for the lifetime
 * of the Koin container, so every consumer of a type gets the same object. Entries resolve their
 * dependencies through get when they are first created, so declaration order inside the block does
 * not matter. Every requested type must still be resolvable when Koin starts, or the lookup fails
 * at runtime.
 */
package at.calbedor.connect.services

import android.content.Context

import at.calbedor.connect.healthcheck.HealthCheckService
import at.calbedor.connect.healthcheck.HealthCheckServiceImpl
import at.calbedor.connect.http.API
import at.calbedor.connect.http.APIService
import at.calbedor.connect.http.CalbedorHttpClient
import at.calbedor.connect.prefs.AccessTokenManager
import at.calbedor.connect.prefs.DeviceIDManager
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.prefs.interfaces.AccessTokenHolder
import at.calbedor.connect.prefs.interfaces.DeviceIdHolder
import at.calbedor.connect.services.interfaces.DownloadUserPictureService
import at.calbedor.connect.services.interfaces.FacilityDetailService
import at.calbedor.connect.services.interfaces.FacilityInfoService
import at.calbedor.connect.services.interfaces.FacilityListService
import at.calbedor.connect.services.interfaces.FavoriteService
import at.calbedor.connect.services.interfaces.GetAppConfigService
import at.calbedor.connect.services.interfaces.GetFirebasePushTokenService
import at.calbedor.connect.services.interfaces.GetLanguageService
import at.calbedor.connect.services.interfaces.GetNotificationDetailService
import at.calbedor.connect.services.interfaces.LoginFlowService
import at.calbedor.connect.services.interfaces.LoginService
import at.calbedor.connect.services.interfaces.LogoutService
import at.calbedor.connect.services.interfaces.MaintenanceService
import at.calbedor.connect.services.interfaces.NotificationListService
import at.calbedor.connect.services.interfaces.NxgComponentInfoService
import at.calbedor.connect.services.interfaces.NxgControlsService
import at.calbedor.connect.services.interfaces.SetAppConfigService
import at.calbedor.connect.services.interfaces.UpdatePushTokenService
import at.calbedor.connect.services.interfaces.UserDataService
import at.calbedor.connect.services.interfaces.VersionCheckService

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Must be loaded by startKoin together with androidContext; otherwise androidContext() and
 * get<Context>() below throw the first time a definition is resolved.
 */
val networkModule = module {

    // Only CalbedorHttpClient receives this URL; API.retrofitService takes no value from this
    // module.
    val baseUrl = "https://api.example"

    // retrofit service
    single { API.retrofitService }

    // api client
    single { CalbedorHttpClient(androidContext(), baseUrl) }

    // login and logout
    single<LoginService> { LoginServiceImpl(androidContext()) }
    // Built without arguments and shared. RemoveFacilityServiceImpl, several Nxg services and
    // EvoRestClientKotlinHelper below all receive this one instance through
    // get<LoginFlowService>().
    single<LoginFlowService> { LoginFlowServiceImpl() }
    single<LogoutService> { LogoutServiceImpl(androidContext()) }

    // check for app update and maintenance
    single<VersionCheckService> { VersionCheckServiceImpl(androidContext()) }
    single<MaintenanceService> { MaintenanceServiceImpl(androidContext()) }

    // facilities
    single<FacilityInfoService> { FacilityInfoServiceImpl(androidContext()) }
    single<FacilityListService> { FacilityListServiceImpl(androidContext()) }
    single<FacilityDetailService> { FacilityDetailServiceImpl(androidContext()) }
    single<FavoriteService> { FavoriteServiceImpl(androidContext()) }

    // language and appconfig
    single<GetLanguageService> { GetLanguageServiceImpl(androidContext()) }
    single<GetAppConfigService> { GetAppConfigServiceImpl(androidContext()) }
    single<SetAppConfigService> { SetAppConfigServiceImpl(androidContext()) }

    // userData, pictures, tokens
    single<DownloadUserPictureService> { DownloadUserPictureServiceImpl(androidContext()) }
    single<UpdatePushTokenService> { UpdatePushTokenServiceImpl(androidContext()) }
    single<UserDataService> { UserDataServiceImpl(androidContext()) }
    single<GetFirebasePushTokenService> { GetFirebasePushTokenServiceImpl() }

    // favorites
    single { AddFavoriteService(androidContext()) }
    single { RemoveFavoriteService(androidContext()) }

    // facility picture
    single { DownloadFacilityPictureService(androidContext()) }
    single { UploadFacilityPictureService(androidContext()) }
    single { DeleteFacilityPictureService(androidContext()) }

    // countries
    single { GetCountriesService(androidContext()) }

    single<RemoveFacilityService> { RemoveFacilityServiceImpl(androidContext(), get<UserDataManager>(), get<LoginFlowService>()) }
    // EvoRestClientKotlinHelper is declared further down. That works because Koin looks it up only
    // when this service is first created.
    single<NxgFacilityInfoService> { NxgFacilityInfoServiceImpl(androidContext(), get<Gson>(), get<LoginFlowService>(), get<EvoRestClientKotlinHelper>()) }
    single<NxgGetComponentListService> { NxgGetComponentListServiceImpl(androidContext(), get<Gson>(), get<LoginFlowService>()) }
    single<NxgComponentDetailService> { NxgComponentDetailServiceImpl(androidContext(), get<Gson>(), get<LoginFlowService>()) }
    single { WeatherService(androidContext()) }
    single<NxgUpdateValueItemService> { NxgUpdateValueItemServiceImpl(androidContext(), get<Gson>(), get<LoginFlowService>()) }
    // setup runs once, on first resolution. Later get<DeviceIdHolder>() calls return that stored
    // result without calling setup again.
    single<DeviceIdHolder> { DeviceIDManager.setup(androidContext()) }
    // If setup yields null, the !! throws a NullPointerException at first resolution of
    // AccessTokenHolder, so no null holder is ever cached.
    single <AccessTokenHolder> { AccessTokenManager.setup(androidContext())!! }
    single<UserDataManager> { UserDataManager.getInstance(androidContext()) }
    single<NxgGetUpdateStatusService> { NxgGetUpdateStatusServiceImpl(get<LoginFlowService>()) }
    // Depends on the NxgGetUpdateStatusService singleton declared just above and receives
    // Dispatchers.IO as a constructor argument.
    single<NxgUpdateValueItemPoller> { NxgUpdateValueItemPollerImpl(get<NxgGetUpdateStatusService>(), Dispatchers.IO) }
    single<HealthCheckService> { HealthCheckServiceImpl(androidContext()) }

    single<NxgControlsService> { NxgControlsServiceImpl(get<UserDataManager>(), get<EvoRestClientKotlinHelper>()) }
    single<NxgComponentInfoService> { NxgComponentInfoServiceImpl() }

    // notifications
    single<NotificationListService> { NotificationListServiceImpl(get<Context>()) }
    single<GetNotificationDetailService> { GetNotificationDetailServiceImpl(get<Context>()) }

    single {
        // Shared by NxgFacilityInfoServiceImpl and NxgControlsServiceImpl, which both get this
        // single instance.
        EvoRestClientKotlinHelper(get<Context>(), get<LoginFlowService>())
    }

    // get<APIService>() is answered by whichever definition is bound to APIService, such as the
    // retrofit entry at the top when API.retrofitService has that type.
    single<TemperatureUnitService> { TemperatureUnitServiceImpl(get<UserDataManager>(), get<APIService>()) }
}
