/*
 * Deletes the user's account through the shared Retrofit service and reports the result to a
 * callback once the call completes. A null argument means success. A string, possibly empty, means
 * failure and carries the server's message when the error body parses as CodeMessage.
 */
package at.calbedor.connect.fragments

import at.calbedor.connect.http.API
import at.calbedor.connect.http.models.responses.CodeMessage
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingFragmentKotlinWrapper {

    fun deleteAccount(finishBlock: (String?) -> Unit) {
        API.retrofitService.deleteUserAccount().enqueue(object : Callback<CodeMessage?> {
            override fun onResponse(call: Call<CodeMessage?>, response: Response<CodeMessage?>) {
                if (response.errorBody() != null) {
                    val error = try {
                        Gson().fromJson<CodeMessage>(
                            response.errorBody()!!.charStream(),
                            object : TypeToken<CodeMessage>() {}.type
                        )
                    } catch (e: JsonParseException) {
                        // An unparsable error body still counts as failure, so it is reported with
                        // an empty message.
                        null
                    }
                    finishBlock(error?.message ?: "")
                } else {
                    // With no error body, only a status of 400 or higher counts as failure.
                    finishBlock(if (response.code() >= 400) "" else null)
                }
            }

            override fun onFailure(call: Call<CodeMessage?>, t: Throwable) {
                // Network or conversion failures also give an empty message.
                finishBlock("")
            }
        })
    }
}
