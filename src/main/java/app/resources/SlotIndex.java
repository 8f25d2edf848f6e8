/*
 * Immutable holder for one int index that is fixed at construction, with no range check.
 */
package app.resources;

public class SlotIndex {
    private int index;

    public SlotIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
