// Stand-in for a DivKit resolver held under this name (served nowhere here), as CreationSaveAction hands
// one to binding.
package app.lazy

interface Resolver
