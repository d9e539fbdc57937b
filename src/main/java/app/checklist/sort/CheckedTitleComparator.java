/*
 * Orders checklist items with unchecked ones before checked ones, and by title within each group,
 * treating a null title as an empty string.
 */
package app.checklist.sort;

import app.model.ChecklistItem;

import java.util.Comparator;

public class CheckedTitleComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        ChecklistItem item1 = (ChecklistItem) o1;
        ChecklistItem item2 = (ChecklistItem) o2;

        Boolean itemChecked1 = item1.checked;
        Boolean itemChecked2 = item2.checked;
        String itemTitle1 = item1.title;
        String itemTitle2 = item2.title;

        // Boolean.compareTo puts false before true, so an unchecked item titled "b" sorts ahead of
        // a checked item titled "a"; the titles are only compared when both flags are equal.
        int res = itemChecked1.compareTo(itemChecked2);
        if (res==0) res = (itemTitle1==null?"":itemTitle1).compareTo(itemTitle2==null?"":itemTitle2);

        return res;
    }
}
