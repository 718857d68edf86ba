// Stand-in for RxCache (not served by any registry): a cached answer.
package io.rx_cache;

public class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
