// Kinds 1 and 2 of CreationSaveAction (CreationSaveAction.kt): DivKit collection binding and input
// validation, library code the first commit had merged into the class; no job calls them and the
// DivKit internals they use are served nowhere here.
import android.view.ViewGroup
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
import java.util.regex.PatternSyntaxException

            1 -> {
                val context = first as DivContext
                val data = second as BindContext
                val dataTag = MiscUtils.collectItems(context, data.resolver)
                val divView = third as ViewGroup
                val subscriber = fourth as ViewBinder
                val path = fifth as Resolver
                val visibilityCalculator = sixth as StatePath
                val expressionSubscriber = seventh as ErrorCollector
                // A null item list is treated as empty, so the children are replaced with nothing.
                val items = (divView as DivCollectionHolder).items ?: emptyList()
                // Items are replaced before binding so that binding runs on the current children.
                subscriber.replaceItems(divView, data.rootView, items, dataTag)
                subscriber.bindItems(divView, data, path, path, dataTag, items, visibilityCalculator, expressionSubscriber)
            }
            else -> {
                val validations = first as MutableList<Validation>
                // Cleared first so repeated calls do not pile up old validations; if there are no
                // validators the list stays empty and nothing is applied.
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
                                // A bad pattern is logged and only that rule is skipped; the other
                                // rules are still built.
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
                                    errors.logError(IllegalArgumentException("Invalid regex pattern '" + e.pattern + "'", e))
                                    null
                                }
                            }
                            is ConditionValidator -> {
                                val conditionRule = rule.rule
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
                        // Each rule is checked against the current text at once, without waiting
                        // for the next edit.
                        ViewBinder.applyValidation(subscriber, validation, inputView.text.toString(), inputView, rootView, resolver)
                    }
                }
            }
