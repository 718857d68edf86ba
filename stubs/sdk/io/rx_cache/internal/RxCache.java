// Stand-in for RxCache (not served by any registry): builds the providers proxy over a cache folder.
// The app's CacheProviders declares no providers, so the proxy has nothing to answer.
package io.rx_cache.internal;

import java.io.File;
import java.lang.reflect.Proxy;

public class RxCache {

    public static class Builder {
        private File directory;

        public Builder persistence(File directory) {
            this.directory = directory;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T using(Class<T> providers) {
            return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, (proxy, method, args) -> {
                throw new UnsupportedOperationException(method.getName() + " has no cache in " + directory);
            });
        }
    }
}
