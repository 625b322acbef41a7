// Stand-in for DivKit's log scope of a div view (DivKit isn't in the build): its data tag and log id.
package logging;

public interface LogScope {
    DataTag getDataTag();

    String getLogId();

    final class DataTag {
        public final String id;

        public DataTag(String id) {
            this.id = id;
        }
    }
}
