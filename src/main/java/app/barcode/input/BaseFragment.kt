/*
 * Base for form fragments that inflate a view binding, keep a list of input fields each paired
 * with a regular expression, and can fill fields from a picked contact. onCreateView stores the
 * subclass's binding before onViewCreated hands the root view to bindViews, so binding is already
 * set when subclasses bind their views. Validation rules build up through addValidatedField, and
 * isValid checks them all together. Reading a contact takes two steps: a granted READ_CONTACTS
 * result starts the system picker with request 9002, and that picker's result is read from the
 * contacts provider and passed to onContactPicked.
 */
package app.barcode.input

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.callbacks.ContactPickAction
import app.util2.hasPermissions
import app.util2.ContactInfo
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import androidx.viewbinding.ViewBinding
import java.util.regex.Pattern

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * Assigned only when the permissions callback builds the settings dialog; as a lateinit,
     * reading it before then throws.
     */
    lateinit var permDialog: Dialog

    @JvmField
    val contactPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Puts the contact icon in the end (right) drawable slot of input, clears the other three
     * slots to 0, and installs a touch listener built from input and a ContactPickAction tied to
     * this fragment.
     */
    fun setupContactPickIcon(input: EditText) {
        val contactPickAction = ContactPickAction(14, this@BaseFragment)
        input.setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            R.drawable.ic_import_contact, // contact icon
            0
        )
        input.setOnTouchListener(
            EndIconTouchListener(
                input,
                contactPickAction,
            )
        )
    }



    /**
     * Hook called from onActivityResult once a picked contact has been read. Any of the four
     * values may be null when the provider has no matching row or column. Subclasses override it
     * to fill their fields.
     */
    open fun onContactPicked(
        name: String?,
        phone: String?,
        email: String?,
        organization: String?
    ) {
        // Default: Do nothing.
    }

    /**
     * Null until onCreateView has created it.
     */
    @JvmField
    var binding: VB? = null

    abstract val formName: String

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Generics are erased at runtime, so this cast trusts createBinding to return the
        // subclass's VB type, and a mismatch only shows up where binding is used as VB.
        @Suppress("UNCHECKED_CAST")
        binding = createBinding(inflater, container) as VB
        // binding was assigned on the line above, so the !! cannot fail here.
        return binding!!.root
    }

    protected abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding

    /**
     * Final, so every subclass gets bindViews called with the inflated root after binding is set.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)

    }


    protected abstract fun bindViews(view: View)

    open val screenTitle: String?
        get() = ""

    /**
     * Walks validatedFields in insertion order and compiles each regex on every read. The first
     * EditText whose whole text does not match makes the result false. Entries whose first element
     * is not an EditText are skipped, and an empty list yields true.
     */
    open val isValid: Boolean
        get() {

            for (item in validatedFields) {
                if (item.first is EditText) {
                    val pattern = Pattern.compile(item.second as String)
                    val input = (item.first as EditText).text
                    if (!pattern.matcher(input).matches()) {
                        return false
                    }
                }
            }
            return true
        }
    /**
     * Holds (EditText, regex string) pairs in insertion order. Adding the same field twice keeps
     * both entries, and each one must match.
     */
    private val validatedFields = mutableListOf<Pair<*, *>>()

    /**
     * The default pattern must match the whole text: optional whitespace, at least one
     * non-whitespace character, then anything, so "  " fails and " a1" passes. With isReset true
     * the list is cleared first, leaving this field as the only rule; the radio handlers rely on
     * that to swap a field's rule.
     */
    @JvmOverloads
    fun addValidatedField(
        input: EditText,
        regex: String = "(?m)^\\s*\\S+[\\s\\S]*\$",
        isReset: Boolean = false
    ) {
        if (isReset) {
            validatedFields.clear()
        }
        validatedFields.add(Pair(input, regex))
    }


    @Deprecated("Fragment result API")
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 9002: contact pick request
        if (requestCode == 9002 && resultCode == Activity.RESULT_OK) {
            data?.data?.let { result ->
                val context = this@BaseFragment.context
                var contactInfo: ContactInfo? = null
                if (context != null) {
                    // Queries the picked contact's URI for its row. A null context or a cursor
                    // with no first row leaves contactInfo null, so onContactPicked is not called.
                    val contact = context.contentResolver?.query(result, null, null, null, null)
                    try {
                    if (contact != null && contact.moveToFirst()) {
                        val contactId: String =
                            contact.getString(contact.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                        val hasNumber: String =
                            contact.getString(contact.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))

                        var phone: String? = null
                        // Phone rows are looked up only when the contact's HAS_PHONE_NUMBER column
                        // reads "1"; otherwise phone stays null.
                        if (hasNumber.equals("1", ignoreCase = true)) {
                            val phones = context.contentResolver?.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                arrayOf(contactId),
                                null
                            )
                            // Only the first row of each lookup is used. On an empty cursor,
                            // moveToFirst returns false and getString throws, which runCatching
                            // turns into null, so a missing phone, email or organization becomes
                            // null rather than ending the read.
                            phones?.moveToFirst()
                            phone =
                                phones?.runCatching { getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) }
                                    ?.getOrNull()
                            // The phone, email and organization cursors are closed inline inside
                            // runCatching, while the main contact cursor is closed in finally.
                            phones?.runCatching { close() }
                        }

                        // Email
                        val emailCursor = context.contentResolver.query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                            arrayOf(contactId),
                            null
                        )
                        emailCursor?.moveToFirst()
                        val email =
                            emailCursor?.runCatching { getString(getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA)) }
                                ?.getOrNull()
                        emailCursor?.runCatching { close() }

                        // Name
                        val name =
                            contact.runCatching { getString(getColumnIndex(ContactsContract.Data.DISPLAY_NAME)) }
                                .getOrNull()

                        // Organization
                        val orgCursor = context.contentResolver.query(
                            ContactsContract.Data.CONTENT_URI,
                            null,
                            ContactsContract.Data.CONTACT_ID + " = ? AND " +
                                    ContactsContract.Data.MIMETYPE + " = ?",
                            arrayOf(
                                contactId,
                                ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
                            ),
                            null
                        )
                        orgCursor?.moveToFirst()

                        val organization = orgCursor?.runCatching {
                            getString(getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Organization.COMPANY))
                        }?.getOrNull()


                        val jobTitle =
                            orgCursor?.runCatching { getString(getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE)) }
                                ?.getOrNull()

                        orgCursor?.runCatching { close() }


                        // jobTitle is stored in ContactInfo, but only name, phone, email and
                        // organization are handed to onContactPicked.
                        contactInfo = ContactInfo(name, phone, email, organization, jobTitle)
                    }
                    } finally {
                        // Runs even when a column lookup above throws, so the contact cursor is
                        // released in every case.
                        contact?.close()
                    }
                }
                contactInfo?.let {
                    onContactPicked(it.name, it.phone, it.email, it.organization)
                }
            }
        }
    }


    @Deprecated("Fragment result API")
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 56: READ_CONTACTS permission request
        if (requestCode == 56) {
            // For request 56, a granted READ_CONTACTS starts the picker and returns. Any other
            // request code, or a denial, falls through to the rationale checks below.
            val context = this@BaseFragment.context
            if (context != null && context.hasPermissions(Manifest.permission.READ_CONTACTS)) {
                // The fragment starts the pick itself, so its onActivityResult gets request 9002.
                startActivityForResult(
                    Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                    9002
                )
                return
            }
        }
        // When the system would show a rationale (API 23 and up), this branch only re-checks the
        // permission and shows no dialog. Otherwise the custom settings dialog below is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            context?.let { it.hasPermissions(Manifest.permission.READ_CONTACTS) }
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            // A new dialog is built on each call: settings opens the app's details page, the cross dismisses it.
            permDialog = Dialog(requireContext(), R.style.DialogSheet)
            permDialog.setContentView(R.layout.layout_dialog_permission)
            val setting = permDialog.findViewById<TextView>(R.id.btn_setting_id)
            permDialog.setCancelable(true)
            setting?.setOnClickListener(DialogClickListener(this, 0))
            permDialog.findViewById<View>(R.id.crosspermissionid)?.setOnClickListener { permDialog.dismiss() }
            // Showing is skipped while the activity is finishing, destroyed or changing
            // configuration, since a dialog attached to such a window can fail to show or leak.
            if (!permDialog.isShowing && !requireActivity().isFinishing && !requireActivity().isDestroyed && !requireActivity().isChangingConfigurations) {
                permDialog.show()
            }
        }
    }

    companion object {
        /** Mode value the permission dialog's listeners start from. */
        const val DEFAULT_MODE = 0

        /** Registers [input] for validation; a null [regex] takes the default (at least one non-blank character). */
        @JvmStatic
        fun addValidatedFieldWithDefaults(fragment: BaseFragment<*>, input: EditText, regex: String?, isReset: Boolean, mask: Int) {
            // A null regex leaves the argument out, so addValidatedField's default non-blank
            // pattern applies; isReset is passed through in both cases.
            if (regex == null) fragment.addValidatedField(input, isReset = isReset) else fragment.addValidatedField(input, regex, isReset)
        }
    }
}
