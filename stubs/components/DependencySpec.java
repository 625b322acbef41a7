// Stand-in for Firebase components' Dependency under the name used: the type it needs, its kind
// (2 a set) and its injection (0 direct).
package components;

public final class DependencySpec {
    public final QualifiedType target;
    public final int kind;
    public final int injection;

    public DependencySpec(QualifiedType target, int kind, int injection) {
        this.target = target;
        this.kind = kind;
        this.injection = injection;
    }
}
