package app.barcode.input

import android.content.Context
import android.content.Intent
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateActions
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.QRCreatedActivity
import app.create.ui.CreateViewModel
import java.util.Date

/**
 * One function object whose behaviour is chosen by kind: 0 saves a created code and opens
 * QRCreatedActivity, 1 rebinds collection items, and any other value rebuilds input validations.
 * The seven slots are cast differently per kind, so callers must put the matching types in the
 * matching positions or a ClassCastException is thrown. Kinds 1 and 2 (DivKit) wait in
 * src/pending as CreationSaveAction.2.kt.
 */
class CreationSaveAction(private val first: Any?,
                         private val second: Any?,
                         private val third: Any?,
                         private val fourth: Any?,
                         private val fifth: Any?,
                         private val sixth: Any?,
                         private val seventh: Any?,
                         private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(optional: Any?) {
        when (kind) {
            0 -> {
                // The argument is an existing CreationModel or null; null takes the plain insert
                // path below.
                val optional = optional as CreationModel?
                if (optional != null) {
                    val appContext = second as Context
                    val qrCodeValue = third as String
                    val apkPath = fourth as String?
                    val page = fifth as CreateActions
                    val qrCreatedViewModel = sixth as CreateViewModel
                    val newObject = seventh as CreationModel
                    val prefs = appContext.getSharedPreferences("prefName", Context.MODE_PRIVATE)
                    // The preference defaults to false, so unless it was set, an existing entry is
                    // updated rather than a second one inserted.
                    val isDuplicateQR = prefs.getBoolean(appContext.getString(R.string.duplicate_qr_key), false)
                    // With duplicates allowed, the new object is always inserted as its own entry,
                    // even though one already exists.
                    if (isDuplicateQR) {
                        qrCreatedViewModel.insert(newObject)
                        val intent = Intent(appContext, QRCreatedActivity::class.java)
                        intent.putExtra("creation_object_key", newObject)
                        intent.putExtra("is_first_time_key", true)
                        appContext.startActivity(intent)
                    } else {
                        // Duplicates are not allowed: the existing entry is replaced, keeping its id
                        val creationObject = CreationModel(
                                qrCodeValue,
                                apkPath,
                                page,
                                Date(),
                                optional.isfavorite,
                                optional.isChecked,
                                optional.isHeader,
                                optional.userNotes
                        )
                        // The rebuilt entry gets the current time as its date but keeps the
                        // favourite, checked, header and notes values of the existing one; the id
                        // has to be set separately because the constructor does not take it.
                        creationObject.user_Id = optional.user_Id
                        qrCreatedViewModel.update(creationObject)
                        val intent = Intent(appContext, QRCreatedActivity::class.java)
                        intent.putExtra("creation_object_key", creationObject)
                        intent.putExtra("is_first_time_key", true)
                        appContext.startActivity(intent)
                    }
                } else {
                    // With no existing entry, the new object is inserted whatever the duplicate
                    // preference says.
                    val qrCreatedViewModel = sixth as CreateViewModel
                    val newObject = seventh as CreationModel
                    val appContext = second as Context
                    qrCreatedViewModel.insert(newObject)
                    val intent = Intent(appContext, QRCreatedActivity::class.java)
                    intent.putExtra("creation_object_key", newObject)
                    intent.putExtra("is_first_time_key", true)
                    appContext.startActivity(intent)
                }
            }
        }
    }
}
