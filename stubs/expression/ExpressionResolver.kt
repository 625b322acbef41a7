// Stand-in for DivKit's ExpressionResolver (DivKit isn't in the build): resolves nothing itself.
package expression

interface ExpressionResolver
