/*
 * Runs one of three callbacks, chosen by kind, and reads seven untyped constructor slots, cast
 * differently in each branch. Kind 0 receives an existing CreationModel or null. It then inserts
 * or updates a record through CreateViewModel and opens QRCreatedActivity with the saved object.
 * Kind 1 collects a collection view's items again, replaces them and binds them through
 * ViewBinder. Any other kind rebuilds an input's validation list from its validator definitions
 * and checks the input's current text against each one. Only kind 0 reads the argument passed to
 * invoke.
 */
package app.barcode.input

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateActions
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.QRCreatedActivity
import conditions.ConditionCheck
import divbinder.ViewBinder
import divbinding.BindContext
import divbinding.DivRootView
import divdata.ConditionValidator
import app.lazy.DivContext
import app.lazy.ExpressionValidator
import app.lazy.RegexValidator
import app.lazy.Resolver
import diverrors.ErrorCollector
import divexpressions.ExpressionResolver
import divstate.StatePath
import divwidgets.DivCollectionHolder
import divwidgets.InputView
import app.ads.util.MiscUtils
import validation.Validation
import validation.ValidationCheck
import app.create.ui.CreateViewModel
import java.util.Date
import java.util.regex.PatternSyntaxException

/**
 * Each slot's meaning depends on kind, and every read is an unchecked cast, so a caller must fill
 * exactly the slots its branch casts. A wrong type fails with ClassCastException only when invoke
 * runs, not at construction.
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
                // A null argument means there is no earlier record to replace, so the else branch
                // below simply inserts the new object and never checks the duplicate setting.
                val optional = optional as CreationModel?
                if (optional != null) {
                    val appContext = second as Context
                    val qrCodeValue = third as String
                    val apkPath = fourth as String?
                    val page = fifth as CreateActions
                    val qrCreatedViewModel = sixth as CreateViewModel
                    val newObject = seventh as CreationModel
                    val prefs = appContext.getSharedPreferences("prefName", Context.MODE_PRIVATE)
                    // The duplicate setting defaults to false when it was never stored, so by
                    // default an existing record is replaced rather than a second one being added.
                    val isDuplicateQR = prefs.getBoolean(appContext.getString(R.string.duplicate_qr_key), false)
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
                        // Copying user_Id gives the replacement the existing record's id before it
                        // is passed to update.
                        creationObject.user_Id = optional.user_Id
                        qrCreatedViewModel.update(creationObject)
                        val intent = Intent(appContext, QRCreatedActivity::class.java)
                        intent.putExtra("creation_object_key", creationObject)
                        // is_first_time_key is set to true on all three paths of kind 0, after an
                        // update as well as after an insert.
                        intent.putExtra("is_first_time_key", true)
                        appContext.startActivity(intent)
                    }
                } else {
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
            1 -> {
                val context = first as DivContext
                val data = second as BindContext
                // dataTag is collected once and passed to both replaceItems and bindItems, so both
                // steps work from the same collected data.
                val dataTag = MiscUtils.collectItems(context, data.resolver)
                val divView = third as ViewGroup
                val subscriber = fourth as ViewBinder
                val path = fifth as Resolver
                val visibilityCalculator = sixth as StatePath
                val expressionSubscriber = seventh as ErrorCollector
                // A holder whose items are null is handled as an empty list rather than passing
                // null on.
                val items = (divView as DivCollectionHolder).items ?: emptyList()
                subscriber.replaceItems(divView, data.rootView, items, dataTag)
                // replaceItems has already run at this point. path fills two adjacent argument
                // positions of bindItems.
                subscriber.bindItems(divView, data, path, path, dataTag, items, visibilityCalculator, expressionSubscriber)
            }
            else -> {
                val validations = first as MutableList<Validation>
                // Clearing first means every run starts from an empty list, so repeated runs never
                // pile up duplicate validations. When validators is null, the list stays empty and
                // no check runs.
                validations.clear()
                val validatorDef = second as ExpressionValidator
                val validatorRules = validatorDef.validators
                if (validatorRules != null) {
                    val subscriber = third as ViewBinder
                    val resolver = fourth as ExpressionResolver
                    val errors = fifth as ErrorCollector
                    for (rule in validatorRules) {
                        val createdValidation: Validation? = when (rule) {
                            is RegexValidator -> {
                                val regexRule = rule.rule
                                // Pattern, allowEmpty and labelId are evaluated against resolver
                                // at this moment, so later changes to those expressions take
                                // effect only when this branch runs again.
                                try {
                                    Validation(
                                            ValidationCheck(
                                                    Regex(regexRule.pattern.evaluate(resolver)),
                                                    regexRule.allowEmpty.evaluate(resolver)
                                            ),
                                            regexRule.variable,
                                            regexRule.labelId.evaluate(resolver)
                                    )
                                } catch (e: PatternSyntaxException) {
                                    // A malformed pattern is logged and yields null. Only that
                                    // rule is dropped, and the remaining rules are still built and
                                    // applied.
                                    errors.logError(IllegalArgumentException("Invalid regex pattern '" + e.pattern + "'", e))
                                    null
                                }
                            }
                            is ConditionValidator -> {
                                val conditionRule = rule.rule
                                // For condition rules, allowEmpty is the first argument to
                                // ValidationCheck and the check is the second, the reverse of the
                                // regex case.
                                Validation(
                                        ValidationCheck(
                                                conditionRule.allowEmpty.evaluate(resolver),
                                                ConditionCheck(conditionRule, 8, resolver)
                                        ),
                                        conditionRule.variable,
                                        conditionRule.labelId.evaluate(resolver)
                                )
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (createdValidation != null) {
                            validations.add(createdValidation)
                        }
                    }
                    val inputView = sixth as InputView
                    val rootView = seventh as DivRootView
                    for (validation in validations) {
                        // Each validation is applied to the text already in the field, so existing
                        // content is checked right away without waiting for the next edit.
                        ViewBinder.applyValidation(subscriber, validation, inputView.text.toString(), inputView, rootView, resolver)
                    }
                }
            }
        }
    }
}
