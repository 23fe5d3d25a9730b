/*
 * Holds a name and a count as two final fields, each set once in the constructor.
 */
package app.parcelable;

public final class NameCountPair {
    public final String name;
    public final int count;
    public NameCountPair(String name,int count) {
        this.name = name;
        this.count = count;
    }
}
