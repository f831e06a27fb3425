// Stands in for kotlinx.coroutines' internal named symbol: a unique marker object known by its name.
package tokens;

public final class NamedToken {
    public final String name;
    public final int kind;

    public NamedToken(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return '<' + name + '>';
    }
}
