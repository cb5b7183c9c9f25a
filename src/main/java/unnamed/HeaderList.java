/*
 * Keeps an ordered list of header entries. add appends a Header directly or flattens a HeaderGroup
 * into its individual headers. removeIgnoreCase treats the list as name and value pairs and
 * deletes every pair whose name matches.
 */
package unnamed;

import java.util.ArrayList;

public final class HeaderList {
    public final ArrayList items;

    /**
     * A caseId of 1 presizes the backing list for 20 entries. Any other value uses the default
     * capacity.
     */
    public HeaderList(byte caseId) {
        switch (caseId) {
            case 1:
                this.items = new ArrayList(20);
                break;
            default:
                this.items = new ArrayList();
                break;
        }
    }

    public void add(Entry entry) {
        boolean isHeader = entry instanceof Header;
        ArrayList items = this.items;
        if (isHeader) {
            items.add(entry);
            return;
        }
        if (entry instanceof HeaderGroup) {
            ArrayList groupItems = ((HeaderGroup) entry).items;
            int size = groupItems.size();
            int i = 0;
            while (i < size) {
                Object item = groupItems.get(i);
                i++;
                items.add((Header) item);
            }
            return;
        }
        // Anything that is neither a Header nor a HeaderGroup is passed to the unreachable check
        // instead of being stored.
        CheckUtils.unreachable();
    }

    /**
     * Names sit at even indexes and each value follows its name, so a match removes two elements.
     */
    public void removeIgnoreCase(String name) {
        int i = 0;
        while (true) {
            ArrayList items = this.items;
            if (i >= items.size()) {
                return;
            }
            if (name.equalsIgnoreCase((String) items.get(i))) {
                items.remove(i);
                items.remove(i);
                // Stepping back 2 and then forward 2 leaves i where it was. The pair that slid
                // into that slot is then checked too, so two matching pairs in a row at indexes 0
                // and 2 are both removed.
                i -= 2;
            }
            i += 2;
        }
    }
}
