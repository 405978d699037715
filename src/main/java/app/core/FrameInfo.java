package app.core;

/**
 * The facts about one frame of an animation whose values are of type A.
 */
public class FrameInfo<A> {
}
