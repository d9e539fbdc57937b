/*
 * Orders checklist items by their type string first and by title when the types are equal, with a
 * null type or title compared as an empty string.
 */
package app.checklist.sort;

import app.model.ChecklistItem;

import java.util.Comparator;

public class FlagTitleComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        ChecklistItem item1 = (ChecklistItem) o1;
        ChecklistItem item2 = (ChecklistItem) o2;

        String itemTitle1 = item1.title;
        String itemTitle2 = item2.title;
        String itemFlag1 = item1.type;
        String itemFlag2 = item2.type;

        // A null or empty type compares as "", which is below any non-empty type, so untyped items
        // sort first; for example, a null type comes before "x", and two items of type "x" then
        // fall back to their titles.
        int res = (itemFlag1==null?"":itemFlag1).compareTo(itemFlag2==null?"":itemFlag2);
        if (res==0) res = (itemTitle1==null?"":itemTitle1).compareTo(itemTitle2==null?"":itemTitle2);

        return res;
    }
}
