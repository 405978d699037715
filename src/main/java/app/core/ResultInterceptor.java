/*
 * Single-method interface usable as a lambda; it returns a plain Object, not ResultData.
 */
package app.core;

/**
 * Sees each result on its way and returns what goes on in its place.
 */
public interface ResultInterceptor {

    Object intercept(ResultData data);
}
