// Stand-in for the result value the abstract ResultCallback names (its owner library isn't in the build).
package events;

public class ResultEvent {
}
