/*
 * Holds one content section: a title, a queue of items, actions, a label and two badge lists.
 */
package unnamed;

import java.util.ArrayList;

public final class ContentSection {
	public final ContentTitle title;
	public final ItemList queue;
	public final ContentActions actions;
	public final String label;
	public final ArrayList badges;
	public final ArrayList secondaryBadges;

	public ContentSection(ContentTitle title, ArrayList queue, ContentActions actions, String label, ArrayList badges, ArrayList secondaryBadges, ArrayList extraBadges, ArrayList otherBadges) {
		this.title = title;
		// The queue is copied through ItemList.copyOf, while the badge lists keep the references
		// passed in.
		this.queue = ItemList.copyOf(queue);
		this.actions = actions;
		this.label = label;
		this.badges = badges;
		this.secondaryBadges = secondaryBadges;
	}
}
