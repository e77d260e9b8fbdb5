/*
 * Exposes one lazily created APIService implementation built from the shared retrofit instance.
 */
package at.calbedor.connect.http

object API {

    @JvmStatic
    val retrofitService: APIService by lazy { retrofit.create(APIService::class.java) }
}
