/*
 * Registers how each screen's view model is built, as a Koin module that the app loads at startup.
 * Each entry is a factory, so every request builds a new view model and pulls its services,
 * managers and resource helpers from the container by type at that moment. Most entries take their
 * dependencies only from the container. The heating-times, component-list, access-rights and
 * component-detail view models also need values supplied by the caller or its scope.
 */
@file:JvmName("ViewModelModuleKt")

package at.calbedor.connect.viewModels

import androidx.lifecycle.SavedStateHandle

import at.calbedor.connect.ComponentListViewModel
import at.calbedor.connect.FacilityInformation
import at.calbedor.connect.common.ResourceManager
import at.calbedor.connect.compose.accessRights.AccessRightsScreenViewModel
import at.calbedor.connect.compose.hisDat.HistoricDataGeneralReportsScreenViewModel
import at.calbedor.connect.compose.notificationChannels.viewModel.NotificationChannelsViewModel
import at.calbedor.connect.compose.uploadDocuments.UploadDocumentsViewModel
import at.calbedor.connect.customViews.valueItems.NxgEditHeatingCurveDialogViewModel
import at.calbedor.connect.fragments.nxg.heatingTimes.HeatingTimesInformation
import at.calbedor.connect.fragments.nxg.heatingTimes.HeatingTimesSharedViewModel
import at.calbedor.connect.http.APIService
import at.calbedor.connect.model.UserRole
import at.calbedor.connect.prefs.DataManager
import at.calbedor.connect.prefs.FacilityImageManager
import at.calbedor.connect.prefs.FavoritesManager
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.services.AddFavoriteService
import at.calbedor.connect.services.DeleteFacilityPictureService
import at.calbedor.connect.services.DownloadFacilityPictureService
import at.calbedor.connect.services.GetCountriesService
import at.calbedor.connect.services.NxgComponentDetailService
import at.calbedor.connect.services.NxgFacilityInfoService
import at.calbedor.connect.services.NxgGetComponentListService
import at.calbedor.connect.services.NxgUpdateValueItemPoller
import at.calbedor.connect.services.NxgUpdateValueItemService
import at.calbedor.connect.services.RemoveFacilityService
import at.calbedor.connect.services.RemoveFavoriteService
import at.calbedor.connect.services.TemperatureUnitService
import at.calbedor.connect.services.UploadFacilityPictureService
import at.calbedor.connect.services.WeatherService
import at.calbedor.connect.services.interfaces.FacilityInfoService
import at.calbedor.connect.services.interfaces.FacilityListService
import at.calbedor.connect.services.interfaces.FavoriteService
import at.calbedor.connect.services.interfaces.NxgControlsService
import at.calbedor.connect.services.interfaces.UserDataService
import at.calbedor.connect.viewModels.components.NxgBaseComponentViewModel
import at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel
import at.calbedor.connect.viewModels.heatingTimes.NxgEditHeatingTimesViewModel
import at.calbedor.connect.viewModels.heatingTimes.NxgHeatingTimesViewModel

import org.koin.dsl.module

/**
 * Koin checks a definition's dependencies only when it is resolved. A service missing from the
 * loaded modules therefore fails when that view model is requested, not when this module loads.
 */
val viewModelModule = module {
    // Needs twelve dependencies, in exactly the order of the constructor. Swapping two arguments
    // of different types fails to compile, while swapping two of the same type would compile
    // silently.
    factory {
        FacilityDetailViewModel(
            get<ResourceManager>(),
            get<FavoriteService>(),
            get<FavoritesManager>(),
            get<AddFavoriteService>(),
            get<RemoveFavoriteService>(),
            get<FacilityImageManager>(),
            get<DownloadFacilityPictureService>(),
            get<UploadFacilityPictureService>(),
            get<DeleteFacilityPictureService>(),
            get<RemoveFacilityService>(),
            get<UserDataManager>(),
            get<NxgGetComponentListService>()
        )
    }
    // The caller must pass a HeatingTimesInformation, typically through parametersOf.
    // parameters.get picks the first supplied value of that type and throws if none was passed.
    factory { parameters ->
        HeatingTimesSharedViewModel(parameters.get<HeatingTimesInformation>())
    }
    // Same pattern as the heating-times entry, but it requires a caller-supplied
    // FacilityInformation instead of a container binding.
    factory { parameters ->
        ComponentListViewModel(parameters.get<FacilityInformation>())
    }
    factory {
        NxgSystemInfoViewModel(
            get<ResourceManager>(),
            get<UserDataManager>(),
            get<DataManager>(),
            get<FacilityListService>(),
            get<FacilityInfoService>()
        )
    }
    factory {
        NxgEditDisplayPasswordViewModel(
            get<ResourceManager>(),
            get<UserDataManager>(),
            get<FacilityInfoService>()
        )
    }
    factory {
        NxgChangeFacilityInfosViewModel(
            get<UserDataManager>(),
            get<FacilityInfoService>(),
            get<GetCountriesService>()
        )
    }
    factory {
        NxgSystemInfoListViewModel(
            get<ResourceManager>(),
            get<NxgFacilityInfoService>(),
            get<UserDataManager>()
        )
    }
    factory {
        NxgFacilityInfoViewModel(
            get<UserDataManager>(),
        )
    }
    // Takes no constructor arguments, so registering it only lets screens obtain it through the
    // same Koin calls as the others.
    factory {
        NxgComponentListViewModel(
        )
    }
    // Both arguments are found by type alone, so whatever UserRole and Int are resolvable at the
    // request site are used. The caller must provide them, for example as injected parameters, or
    // resolution throws.
    factory {
        AccessRightsScreenViewModel(get<UserRole>(), get<Int>())
    }
    // The SavedStateHandle must be resolvable when this is requested, since it is resolved by type
    // like the services.
    factory {
        NxgBaseComponentViewModel(
            get<SavedStateHandle>(), get<UserDataManager>(), get<NxgComponentDetailService>()
        )
    }
    factory {
        NxgHeatingTimesViewModel(get<UserDataManager>(), get<NxgComponentDetailService>())
    }
    factory {
        NotificationChannelsViewModel(get<UserDataManager>())
    }
    // This edit view model, the component-detail, automatic-ignition and component-names entries
    // each receive both NxgUpdateValueItemService and NxgUpdateValueItemPoller. Their bindings
    // decide whether these view models share one instance or get separate ones.
    factory {
        NxgEditHeatingTimesViewModel(
            get<ResourceManager>(), get<UserDataManager>(),
            get<NxgComponentDetailService>(), get<NxgUpdateValueItemService>(),
            get<NxgUpdateValueItemPoller>()
        )
    }
    // Unlike NxgBaseComponentViewModel, this uses NxgFacilityInfoService rather than
    // NxgComponentDetailService, alongside the saved state.
    factory {
        NxgComponentDetailViewModel(
            get<ResourceManager>(), get<SavedStateHandle>(), get<UserDataManager>(),
            get<NxgFacilityInfoService>(), get<NxgUpdateValueItemService>(),
            get<NxgUpdateValueItemPoller>()
        )
    }
    factory {
        NxgWeatherViewModel(get<WeatherService>())
    }
    factory {
        NxgEditHeatingCurveDialogViewModel()
    }
    // Its argument order differs from the edit view models, with UserDataManager first and
    // ResourceManager third, so follow this constructor's order when editing.
    factory {
        NxgAutomaticIgnitionViewModel(
            get<UserDataManager>(),
            get<NxgComponentDetailService>(),
            get<ResourceManager>(),
            get<NxgUpdateValueItemService>(),
            get<NxgUpdateValueItemPoller>()
        )
    }
    factory {
        NxgEditComponentNamesViewModel(
            get<NxgGetComponentListService>(),
            get<ResourceManager>(),
            get<UserDataManager>(),
            get<NxgUpdateValueItemService>(),
            get<NxgUpdateValueItemPoller>()
        )
    }
    factory {
        NxgControlsViewModel(get<NxgControlsService>())
    }
    // Takes the same five dependency types, in the same order, as NxgAutomaticIgnitionViewModel.
    factory{
        NxgAutomaticIgnitionSpsViewModel(get<UserDataManager>(), get<NxgComponentDetailService>(), get<ResourceManager>(), get<NxgUpdateValueItemService>(), get<NxgUpdateValueItemPoller>())
    }
    factory {
        HistoricDataGeneralReportsScreenViewModel()
    }
    // Combines local user data with the remote user data and temperature unit services.
    factory {
        SettingViewModel(get<UserDataManager>(), get<UserDataService>(), get<TemperatureUnitService>())
    }
    // Gets APIService directly rather than through a dedicated service wrapper.
    factory {
        UploadDocumentsViewModel(get<UserDataManager>(), get<APIService>())
    }
}
