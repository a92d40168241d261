package app.collections;

import collection.EmptyLists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class ListCollector extends ListHelperBase {
    /**
     * Copies every element in iteration order. Returns EmptyLists.INSTANCE for none, an immutable
     * singleton for one, otherwise the ArrayList itself.
     */
    public static List copyToList(IterableSource source) {
        List items = new ArrayList();
        Iterator it = source.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            items.add(item);
        }
        List result = items;
        switch (result.size()) {
            case 0:
                return EmptyLists.INSTANCE;
            case 1:
                return Collections.singletonList(result.get(0));
            default:
                return result;
        }
    }
}
