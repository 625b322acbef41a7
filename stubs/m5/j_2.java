// Stand-in for ML Kit's OptionalModuleApi marker under the name R8 left.
package m5;

public interface j_2 {
}
