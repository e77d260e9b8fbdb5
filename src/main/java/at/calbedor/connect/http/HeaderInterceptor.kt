/*
 * Sets the Accept-Language header of each request going through the OkHttp chain to the current
 * locale's language, looked up through the injected ResourceManager's context.
 */
package at.calbedor.connect.http

import at.calbedor.connect.common.ResourceManager
import at.calbedor.connect.utils.LanguageUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/***
 * This class adds additional headers to the request call.
 */
class HeaderInterceptor : KoinComponent, Interceptor {
    val resourceManager: ResourceManager by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(newRequestWithHeaders(newRequestWithHeaders(chain.request())))
    }

    private fun newRequestWithHeaders(
            request: Request
    ): Request {
        // header() replaces rather than appends, so applying this twice in intercept still leaves
        // a single Accept-Language value.
        return request.newBuilder()
            .header(
                "Accept-Language",
                LanguageUtils.getCurrentLocaleLanguageAsString(resourceManager.getContext())
            )
            .build()
    }
}
