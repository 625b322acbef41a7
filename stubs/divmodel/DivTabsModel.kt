// Stand-ins for DivKit's tabs model (DivKit isn't in the build), as far as ui/tabs uses it.
package divmodel

enum class DivFontWeight { LIGHT, MEDIUM, REGULAR, BOLD }

class DivData(val divider: Any? = null, val titleLayout: Any? = null)
