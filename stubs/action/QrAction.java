// Stand-in for the action that DispatchTask runs (its owner isn't in the build).
package action;

import payload.DispatchArgument;

public interface QrAction {
    void perform(DispatchArgument argument);
}
