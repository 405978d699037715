/*
 * One abstract method, so a lambda can implement it.
 */
package app.core;

/**
 * Acts on a result.
 */
public interface ResultHandler {

    void handle(ResultData data);
}
