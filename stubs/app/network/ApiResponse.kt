// Stand-in name for Volley's NetworkResponse (com.android.volley, served), as ProductLookupTask
// calls it (its charset member: app/scanresult/LookupCards.kt).
package app.network

typealias ApiResponse = com.android.volley.NetworkResponse
