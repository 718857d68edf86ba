/*
 * Empty RxCache provider interface; HttpData builds its proxy against the persistence folder.
 */
package com.lansalix.text.netdata.api;

public interface CacheProviders {

}
