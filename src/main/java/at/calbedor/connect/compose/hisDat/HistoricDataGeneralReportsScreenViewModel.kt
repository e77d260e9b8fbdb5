/*
 * Holds the state behind a facility's general reports screen. init stores the facility identity
 * once and makes chartTemplateResponseMessage re-emit both latest values whenever templates or
 * codeMessage changes. loadChartTemplate starts a fetch in viewModelScope that picks an endpoint
 * by facilityGeneration and writes templates. For NXG and SPS API errors, the fetch also writes
 * codeMessage. If init has not run, the fetch uses the defaults 0 and GEN_3200.
 */
package at.calbedor.connect.compose.hisDat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.calbedor.connect.http.API
import at.calbedor.connect.http.APIService
import at.calbedor.connect.http.NetworkResponse
import at.calbedor.connect.http.models.responses.CodeMessage
import at.calbedor.connect.model.FacilityDisplay
import at.calbedor.shared.models.ChartTemplateResponse

import kotlinx.coroutines.launch

import timber.log.Timber

class HistoricDataGeneralReportsScreenViewModel : ViewModel() {
    /**
     * Set by the first init call. Later calls return early, because adding the same source again
     * with a new lambda observer makes MediatorLiveData throw.
     */
    private var isInitialized: Boolean = false
    var facilityId: Int = 0
    var facilityName: String = ""
    var facilityIdName: String = ""
    var facilityGeneration: FacilityDisplay.GenerationType =
        FacilityDisplay.GenerationType.GEN_3200
    var templates: MutableLiveData<List<ChartTemplateResponse>> = MutableLiveData()
    var codeMessage: MutableLiveData<String> = MutableLiveData()
    val chartTemplateResponseMessage = MediatorLiveData<ChartTemplateResponseMessage>()
    private val Api: APIService = API.retrofitService
    /**
     * Built at construction, so it tracks both sources even if init never runs.
     */
    val pairMediatorLiveData: PairMediatorLiveData<List<ChartTemplateResponse>, String> = PairMediatorLiveData(templates, codeMessage)


    /**
     * Reads current values at call time, and either may be null. For example, if templates is set
     * but no message ever arrived, the result holds the list and null.
     */
    private fun combineLatestData(
        templatesResult: LiveData<List<ChartTemplateResponse>>,
        messageResult: LiveData<String>
    ): ChartTemplateResponseMessage {
        val templatesResultValue = templatesResult.value
        val messageResultValue = messageResult.value
        return ChartTemplateResponseMessage(templatesResultValue, messageResultValue)
    }



    /**
     * Lets Java callers leave out facilityGeneration, which then defaults to GEN_3200.
     */
    @JvmOverloads
    fun init(
        facilityId: Int,
        facilityName: String,
        facilityIdName: String,
        facilityGeneration: FacilityDisplay.GenerationType =
            FacilityDisplay.GenerationType.GEN_3200
    ) {
        if (isInitialized) {
            return
        }
        isInitialized = true
        this.facilityId = facilityId
        this.facilityName = facilityName
        this.facilityIdName = facilityIdName
        this.facilityGeneration = facilityGeneration

        this.chartTemplateResponseMessage.addSource(this.templates) {
            chartTemplateResponseMessage.value = combineLatestData(templates,codeMessage)
        }
        this.chartTemplateResponseMessage.addSource(this.codeMessage) {
            chartTemplateResponseMessage.value = combineLatestData(templates,codeMessage)
        }
    }

    fun loadChartTemplate() {
        viewModelScope.launch {
            fetchChartTemplate()
        }
    }

    private suspend fun fetchChartTemplate() {
        try {
            // GEN_3200 uses the result of getChartTemplates directly, while NXG and SPS unwrap a
            // NetworkResponse.
            templates.value = when (facilityGeneration) {
                FacilityDisplay.GenerationType.GEN_3200 -> Api.getChartTemplates(facilityId)
                FacilityDisplay.GenerationType.GEN_NXG, FacilityDisplay.GenerationType.GEN_SPS -> {
                    when (val result = Api.getNxgChartTemplates(facilityId)) {
                        is NetworkResponse.Success -> result.body
                        is NetworkResponse.ApiError -> {
                            // The message is set before templates. chartTemplateResponseMessage
                            // therefore emits once with the old templates and the new message,
                            // then again with the empty list.
                            codeMessage.value = (result.body as CodeMessage).message
                            listOf()
                        }

                        is NetworkResponse.NetworkError -> throw result.error
                        is NetworkResponse.UnknownError -> throw result.error ?: IllegalStateException(
                            "Unknown error"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, including the rethrown network errors, ends in an empty list rather
            // than leaving templates unset. codeMessage is left unchanged.
            templates.value = listOf()
            Timber.tag(HistoricDataGeneralReportsScreenViewModel::class.java.name)
                .e(e.toString())
        }
    }


    // Emits the latest values of both sources as a pair whenever either one changes.
    class PairMediatorLiveData<F, S>(firstLiveData: LiveData<F>, secondLiveData: LiveData<S>) :
        MediatorLiveData<Pair<F?, S?>>() {

        /**
         * Each update pairs the new value with the other source's current value, which stays null
         * until that source has been set.
         */
        init {
            addSource(firstLiveData) {
                value = (it to secondLiveData.value)
            }
            addSource(secondLiveData) {
                value = (firstLiveData.value to it)
            }
        }
    }

}
