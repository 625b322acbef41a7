// Stand-in names for Volley's NetworkResponse (com.android.volley, served), as the lookup parsers
// call it: i_2 and ApiResponse are the class (its members a, b, encoding: app/scanresult/LookupCards.kt),
// m_2 its Response.Listener.
package u3

import com.android.volley.NetworkResponse

typealias i_2 = NetworkResponse
typealias ApiResponse = NetworkResponse


/** Volley's Response.Listener under its short name: onResponse hands the response to a. */
interface m_2 : com.android.volley.Response.Listener<NetworkResponse> {
    fun a(response: i_2)

    override fun onResponse(response: NetworkResponse) = a(response)
}
