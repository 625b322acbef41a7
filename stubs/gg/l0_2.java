// Stand-in under the name the first commit's files use for kotlinx.coroutines.Dispatchers; b is its IO dispatcher.
package gg;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class l0_2 {
    private l0_2() {
    }

    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
