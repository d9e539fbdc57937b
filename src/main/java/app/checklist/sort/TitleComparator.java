/*
 * Orders checklist items by title alone, comparing a null title as an empty string so that
 * untitled items come first.
 */
package app.checklist.sort;

import app.model.ChecklistItem;

import java.util.Comparator;

public class TitleComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        ChecklistItem item1 = (ChecklistItem) o1;
        ChecklistItem item2 = (ChecklistItem) o2;

        String itemTitle1 = item1.title;
        String itemTitle2 = item2.title;

        // String.compareTo compares UTF-16 code units and is case-sensitive, so "Z" sorts before
        // "a".
        return (itemTitle1==null?"":itemTitle1).compareTo(itemTitle2==null?"":itemTitle2);
    }
}
