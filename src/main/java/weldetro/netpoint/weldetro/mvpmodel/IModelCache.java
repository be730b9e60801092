/*
 * Stores, reads and clears one cached value of type T.
 */
package weldetro.netpoint.weldetro.mvpmodel;

public interface IModelCache<T> {

    void SetCachedValue(T val);

    T GetCachedValue();

    T GetCachedValueOrDefault(T def);

    void ClearCache();
}
