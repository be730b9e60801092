/*
 * Mutable holder whose value may be null; hasValue reports false whenever it is null, as after the
 * no-argument constructor.
 */
package weldetro.netpoint.weldetro.utility;

public class Optional <T>{

    public  Optional() {
        this(null);
    }

    public Optional(T value) {
        setValue(value);
    }

    private T _value;

    public T getValue() {
        return _value;
    }

    public void setValue(T value) {
        this._value = value;
    }

    public boolean hasValue(){
        return this._value != null;
    }
}
