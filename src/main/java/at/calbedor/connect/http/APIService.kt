/*
 * Declares the Retrofit endpoints for login, account deletion, contact and notification settings,
 * facility access rights, headers, chart data and templates, and the nxg facility calls. Three
 * return styles occur. Call<T> is used for login and account deletion, and the caller must execute
 * or enqueue it. Plain suspend results make Retrofit throw on a non-2xx response.
 * NetworkResponse<T, E> relies on the adapter factory registered in APIKt, with E as the error
 * body type. Paths containing ___userid___ send that text as written; only {userId} paths take the
 * id from the caller.
 */
package at.calbedor.connect.http

import at.calbedor.connect.http.models.requests.ContactDataBody
import at.calbedor.connect.http.models.requests.LoginBody
import at.calbedor.connect.http.models.requests.SetAccessRightsBody
import at.calbedor.connect.http.models.requests.SetAccessRightsBodyWithEmailAddress
import at.calbedor.connect.http.models.requests.SetCustomerServiceAccessRightsBody
import at.calbedor.connect.http.models.requests.TemperatureUnitBody
import at.calbedor.connect.http.models.responses.AvailableFile
import at.calbedor.connect.http.models.responses.CodeMessage
import at.calbedor.connect.http.models.responses.ContactData
import at.calbedor.connect.http.models.responses.FacilityHeader
import at.calbedor.connect.http.models.responses.Login
import at.calbedor.connect.model.FacilityAccess
import at.calbedor.connect.model.ParamNotificationConfig
import at.calbedor.connect.model.nxg.NxgBaseComponent
import at.calbedor.connect.model.nxg.NxgComponentDetail
import at.calbedor.connect.model.nxg.NxgFacilityInfo
import at.calbedor.connect.model.nxg.NxgGetUpdateStatusResponse
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.model.nxg.SvgData
import at.calbedor.shared.models.ChartDetailRequest
import at.calbedor.shared.models.ChartDetailsResponseWithAggregate
import at.calbedor.shared.models.ChartTemplateResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Url

interface APIService {

    // /* START {LOGIN, DELETE USER ACCOUNT} */

    @POST("app/v1.0/resources/loginNew")
    fun login(
        @Body body: LoginBody
    ): Call<Login>

    /**
     * No parameters: the only user reference is the literal ___userid___ segment, so the request
     * itself never names a concrete id.
     */
    @DELETE("connect/v1.0/resources/service/user/___userid___")
    fun deleteUserAccount(): Call<CodeMessage>

    // /* END {LOGIN, DELETE USER ACCOUNT} */

    @GET("connect/v1.0/resources/service/user/___userid___/contactData")
    suspend fun getContactData(): List<ContactData>

    /**
     * facilityId fills the path and the ContactDataBody is serialized by Gson as the JSON request
     * body.
     */
    @POST("connect/v1.0/resources/service/user/___userid___/facility/{facilityId}/notificationSubscription")
    suspend fun setNotificationChannel(@Path("facilityId") facilityId: Int, @Body contactData: ContactDataBody) : CodeMessage

    /**
     * Both ids are path segments; the method sends no body and returns the server's CodeMessage.
     */
    @DELETE("connect/v1.0/resources/service/user/___userid___/facility/{facilityId}/notificationSubscription/{channelId}")
    suspend fun deleteNotificationChannel(@Path("facilityId") facilityId: Int, @Path("channelId") channelId: Int) : CodeMessage

    /**
     * Unlike most endpoints, the user id comes from the caller here, not from the literal
     * placeholder.
     */
    @PUT("connect/v1.0/resources/service/user/{userId}/temperatureUnit")
    suspend fun putTemperatureUnit(
        @Path("userId") userId: Int,
        @Body body: TemperatureUnitBody
    ): NetworkResponse<CodeMessage, Error>


    /**
     * The error type here is CodeMessage, so a failed request yields a parsed CodeMessage rather
     * than an Error.
     */
    @POST("connect/v1.0/resources/service/user/___userid___/facility/{facilityId}/access/{type}")
    suspend fun addAccessRightsEmailAddress(
        @Path("facilityId") facilityId: Int,
        @Path("type") type: String,
        @Body body: SetAccessRightsBodyWithEmailAddress
    ): NetworkResponse<CodeMessage, CodeMessage>

    /**
     * The leading slash makes this path absolute, so it replaces any path in the base URL. With
     * the current host-only base URL, it resolves the same as the relative paths.
     */
    @GET("/connect/v1.0/resources/service/user/___userid___/facility/{facilityId}/access")
    suspend fun getAccessDetails(
        @Path("facilityId") facilityId: Int
    ): NetworkResponse<List<FacilityAccess>, Error>

    /**
     * Path values bind by name, not position: the Kotlin order is facilityId, userId, type, while
     * the URL order is facility, type, user.
     */
    @PUT("connect/v1.0/resources/service/user/___userid___/facility/{facilityId}/access/{type}/{userId}")
    suspend fun setAllowMessages(
        @Path("facilityId") facilityId: Int,
        @Path("userId") userId: Int,
        @Path("type") type: String,
        @Body body: SetAccessRightsBody
    ): NetworkResponse<CodeMessage, Error>

    /**
     * Same path layout as setAllowMessages but sends no body, so facilityId, type and userId alone
     * identify the access entry.
     */
    @DELETE("connect/v1.0/resources/service/user/___userid___/facility/{facilityId}/access/{type}/{userId}")
    suspend fun removeAccess(
        @Path("facilityId") facilityId: Int,
        @Path("userId") userId: Int,
        @Path("type") type: String
    ): NetworkResponse<CodeMessage, Error>

    @GET("connect/v1.0/resources/service/user/___userid___/facility/{facilityId}/header")
    suspend fun getFacilityHeader(@Path("facilityId") facilityId: Int): FacilityHeader

    /**
     * The facility is addressed by name rather than numeric id, and the response is a map whose
     * string keys the caller uses to pick each chart's data.
     */
    @POST("hisdat/v1.0/resources/service/user/___userid___/hisdat/{facilityName}")
    suspend fun getChartDatails(
        @Path("facilityName") facilityName: String,
        @Body body: ChartDetailRequest
    ): Map<String, ChartDetailsResponseWithAggregate>

    @GET("fcs/v1.0/resources/user/___userid___/facility/{facilityId}/charts")
    suspend fun getChartTemplates(@Path("facilityId") facilityId: Int): List<ChartTemplateResponse>

    // /* START {NXG_CALLS} */
    @GET("connect/v1.0/resources/service/user/{userId}/nxg/facility/{facilityId}/available-files")
    suspend fun getAvailableFiles(@Path("userId") userId: Int, @Path("facilityId") facilityId: Int) : Map<String, AvailableFile>

    @GET("fcs/v2.0/resources/user/___userid___/nxg/facility/{facilityId}/info")
    suspend fun getFacilityInfo(@Path("facilityId") facilityId: Int): NxgFacilityInfo

    @POST("hisdat/v1.0/resources/service/user/___userid___/nxg/hisdat/{facilityName}")
    suspend fun getNxgChartDatails(
        @Path("facilityName") facilityName: String,
        @Body body: ChartDetailRequest
    ): Map<String, ChartDetailsResponseWithAggregate>

    /**
     * Errors are parsed as CodeMessage, whereas the non-nxg getChartTemplates throws instead.
     */
    @GET("fcs/v1.0/resources/user/___userid___/nxg/facility/{facilityId}/charts")
    suspend fun getNxgChartTemplates(@Path("facilityId") facilityId: Int): NetworkResponse<List<ChartTemplateResponse>, CodeMessage>

    /**
     *  Returns the details for a special component.
     */
    @GET("fcs/v1.0/resources/user/___userid___/nxg/facility/{facilityId}/app/component/{componentId}")
    suspend fun getComponentDetail(
        @Path("componentId") componentId: Int,
        @Path("facilityId") facilityId: Int): NxgComponentDetail

    /**
     * Returns the app component list of the facility.
     */
    @GET("fcs/v1.0/resources/user/___userid___/nxg/facility/{facilityId}/app/component-list")
    suspend fun getComponentList(@Path("facilityId") facilityId: Int): List<NxgBaseComponent>

    /**
     * Returns the value items for the requested values.
     */
    @POST("fcs/v1.0/resources/user/___userid___/nxg/facility/{facilityId}/value-item-list")
    suspend fun postNxgValueItemList(@Path("facilityId") facilityId: Int, @Body valueItems: List<String>): List<NxgValueItem>

    @Multipart
    @POST("fcs/v1.0/resources/user/___userid___/nxg/facility/{facilityId}/file")
    suspend fun uploadDocument(
        @Path("facilityId") facilityId: Int,
        @Part body: MultipartBody.Part,
        @Part type: MultipartBody.Part
    ): NetworkResponse<CodeMessage, Error>

    @GET
    suspend fun getSVGData(@Url url: String) : SvgData

    /**
     * The Kotlin parameter named type fills the {correlationId} segment.
     */
    @GET("fcs/v1.0/resources/user/___userid___/facility/nxg/{facilityId}/value/update/status/{correlationId}")
    suspend fun getNxgUpdateStatus(
        @Path("facilityId") facilityId: Int,
        @Path("correlationId") type: String
    ): NetworkResponse<NxgGetUpdateStatusResponse, Error>

    /**
     * The success type is Void, so a successful response carries no parsed body and only the
     * status matters.
     */
    @PUT("fcs/v1.0/resources/user/___userid___/facility/{facilityId}/parameter/{parameterId}/notification/config")
    suspend fun updateNotificationsConfiguration(
        @Path("facilityId") facilityId: Int,
        @Path("parameterId") parameterId: String,
        @Body paramNotificationConfig: ParamNotificationConfig
    ): NetworkResponse<Void, Error>

    /**
     * customerService is a fixed segment here, not the {type} parameter used by the other access
     * endpoints.
     */
    @PUT("connect/v1.0/resources/service/user/___userid___/facility/{facilityId}/access/customerService")
    suspend fun setCustomerServiceEnabled(
        @Path("facilityId") facilityId: Int,
        @Body body: SetCustomerServiceAccessRightsBody
    ): NetworkResponse<CodeMessage, Error>

    // /* END {NXG_CALLS} */

}
