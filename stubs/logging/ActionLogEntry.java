// Stand-in for DivKit's action log id (DivKit isn't in the build): the data tag, the scope's log id
// and the action's log id.
package logging;

public final class ActionLogEntry {
    public final String dataTag;
    public final String scopeLogId;
    public final String actionLogId;

    public ActionLogEntry(String dataTag, String scopeLogId, String actionLogId) {
        this.dataTag = dataTag;
        this.scopeLogId = scopeLogId;
        this.actionLogId = actionLogId;
    }
}
