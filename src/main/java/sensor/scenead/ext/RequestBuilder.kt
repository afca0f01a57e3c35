/*
 * Collects the parts of a Volley JsonArrayRequest and puts it on the caller's queue. The Builder
 * setters return the builder for chaining. build() creates the request at once from whatever has
 * been set, with POST as the default method, and request() adds it to the queue, after which
 * Volley calls the success or error listener.
 */
package sensor.scenead.ext

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import org.json.JSONArray
import org.json.JSONObject

/** A request with a JSON body whose answer is a JSONArray, put on the given request queue. */
class RequestBuilder private constructor(private val requestQueue: RequestQueue, private val jsonRequest: JsonArrayRequest) {

    fun request() {
        requestQueue.add(jsonRequest)
    }

    class Builder(val context: Context, private val requestQueue: RequestQueue) {
        private var url: String? = null
        private var json: JSONObject? = null
        private var method = Request.Method.POST
        private var successListener: Response.Listener<JSONArray>? = null
        private var errorListener: Response.ErrorListener? = null

        fun url(url: String) = apply { this.url = url }

        fun json(json: JSONObject) = apply { this.json = json }

        fun success(listener: Response.Listener<JSONArray>) = apply { successListener = listener }

        fun fail(listener: Response.ErrorListener) = apply { errorListener = listener }

        fun method(method: Int) = apply { this.method = method }

        /**
         * If json was never set, null goes to Volley, and the request carries no body.
         */
        fun build() = RequestBuilder(requestQueue, JsonArrayRequest(method, url, json, successListener, errorListener))
    }
}
