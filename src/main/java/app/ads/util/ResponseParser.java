/*
 * Contract for turning a ProductRequest and its raw response map into a ParsedResponse, allowing
 * IOException.
 */
package app.ads.util;

import app.responses.ParsedResponse;
import app.util2.ProductRequest;

import java.io.IOException;
import java.util.Map;

public abstract class ResponseParser {

    public abstract ParsedResponse parse(ProductRequest request, Map response) throws IOException;
}
