// Stand-in for DivKit's default parsing error transformer (served nowhere here), as LambdaDispatcher's kind 12 makes it.
package transform

import config.ErrorConfig
import errors.ErrorTransformer
import reporting.ErrorReporter

class DefaultErrorTransformer(val reporter: ErrorReporter? = null, val config: ErrorConfig? = null) : ErrorTransformer
