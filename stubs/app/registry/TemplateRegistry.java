// Stand-in for DivKit's storage template registry under the name R8 left: templates by id.
package app.registry;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TemplateRegistry {
    public final Map<String, Object> templates = new LinkedHashMap<>();
}
