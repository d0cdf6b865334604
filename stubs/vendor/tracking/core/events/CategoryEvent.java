// Stand-in for the app's named usage event (Answers' CustomEvent under the invented name vendor.tracking.core.events.CategoryEvent).
package vendor.tracking.core.events;

public class CategoryEvent extends AnalyticsEvent<CategoryEvent> {

    final String category;

    public CategoryEvent(String category) {
        this.category = category;
    }

    @Override
    public String toString() {
        return category + " " + attributes;
    }
}
