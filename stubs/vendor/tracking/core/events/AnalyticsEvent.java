// Stand-in for the app's usage-event base (Answers' AnswersEvent under the invented name
// vendor.tracking.core.events.AnalyticsEvent; the vendor.reporting.core.tracking family points here too).
package vendor.tracking.core.events;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnalyticsEvent<T extends AnalyticsEvent> {

    final Map<String, String> attributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T putAttribute(String key, String value) {
        attributes.put(key, value);
        return (T) this;
    }

    public T setLabelAndAction(String label, String action) {
        return putAttribute(label, action);
    }
}
