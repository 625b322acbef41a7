// Stand-in for DivKit's error reporter (served nowhere here), as LambdaDispatcher's kind 12 hands it on.
package reporting;

public class ErrorReporter {
}
