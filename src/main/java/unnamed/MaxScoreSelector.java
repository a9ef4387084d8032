/*
 * Finds the largest float in a ScoredItems list. Mode 0 compares each entry's score(), and any
 * other mode compares entry.offset.value(). Both scans start with the first item as the running
 * best and replace it only on a strictly greater value. An empty list returns 0.0f.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import java.util.ArrayList;

public final class MaxScoreSelector implements Function0 {
    public final int mode;
    public final ScoredItems state;

    public MaxScoreSelector(ScoredItems scoredItems, int mode) {
        super();
        this.mode = mode;
        this.state = scoredItems;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0: {
                ScoredItems scoredItems = this.state;
                // The items field is cast to ArrayList, so any other List implementation fails at
                // this line.
                ArrayList items = (ArrayList)scoredItems.items;
                ScoredItem best = null;
                if(!items.isEmpty()) {
                    best = (ScoredItem)items.get(0);
                    float bestScore = best.entry.score();
                    int index = 1;
                    int lastIndex = items.size() - 1;
                    if(lastIndex >= 1) {
                        while(true) {
                            Object candidate = items.get(index);
                            float score = ((ScoredItem)candidate).entry.score();
                            // Float.compare places NaN above every number and -0.0 below 0.0, and
                            // ties keep the earlier item. For example, scores 2, 5, 5 select the
                            // second item with 5.
                            if(Float.compare(bestScore, score) < 0) {
                                best = (ScoredItem)candidate;
                                bestScore = score;
                            }
                            // The index runs from 1 to size-1 inclusive, and the check before the
                            // increment stops the loop on the last element instead of reading past
                            // it.
                            if(index == lastIndex) {
                                break;
                            }
                            ++index;
                        }
                    }
                }
                // An empty list yields 0.0f, which is the same result as a list whose best score
                // is 0.
                return best == null ? 0.0f : best.entry.score();
            }
            default: {
                ScoredItems scoredItems = this.state;
                ArrayList items = (ArrayList)scoredItems.items;
                ScoredItem best = null;
                if(!items.isEmpty()) {
                    best = (ScoredItem)items.get(0);
                    float bestValue = best.entry.offset.value();
                    int index = 1;
                    int lastIndex = items.size() - 1;
                    if(lastIndex >= 1) {
                        while(true) {
                            Object candidate = items.get(index);
                            float value = ((ScoredItem)candidate).entry.offset.value();
                            // This is the same strict comparison as mode 0, applied to the offset
                            // values.
                            if(Float.compare(bestValue, value) < 0) {
                                best = (ScoredItem)candidate;
                                bestValue = value;
                            }
                            if(index == lastIndex) {
                                break;
                            }
                            ++index;
                        }
                    }
                }
                return best == null ? 0.0f : best.entry.offset.value();
            }
        }
    }
}
