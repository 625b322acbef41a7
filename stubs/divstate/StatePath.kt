// Stand-in for DivKit's state path (served nowhere here), as CreationSaveAction hands one to binding.
package divstate

class StatePath(val path: String)
