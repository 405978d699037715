/*
 * Adapts a ResultHandler into a ResultInterceptor. The handler sees each result first, and the
 * same data object is then returned unchanged so it continues through the chain.
 */
package app.core;

public final class ResultWrapper
implements ResultInterceptor {
    public final ResultHandler handler;

    public ResultWrapper(ResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Object intercept(ResultData data) {
        this.handler.handle(data);
        return data;
    }
}
