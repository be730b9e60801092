/*
 * Abstracts a data source; useCache permits emitting stored data first.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import rx.Observable;

public interface IModel<T> {
    Observable<T> getData(boolean useCache);
}
