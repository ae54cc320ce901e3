/*
 * Holds a type spec's id, name and id array; the id is taken from the header's flag byte, so it
 * lies in 0 to 255.
 */
package app.typespec;

public class TypeSpec {

    public short id;
    public String name;
    public long[] ids;

    public TypeSpec(Header header) {
        this.id = header.getFlags();
    }

    public boolean hasIndex(int index) {
        // setIds must run first, because with ids still null this throws NullPointerException.
        return (index < this.ids.length);
    }

    public short getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setIds(long[] ids) {
        this.ids = ids;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "TypeSpec{" +
                "name='" + name + '\'' +
                ", id=" + id +
                '}';
    }
}
