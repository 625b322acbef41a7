// Stand-in for Volley's HttpResponse, as far as the abstract ResponseParser names it.
package app.responses;

public class ParsedResponse {
}
