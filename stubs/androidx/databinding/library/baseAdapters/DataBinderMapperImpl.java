// Stand-in for the data binding library's base adapters mapper (androidx.databinding:databinding-adapters,
// served nowhere here); the app's mapper names it as its one dependency.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
