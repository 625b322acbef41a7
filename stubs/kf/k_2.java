// Stand-in under the name the first commit's files use for kotlin.Lazy.
package kf;

public interface k_2 extends kotlin.Lazy {
}
