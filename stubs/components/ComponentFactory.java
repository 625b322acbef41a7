// Stand-in for Firebase components' ComponentFactory under the name used.
package components;

import container.ComponentContainer;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
