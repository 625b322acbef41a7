// Stand-ins for DivKit's variables, their evaluable types and an item with an isEnabled condition
// (DivKit isn't in the build), as far as app.ads.util.CommonUtils uses them.
package divmodel

import expression.Expression

class VariableValue(@JvmField val name: String)

sealed class Variable(@JvmField val value: VariableValue)

class BooleanVariable(value: VariableValue) : Variable(value)

class IntegerVariable(value: VariableValue) : Variable(value)

class NumberVariable(value: VariableValue) : Variable(value)

class StringVariable(value: VariableValue) : Variable(value)

class ColorVariable(value: VariableValue) : Variable(value)

class UrlVariable(value: VariableValue) : Variable(value)

class DictVariable(value: VariableValue) : Variable(value)

class ArrayVariable(value: VariableValue) : Variable(value)

/** The order is the one CommonUtils.toSchemaType maps by ordinal. */
enum class EvaluableType { STRING, INTEGER, NUMBER, BOOLEAN, DATETIME, COLOR, URL, DICT, ARRAY }

class ConditionalItem(@JvmField val isEnabled: Expression)
