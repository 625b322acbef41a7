package app.util2

/** One picked contact, as BaseFragment reads it from the contacts provider; any field may be absent. */
data class ContactInfo(
    val name: String?,
    val phone: String?,
    val email: String?,
    val organization: String?,
    val jobTitle: String?
)
