// Stand-in names for Volley's NetworkResponse (com.android.volley, served), as the lookup parsers
// call it: i_2 and ApiResponse are the class (its members a, b, encoding: app/scanresult/LookupCards.kt).
package u3

import com.android.volley.NetworkResponse

typealias i_2 = NetworkResponse
typealias ApiResponse = NetworkResponse

